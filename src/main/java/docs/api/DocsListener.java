package docs.api;

import androidx.activity.ComponentActivity;

public interface DocsListener {

    /**
     * The single callback; every event is delivered as a ComponentActivity.
     */
    public void onEvent(ComponentActivity event);

}
