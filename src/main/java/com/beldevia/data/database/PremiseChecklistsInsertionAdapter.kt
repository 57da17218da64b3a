/*
 * Caches a premise's checklist header (title, info message and the cachedAt long) into
 * premise_checklists, replacing any conflicting row. title and infoMessage are bound without null
 * checks, so they must be non-null text.
 */
package com.beldevia.data.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.PremiseChecklistsDb

class PremiseChecklistsInsertionAdapter : EntityInsertAdapter<PremiseChecklistsDb>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `premise_checklists` (`premise_id`,`title`,`info_message`,`cached_at`) VALUES (?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: PremiseChecklistsDb) {
        statement.bindText(1, entity.premiseId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.infoMessage)
        statement.bindLong(4, entity.cachedAt)
    }
}
