package docs.api;

import app.activity.HostContext;

public interface DocsListener {

    /**
     * The single callback; every event is delivered as a HostContext.
     */
    public void onEvent(HostContext event);

}
