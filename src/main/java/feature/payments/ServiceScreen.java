/*
 * Contract with show and hide hooks and a Flow of boolean state.
 */
package feature.payments;

import kotlinx.coroutines.flow.Flow;

public interface ServiceScreen {
    void onHide();

    void onShow();

    Flow<Boolean> getState();
}
