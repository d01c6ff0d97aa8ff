// Stand-in for the Kotlin runtime's Lambda base: a function object with its arity.
package lambda;

public abstract class BaseLambda {
    public final int arity;

    public BaseLambda(int arity) {
        this.arity = arity;
    }
}
