package app.request;

import app.activity.HostContext;

public interface ResultListener {
    /**
     * Called with the HostContext produced as the result.
     */
    void onResult(HostContext result);
}
