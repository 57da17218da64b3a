package app.city2;

import flow.Flow2;
import flow.StateFlow2;

import kotlin.coroutines.Continuation;

public interface ProjectsRepository {
    /**
     * Default-argument bridge for getProjects.
     */
    static Object getProjects$default(ProjectsRepository projectsRepository, String query, Continuation continuation, int mask, Object handler) {
        // A non-null handler is rejected with UnsupportedOperationException.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProjects");
        }
        // Bit 0 of mask set means query was omitted, so it becomes null.
        if ((mask & 1) != 0) {
            query = null;
        }
        return projectsRepository.getProjects(query, continuation);
    }

    StateFlow2 getProjectState();

    Object loadProjects(Continuation continuation);

    Flow2 observeProjects();

    Object refreshProjects(Continuation continuation);

    Object getProjects(String query, Continuation continuation);
}
