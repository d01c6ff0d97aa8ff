/*
 * A one-argument function whose behaviour is picked by kind. Kind 2 fills navigation options with
 * the shared enter and exit animations and resets builder fields c and d to -1. It also pops up to
 * the start graph's last startStep destination when the owner is a graph and no parentStep element
 * matches the current destination's parent. Any other kind removes the target Runnable from the
 * owner's handler. Both branches return UnitValue.INSTANCE.
 */
package typeface;

import androidx.recyclerview.widget.m0_2;

import com.google.android.gms.internal.ads.kj1;

import java.util.Iterator;
import java.util.NoSuchElementException;

import navigation.ActionItem;
import navigation.AnimSpec;
import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavOptionsSpec;
import navigation.NavigationController;

public final class NavigationOptionsAction extends lambda.BaseLambda implements function.UnaryFunction {
    public final int kind;
    public final Object owner;
    public final Object target;

    @Override
    public final Object apply(Object object) {
        // Only 2 has its own branch; every other kind falls to default.
        switch (this.kind) {
            case 2:
                NavOptionsSpec options = (NavOptionsSpec) object;
                kj1.checkNotNullParameter(options, "$this$navOptions");
                AnimSpec animSpec = new AnimSpec();
                // The shared animSetup fills a fresh AnimSpec, whose enter and exit values are
                // then copied into the builder.
                callbacks.SharedFunction.animSetup.apply(animSpec);
                m0_2 builder = options.builder;
                builder.a = animSpec.enter;
                builder.b = animSpec.exit;

                builder.c = -1;
                builder.d = -1;
                int popUpToStart = 0;
                Destination destination = (Destination) owner;
                // Only a graph owner can enable the pop-up; for any other owner popUpToStart stays
                // 0.
                if (destination instanceof DestinationGraph) {
                    kj1.checkNotNullParameter(destination, "<this>");

                    Iterator it = sequences.SequenceFactory.generate(destination, callbacks.SharedFunction.parentStep).iterator();
                    // Pop up to the start destination only when the current destination's parent is not in this hierarchy
                    boolean found = false;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Destination ancestor = (Destination) it.next();
                        NavigationController controller = (NavigationController) target;
                        // With no current destination, null is compared, so only a null element
                        // could match.
                        Destination current = controller.currentDestination();
                        if (kj1.areEqual(ancestor, current != null ? current.parent : null)) {
                            found = true;
                            break;
                        }
                    }
                    // An empty sequence also leaves found false and so enables the pop-up.
                    if (!found) {
                        popUpToStart = 1;
                    }
                }
                if (popUpToStart != 0) {
                    NavigationController controller = (NavigationController) target;
                    DestinationGraph graph = controller.graph;
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    // Starts from the graph's start destination and follows startStep; the loop
                    // below keeps the last element.
                    Iterator it2 = sequences.SequenceFactory.generate(graph.findDestination(graph.startId, true), callbacks.SharedFunction.startStep).iterator();
                    Object obj = null;
                    if (!it2.hasNext()) {
                        throw new NoSuchElementException("Sequence is empty.");
                    }
                    // Keeps only the final element; for a sequence A, B, C it yields C.
                    while (true) {
                        Object next = it2.next();
                        if (!it2.hasNext()) {
                            obj = next;
                            break;
                        }
                    }
                    int startId = ((Destination) obj).id;
                    callbacks.SharedFunction popUpSetup = callbacks.SharedFunction.popUpSetup;
                    options.popUpToId = startId;
                    ActionItem.ActionItemBuilder actionItemBuilder = new ActionItem.ActionItemBuilder();
                    // popUpSetup fills a fresh builder, and only its inclusive flag is copied.
                    popUpSetup.apply(actionItemBuilder);
                    options.inclusive = actionItemBuilder.inclusive;
                }
                return unit.UnitValue.INSTANCE;
            default:
                ((dispatch.HandlerExecutor) owner).handler.removeCallbacks((Runnable) target);
                return unit.UnitValue.INSTANCE;
        }
    }

    /**
     * apply casts owner and target according to kind, so their types must match the kind given.
     */
    public NavigationOptionsAction(Object owner, int kind, Object target) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
