// Stand-in for a bundled merged lambda class: the kind picks the body, target is the captured receiver.
package callbacks;

public final class IndexedCallback {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
