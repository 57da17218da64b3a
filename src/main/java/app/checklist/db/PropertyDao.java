/*
 * Property storage: a flow of the property, suspending reads, inserts, upserts and clear, plus
 * default methods that alias them. save runs onConflict before insert, so each save goes through
 * that hook first.
 */
package app.checklist.db;

import com.beldevia.data.model.db.PropertyDb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;

public interface PropertyDao {
    /** Runs {@link #onConflict()} and then inserts the property. */
    static Object saveImpl(PropertyDao dao, PropertyDb propertyDb, Continuation continuation) {
        dao.onConflict();
        Object result = dao.insert(propertyDb, continuation);
        // Insert's suspension marker is passed back unchanged; when insert finishes directly, Unit
        // is returned whatever insert itself returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    Object clear(Continuation<? super Unit> continuation);

    Flow<PropertyDb> getProperty();

    Object getSelected(Continuation<? super PropertyDb> continuation);

    Object insert(PropertyDb propertyDb, Continuation<? super Unit> continuation);

    void onConflict();

    /**
     * Same as calling saveImpl with this dao.
     */
    default Object save(final PropertyDb propertyDb, final Continuation continuation) {
        return saveImpl(this, propertyDb, continuation);
    }

    default Object getSelectedProperty(Continuation<? super PropertyDb> continuation) {
        return getSelected(continuation);
    }

    /**
     * Both getSelectedProperty and this method read getSelected, so they return the same value.
     */
    default Object getCurrentProperty(Continuation<? super PropertyDb> continuation) {
        return getSelected(continuation);
    }

    Object upsert(PropertyDb propertyDb, Continuation<? super Unit> continuation);

    /** The premise a link names (`UserRepositoryImpl.refreshProperty`), stored as the selected one. */
    default Object insertProperty(PropertyDb propertyDb, Continuation<? super Unit> continuation) {
        return upsert(propertyDb, continuation);
    }
}
