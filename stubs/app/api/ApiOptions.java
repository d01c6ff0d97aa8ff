// Stand-in for Play services' API options marker (implemented by app.auth.EmptyOptions).
package app.api;

public interface ApiOptions {
}
