/*
 * Moves schema 18 to 19 in two stages. First, three new type_* text columns are added to
 * PropertyDb and filled with empty strings. Then the table is rebuilt by copy and swap: a new
 * table is created, every row is copied into it, the old table is dropped and the new one is
 * renamed. Any column that the new table does not declare, including the old `type`, is gone
 * afterwards.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object RebuildPropertyTableMigration : Migration(18, 19) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Adds the type columns, then rebuilds the table so that the old `type` column
        // is copied into `type_name`.
        database.execSQL(
            """ALTER TABLE PropertyDb ADD COLUMN type_id TEXT DEFAULT '' NOT NULL"""
        )

        // These ALTERs must run before the rebuild, because the copy's SELECT reads type_id,
        // type_code and type_image from PropertyDb and would fail with "no such column" without
        // them.
        database.execSQL(
            """ALTER TABLE PropertyDb ADD COLUMN type_code TEXT DEFAULT '' NOT NULL"""
        )

        // The lowercase propertydb is the same table, because SQLite table names ignore case.
        database.execSQL(
            """ALTER TABLE propertydb ADD COLUMN type_image TEXT DEFAULT '' NOT NULL"""
        )
        // The rebuild runs last, after all three columns exist.
        rebuildPropertyTable(database)
    }

    private fun rebuildPropertyTable(database: SupportSQLiteDatabase) {
        // This column list, with its types and NOT NULL flags, is the shape PropertyDb has at
        // schema 19. Room checks the migrated schema against its entities, so the list must match
        // the entity exactly.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `PropertyDbTemp`(
    id TEXT NOT NULL PRIMARY KEY,
    address TEXT NOT NULL,
    floor INTEGER NOT NULL,
    area REAL NOT NULL,
    type_name TEXT NOT NULL,
    residentialComplex TEXT NOT NULL,
    company TEXT NOT NULL,
    companyId TEXT NOT NULL,
    buildingId TEXT NOT NULL,
    buildingName TEXT NOT NULL,
    buildingShortName TEXT NOT NULL, 
    projectName TEXT NOT NULL,
    serviceForMessages TEXT, 
    image TEXT, 
    balance REAL NOT NULL,
    number INTEGER NOT NULL, 
    isDone INTEGER NOT NULL, 
    isPayment INTEGER NOT NULL,
    progressPercent INTEGER NOT NULL,
    competeDate INTEGER, 
    accountId TEXT, 
    accountNumber TEXT,
    hasCounters INTEGER NOT NULL,
    hasCameras INTEGER NOT NULL,
    hasSmart INTEGER NOT NULL, 
    selected INTEGER NOT NULL,
    accountState TEXT, 
    getKeyServiceId TEXT,
    chatBotAvailable INTEGER NOT NULL,
    type_id TEXT NOT NULL, 
    type_code TEXT NOT NULL, 
    type_image TEXT NOT NULL
)"""
        )

        // Columns are matched by position. For example, the fifth selected value, the old `type`,
        // lands in type_name, and the new type_* columns carry their '' defaults across. A row
        // whose `type` is NULL would break the NOT NULL on type_name and abort the insert.
        database.execSQL(
            """INSERT INTO 
    PropertyDbTemp(
        id,
        address,
        floor,
        area,
        type_name,
        residentialComplex,
        company,
        companyId,
        buildingId,
        buildingName,
        buildingShortName,
        projectName,
        serviceForMessages,
        image,
        balance,
        number,
        isDone,
        isPayment,
        progressPercent,
        competeDate,
        accountId,
        accountNumber,
        hasCounters,
        hasCameras,
        hasSmart,
        selected,
        accountState,
        getKeyServiceId,
        chatBotAvailable,
        type_id,
        type_code,
        type_image
    ) 
    SELECT 
        id,
        address,
        floor,
        area,
        type,
        residentialComplex,
        company,
        companyId,
        buildingId,
        buildingName,
        buildingShortName,
        projectName,
        serviceForMessages,
        image,
        balance,
        number,
        isDone,
        isPayment,
        progressPercent,
        competeDate,
        accountId,
        accountNumber,
        hasCounters,
        hasCameras,
        hasSmart,
        selected,
        accountState,
        getKeyServiceId,
        chatBotAvailable,
        type_id,
        type_code,
        type_image
    FROM 
        PropertyDb"""
        )
        // The old table must be dropped first so that its name is free for the rename.
        database.execSQL("DROP TABLE PropertyDb")
        // The copy takes the original name, so queries against PropertyDb keep working.
        database.execSQL("ALTER TABLE PropertyDbTemp RENAME TO PropertyDb")
    }
}
