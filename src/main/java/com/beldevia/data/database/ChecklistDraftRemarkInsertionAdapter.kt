package com.beldevia.data.database

import L2.g_2
import V2.d_2
import com.beldevia.data.model.db.ChecklistDraftRemarkDb

/**
 * A remark's checked state is kept per draft and premise.
 */
class ChecklistDraftRemarkInsertionAdapter : g_2<ChecklistDraftRemarkDb>() {
    override fun b(): String =
        "INSERT OR REPLACE INTO `checklist_draft_remarks` (`remark_id`,`draft_id`,`premise_id`,`checked`) VALUES (?,?,?,?)"

    public override fun a(
        statement: d_2,
        entity: ChecklistDraftRemarkDb
    ) {
        statement.m0(1, entity.remarkId)
        statement.m0(2, entity.draftId)
        statement.m0(3, entity.premiseId)
        // Stored as 1 for true and 0 for false, as SQLite has no boolean.
        statement.L(4, (if (entity.checked) 1 else 0).toLong())
    }
}
