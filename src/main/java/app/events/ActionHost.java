/*
 * Contract for launching a two-argument block in a given coroutine scope, and for cancelling.
 */
package app.events;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

public interface ActionHost {
   void launch(@NotNull CoroutineScope scope, @NotNull Function2 block);

   void cancel();
}
