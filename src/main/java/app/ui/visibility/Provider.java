package app.ui.visibility;

import Dz.O_2;

/**
 * Only the interface is shown here, so whether get returns a shared value depends on
 * implementations.
 */
public interface Provider {
    O_2 get();
}
