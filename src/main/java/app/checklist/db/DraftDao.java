package app.checklist.db;

import java.util.List;

import kotlin.coroutines.Continuation;

import com.beldevia.data.model.db.ServiceRequestDb;

import kotlinx.coroutines.flow.Flow;

/**
 * Only insertAll and replaceAll suspend. deleteAll, setSeen and updateChatId run without a continuation.
 */
public interface DraftDao {
    void deleteAll();

    Flow<List<ServiceRequestDb>> observeByPremiseId(String premiseId);

    Object insertAll(List<ServiceRequestDb> list, Continuation<? super kotlin.Unit> continuation);

    void setSeen(String id, boolean seen);

    void updateChatId(String id, String chatId);

    Object replaceAll(List<ServiceRequestDb> list, Continuation<? super kotlin.Unit> continuation);

    default Flow<List<ServiceRequestDb>> observeByPremise(String premiseId) {
        return observeByPremiseId(premiseId);
    }

    /** A hidden request is stored as seen: the table has no other per-row flag. */
    default void setHidden(String id, boolean hidden) {
        setSeen(id, hidden);
    }
}
