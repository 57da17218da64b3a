package app.auth4;

import androidx.annotation.NonNull;

import Az.L_2;

/**
 * Two callbacks: one for when the user loads, one for when it changes.
 */
public interface UserListener {
    void onUserLoaded(@NonNull L_2 coroutineScope);
    void onUserChanged();
}
