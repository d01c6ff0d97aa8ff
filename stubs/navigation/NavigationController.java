// Stand-in for the navigation library's controller: its graph and the destination shown.
package navigation;

public class NavigationController {
    public DestinationGraph graph;
    public Destination current;

    public Destination currentDestination() {
        return current;
    }
}
