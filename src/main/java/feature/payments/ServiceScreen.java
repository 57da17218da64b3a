package feature.payments;

import flow.Flow2;

/**
 * Screen with show and hide callbacks and an observable state flow.
 */
public interface ServiceScreen {
    void onHide();

    void onShow();

    Flow2 getState();
}
