// Stand-in for the navigation library's anim builder: enter and exit anim ids, -1 for none.
package navigation;

public class AnimSpec {
    public int enter = -1;
    public int exit = -1;
}
