/*
 * Holds three int resource identifiers as public constants, each assigned exactly once in the
 * static initializer below.
 */
package app.addinguser;

public abstract class DrawableResIds {
    public static final int firstDrawable;
    public static final int secondDrawable;
    public static final int thirdDrawable;

    static {
        firstDrawable = 2131231302;
        secondDrawable = 2131231303;
        thirdDrawable = 2131231313;
    }
}
