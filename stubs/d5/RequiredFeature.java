// Stand-in for Play services' required-feature type (TaskApiCall.getRequiredFeatures).
package d5;

public final class RequiredFeature {
}
