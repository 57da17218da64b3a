/*
 * Contract for saving and loading settings through continuation-passing coroutine calls.
 */
package app.premise.service;

import kotlin.coroutines.Continuation;

public interface SettingsSource {
    Object saveSettings(Continuation continuation);
    Object loadSettings(Continuation continuation);
}
