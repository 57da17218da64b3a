/*
 * Upserts one image upload row with its local URI, category, premise, file number and upload time.
 */
package com.beldevia.data.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.ImageUploadDb

class ImageUploadInsertionAdapter : EntityInsertAdapter<ImageUploadDb>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `image_uploads` (`local_uri`,`category_id`,`premise_id`,`file_number`,`uploaded_at`) VALUES (?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ImageUploadDb) {
        statement.bindText(1, entity.localUri)
        statement.bindText(2, entity.categoryId)
        statement.bindText(3, entity.premiseId)
        // fileNumber is widened to Long for binding, while uploadedAt is bound as the Long it
        // already is.
        statement.bindLong(4, entity.fileNumber.toLong())
        statement.bindLong(5, entity.uploadedAt)
    }
}
