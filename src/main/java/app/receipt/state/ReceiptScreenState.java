/*
 * Contract for reading an f_2 state, replacing the items and resetting.
 */
package app.receipt.state;

import java.util.List;

import Dz.f_2;

public interface ReceiptScreenState {
    f_2 getState();
    void updateItems(List items);
    void reset();
}
