// Stand-in for the navigation library's destination: an id and the graph holding it.
package navigation;

public class Destination {
    public final int id;
    public DestinationGraph parent;

    public Destination(int id) {
        this.id = id;
    }
}
