// Stand-in for the navigation library's graph: a destination holding destinations, with a start one.
package navigation;

import java.util.HashMap;
import java.util.Map;

public class DestinationGraph extends Destination {
    public int startId;
    private final Map<Integer, Destination> nodes = new HashMap<>();

    public DestinationGraph(int id, int startId) {
        super(id);
        this.startId = startId;
    }

    public void add(Destination destination) {
        destination.parent = this;
        nodes.put(destination.id, destination);
    }

    /** The child with id, else (when searchParents) the nearest enclosing graph's; null if none. */
    public Destination findDestination(int id, boolean searchParents) {
        Destination found = nodes.get(id);
        if (found == null && searchParents && parent != null) {
            return parent.findDestination(id, true);
        }
        return found;
    }
}
