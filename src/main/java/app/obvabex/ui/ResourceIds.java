/*
 * Holds one integer resource id, set once in the static initializer.
 */
package app.obvabex.ui;

public abstract class ResourceIds {
    public static final int stringResId;

    static {
        stringResId = 2131886083;
    }
}
