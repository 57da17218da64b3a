/*
 * Creates a new ResettableStateImpl on each call, typed as ResettableState.
 */
package app.reset;

public abstract class ResettableFactory {
    public static final ResettableState create() {
        return new ResettableStateImpl();
    }
}
