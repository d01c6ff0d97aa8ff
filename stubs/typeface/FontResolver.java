// Stand-in for the font library's font-family resolver type (implemented by typeface.FontResolverFactory).
package typeface;

public interface FontResolver {
}
