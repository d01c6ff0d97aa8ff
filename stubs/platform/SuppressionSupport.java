// Stand-in for the Kotlin runtime's base platform implementations: the addSuppressed fallback.
package platform;

public class SuppressionSupport {
    /** Records exception on cause through Throwable.addSuppressed when the runtime has it. */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Throwable.class.getMethod("addSuppressed", Throwable.class).invoke(cause, exception);
        } catch (ReflectiveOperationException e) {
            // Before API 19 there is nowhere to record it.
        }
    }
}
