/*
 * Holds the integer resource id of the application name string.
 */
package app.ids;

public abstract class StringIds {
    public static final int appName = 2131953686;
}
