package app.loyalty2;

import com.beldevia.data.model.domain.User;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface Player {
    Flow<User> getSource();
    /**
     * Suspend-style setter: completion is reported through the continuation, not the return value.
     */
    Object setPlaying(boolean playing, Continuation continuation);
}
