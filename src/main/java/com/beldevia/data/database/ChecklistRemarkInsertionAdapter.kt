/*
 * Upserts a checklist remark into checklist_remarks; an existing row with a conflicting key is
 * replaced rather than failing.
 */
package com.beldevia.data.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.ChecklistRemarkDb

class ChecklistRemarkInsertionAdapter : EntityInsertAdapter<ChecklistRemarkDb>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `checklist_remarks` (`remark_id`,`category_id`,`name`,`is_checked`) VALUES (?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ChecklistRemarkDb) {
        // The entity's id fills the remark_id column, and checked goes into is_checked as 1 or 0.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.categoryId)
        statement.bindText(3, entity.name)
        statement.bindLong(4, (if (entity.checked) 1 else 0).toLong())
    }
}
