/*
 * Sent codes stored per phone number: suspending lookup by phone, insert and update, and a
 * clearCodes that takes no continuation.
 */
package app.checklist.db;

import com.beldevia.data.model.db.SentCodeDb;

import kotlin.coroutines.Continuation;

public interface SentCodeDao {
    void clearCodes();

    Object getByPhone(String phone, Continuation<? super SentCodeDb> continuation);

    Object insert(SentCodeDb sentCodeDb, Continuation<? super kotlin.Unit> continuation);

    Object update(SentCodeDb sentCodeDb, Continuation<? super kotlin.Unit> continuation);
}
