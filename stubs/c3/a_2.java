// Stand-in for the bundled futures library's cancellation marker, stored in a cancelled future's slot.
package c3;

final class a_2 {
    /** Whether the cancel asked to interrupt. */
    final boolean a;

    a_2(boolean a) {
        this.a = a;
    }
}
