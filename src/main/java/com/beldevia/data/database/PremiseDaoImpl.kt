/*
 * Backs the premise DAO, typed as EmptyMarker, with one insert adapter for the premises table. The
 * adapter upserts a premise. It binds id and address as text, binds each optional column only when
 * it is non-null, and binds responseRate as an integer.
 */
package com.beldevia.data.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.checklist.db.EmptyMarker
import com.beldevia.data.model.db.PremiseDb
import kotlin.reflect.KClass

class PremiseDaoImpl(
    private val __db: RoomDatabase
) : EmptyMarker {
    private val __insertionAdapterOfPremiseDb: EntityInsertAdapter<PremiseDb>

    init {
        this.__insertionAdapterOfPremiseDb = object : EntityInsertAdapter<PremiseDb>() {
            // The column order here must match the indexes used in bind, from id at 1 to
            // infrastructure_message at 8.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `premises` (`id`,`address`,`address_comment`,`time_from`,`time_to`,`response_rate`,`info_message`,`infrastructure_message`) VALUES (?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: PremiseDb) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.address)
                // A parameter left unbound is NULL
                val _tmpAddressComment: String? = entity.addressComment
                if (_tmpAddressComment != null) {
                    statement.bindText(3, _tmpAddressComment)
                }
                // timeFrom and timeTo are stored as the text of their toString, so readers must
                // parse that form.
                val _tmpTimeFrom = entity.timeFrom
                if (_tmpTimeFrom != null) {
                    statement.bindText(4, _tmpTimeFrom.toString())
                }
                val _tmpTimeTo = entity.timeTo
                if (_tmpTimeTo != null) {
                    statement.bindText(5, _tmpTimeTo.toString())
                }
                // responseRate is required and widened to Long, unlike the optional columns around
                // it.
                statement.bindLong(6, entity.responseRate.toLong())
                val _tmpInfoMessage: String? = entity.infoMessage
                if (_tmpInfoMessage != null) {
                    statement.bindText(7, _tmpInfoMessage)
                }
                val _tmpInfrastructureMessage: String? = entity.infrastructureMessage
                if (_tmpInfrastructureMessage != null) {
                    statement.bindText(8, _tmpInfrastructureMessage)
                }
            }
        }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
