package com.beldevia.data.database

import L2.e_2
import V2.d_2
import com.beldevia.data.model.db.ChecklistRemarkDb

class ChecklistRemarkUpdateAdapter : e_2<ChecklistRemarkDb>() {
    /**
     * OR ABORT: a constraint violation aborts this statement and undoes its changes.
     */
    override fun b(): String =
        "UPDATE OR ABORT `checklist_remarks` SET `remark_id` = ?,`category_id` = ?,`name` = ?,`is_checked` = ? WHERE `remark_id` = ?"

    public override fun a(statement: d_2, entity: ChecklistRemarkDb) {
        statement.m0(1, entity.id)
        statement.m0(2, entity.categoryId)
        statement.m0(3, entity.name)
        statement.L(4, (if (entity.checked) 1 else 0).toLong())
        // The fifth bind is the WHERE key; since remark_id is set to the same id, the key never
        // changes.
        statement.m0(5, entity.id)
    }
}
