// Stand-in for the bundled futures library's failure holder, stored in a failed future's slot.
package c3;

import java.util.Objects;

final class b_2 {
    static final b_2 b = new b_2(new Throwable("Failure occurred while trying to finish a future."));
    final Throwable a;

    b_2(Throwable a) {
        this.a = Objects.requireNonNull(a);
    }
}
