package app.support;

import TA.g_2;

/**
 * getSession returns TA.g_2, the same type as ScopeProvider.getScope.
 */
public interface SessionCallbacks {
    void onLoadEnd();

    void onLoadStart();

    g_2 getSession();
}
