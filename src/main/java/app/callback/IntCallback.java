package app.callback;

/** Slider progress callback: invoke receives the new progress as an Integer. */
public interface IntCallback {
    Object invoke(Object value);
}
