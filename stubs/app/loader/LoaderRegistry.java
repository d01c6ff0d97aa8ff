// Stand-in for the image library's loader registry type (LoaderFactory.build).
package app.loader;

public class LoaderRegistry {
}
