// Stand-in for the ads SDK's request-configuration parcel.
package q4;

import j4.o_2;

public final class u2_2 {
    public final o_2 configuration;

    public u2_2(o_2 configuration) {
        this.configuration = configuration;
    }
}
