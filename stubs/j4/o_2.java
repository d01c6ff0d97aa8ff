// Stand-in for the ads SDK's RequestConfiguration: child-directed tag (a), under-age tag (b), maximum
// content rating and test device ids.
package j4;

import java.util.List;

public final class o_2 {
    public final int a;
    public final int b;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    public o_2(int a, int b, String maxAdContentRating, List<String> testDeviceIds) {
        this.a = a;
        this.b = b;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
