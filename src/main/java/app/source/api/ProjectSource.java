/*
 * Contract for fetching a single project by its string id as a suspend call, and for exposing a
 * Flow.
 */
package app.source.api;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface ProjectSource {
   @Nullable
   Object fetchProject(@NotNull String projectId, @NotNull Continuation continuation);

   @NotNull
   Flow getFlow();
}
