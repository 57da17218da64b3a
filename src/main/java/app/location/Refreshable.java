/*
 * Declares a suspending refresh call whose result is a ProjectsInfo value.
 */
package app.location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Refreshable {

    Object refresh(Continuation<? super app.projects.ProjectsInfo> $completion);
}
