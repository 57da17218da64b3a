/*
 * One getter, getScope, returning a g_2 value.
 */
package app.source;

import TA.g_2;

public interface ScopeProvider {
    g_2 getScope();
}
