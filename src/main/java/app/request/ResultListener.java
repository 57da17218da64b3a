package app.request;

import androidx.activity.ComponentActivity;

public interface ResultListener {
    /**
     * Called with the activity (HostContext) produced as the result.
     */
    void onResult(ComponentActivity result);
}
