/*
 * Room delete adapter that removes the PropertyDb row whose id column matches the entity's id.
 */
package com.beldevia.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.PropertyDb

internal class PropertyDeleteAdapter : EntityDeleteOrUpdateAdapter<PropertyDb>() {
  protected override fun createQuery(): String = "DELETE FROM `PropertyDb` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PropertyDb) {
    // Binds the id as text to the single placeholder.
    statement.bindText(1, entity.id)
  }
}
