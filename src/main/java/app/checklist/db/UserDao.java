package app.checklist.db;

import com.beldevia.data.model.db.UserDb;

import kotlin.coroutines.Continuation;

import TA.g_2;

/**
 * getUser and insert suspend, while clear and observeUser take no continuation.
 */
public interface UserDao {
    void clear();

    Object getUser(Continuation continuation);

    Object insert(UserDb userDb, Continuation continuation);

    g_2 observeUser();
}
