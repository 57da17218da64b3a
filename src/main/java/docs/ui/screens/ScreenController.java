package docs.ui.screens;

import kotlin.coroutines.Continuation;

public interface ScreenController {

    /**
     * Suspends until ready; the result comes back through the Continuation as Object.
     */
    Object awaitReady(Continuation continuation);

    boolean isActive();

    void start();

    void stop();

    void pause();

    void resume();

    void openUrl(String value);

    void refresh();

    void selectItem(String id);

    boolean isLoading();

    void reset();

    void openProperty(String propertyId, String accountId);

    boolean isVisible();

    void close();

    void finish();

    void showMessage(String message);

}
