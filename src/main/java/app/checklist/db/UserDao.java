/*
 * User storage: clear, a suspending read and insert, and a flow of the user. The default methods
 * only forward to these.
 */
package app.checklist.db;

import com.beldevia.data.model.db.UserDb;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface UserDao {
    void clear();

    Object getUser(Continuation<? super UserDb> continuation);

    Object insert(UserDb userDb, Continuation<? super kotlin.Unit> continuation);

    Flow<UserDb> observeUser();

    /**
     * saveUser and insertUser both call insert, so they behave the same here.
     */
    default Object saveUser(UserDb userDb, Continuation<? super kotlin.Unit> continuation) {
        return insert(userDb, continuation);
    }

    default Object insertUser(UserDb userDb, Continuation<? super kotlin.Unit> continuation) {
        return insert(userDb, continuation);
    }

    default Object getCurrentUser(Continuation<? super UserDb> continuation) {
        return getUser(continuation);
    }

    /**
     * Returns the same Flow<UserDb> as observeUser.
     */
    default Flow<UserDb> getUsers() {
        return observeUser();
    }
}
