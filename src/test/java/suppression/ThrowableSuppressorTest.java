package suppression;

import static org.junit.Assert.*;

import org.junit.Test;

public class ThrowableSuppressorTest {
    @Test
    public void recordsTheSuppressedException() {
        Exception cause = new Exception("cause");
        Exception exception = new Exception("exception");
        new ThrowableSuppressor().addSuppressed(cause, exception);
        assertArrayEquals(new Throwable[]{exception}, cause.getSuppressed());
    }
}
