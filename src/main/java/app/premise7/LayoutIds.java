/*
 * Holds a single int constant in an abstract class.
 */
package app.premise7;

public abstract class LayoutIds {

  public static final int DIVIDER_LAYOUT = 2131165282;
}
