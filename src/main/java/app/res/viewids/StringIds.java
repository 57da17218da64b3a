/*
 * An abstract holder for four int id constants named for action, error, label and hint text.
 */
package app.res.viewids;

public abstract class StringIds {
    public static final int actionText = 2131952309;
    public static final int errorText = 2131952298;
    public static final int labelText = 2131951778;
    public static final int hintText = 2131952226;
}
