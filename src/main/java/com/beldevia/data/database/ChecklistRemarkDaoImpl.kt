package com.beldevia.data.database

import androidx.room.RoomDatabase
import app.checklist.db.ChecklistRemarkDao
import kotlin.reflect.KClass

class ChecklistRemarkDaoImpl(
    @Suppress("unused") private val __db: RoomDatabase,
) : ChecklistRemarkDao {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
