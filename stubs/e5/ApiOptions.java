// Stand-in for Play services' API options type (part of app.gms.api.ApiKey).
package e5;

public interface ApiOptions {
}
