/*
 * Suspending access to stored image uploads keyed by file path: insert a record, read the rows for
 * a path, delete by path.
 */
package app.checklist.db;

import com.beldevia.data.model.db.ImageUploadDb;
import com.beldevia.data.model.domain.checklist.ImageUploadRow;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ImageUploadDao {
    Object deleteByPath(String path, Continuation<? super Unit> continuation);

    Object findByPath(String path, Continuation<? super List<ImageUploadRow>> continuation);

    Object insert(ImageUploadDb imageUploadDb, Continuation<? super Unit> continuation);
}
