package com.beldevia.data.database

import L2.g_2
import L2.y
import V2.d_2
import app.checklist.db.EmptyMarker
import com.beldevia.data.model.db.PremiseDb

class PremiseDaoImpl(
    private val __db: y
) : EmptyMarker {
    private val __insertionAdapterOfPremiseDb: g_2<PremiseDb>

    init {
        this.__insertionAdapterOfPremiseDb = object : g_2<PremiseDb>() {
            override fun b(): String =
                "INSERT OR REPLACE INTO `premises` (`id`,`address`,`address_comment`,`time_from`,`time_to`,`response_rate`,`info_message`,`infrastructure_message`) VALUES (?,?,?,?,?,?,?,?)"

            override fun a(statement: d_2, entity: PremiseDb) {
                statement.m0(1, entity.id)
                statement.m0(2, entity.address)
                // A parameter left unbound is NULL
                val _tmpAddressComment: String? = entity.addressComment
                if (_tmpAddressComment != null) {
                    statement.m0(3, _tmpAddressComment)
                }
                val _tmpTimeFrom = entity.timeFrom
                if (_tmpTimeFrom != null) {
                    // Times are stored as the text of toString(), not as numbers.
                    statement.m0(4, _tmpTimeFrom.toString())
                }
                val _tmpTimeTo = entity.timeTo
                if (_tmpTimeTo != null) {
                    statement.m0(5, _tmpTimeTo.toString())
                }
                // responseRate is widened to Long because integer columns are bound as Long.
                statement.L(6, entity.responseRate.toLong())
                val _tmpInfoMessage: String? = entity.infoMessage
                // The same unbound-means-NULL rule covers both message columns.
                if (_tmpInfoMessage != null) {
                    statement.m0(7, _tmpInfoMessage)
                }
                val _tmpInfrastructureMessage: String? = entity.infrastructureMessage
                if (_tmpInfrastructureMessage != null) {
                    statement.m0(8, _tmpInfrastructureMessage)
                }
            }
        }
    }

    companion object {
        fun getRequiredConverters(): List<Any> = emptyList()
    }
}
