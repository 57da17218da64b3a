package app.support;

import kotlinx.coroutines.flow.Flow;

/**
 * getSession returns a Flow, the same type as ScopeProvider.getScope.
 */
public interface SessionCallbacks {
    void onLoadEnd();

    void onLoadStart();

    Flow getSession();
}
