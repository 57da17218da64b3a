package com.beldevia.data.database

import L2.g_2
import V2.d_2
import com.beldevia.data.model.db.CompletionNpsPollDb

class CompletionNpsPollInsertionAdapter : g_2<CompletionNpsPollDb>() {
    /**
     * premiseId is the table's only column, so a row records just that premise.
     */
    override fun b(): String =
        "INSERT OR REPLACE INTO `completion_nps_poll_table` (`premiseId`) VALUES (?)"

    public override fun a(statement: d_2, entity: CompletionNpsPollDb) {
        statement.m0(1, entity.premiseId)
    }
}
