/*
 * Stores keyless-access crypto keys in Room, together with the transports and restrictions
 * attached to each key, and reads them back as CryptoKeyWithTransportAndRestrictions. Writes go
 * through three insert adapters that flatten each entity into one table row with INSERT OR
 * REPLACE. Each of the three tables is cleared by its own unconditional DELETE. Reads run in one
 * transaction: all key rows are read first, then the transports and restrictions whose cryptoKeyId
 * matches those ids are loaded in batched IN queries, and each key row is joined to its lists. Two
 * methods run inherited StagedWork logic inside a transaction instead of issuing SQL here.
 */
package com.beldevia.data.database

import androidx.room.util.performSuspending
import androidx.room.util.performInTransactionSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndex
import androidx.room.util.appendPlaceholders
import app.db.migrations.StagedWork
import com.beldevia.data.model.db.CoordinateDb
import com.beldevia.data.model.db.CryptoKeyDb
import com.beldevia.data.model.db.CryptoKeyWithTransportAndRestrictions
import com.beldevia.data.model.db.LockDb
import com.beldevia.data.model.db.MetadataDb
import com.beldevia.data.model.db.PeriodDb
import com.beldevia.data.model.db.RestrictionDb
import com.beldevia.data.model.db.SettingsDb
import com.beldevia.data.model.db.SignatureKeyDb
import com.beldevia.data.model.db.TransportDb

/**
 * Room DAO over the given RoomDatabase, extending StagedWork. Every public method reaches the
 * database through performSuspending or performInTransactionSuspending on __db. Each SQL statement
 * is prepared, run and closed within that call, so no statement or connection is kept between
 * calls. The only state that outlives a call is the three insert adapters.
 */
