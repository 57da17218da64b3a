/*
 * Deletes the PropertyDb rows whose id equals the given entity's id. bind fills the only
 * placeholder with entity.id and ignores the entity's other fields.
 */
package com.beldevia.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.PropertyDb

public class PropertyDeletionAdapter internal constructor() : EntityDeleteOrUpdateAdapter<PropertyDb>() {
  protected override fun createQuery(): String = "DELETE FROM `PropertyDb` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PropertyDb) {
    statement.bindText(1, entity.id)
  }
}
