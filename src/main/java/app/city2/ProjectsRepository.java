/*
 * Declares the projects data source: a StateFlow of the current project list, a City flow, suspend
 * loaders, and a getProjects call whose query argument is optional.
 */
package app.city2;

import app.filter.City;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import projects.model.Project;
import projects.model.ProjectsInfo;

import kotlin.coroutines.Continuation;

public interface ProjectsRepository {
    /**
     * Bridges the Kotlin default argument. If bit 0 of mask is set, the query was omitted and null
     * is passed instead; for example, mask 1 calls getProjects(null, continuation). A non-null
     * handler marks a super call and throws.
     */
    static Object getProjects$default(ProjectsRepository projectsRepository, String query, Continuation<? super ProjectsInfo> continuation, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProjects");
        }
        if ((mask & 1) != 0) {
            query = null;
        }
        return projectsRepository.getProjects(query, continuation);
    }

    StateFlow<List<Project>> getProjectState();

    Object loadProjects(Continuation<? super City> continuation);

    Flow<City> observeProjects();

    Object refreshProjects(Continuation<? super String> continuation);

    Object getProjects(String query, Continuation<? super ProjectsInfo> continuation);
}
