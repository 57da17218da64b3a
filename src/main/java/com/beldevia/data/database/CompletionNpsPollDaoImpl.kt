/*
 * Wires the NPS poll DAO to the Room database given in the constructor, creating one insert
 * adapter and one delete adapter in init. The delete adapter matches rows by premiseId alone. It
 * needs no type converters.
 */
package com.beldevia.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.checklist.db.CompletionNpsPollDao
import com.beldevia.data.model.db.CompletionNpsPollDb
import kotlin.reflect.KClass

class CompletionNpsPollDaoImpl(
    private val __db: RoomDatabase
) : CompletionNpsPollDao {
    private val __insertionAdapterOfCompletionNpsPollDb: EntityInsertAdapter<CompletionNpsPollDb>

    private val __deleteAdapterOfCompletionNpsPollDb: EntityDeleteOrUpdateAdapter<CompletionNpsPollDb>

    init {
        this.__insertionAdapterOfCompletionNpsPollDb = CompletionNpsPollInsertionAdapter()
        this.__deleteAdapterOfCompletionNpsPollDb = CompletionNpsPollDeleteAdapter()
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
