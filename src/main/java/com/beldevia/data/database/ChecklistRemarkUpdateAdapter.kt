/*
 * Updates a stored checklist remark, found by its remark_id. OR ABORT makes a constraint violation
 * fail the statement and undo its changes.
 */
package com.beldevia.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.ChecklistRemarkDb

class ChecklistRemarkUpdateAdapter : EntityDeleteOrUpdateAdapter<ChecklistRemarkDb>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `checklist_remarks` SET `remark_id` = ?,`category_id` = ?,`name` = ?,`is_checked` = ? WHERE `remark_id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ChecklistRemarkDb) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.categoryId)
        statement.bindText(3, entity.name)
        statement.bindLong(4, (if (entity.checked) 1 else 0).toLong())
        // Parameter five is the WHERE key, so the same id is bound both as the new value and as
        // the match.
        statement.bindText(5, entity.id)
    }
}
