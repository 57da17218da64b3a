package com.beldevia.data.database

import L2.e_2
import V2.d_2
import com.beldevia.data.model.db.CompletionNpsPollDb

class CompletionNpsPollDeleteAdapter : e_2<CompletionNpsPollDb>() {
    override fun b(): String =
        "DELETE FROM `completion_nps_poll_table` WHERE `premiseId` = ?"

    /**
     * Only premiseId is bound; it selects which rows are deleted.
     */
    public override fun a(statement: d_2, entity: CompletionNpsPollDb) {
        statement.m0(1, entity.premiseId)
    }
}
