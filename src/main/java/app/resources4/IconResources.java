/*
 * Three int constants exposed by name; the class has no other members.
 */
package app.resources4;

public abstract class IconResources {
    public static final int ICON_FIRST = 2131231302;
    public static final int ICON_SECOND = 2131231311;
    public static final int ICON_THIRD = 2131231377;

}
