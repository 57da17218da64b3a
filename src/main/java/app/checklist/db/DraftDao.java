package app.checklist.db;

import java.util.List;

import kotlin.coroutines.Continuation;

import TA.g_2;

/**
 * Only insertAll suspends. clear, markSynced and rename run without a continuation.
 */
public interface DraftDao {
    void clear();

    g_2 getByKey(String key);

    Object insertAll(List list, Continuation continuation);

    void markSynced(String key, boolean value);

    void rename(String key, String value);
}
