/*
 * An Item whose child list can be swapped by setNewList, which returns a MutableItem.
 * Defaults.setNewListDefault fills in the flag when the caller omitted it, then forwards the call.
 */
package app.list.items;

import java.util.List;

public interface MutableItem extends Item {

    public abstract class Defaults {
        // Kotlin default-argument bridge: bit 2 of the mask means the flag was omitted.
        public static MutableItem setNewListDefault(MutableItem mutableItem, List list, boolean flag, int mask, Object marker) {
            // A non-null marker means a super call, which this bridge refuses.
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: setNewList");
            }
            // Example: mask 2 forwards false whatever flag holds; mask 0 forwards flag as given.
            return mutableItem.setNewList(list, (mask & 2) != 0 ? false : flag);
        }
    }

    MutableItem setNewList(List list, boolean flag);
}
