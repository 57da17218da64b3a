package app.checklist.db;

import com.beldevia.data.model.db.PendingFileDeletionDb;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method suspends. getByPath and findByUrl both delete entries, by category and by premise.
 */
public interface PendingFileDeletionDao {
    Object delete(String path, Continuation<? super List<PendingFileDeletionDb>> continuation);

    Object getByPath(String path, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super Unit> continuation);

    Object findByUrl(String path, Continuation<? super Unit> continuation);

    Object insert(PendingFileDeletionDb pendingFileDeletionDb, Continuation<? super Unit> continuation);

    /** The pending deletions recorded for a premise. */
    Object findByPremise(String premiseId, Continuation<? super List<PendingFileDeletionDb>> continuation);
}
