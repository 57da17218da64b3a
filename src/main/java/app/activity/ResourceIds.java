/*
 * Holds two fixed integer view identifiers as compile-time constants, referenced by name
 * elsewhere.
 */
package app.activity;

public abstract class ResourceIds {
    public static final int contentViewId = 2131362767;
    public static final int rootViewId = 2131363222;
}
