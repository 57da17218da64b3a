/*
 * Adds three type columns to PropertyDb and then rebuilds the table so the old type column is
 * carried over as type_name alongside them. b runs the three ALTER statements first and then
 * recreatePropertyTable, which creates PropertyDbTemp, copies every row across with INSERT ...
 * SELECT, drops PropertyDb and renames the copy into its place. The order matters because the copy
 * reads type_id, type_code and type_image from PropertyDb, so those columns must exist before
 * recreatePropertyTable runs.
 */
package app.checklist.db

import P2.b_2
import W2.c_2

object PropertyTempTableMigration : b_2(18, 19) {
    override fun b(database: c_2) {
        // Each new column is NOT NULL with a default of '', so rows already in the table get an
        // empty string instead of null, and the temp table's NOT NULL columns then accept that
        // value during the copy.
        database.V("ALTER TABLE PropertyDb ADD COLUMN type_id TEXT DEFAULT '' NOT NULL")
        database.V("ALTER TABLE PropertyDb ADD COLUMN type_code TEXT DEFAULT '' NOT NULL")
        // Unquoted SQL names are case-insensitive, so propertydb names the same table as
        // PropertyDb.
        database.V("ALTER TABLE propertydb ADD COLUMN type_image TEXT DEFAULT '' NOT NULL")
        recreatePropertyTable(database)
    }

    // Rebuilds PropertyDb, copying the old `type` column into `type_name`.
    private fun recreatePropertyTable(database: c_2) {
        // The temp table has no DEFAULT clauses and no type column, so after the rename the table
        // has type_name instead of type and no stored defaults. The SELECT also reads
        // chatBotAvailable, hasSmart and isPayment, which PropertyChatBotMigration,
        // PropertyHasSmartMigration and PropertyIsPaymentMigration add to propertydb.
        database.V(
            """
                CREATE TABLE IF NOT EXISTS `PropertyDbTemp`(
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
                )
            """.trimIndent()
        )
        // Columns pair by position, not by name: the fifth SELECT entry, type, lands in the fifth
        // target, type_name, so adding or moving a column means changing both lists at the same
        // place. A source row with NULL in any column that the temp table marks NOT NULL makes
        // this insert fail.
        database.V(
            """
                INSERT INTO 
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
                        PropertyDb
            """.trimIndent()
        )
        // The old table has to be dropped before the rename, because the name PropertyDb stays
        // taken until then.
        database.V("DROP TABLE PropertyDb")
        database.V("ALTER TABLE PropertyDbTemp RENAME TO PropertyDb")
    }
}
