// Stand-in for Play services' API descriptor type (part of app.gms.api.ApiKey).
package androidx.activity.result;

public class e_2 {
}
