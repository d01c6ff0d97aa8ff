// Stand-in for the image library's model loader: turns a model into the data to decode.
package app.loader;

public interface Loader {
    Object load(Object model);
}
