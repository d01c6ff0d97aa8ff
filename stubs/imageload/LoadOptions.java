// Stand-in for the image library's request options.
package imageload;

public class LoadOptions extends BaseLoadOptions {
}
