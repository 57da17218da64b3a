/*
 * Implements BalanceNotificationDao over a RoomDatabase and holds an insert adapter that writes
 * the phone of a BalanceNotificationDb into balance_notification.
 */
package com.beldevia.data.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.db.migrations.BalanceNotificationDao
import com.beldevia.data.model.db.BalanceNotificationDb
import kotlin.reflect.KClass

internal class BalanceNotificationDaoImpl(
  private val __db: RoomDatabase,
) : BalanceNotificationDao {
  private val __insertAdapterOfBalanceNotificationDb:
      EntityInsertAdapter<BalanceNotificationDb> = object :
      EntityInsertAdapter<BalanceNotificationDb>() {
    // With OR REPLACE, a row that breaks a uniqueness constraint replaces the existing row instead
    // of failing the insert.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `balance_notification` (`phone`) VALUES (?)"

    protected override fun bind(statement: SQLiteStatement, entity: BalanceNotificationDb) {
      statement.bindText(1, entity.phone)
    }
  }

  public companion object {
    /**
     * No type converters are needed, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
