package com.beldevia.data.database

import L2.e_2
import L2.g_2
import L2.y
import app.checklist.db.CompletionNpsPollDao
import com.beldevia.data.model.db.CompletionNpsPollDb

class CompletionNpsPollDaoImpl(
    private val __db: y
) : CompletionNpsPollDao {
    private val __insertionAdapterOfCompletionNpsPollDb: g_2<CompletionNpsPollDb>

    private val __deleteAdapterOfCompletionNpsPollDb: e_2<CompletionNpsPollDb>

    /**
     * The insertion and delete adapters both match rows on premiseId alone.
     */
    init {
        this.__insertionAdapterOfCompletionNpsPollDb = CompletionNpsPollInsertionAdapter()
        this.__deleteAdapterOfCompletionNpsPollDb = CompletionNpsPollDeleteAdapter()
    }

    companion object {
        fun getRequiredConverters(): List<Any> = emptyList()
    }
}
