/*
 * Deletes the NPS poll row for an entity's premiseId; only premiseId is bound, so any other fields
 * are ignored.
 */
package com.beldevia.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.CompletionNpsPollDb

class CompletionNpsPollDeleteAdapter : EntityDeleteOrUpdateAdapter<CompletionNpsPollDb>() {
    override fun createQuery(): String =
        "DELETE FROM `completion_nps_poll_table` WHERE `premiseId` = ?"

    public override fun bind(statement: SQLiteStatement, entity: CompletionNpsPollDb) {
        statement.bindText(1, entity.premiseId)
    }
}
