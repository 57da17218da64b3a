/*
 * Holds one static final int, which the compiler copies into every class that reads it, so a
 * changed value needs those classes recompiled.
 */
package cancelrequest.presentation;

public abstract class IconIds {
    public static final int iconRes = 2131231313;
}
