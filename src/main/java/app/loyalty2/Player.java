package app.loyalty2;

import Dz.f_2;

import kotlin.coroutines.Continuation;

public interface Player {
    f_2 getSource();
    /**
     * Suspend-style setter: completion is reported through the continuation, not the return value.
     */
    Object setPlaying(boolean playing, Continuation continuation);
}
