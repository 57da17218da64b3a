package com.beldevia.data.database

import L2.g_2
import V2.d_2
import com.beldevia.data.model.db.ChecklistRemarkDb

class ChecklistRemarkInsertionAdapter : g_2<ChecklistRemarkDb>() {
    override fun b(): String =
        "INSERT OR REPLACE INTO `checklist_remarks` (`remark_id`,`category_id`,`name`,`is_checked`) VALUES (?,?,?,?)"

    public override fun a(statement: d_2, entity: ChecklistRemarkDb) {
        statement.m0(1, entity.id)
        statement.m0(2, entity.categoryId)
        statement.m0(3, entity.name)
        // SQLite has no boolean type, so checked is stored as 1 or 0.
        statement.L(4, (if (entity.checked) 1 else 0).toLong())
    }
}
