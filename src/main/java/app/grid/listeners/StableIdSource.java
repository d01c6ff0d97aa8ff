package app.grid.listeners;

/** What DynamicGridView asks of its adapter while a cell is dragged. */
public interface StableIdSource {
    /** Moves the item at from to to; the items between shift one place, each keeping its id. */
    void reorderItems(int from, int to);
}
