/*
 * Contract pairing a suspending awaitEvent with a Flow of events; EventChannel implements it with
 * a channel.
 */
package app.events;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface EventSource {
   @Nullable
   Object awaitEvent(@NotNull Continuation continuation);

   @NotNull
   Flow getEvents();
}
