// Stand-in for the image library's unit model loader: hands the model on unchanged.
package app.loader;

public final class PassThroughLoader implements Loader {
    public static final PassThroughLoader INSTANCE = new PassThroughLoader();

    @Override
    public Object load(Object model) {
        return model;
    }
}
