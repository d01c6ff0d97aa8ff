package app.common;

/** A kind number with the value it holds. */
public final class ContentHolder {
    public final int kind;
    public final Object value;

    public ContentHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
