// Stand-in for Play services' API client marker (extended by app.auth.SessionListener).
package app.api;

public interface ApiClient {
}
