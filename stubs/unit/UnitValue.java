// Stand-in for the Kotlin runtime's Unit.
package unit;

public enum UnitValue {
    INSTANCE
}