class CryptoKeyDaoImpl(
    private val __db: RoomDatabase,
) : StagedWork() {
    /**
     * Built once per DAO and reused for every key insert. Its SQL text and binding order are fixed
     * by CryptoKeyInsertionAdapter.
     */
    private val __insertAdapterOfCryptoKeyDb: EntityInsertAdapter<CryptoKeyDb> = CryptoKeyInsertionAdapter()

    /**
     * Reused for every transport insert; see TransportInsertionAdapter for how null fields and id
     * 0 are stored.
     */
    private val __insertAdapterOfTransportDb: EntityInsertAdapter<TransportDb> = TransportInsertionAdapter()

    /**
     * Reused for every restriction insert; see RestrictionInsertionAdapter for the id 0 handling.
     */
    private val __insertAdapterOfRestrictionDb: EntityInsertAdapter<RestrictionDb> = RestrictionInsertionAdapter()

    /**
     * This deletes every crypto key, with no WHERE clause. Transports and restrictions live in
     * their own tables and are cleared by validate() and prepare(). getCryptoKeys() loads them only for
     * key ids still present, so rows left behind stop being returned once their key is gone.
     */
    override suspend fun deleteCryptoKeys() {
        // The flags mark this as a write (not read-only) run inside a transaction, the same
        // settings the other DELETE and insert methods use.
        performSuspending(__db, false, true) { _connection ->
            executeDeleteCryptoKeys("DELETE FROM keyless_access_crypto_keys", _connection)
        }
    }

    /**
     * Runs the inherited clearCryptoKeys inside one database transaction, so whatever it does
     * against this database commits together or, if it throws, is rolled back as a whole.
     */
    override suspend fun clearCryptoKeys() {
        performInTransactionSuspending(this@CryptoKeyDaoImpl.__db) { super@CryptoKeyDaoImpl.clearCryptoKeys() }
    }

    /**
     * Removes every restriction row for every key, not only those of deleted keys. Nothing in this
     * class removes restrictions when deleteCryptoKeys runs.
     */
    override suspend fun prepare() {
        performSuspending(__db, false, true) { _connection ->
            executeDeleteRestrictions("DELETE FROM keyless_access_restrictions", _connection)
        }
    }

    /**
     * Removes every transport row for every key, whatever key it belongs to. Like prepare(), it
     * has no WHERE clause.
     */
    override suspend fun validate() {
        performSuspending(__db, false, true) { _connection ->
            executeDeleteTransports("DELETE FROM keyless_access_transports", _connection)
        }
    }

    /**
     * Runs read-only inside a transaction, so the key query and the later transport and
     * restriction queries all see the same snapshot of the three tables. The result is in the
     * order SQLite returns the key rows, since the SELECT has no ORDER BY.
     */
    override suspend fun getCryptoKeys(): List<CryptoKeyWithTransportAndRestrictions> {
        return performSuspending(__db, true, true) { _connection ->
            queryCryptoKeysWithDetails("SELECT * FROM keyless_access_crypto_keys", _connection)
        }
    }

    /**
     * Writes only key rows, in one transaction. A key whose id already exists is replaced because
     * of the adapter's INSERT OR REPLACE.
     */
    override suspend fun handleFirst(cryptoKeys: List<CryptoKeyDb>) {
        performSuspending(__db, false, true) { _connection ->
            insertCryptoKeysInTransaction(cryptoKeys, _connection)
        }
    }

    /**
     * Hands all three lists to the inherited insertCryptoKeys inside a single transaction. If it
     * fails part way, nothing it wrote stays.
     */
    override suspend fun insertCryptoKeys(
        cryptoKeys: List<CryptoKeyDb>,
        transports: List<TransportDb>,
        restrictions: List<RestrictionDb>,
    ) {
        performInTransactionSuspending(this@CryptoKeyDaoImpl.__db) {
            super@CryptoKeyDaoImpl.insertCryptoKeys(cryptoKeys, transports, restrictions)
        }
    }

    /**
     * Inserts only restriction rows, in one write transaction. Each row carries its own
     * cryptoKeyId, and no check here ties it to a stored key.
     */
    override suspend fun handleThird(restrictions: List<RestrictionDb>) {
        performSuspending(__db, false, true) { _connection ->
            insertRestrictionsInTransaction(restrictions, _connection)
        }
    }

    /**
     * Transports are matched to keys only through cryptoKeyId when read, so a transport whose key
     * is not stored is never returned by getCryptoKeys().
     */
    override suspend fun handleSecond(transports: List<TransportDb>) {
        // Each transport in the list is written in order within one transaction. An empty list
        // writes nothing.
        performSuspending(__db, false, true) { _connection ->
            insertTransportsInTransaction(transports, _connection)
        }
    }

    /**
     * Prepares the statement, steps it once and closes it in finally, so the statement is released
     * even when step throws. A DELETE returns no rows, so the single step runs the whole
     * statement.
     */
    private fun executeDeleteCryptoKeys(sql: String, connection: SQLiteConnection) {
        val _stmt = connection.prepare(sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same prepare, step and close pattern as executeDeleteCryptoKeys, used by prepare() for the
     * restrictions table.
     */
    private fun executeDeleteRestrictions(sql: String, connection: SQLiteConnection) {
        val _stmt = connection.prepare(sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same pattern again, used by validate() for the transports table.
     */
    private fun executeDeleteTransports(sql: String, connection: SQLiteConnection) {
        val _stmt = connection.prepare(sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }

    }

    /**
     * Steps through the key query twice. The first pass only records every key id, each with an
     * empty transport list and an empty restriction list. The statement is then reset, both lists
     * are filled by the attach helpers, and the second pass builds one result per row with the
     * filled lists attached. Example: keys A and B, with two transports stored for A, give A with
     * two transports and B with an empty transport list.
     */
    private fun queryCryptoKeysWithDetails(
        sql: String,
        connection: SQLiteConnection,
    ): List<CryptoKeyWithTransportAndRestrictions> {
        val _stmt = connection.prepare(sql)
        try {
            // Columns are found by name, not position, so the order of columns in the table does
            // not matter. A missing column throws before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
            val _columnIndexOfCompositeKeyId: Int = getColumnIndexOrThrow(_stmt, "compositeKeyId")
            val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
            val _columnIndexOfModified: Int = getColumnIndexOrThrow(_stmt, "modified")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfLockId: Int = getColumnIndexOrThrow(_stmt, "lockId")
            val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
            val _columnIndexOfHwExtension: Int = getColumnIndexOrThrow(_stmt, "hwExtension")
            val _columnIndexOfHwType: Int = getColumnIndexOrThrow(_stmt, "hwType")
            val _columnIndexOfHwVersion: Int = getColumnIndexOrThrow(_stmt, "hwVersion")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
            val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
            val _columnIndexOfTill: Int = getColumnIndexOrThrow(_stmt, "till")
            val _columnIndexOfActiveDistance: Int =
                getColumnIndexOrThrow(_stmt, "activeDistance")
            val _columnIndexOfAutoClose: Int = getColumnIndexOrThrow(_stmt, "autoClose")
            val _columnIndexOfAutoOpen: Int = getColumnIndexOrThrow(_stmt, "autoOpen")
            val _columnIndexOfKeepDoorOpened: Int =
                getColumnIndexOrThrow(_stmt, "keepDoorOpened")
            val _columnIndexOfKeepOpenedWhileStayingNear: Int =
                getColumnIndexOrThrow(_stmt, "keepOpenedWhileStayingNear")
            val _columnIndexOfNotifyWhenClosed: Int =
                getColumnIndexOrThrow(_stmt, "notifyWhenClosed")
            val _columnIndexOfNotifyWhenOpened: Int =
                getColumnIndexOrThrow(_stmt, "notifyWhenOpened")
            val _columnIndexOfOpenWhileTooCloseToLock: Int =
                getColumnIndexOrThrow(_stmt, "openWhileTooCloseToLock")
            val _columnIndexOfRequirePincode: Int =
                getColumnIndexOrThrow(_stmt, "requirePincode")
            val _columnIndexOfTooCloseToLockDistance: Int =
                getColumnIndexOrThrow(_stmt, "tooCloseToLockDistance")
            val _columnIndexOfUseMethod1: Int = getColumnIndexOrThrow(_stmt, "useMethod1")
            val _columnIndexOfUseMethod2: Int = getColumnIndexOrThrow(_stmt, "useMethod2")
            val _columnIndexOfAlgorithm: Int = getColumnIndexOrThrow(_stmt, "algorithm")
            val _columnIndexOfSalt: Int = getColumnIndexOrThrow(_stmt, "salt")
            val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
            val _collectionTransport: ArrayMap<String, MutableList<TransportDb>> =
                ArrayMap<String, MutableList<TransportDb>>()
            val _collectionRestriction: ArrayMap<String, MutableList<RestrictionDb>> =
                ArrayMap<String, MutableList<RestrictionDb>>()
            // First pass: only the id column is read. A repeated id is not added twice
            // (containsKey check), so rows with the same id would share one list.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionTransport.containsKey(_tmpKey)) {
                    _collectionTransport.put(_tmpKey, mutableListOf<TransportDb>())
                }
                val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionRestriction.containsKey(_tmpKey_1)) {
                    _collectionRestriction.put(_tmpKey_1, mutableListOf<RestrictionDb>())
                }
            }
            // Rewinds the same prepared statement so the second pass re-runs the query from its
            // first row without preparing it again.
            _stmt.reset()
            // Must run before the second pass. The lists in the maps are filled in place, and the
            // second pass hands those same list objects to the results.
            attachTransports(connection, _collectionTransport)
            attachRestrictions(connection, _collectionRestriction)
            val _result: MutableList<CryptoKeyWithTransportAndRestrictions> =
                mutableListOf<CryptoKeyWithTransportAndRestrictions>()
            while (_stmt.step()) {
                val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
                // getValue throws if the id is missing. Every id read here was added in the first
                // pass of the same query, inside the same transaction.
                val _tmpTransport: MutableList<TransportDb> = _collectionTransport.getValue(_tmpKey_2)
                val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
                val _tmpRestriction: MutableList<RestrictionDb> = _collectionRestriction.getValue(_tmpKey_3)
                val _tmpDbEntity: CryptoKeyDb
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpAccessToken: String
                _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
                val _tmpCompositeKeyId: String
                _tmpCompositeKeyId = _stmt.getText(_columnIndexOfCompositeKeyId)
                val _tmpCreated: String
                _tmpCreated = _stmt.getText(_columnIndexOfCreated)
                val _tmpModified: String
                _tmpModified = _stmt.getText(_columnIndexOfModified)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpLockDb: LockDb
                val _tmpLockId: String
                _tmpLockId = _stmt.getText(_columnIndexOfLockId)
                // serialNumber is the only nullable column read from the key table. It maps SQL
                // NULL to null; every other text column is read with getText directly.
                val _tmpSerialNumber: String?
                if (_stmt.isNull(_columnIndexOfSerialNumber)) {
                    _tmpSerialNumber = null
                } else {
                    _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
                }
                val _tmpMetadataDb: MetadataDb
                val _tmpHwExtension: String
                _tmpHwExtension = _stmt.getText(_columnIndexOfHwExtension)
                val _tmpHwType: String
                _tmpHwType = _stmt.getText(_columnIndexOfHwType)
                val _tmpHwVersion: String
                _tmpHwVersion = _stmt.getText(_columnIndexOfHwVersion)
                val _tmpType: String
                _tmpType = _stmt.getText(_columnIndexOfType)
                val _tmpVersion: String
                _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                // The lock's metadata is rebuilt from five flat columns and nested inside LockDb,
                // the reverse of what CryptoKeyInsertionAdapter.bind does.
                _tmpMetadataDb =
                    MetadataDb(_tmpHwExtension, _tmpHwType, _tmpHwVersion, _tmpType, _tmpVersion)
                _tmpLockDb = LockDb(_tmpLockId, _tmpMetadataDb, _tmpSerialNumber)
                val _tmpPeriodDb: PeriodDb
                val _tmpFrom: String
                _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                val _tmpTill: String
                _tmpTill = _stmt.getText(_columnIndexOfTill)
                _tmpPeriodDb = PeriodDb(_tmpFrom, _tmpTill)
                val _tmpSettingsDb: SettingsDb
                val _tmpActiveDistance: Int
                // Integer columns come back as Long and are narrowed to Int for SettingsDb.
                _tmpActiveDistance = _stmt.getLong(_columnIndexOfActiveDistance).toInt()
                val _tmpAutoClose: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfAutoClose).toInt()
                // Booleans are stored as integers. Any non-zero value reads as true, so a stored 1
                // gives true and 0 gives false.
                _tmpAutoClose = _tmp_2 != 0
                val _tmpAutoOpen: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfAutoOpen).toInt()
                _tmpAutoOpen = _tmp_3 != 0
                // keepDoorOpened is kept as an Int, not turned into a Boolean, matching how the
                // insert adapter binds it with toLong().
                val _tmpKeepDoorOpened: Int
                _tmpKeepDoorOpened = _stmt.getLong(_columnIndexOfKeepDoorOpened).toInt()
                val _tmpKeepOpenedWhileStayingNear: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfKeepOpenedWhileStayingNear).toInt()
                _tmpKeepOpenedWhileStayingNear = _tmp_4 != 0
                val _tmpNotifyWhenClosed: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfNotifyWhenClosed).toInt()
                _tmpNotifyWhenClosed = _tmp_5 != 0
                val _tmpNotifyWhenOpened: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfNotifyWhenOpened).toInt()
                _tmpNotifyWhenOpened = _tmp_6 != 0
                val _tmpOpenWhileTooCloseToLock: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfOpenWhileTooCloseToLock).toInt()
                _tmpOpenWhileTooCloseToLock = _tmp_7 != 0
                val _tmpRequirePincode: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfRequirePincode).toInt()
                _tmpRequirePincode = _tmp_8 != 0
                val _tmpTooCloseToLockDistance: Int
                _tmpTooCloseToLockDistance =
                    _stmt.getLong(_columnIndexOfTooCloseToLockDistance).toInt()
                val _tmpUseMethod1: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfUseMethod1).toInt()
                _tmpUseMethod1 = _tmp_9 != 0
                val _tmpUseMethod2: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfUseMethod2).toInt()
                _tmpUseMethod2 = _tmp_10 != 0
                _tmpSettingsDb = SettingsDb(
                    _tmpActiveDistance,
                    _tmpAutoClose,
                    _tmpAutoOpen,
                    _tmpKeepDoorOpened,
                    _tmpKeepOpenedWhileStayingNear,
                    _tmpNotifyWhenClosed,
                    _tmpNotifyWhenOpened,
                    _tmpOpenWhileTooCloseToLock,
                    _tmpRequirePincode,
                    _tmpTooCloseToLockDistance,
                    _tmpUseMethod1,
                    _tmpUseMethod2
                )
                val _tmpSignatureKeyDb: SignatureKeyDb
                val _tmpAlgorithm: String
                _tmpAlgorithm = _stmt.getText(_columnIndexOfAlgorithm)
                val _tmpSalt: String
                _tmpSalt = _stmt.getText(_columnIndexOfSalt)
                val _tmpToken: String
                _tmpToken = _stmt.getText(_columnIndexOfToken)
                _tmpSignatureKeyDb = SignatureKeyDb(_tmpAlgorithm, _tmpSalt, _tmpToken)
                // Arguments follow the CryptoKeyDb constructor's order, not the SELECT column
                // order. For example, lock comes before modified here, while lockId comes after
                // modified in the table.
                _tmpDbEntity = CryptoKeyDb(
                    _tmpId, _tmpAccessToken, _tmpCompositeKeyId, _tmpCreated, _tmpLockDb,
                    _tmpModified, _tmpPeriodDb, _tmpSettingsDb, _tmpSignatureKeyDb, _tmpTitle,
                )
                _result.add(CryptoKeyWithTransportAndRestrictions(_tmpDbEntity, _tmpTransport, _tmpRestriction))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun insertCryptoKeysInTransaction(
        entities: List<CryptoKeyDb>,
        connection: SQLiteConnection,
    ) {
        __insertAdapterOfCryptoKeyDb.insert(connection, entities)
    }

    private fun insertRestrictionsInTransaction(
        entities: List<RestrictionDb>,
        connection: SQLiteConnection,
    ) {
        __insertAdapterOfRestrictionDb.insert(connection, entities)
    }

    private fun insertTransportsInTransaction(
        entities: List<TransportDb>,
        connection: SQLiteConnection,
    ) {
        __insertAdapterOfTransportDb.insert(connection, entities)
    }

    /**
     * Fills the lists in _map with the restriction rows whose cryptoKeyId is one of the map's
     * keys. Rows are added to the existing list objects rather than returned. An empty map returns
     * at once without running a query.
     */
    private fun attachRestrictions(
        connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<RestrictionDb>>,
    ) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Too many keys for one query's bound arguments: process the map in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap -> attachRestrictions(connection, _tmpMap) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Only the placeholder count depends on the input. The key ids themselves are bound as
        // parameters, not pasted into the SQL.
        _stringBuilder.append("SELECT `id`,`cryptoKeyId`,`key`,`type`,`value` FROM `keyless_access_restrictions` WHERE `cryptoKeyId` IN (")
        val _inputSize: Int = _keySet.size
        // Adds one ? per key, separated by commas. Three keys give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        // Bind indexes start at 1, while the getText and getLong column indexes below start at 0.
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "cryptoKeyId")
            // If the cryptoKeyId column cannot be found, the method returns and every list stays
            // empty. The finally block still closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // A row whose cryptoKeyId is not a key in this map is skipped, so only the keys
                // asked for receive rows.
                val _tmpRelation: MutableList<RestrictionDb>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpId: Int
                    // The values are read by position. Positions 0 to 4 follow the order of the
                    // SELECT list above (id, cryptoKeyId, key, type, value), so changing that list
                    // means changing these indexes too.
                    _tmpId = _stmt.getLong(0).toInt()
                    val _tmpCryptoKeyId: String
                    _tmpCryptoKeyId = _stmt.getText(1)
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(2)
                    val _tmpType: String
                    _tmpType = _stmt.getText(3)
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(4)
                    _tmpRelation.add(RestrictionDb(_tmpId, _tmpCryptoKeyId, _tmpKey_1, _tmpType, _tmpValue))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Works the same way as attachRestrictions, but for the transports table: it returns on an
     * empty map, splits maps of more than 999 keys, and adds each matching row to the list for its
     * cryptoKeyId.
     */
    private fun attachTransports(
        connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<TransportDb>>,
    ) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Too many keys for one query's bound arguments: process the map in chunks
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap -> attachTransports(connection, _tmpMap) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // cryptoKeyId comes first in this SELECT list, so the index found by name below is 0 and
        // matches the getText(0) used for the entity.
        _stringBuilder.append("SELECT `cryptoKeyId`,`charDataUuid`,`charRssiUuid`,`deviceName`,`geoRestriction`,`host`,`insecureUuid`,`macAddress`,`password`,`phoneNumber`,`radius`,`secureUuid`,`serviceUuid`,`ssid`,`type`,`url`,`id`,`x`,`y` FROM `keyless_access_transports` WHERE `cryptoKeyId` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // The -1 case returns with no transports attached, and the statement is still closed
            // in finally.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "cryptoKeyId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<TransportDb>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpCryptoKeyId: String
                    _tmpCryptoKeyId = _stmt.getText(0)
                    val _tmpCharDataUuid: String?
                    if (_stmt.isNull(1)) {
                        _tmpCharDataUuid = null
                    } else {
                        _tmpCharDataUuid = _stmt.getText(1)
                    }
                    val _tmpCharRssiUuid: String?
                    if (_stmt.isNull(2)) {
                        _tmpCharRssiUuid = null
                    } else {
                        _tmpCharRssiUuid = _stmt.getText(2)
                    }
                    val _tmpDeviceName: String?
                    if (_stmt.isNull(3)) {
                        _tmpDeviceName = null
                    } else {
                        _tmpDeviceName = _stmt.getText(3)
                    }
                    // geoRestriction has three states: NULL stays null, 0 gives false, and any
                    // other integer gives true.
                    val _tmpGeoRestriction: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(4).toInt()
                    }
                    _tmpGeoRestriction = _tmp?.let { it != 0 }
                    val _tmpHost: String?
                    if (_stmt.isNull(5)) {
                        _tmpHost = null
                    } else {
                        _tmpHost = _stmt.getText(5)
                    }
                    val _tmpInsecureUuid: String?
                    if (_stmt.isNull(6)) {
                        _tmpInsecureUuid = null
                    } else {
                        _tmpInsecureUuid = _stmt.getText(6)
                    }
                    val _tmpMacAddress: String?
                    if (_stmt.isNull(7)) {
                        _tmpMacAddress = null
                    } else {
                        _tmpMacAddress = _stmt.getText(7)
                    }
                    val _tmpPassword: String?
                    if (_stmt.isNull(8)) {
                        _tmpPassword = null
                    } else {
                        _tmpPassword = _stmt.getText(8)
                    }
                    val _tmpPhoneNumber: String?
                    if (_stmt.isNull(9)) {
                        _tmpPhoneNumber = null
                    } else {
                        _tmpPhoneNumber = _stmt.getText(9)
                    }
                    // radius is nullable. A NULL column gives null rather than 0.
                    val _tmpRadius: Int?
                    if (_stmt.isNull(10)) {
                        _tmpRadius = null
                    } else {
                        _tmpRadius = _stmt.getLong(10).toInt()
                    }
                    val _tmpSecureUuid: String?
                    if (_stmt.isNull(11)) {
                        _tmpSecureUuid = null
                    } else {
                        _tmpSecureUuid = _stmt.getText(11)
                    }
                    val _tmpServiceUuid: String?
                    if (_stmt.isNull(12)) {
                        _tmpServiceUuid = null
                    } else {
                        _tmpServiceUuid = _stmt.getText(12)
                    }
                    val _tmpSsid: String?
                    if (_stmt.isNull(13)) {
                        _tmpSsid = null
                    } else {
                        _tmpSsid = _stmt.getText(13)
                    }
                    val _tmpType: String?
                    if (_stmt.isNull(14)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(14)
                    }
                    val _tmpUrl: String?
                    if (_stmt.isNull(15)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(15)
                    }
                    // id is read as a plain number with no null check, unlike the nullable columns
                    // before it.
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(16).toInt()
                    val _tmpCoordinateDb: CoordinateDb?
                    if (_stmt.isNull(17) && _stmt.isNull(18)) {
                        _tmpCoordinateDb = null
                    } else {
                        val _tmpX: Double = _stmt.getDouble(17)
                        val _tmpY: Double = _stmt.getDouble(18)
                        _tmpCoordinateDb = CoordinateDb(_tmpX, _tmpY)
                    }
                    // Arguments follow the TransportDb constructor's order. coordinate is placed
                    // fourth there even though x and y are the last columns read.
                    _tmpRelation.add(TransportDb(_tmpCryptoKeyId, _tmpCharDataUuid, _tmpCharRssiUuid, _tmpCoordinateDb, _tmpDeviceName, _tmpGeoRestriction, _tmpHost, _tmpInsecureUuid, _tmpMacAddress, _tmpPassword, _tmpPhoneNumber, _tmpRadius, _tmpSecureUuid, _tmpServiceUuid, _tmpSsid, _tmpType, _tmpUrl, _tmpId))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Flattens one CryptoKeyDb and its nested lock, metadata, period, settings and signature key
     * into the 30 columns named in createQuery. Bind positions 1 to 30 must match that column list
     * one to one. Adding a field means updating the column list, the VALUES placeholders, the
     * binds here and the reader in queryCryptoKeysWithDetails together.
     */
    private class CryptoKeyInsertionAdapter : EntityInsertAdapter<CryptoKeyDb>() {
        /**
         * OR REPLACE means a row that conflicts on a unique or primary key is deleted and replaced
         * by the new one, not left in place.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `keyless_access_crypto_keys` (`id`,`accessToken`,`compositeKeyId`,`created`,`modified`,`title`,`lockId`,`serialNumber`,`hwExtension`,`hwType`,`hwVersion`,`type`,`version`,`from`,`till`,`activeDistance`,`autoClose`,`autoOpen`,`keepDoorOpened`,`keepOpenedWhileStayingNear`,`notifyWhenClosed`,`notifyWhenOpened`,`openWhileTooCloseToLock`,`requirePincode`,`tooCloseToLockDistance`,`useMethod1`,`useMethod2`,`algorithm`,`salt`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CryptoKeyDb) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.accessToken)
            statement.bindText(3, entity.compositeKeyId)
            statement.bindText(4, entity.created)
            statement.bindText(5, entity.modified)
            statement.bindText(6, entity.title)
            // Bind positions 7 to 13 come from the nested LockDb and its MetadataDb, in the same
            // column order as the INSERT.
            val _lock: LockDb = entity.lock
            statement.bindText(7, _lock.lockId)
            val _tmpSerialNumber: String? = _lock.serialNumber
            // SQL NULL is written for a null serial number, which the reader turns back into null.
            if (_tmpSerialNumber == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpSerialNumber)
            }
            val _metadata: MetadataDb = _lock.metadata
            statement.bindText(9, _metadata.hwExtension)
            statement.bindText(10, _metadata.hwType)
            statement.bindText(11, _metadata.hwVersion)
            statement.bindText(12, _metadata.type)
            statement.bindText(13, _metadata.version)
            val _period: PeriodDb = entity.period
            statement.bindText(14, _period.from)
            statement.bindText(15, _period.till)
            val _settings: SettingsDb = entity.settings
            statement.bindLong(16, _settings.activeDistance.toLong())
            // Booleans are stored as 1 or 0. For example, autoClose = true binds 1 at position 17.
            val _tmp: Int = if (_settings.autoClose) 1 else 0
            statement.bindLong(17, _tmp.toLong())
            val _tmp_1: Int = if (_settings.autoOpen) 1 else 0
            statement.bindLong(18, _tmp_1.toLong())
            // keepDoorOpened is an Int and is stored as its value, not as 1 or 0.
            statement.bindLong(19, _settings.keepDoorOpened.toLong())
            val _tmp_2: Int = if (_settings.keepOpenedWhileStayingNear) 1 else 0
            statement.bindLong(20, _tmp_2.toLong())
            val _tmp_3: Int = if (_settings.notifyWhenClosed) 1 else 0
            statement.bindLong(21, _tmp_3.toLong())
            val _tmp_4: Int = if (_settings.notifyWhenOpened) 1 else 0
            statement.bindLong(22, _tmp_4.toLong())
            val _tmp_5: Int = if (_settings.openWhileTooCloseToLock) 1 else 0
            statement.bindLong(23, _tmp_5.toLong())
            val _tmp_6: Int = if (_settings.requirePincode) 1 else 0
            statement.bindLong(24, _tmp_6.toLong())
            statement.bindLong(25, _settings.tooCloseToLockDistance.toLong())
            val _tmp_7: Int = if (_settings.useMethod1) 1 else 0
            statement.bindLong(26, _tmp_7.toLong())
            val _tmp_8: Int = if (_settings.useMethod2) 1 else 0
            statement.bindLong(27, _tmp_8.toLong())
            val _signatureKey: SignatureKeyDb = entity.signatureKey
            statement.bindText(28, _signatureKey.algorithm)
            statement.bindText(29, _signatureKey.salt)
            statement.bindText(30, _signatureKey.token)
        }
    }

    /**
     * Writes one TransportDb into the 19 columns of the transports table. Every nullable field
     * becomes SQL NULL when null, which the reader in attachTransports maps back to null.
     */
    private class TransportInsertionAdapter : EntityInsertAdapter<TransportDb>() {
        /**
         * The id placeholder is wrapped in nullif(?, 0): an id of 0 is stored as NULL, while an id
         * of 5 is stored as 5.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `keyless_access_transports` (`cryptoKeyId`,`charDataUuid`,`charRssiUuid`,`deviceName`,`geoRestriction`,`host`,`insecureUuid`,`macAddress`,`password`,`phoneNumber`,`radius`,`secureUuid`,`serviceUuid`,`ssid`,`type`,`url`,`id`,`x`,`y`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)"

        override fun bind(statement: SQLiteStatement, entity: TransportDb) {
            statement.bindText(1, entity.cryptoKeyId)
            val _tmpCharDataUuid: String? = entity.charDataUuid
            if (_tmpCharDataUuid == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpCharDataUuid)
            }
            val _tmpCharRssiUuid: String? = entity.charRssiUuid
            if (_tmpCharRssiUuid == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpCharRssiUuid)
            }
            val _tmpDeviceName: String? = entity.deviceName
            if (_tmpDeviceName == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpDeviceName)
            }
            // A null geoRestriction binds NULL, true binds 1 and false binds 0, keeping the three
            // states that the reader restores.
            val _tmpGeoRestriction: Boolean? = entity.geoRestriction
            val _tmp: Int?
            if (_tmpGeoRestriction == null) {
                _tmp = null
            } else {
                _tmp = if (_tmpGeoRestriction) 1 else 0
            }
            if (_tmp == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmp.toLong())
            }
            val _tmpHost: String? = entity.host
            if (_tmpHost == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpHost)
            }
            val _tmpInsecureUuid: String? = entity.insecureUuid
            if (_tmpInsecureUuid == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpInsecureUuid)
            }
            val _tmpMacAddress: String? = entity.macAddress
            if (_tmpMacAddress == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpMacAddress)
            }
            val _tmpPassword: String? = entity.password
            if (_tmpPassword == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpPassword)
            }
            val _tmpPhoneNumber: String? = entity.phoneNumber
            if (_tmpPhoneNumber == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpPhoneNumber)
            }
            val _tmpRadius: Int? = entity.radius
            if (_tmpRadius == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, _tmpRadius.toLong())
            }
            val _tmpSecureUuid: String? = entity.secureUuid
            if (_tmpSecureUuid == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpSecureUuid)
            }
            val _tmpServiceUuid: String? = entity.serviceUuid
            if (_tmpServiceUuid == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpServiceUuid)
            }
            val _tmpSsid: String? = entity.ssid
            if (_tmpSsid == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpSsid)
            }
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, _tmpType)
            }
            val _tmpUrl: String? = entity.url
            if (_tmpUrl == null) {
                statement.bindNull(16)
            } else {
                statement.bindText(16, _tmpUrl)
            }
            // Bound at position 17, the placeholder inside nullif(?, 0).
            statement.bindLong(17, entity.id.toLong())
            // A null coordinate writes NULL to both x and y, which is the only case the reader
            // maps back to a null coordinate.
            val _coordinate: CoordinateDb? = entity.coordinate
            if (_coordinate != null) {
                statement.bindDouble(18, _coordinate.x)
                statement.bindDouble(19, _coordinate.y)
            } else {
                statement.bindNull(18)
                statement.bindNull(19)
            }
        }
    }

    /**
     * Writes one RestrictionDb into five columns. id goes through nullif(?, 0), so a restriction
     * with id 0 is inserted with a NULL id rather than 0.
     */
    private class RestrictionInsertionAdapter : EntityInsertAdapter<RestrictionDb>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `keyless_access_restrictions` (`id`,`cryptoKeyId`,`key`,`type`,`value`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: RestrictionDb) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.cryptoKeyId)
            statement.bindText(3, entity.key)
            statement.bindText(4, entity.type)
            statement.bindText(5, entity.value)
        }
    }

    /**
     * empty() returns Kotlin's shared empty list typed as List<Any>. It holds no state.
     */
    companion object {
        public fun empty(): List<Any> = emptyList()
    }
}
