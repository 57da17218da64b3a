/*
 * Upserts one checklist draft remark into checklist_draft_remarks, binding the remark, draft and
 * premise ids as text.
 */
package com.beldevia.data.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.ChecklistDraftRemarkDb

class ChecklistDraftRemarkInsertionAdapter : EntityInsertAdapter<ChecklistDraftRemarkDb>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `checklist_draft_remarks` (`remark_id`,`draft_id`,`premise_id`,`checked`) VALUES (?,?,?,?)"

    public override fun bind(
        statement: SQLiteStatement,
        entity: ChecklistDraftRemarkDb
    ) {
        statement.bindText(1, entity.remarkId)
        statement.bindText(2, entity.draftId)
        statement.bindText(3, entity.premiseId)
        // SQLite has no boolean type, so checked is stored as 1 for true and 0 for false.
        statement.bindLong(4, (if (entity.checked) 1 else 0).toLong())
    }
}
