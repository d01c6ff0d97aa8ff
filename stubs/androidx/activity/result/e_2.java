// Stand-in for Play services' API descriptor type (part of app.gms.api.FeatureKey).
package androidx.activity.result;

public class e_2 {
}
