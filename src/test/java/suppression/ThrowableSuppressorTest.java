package suppression;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: the API level is read from android.os.Build, which fails outside the sandbox.
@RunWith(RobolectricTestRunner.class)
public class ThrowableSuppressorTest {
    @Test
    public void recordsTheSuppressedException() {
        Exception cause = new Exception("cause");
        Exception exception = new Exception("exception");
        new ThrowableSuppressor().addSuppressed(cause, exception);
        assertArrayEquals(new Throwable[]{exception}, cause.getSuppressed());
    }
}
