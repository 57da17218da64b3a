/*
 * Two boolean queries, one reporting whether enabled and one whether visible.
 */
package app.flags;

public interface FlagChecker {
    public boolean isEnabled();
    public boolean isVisible();
}
