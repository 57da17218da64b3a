/*
 * Contract for project data: a Flow of projects, suspending load, query and refresh calls, and a
 * synchronous getState returning P_2.
 */
package app.repository;

import TA.P_2;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface ProjectRepository {
   @NotNull
   Flow getProjectsFlow();

   @Nullable
   Object loadProjects(@NotNull Continuation continuation);

   @Nullable
   Object getProjects(@Nullable String query, @NotNull Continuation continuation);

   @Nullable
   Object refreshProjects(@NotNull Continuation continuation);

   @NotNull
   P_2 getState();

   /**
    * Applies the default for getProjects: a non-null superCall throws
    * UnsupportedOperationException, and otherwise the call is forwarded to the given repository.
    */
   @Nullable
   static Object getProjects$default(ProjectRepository $this, String query, Continuation continuation, int mask, Object superCall) {
      if (superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProjects");
      } else {
         // Bit 1 of mask means the query was omitted, so mask 1 passes null to getProjects, while
         // mask 0 keeps the caller's query.
         if ((mask & 1) != 0) {
            query = null;
         }

         return $this.getProjects(query, continuation);
      }
   }
}
