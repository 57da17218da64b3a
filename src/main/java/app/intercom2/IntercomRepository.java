package app.intercom2;

import app.streams.ChecklistFlow;

import com.beldevia.data.model.domain.lorratec.IntercomV2;

import kotlin.coroutines.Continuation;

/**
 * Intercom data access: a suspending token fetch keyed by a string, a suspending refresh, a
 * synchronous user update and a state flow.
 */
public interface IntercomRepository {
    Object fetchIntercomToken(String str, Continuation continuation);

    ChecklistFlow getStateFlow();

    Object refreshIntercom(Continuation continuation);

    void updateIntercomUser(IntercomV2 intercomV2);
}
