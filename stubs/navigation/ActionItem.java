// Stand-in for the navigation library's pop-up-to options.
package navigation;

public class ActionItem {
    public static class ActionItemBuilder {
        public boolean inclusive;
    }
}
