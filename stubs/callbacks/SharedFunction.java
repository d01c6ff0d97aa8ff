// Stand-in for the navigation library's shared lambdas: the anim setup, the parent and start-destination
// steps, and the pop-up setup.
package callbacks;

import function.UnaryFunction;
import navigation.ActionItem;
import navigation.AnimSpec;
import navigation.Destination;
import navigation.DestinationGraph;

public final class SharedFunction implements UnaryFunction {
    public static final SharedFunction animSetup = new SharedFunction(0);
    public static final SharedFunction parentStep = new SharedFunction(1);
    public static final SharedFunction startStep = new SharedFunction(2);
    public static final SharedFunction popUpSetup = new SharedFunction(3);
    private final int kind;

    private SharedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0:
                ((AnimSpec) object).enter = android.R.anim.fade_in;
                ((AnimSpec) object).exit = android.R.anim.fade_out;
                return unit.UnitValue.INSTANCE;
            case 1:
                return ((Destination) object).parent;
            case 2:
                if (object instanceof DestinationGraph) {
                    DestinationGraph graph = (DestinationGraph) object;
                    return graph.findDestination(graph.startId, true);
                }
                return null;
            default:
                ((ActionItem.ActionItemBuilder) object).inclusive = false;
                return unit.UnitValue.INSTANCE;
        }
    }
}
