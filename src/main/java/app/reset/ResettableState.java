/*
 * A state holder with readable data, a list update and a reset.
 */
package app.reset;

import java.util.List;

import TA.g_2;

public interface ResettableState {
    g_2 getData();

    void reset();

    void update(List list);
}
