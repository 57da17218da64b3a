package com.beldevia.data.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.checklist.db.PropertyDao
import com.beldevia.data.model.db.MiriTroDb
import com.beldevia.data.model.db.PropertyDb
import com.beldevia.data.model.domain.premise.AccountState
import com.beldevia.data.model.domain.premise.CompanyType
import converters.DateConverter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Stores PropertyDb rows; the row with selected = 1 is the current premise.
 */
class PropertyDaoImpl(
    private val __db: RoomDatabase,
) : PropertyDao {
    private val dateConverter = DateConverter()

    private val __insertAdapterOfPropertyDb: EntityInsertAdapter<PropertyDb> =
        object : EntityInsertAdapter<PropertyDb>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `PropertyDb` (`id`,`address`,`customName`,`floor`,`area`,`residentialComplex`,`company`,`companyType`,`companyId`,`buildingId`,`buildingName`,`buildingShortName`,`buildingStreet`,`buildingHouseNumber`,`projectName`,`serviceForMessages`,`image`,`balance`,`number`,`isDone`,`isPayment`,`progressPercent`,`competeDate`,`accountId`,`accountNumber`,`hasCounters`,`hasCameras`,`hasSmart`,`selected`,`accountState`,`getKeyServiceId`,`chatBotAvailable`,`apartment`,`type_id`,`type_name`,`type_code`,`type_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: PropertyDb) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.address)
                bindNullableText(statement, 3, entity.customName)
                statement.bindLong(4, entity.floor.toLong())
                statement.bindDouble(5, entity.area.toDouble())
                statement.bindText(6, entity.residentialComplex)
                statement.bindText(7, entity.company)
                statement.bindText(8, entity.companyType.name)
                statement.bindText(9, entity.companyId)
                statement.bindText(10, entity.buildingId)
                statement.bindText(11, entity.buildingName)
                statement.bindText(12, entity.buildingShortName)
                bindNullableText(statement, 13, entity.buildingStreet)
                bindNullableText(statement, 14, entity.buildingHouseNumber)
                statement.bindText(15, entity.projectName)
                bindNullableText(statement, 16, entity.serviceForMessages)
                bindNullableText(statement, 17, entity.image)
                statement.bindDouble(18, entity.balance.toDouble())
                statement.bindLong(19, entity.number.toLong())
                statement.bindLong(20, if (entity.isDone) 1L else 0L)
                statement.bindLong(21, if (entity.isPayment) 1L else 0L)
                statement.bindLong(22, entity.progressPercent.toLong())
                val competeDate = dateConverter.toTimestamp(entity.competeDate)
                if (competeDate == null) statement.bindNull(23) else statement.bindLong(23, competeDate)
                bindNullableText(statement, 24, entity.accountId)
                bindNullableText(statement, 25, entity.accountNumber)
                statement.bindLong(26, if (entity.hasCounters) 1L else 0L)
                statement.bindLong(27, if (entity.hasCameras) 1L else 0L)
                statement.bindLong(28, if (entity.hasSmart) 1L else 0L)
                statement.bindLong(29, if (entity.selected) 1L else 0L)
                bindNullableText(statement, 30, entity.accountState?.name)
                bindNullableText(statement, 31, entity.getKeyServiceId)
                statement.bindLong(32, if (entity.chatBotAvailable) 1L else 0L)
                bindNullableText(statement, 33, entity.apartment)
                statement.bindText(34, entity.type.id)
                statement.bindText(35, entity.type.name)
                statement.bindText(36, entity.type.code)
                statement.bindText(37, entity.type.image)
            }
        }

    override suspend fun clear() {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM PropertyDb")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getProperty(): Flow<PropertyDb?> =
        createFlow(__db, false, arrayOf("PropertyDb")) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM PropertyDb WHERE selected = 1")
            try {
                if (_stmt.step()) readProperty(_stmt) else null
            } finally {
                _stmt.close()
            }
        }

    override suspend fun getSelected(): PropertyDb? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM PropertyDb WHERE selected = 1")
            try {
                if (_stmt.step()) readProperty(_stmt) else null
            } finally {
                _stmt.close()
            }
        }

    override suspend fun insert(propertyDb: PropertyDb) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfPropertyDb.insert(_connection, propertyDb)
        }
    }

    /** Stores the premise as the current one: the others are unselected, as save does, and this row is selected. */
    override suspend fun upsert(propertyDb: PropertyDb) {
        performSuspending(__db, false, true) { _connection ->
            unselectAll(_connection)
            __insertAdapterOfPropertyDb.insert(_connection, propertyDb.copy(selected = true))
        }
    }

    /**
     * Unselects every stored premise, so the one saved next is the only selected row.
     */
    override fun onConflict() {
        performBlocking(__db, false, true) { _connection -> unselectAll(_connection) }
    }

    private fun unselectAll(_connection: SQLiteConnection) {
        val _stmt = _connection.prepare("UPDATE PropertyDb SET selected = 0")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    private fun readProperty(_stmt: SQLiteStatement): PropertyDb {
        fun text(name: String): String = _stmt.getText(getColumnIndexOrThrow(_stmt, name))
        fun textOrNull(name: String): String? =
            getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
        fun long(name: String): Long = _stmt.getLong(getColumnIndexOrThrow(_stmt, name))
        fun flag(name: String): Boolean = long(name).toInt() != 0
        fun float(name: String): Float = _stmt.getDouble(getColumnIndexOrThrow(_stmt, name)).toFloat()
        val competeDateIndex = getColumnIndexOrThrow(_stmt, "competeDate")
        return PropertyDb(
            id = text("id"),
            address = text("address"),
            customName = textOrNull("customName"),
            floor = long("floor").toInt(),
            area = float("area"),
            type = MiriTroDb(text("type_id"), text("type_name"), text("type_code"), text("type_image")),
            residentialComplex = text("residentialComplex"),
            company = text("company"),
            companyType = CompanyType.valueOf(text("companyType")),
            companyId = text("companyId"),
            buildingId = text("buildingId"),
            buildingName = text("buildingName"),
            buildingShortName = text("buildingShortName"),
            buildingStreet = textOrNull("buildingStreet"),
            buildingHouseNumber = textOrNull("buildingHouseNumber"),
            projectName = text("projectName"),
            serviceForMessages = textOrNull("serviceForMessages"),
            image = textOrNull("image"),
            balance = float("balance"),
            number = long("number").toInt(),
            isDone = flag("isDone"),
            isPayment = flag("isPayment"),
            progressPercent = long("progressPercent").toInt(),
            competeDate = dateConverter.fromTimestamp(
                if (_stmt.isNull(competeDateIndex)) null else _stmt.getLong(competeDateIndex)
            ),
            accountId = textOrNull("accountId"),
            accountNumber = textOrNull("accountNumber"),
            hasCounters = flag("hasCounters"),
            hasCameras = flag("hasCameras"),
            hasSmart = flag("hasSmart"),
            selected = flag("selected"),
            accountState = textOrNull("accountState")?.let { AccountState.valueOf(it) },
            getKeyServiceId = textOrNull("getKeyServiceId"),
            chatBotAvailable = flag("chatBotAvailable"),
            apartment = textOrNull("apartment"),
        )
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
