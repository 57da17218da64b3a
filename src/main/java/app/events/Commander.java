/*
 * Contract with three entry points: start, a suspending run that takes a Continuation, and attach,
 * which receives a parent CoroutineScope.
 */
package app.events;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface Commander {
   void start();

   @Nullable
   Object run(@NotNull Continuation continuation);

   void attach(@NotNull CoroutineScope parentScope);
}
