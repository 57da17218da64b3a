/*
 * Moves schema 15 to 16. It adds an integer flag column to profile_table and creates three
 * keyless-access tables: transports, crypto keys and restrictions. Transports and restrictions
 * each hold a cryptoKeyId text column that points at a crypto key, but no FOREIGN KEY is declared,
 * so SQLite does not enforce the link.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object SolmeTiaMigration : Migration(15, 16) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing profiles start with isSolmeTia set to 0.
        database.execSQL(
            "ALTER TABLE profile_table ADD COLUMN isSolmeTia INTEGER DEFAULT 0 NOT NULL",
        )

        // A transport row has an integer id and a required cryptoKeyId. Every other column, such
        // as the x and y REAL values, the radius and the UUIDs, may be NULL.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS keyless_access_transports (id INTEGER NOT NULL PRIMARY KEY, cryptoKeyId TEXT NOT NULL, charDataUuid TEXT, x REAL, charRssiUuid TEXT, y REAL, deviceName TEXT,geoRestriction INTEGER, host TEXT, insecureUuid TEXT, macAddress TEXT, password TEXT, phoneNumber TEXT, radius INTEGER, secureUuid TEXT, serviceUuid TEXT, ssid TEXT, type TEXT, url TEXT)"
        )
        // Every crypto key column is NOT NULL except serialNumber. The name 'from' is quoted
        // because FROM is an SQL keyword. The tabs in the text count as whitespace, just like
        // spaces.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS keyless_access_crypto_keys (id\tTEXT NOT NULL PRIMARY KEY, accessToken\tTEXT NOT NULL, compositeKeyId TEXT NOT NULL, created TEXT NOT NULL, modified\tTEXT NOT NULL, title\tTEXT NOT NULL, lockId TEXT NOT NULL, serialNumber TEXT, hwExtension TEXT NOT NULL, hwType TEXT\tNOT NULL, hwVersion TEXT\tNOT NULL, type TEXT NOT NULL, version TEXT NOT NULL, 'from' TEXT NOT NULL, till TEXT NOT NULL, activeDistance INTEGER NOT NULL, autoClose INTEGER NOT NULL, autoOpen INTEGER NOT NULL, keepDoorOpened INTEGER NOT NULL, keepOpenedWhileStayingNear\tINTEGER\tNOT NULL, notifyWhenClosed INTEGER NOT NULL, notifyWhenOpened INTEGER NOT NULL, openWhileTooCloseToLock INTEGER NOT NULL, requirePincode INTEGER NOT NULL, tooCloseToLockDistance INTEGER NOT NULL, useMethod1 INTEGER NOT NULL, useMethod2 INTEGER NOT NULL, algorithm TEXT NOT NULL, salt TEXT NOT NULL,token TEXT NOT NULL)"
        )
        // The column 'key' is quoted for the same reason as 'from': the bare word is an SQL
        // keyword. Every restriction column is required.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS keyless_access_restrictions (id INTEGER NOT NULL PRIMARY KEY, 'key' TEXT NOT NULL, cryptoKeyId TEXT NOT NULL, type TEXT NOT NULL, value TEXT NOT NULL)"
        )
    }
}
