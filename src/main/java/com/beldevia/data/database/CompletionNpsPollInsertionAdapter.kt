/*
 * Inserts an NPS poll row holding only the premise id; a conflicting row is replaced instead of
 * raising an error.
 */
package com.beldevia.data.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.CompletionNpsPollDb

class CompletionNpsPollInsertionAdapter : EntityInsertAdapter<CompletionNpsPollDb>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `completion_nps_poll_table` (`premiseId`) VALUES (?)"

    public override fun bind(statement: SQLiteStatement, entity: CompletionNpsPollDb) {
        statement.bindText(1, entity.premiseId)
    }
}
