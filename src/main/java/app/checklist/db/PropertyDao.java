package app.checklist.db;

import com.beldevia.data.model.db.PropertyDb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import TA.g_2;

public interface PropertyDao {
    /** Runs {@link #onConflict()} and then inserts the property. */
    static Object saveImpl(PropertyDao dao, PropertyDb propertyDb, Continuation continuation) {
        // onConflict runs synchronously on every save, before insert gets a chance to suspend.
        dao.onConflict();
        Object result = dao.insert(propertyDb, continuation);
        // The suspend marker passes through unchanged so the caller suspends. Otherwise insert's
        // result is dropped and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    Object clear(Continuation continuation);

    g_2 getProperty();

    Object insert(PropertyDb propertyDb, Continuation continuation);

    void onConflict();

    default Object save(final PropertyDb propertyDb, final Continuation continuation) {
        return saveImpl(this, propertyDb, continuation);
    }
}
