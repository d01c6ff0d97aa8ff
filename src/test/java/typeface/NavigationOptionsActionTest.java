/*
 * Tests NavigationOptionsAction in its two kinds, chosen by the constructor's second argument.
 * Kind 2 fills navigation options: no pop-up when the owning graph holds the current destination,
 * otherwise a pop-up to the start destination reached from the controller's graph, which must be
 * set first. Kind 0 removes a runnable already posted to a handler, so it never runs.
 */
package typeface;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import dispatch.HandlerExecutor;
import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavOptionsSpec;
import navigation.NavigationController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationOptionsActionTest {
    @Test
    public void popsUpToTheStartDestinationOutsideTheOwner() {
        // The expected pop-up of 3 fits the second argument being the start id: root starts at 2,
        // graph 2 starts at 3, and 3 is a plain destination.
        DestinationGraph root = new DestinationGraph(1, 2);
        DestinationGraph nested = new DestinationGraph(2, 3);
        Destination start = new Destination(3);
        DestinationGraph other = new DestinationGraph(4, 5);
        Destination shown = new Destination(5);
        root.add(nested);
        root.add(other);
        nested.add(start);
        other.add(shown);
        NavigationController controller = new NavigationController();
        controller.current = shown;

        // The owner holds the shown destination: no pop-up.
        NavOptionsSpec spec = new NavOptionsSpec();
        new NavigationOptionsAction(other, 2, controller).apply(spec);
        // -1 means no pop-up target was set.
        assertEquals(-1, spec.popUpToId);
        assertEquals(-1, spec.builder.c);

        // The owner does not: pop up to the start destination, found through the nested graph.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new NavigationOptionsAction(nested, 2, controller).apply(new NavOptionsSpec()));
        assertEquals("You must call setGraph() before calling getGraph()", e.getMessage());
        // Once a graph is set, the lookup runs from root through graph 2 to destination 3.
        controller.graph = root;
        spec = new NavOptionsSpec();
        new NavigationOptionsAction(nested, 2, controller).apply(spec);
        assertEquals(3, spec.popUpToId);
    }

    @Test
    public void otherKindsRemoveThePostedRunnable() {
        Handler handler = new Handler(Looper.getMainLooper());
        AtomicBoolean ran = new AtomicBoolean();
        Runnable runnable = () -> ran.set(true);
        handler.post(runnable);
        // Applying kind 0, even with null options, removes the runnable that was posted, so idling
        // the looper afterwards must not run it.
        new NavigationOptionsAction(new HandlerExecutor(handler), 0, runnable).apply(null);
        ShadowLooper.idleMainLooper();
        assertFalse(ran.get());
    }
}
