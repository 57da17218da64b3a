/*
 * Callback a host implements so RippleChildContainer can reset it when its child is released or
 * taken over.
 */
package compose.ripple;

public interface RecyclableItem {
    void onReset();
}
