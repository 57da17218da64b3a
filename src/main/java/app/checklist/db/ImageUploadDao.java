package app.checklist.db;

import com.beldevia.data.model.db.ImageUploadDb;

import kotlin.coroutines.Continuation;

/**
 * Uploads are addressed by file path for both lookup and deletion.
 */
public interface ImageUploadDao {
    Object deleteByPath(String path, Continuation continuation);

    Object findByPath(String path, Continuation continuation);

    Object insert(ImageUploadDb imageUploadDb, Continuation continuation);
}
