package app.checklist.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Both overrides only call the AutoMigrationSpec defaults with the same argument.
 */
public final class EventAdapter implements AutoMigrationSpec {
    @Override
    public void onPostMigrate(SQLiteConnection connection) {
        AutoMigrationSpec.super.onPostMigrate(connection);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase database) {
        AutoMigrationSpec.super.onPostMigrate(database);
    }
}
