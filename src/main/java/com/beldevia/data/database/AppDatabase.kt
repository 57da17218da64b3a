/*
 * Declares the Room database's DAO accessors. Each abstract method hands out the data-access
 * object for one group of tables, and a concrete subclass supplies the implementations, such as
 * AcceptanceDaoImpl for acceptanceDao.
 */
package com.beldevia.data.database

import androidx.room.RoomDatabase
import app.checklist.db.AcceptanceDao
import app.checklist.db.ChecklistDraftDao
import app.checklist.db.ChecklistRemarkDao
import app.checklist.db.ChecklistRepository
import app.checklist.db.CompletionNpsPollDao
import app.checklist.db.EmptyMarker
import app.checklist.db.ImageUploadDao
import app.checklist.db.PendingFileDeletionDao
import app.checklist.db.PropertyDao
import app.checklist.db.SentCodeDao
import app.checklist.db.UserDao
import app.db.migrations.SentCodeDao2

abstract class AppDatabase : RoomDatabase() {
    abstract fun acceptanceDao(): AcceptanceDao
    /**
     * Typed as EmptyMarker, the interface that PremiseDaoImpl implements, so callers get no query
     * methods through it.
     */
    abstract fun premiseDao(): EmptyMarker
    abstract fun checklistDao(): ChecklistRepository
    abstract fun checklistDraftDao(): ChecklistDraftDao
    abstract fun completionNpsPollDao(): CompletionNpsPollDao
    abstract fun checklistRemarkDao(): ChecklistRemarkDao
    abstract fun imageUploadDao(): ImageUploadDao
    abstract fun pendingFileDeletionDao(): PendingFileDeletionDao
    abstract fun propertyDao(): PropertyDao
    abstract fun sentCodeDao(): SentCodeDao
    abstract fun draftDao(): SentCodeDao2
    abstract fun userDao(): UserDao
}
