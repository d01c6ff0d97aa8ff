// Stand-in for Play services' API options type (part of app.gms.api.FeatureKey).
package e5;

public interface ApiKey {
}
