package app.auth4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserSource {

    @NonNull
    String getUserName();

    /**
     * Suspend-style load that completes through $completion with Unit.
     */
    @Nullable
    Object loadUser(@NonNull Continuation<Unit> $completion);
}
