package com.beldevia.data.database

import androidx.room.Room
import androidx.room.migration.Migration
import app.checklist.db.ChecklistMigration25To26
import app.checklist.db.DraftDao
import app.checklist.db.ImageUploadsMigration26To27
import app.db.migrations.AddPropertyApartmentMigration
import app.db.migrations.AddPropertyBuildingAddressMigration
import app.db.migrations.AddPropertyChatBotAvailableMigration
import app.db.migrations.AddPropertyCompanyTypeMigration
import app.db.migrations.AddPropertyCustomNameMigration
import app.db.migrations.AddPropertyHasSmartMigration
import app.db.migrations.AddPropertyIsPaymentMigration
import app.db.migrations.AddServiceCompletionDatesMigration
import app.db.migrations.AddServiceFeedbackStatusMigration
import app.db.migrations.AddServicePlannedCompletionMigration
import app.db.migrations.AddServiceRateAwaitingMigration
import app.db.migrations.AddServiceSeenRequestTypeMigration
import app.db.migrations.AddServiceSpecialistArrivalMigration
import app.db.migrations.BalanceNotificationDao
import app.db.migrations.CreateBalanceNotificationMigration
import app.db.migrations.CreateCompletionNpsPollMigration
import app.db.migrations.CreateLoyaltyPreviewTableMigration
import app.db.migrations.DropLoyaltyPreviewTableMigration
import app.db.migrations.RebuildPropertyTableMigration
import app.db.migrations.SolmeTiaMigration
import app.db.migrations.StagedWork
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import storage.ChecklistDao

const val DATABASE_NAME = "app_database"

/**
 * The hand-written migrations up to schema 28. The steps 24-25, 26-27 and 27-28 and the empty
 * ones come from AppDatabase_Impl.createAutoMigrations; a migration given here for the same
 * versions takes their place.
 */
fun databaseMigrations(): Array<Migration> = arrayOf(
    AddPropertyChatBotAvailableMigration,
    CreateCompletionNpsPollMigration,
    AddServiceFeedbackStatusMigration,
    AddPropertyHasSmartMigration,
    CreateLoyaltyPreviewTableMigration,
    AddServicePlannedCompletionMigration,
    AddPropertyIsPaymentMigration,
    DropLoyaltyPreviewTableMigration,
    AddServiceCompletionDatesMigration,
    AddServiceSpecialistArrivalMigration,
    SolmeTiaMigration,
    CreateBalanceNotificationMigration,
    AddServiceRateAwaitingMigration,
    RebuildPropertyTableMigration,
    AddPropertyCustomNameMigration(),
    AddPropertyBuildingAddressMigration(),
    AddPropertyApartmentMigration(),
    AddServiceSeenRequestTypeMigration(),
    AddPropertyCompanyTypeMigration(),
    ChecklistMigration25To26,
    ImageUploadsMigration26To27,
)

/**
 * The Room database and every DAO the repositories take.
 */
val databaseModule = module {
    single<AppDatabase> {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, DATABASE_NAME)
            .addMigrations(*databaseMigrations())
            .build()
    }
    single { get<AppDatabase>().userDao() }
    single { get<AppDatabase>().propertyDao() }
    single { get<AppDatabase>().sentCodeDao() }
    single { get<AppDatabase>().draftDao() } bind DraftDao::class
    single { get<AppDatabase>().acceptanceDao() }
    single { get<AppDatabase>().completionNpsPollDao() }
    single { get<AppDatabase>().checklistDao() }
    single { get<AppDatabase>().checklistDraftDao() }
    single { get<AppDatabase>().checklistRemarkDao() }
    single { get<AppDatabase>().imageUploadDao() }
    single { get<AppDatabase>().pendingFileDeletionDao() }
    single { get<AppDatabase>().premiseDao() }
    single<ChecklistDao> { ChecklistDaoImpl(get<AppDatabase>()) }
    single<StagedWork> { CryptoKeyDaoImpl(get<AppDatabase>()) }
    single<BalanceNotificationDao> { BalanceNotificationDaoImpl(get<AppDatabase>()) }
}
