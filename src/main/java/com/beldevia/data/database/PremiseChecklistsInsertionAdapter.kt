package com.beldevia.data.database

import L2.g_2
import V2.d_2
import com.beldevia.data.model.db.PremiseChecklistsDb

/**
 * Every field is bound unconditionally, so each column gets a value on each insert.
 */
class PremiseChecklistsInsertionAdapter : g_2<PremiseChecklistsDb>() {
    override fun b(): String =
        "INSERT OR REPLACE INTO `premise_checklists` (`premise_id`,`title`,`info_message`,`cached_at`) VALUES (?,?,?,?)"

    public override fun a(statement: d_2, entity: PremiseChecklistsDb) {
        statement.m0(1, entity.premiseId)
        statement.m0(2, entity.title)
        statement.m0(3, entity.infoMessage)
        statement.L(4, entity.cachedAt)
    }
}
