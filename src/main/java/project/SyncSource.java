package project;

import Dz.f_2;

import kotlin.coroutines.Continuation;

/**
 * pull and push are suspend functions, taking a Continuation and returning Object.
 */
public interface SyncSource {
    f_2 getState();

    Object pull(Continuation continuation);

    Object push(Continuation continuation);
}
