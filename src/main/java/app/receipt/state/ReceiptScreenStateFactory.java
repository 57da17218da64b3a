/*
 * Returns a new ReceiptScreenStateImpl on each call, never a shared one.
 */
package app.receipt.state;

public abstract class ReceiptScreenStateFactory {
    public static final ReceiptScreenState create() {
        return new ReceiptScreenStateImpl();
    }
}
