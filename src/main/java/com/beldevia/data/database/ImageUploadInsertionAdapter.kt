package com.beldevia.data.database

import L2.g_2
import V2.d_2
import com.beldevia.data.model.db.ImageUploadDb

class ImageUploadInsertionAdapter : g_2<ImageUploadDb>() {
    /**
     * A row clashing on the table's key replaces the earlier one.
     */
    override fun b(): String =
        "INSERT OR REPLACE INTO `image_uploads` (`local_uri`,`category_id`,`premise_id`,`file_number`,`uploaded_at`) VALUES (?,?,?,?,?)"

    public override fun a(statement: d_2, entity: ImageUploadDb) {
        statement.m0(1, entity.localUri)
        statement.m0(2, entity.categoryId)
        statement.m0(3, entity.premiseId)
        // fileNumber and uploadedAt are bound as integers; no column is left NULL.
        statement.L(4, entity.fileNumber)
        statement.L(5, entity.uploadedAt)
    }
}
