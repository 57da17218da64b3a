package app.checklist.db;

import com.beldevia.data.model.db.PendingFileDeletionDb;

import kotlin.coroutines.Continuation;

/**
 * Every method suspends. get and find both look up an entry by path.
 */
public interface PendingFileDeletionDao {
    Object delete(String path, Continuation continuation);

    Object get(String path, Continuation continuation);

    Object getAll(Continuation continuation);

    Object find(String path, Continuation continuation);

    Object insert(PendingFileDeletionDb pendingFileDeletionDb, Continuation continuation);
}
