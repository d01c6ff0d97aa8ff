// Stand-in for the image library's model-loader factory (implemented by image.BitmapPoolAdapter).
package app.loader;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
