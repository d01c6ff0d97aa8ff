// Stand-in for the ads SDK's settings singleton: the lock (e), the remote settings manager (f; none
// in this build, the ad service is not part of it) and the current request configuration (g).
package q4;

import j4.o_2;

import java.util.ArrayList;

public final class j2 {
    private static final j2 INSTANCE = new j2();

    public final Object e = new Object();
    public c1_2 f;
    public o_2 g = new o_2(-1, -1, null, new ArrayList<String>());

    public static j2 b() {
        return INSTANCE;
    }
}
