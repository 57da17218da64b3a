package com.beldevia.data.database

import L2.y
import R2.i_2
import R2.l_2
import R2.p_2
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

class CryptoKeyDaoImpl(
    private val __db: y,
) : StagedWork() {
    private val __insertAdapterOfCryptoKeyDb: L2.g_2<CryptoKeyDb> = CryptoKeyInsertionAdapter()

    private val __insertAdapterOfTransportDb: L2.g_2<TransportDb> = TransportInsertionAdapter()

    private val __insertAdapterOfRestrictionDb: L2.g_2<RestrictionDb> = RestrictionInsertionAdapter()

    /**
     * This deletes every crypto key, with no WHERE clause. Transports and restrictions live in
     * their own tables and are cleared by validate() and prepare(). release() loads them only for
     * key ids still present, so rows left behind stop being returned once their key is gone.
     */
    override suspend fun finish() {
        R2.b_2.f(__db, false, true) { _connection ->
            executeDeleteCryptoKeys("DELETE FROM keyless_access_crypto_keys", _connection)
        }
    }

    override suspend fun run() {
        R2.b_2.e(this@CryptoKeyDaoImpl.__db) { super@CryptoKeyDaoImpl.run() }
    }

    override suspend fun prepare() {
        R2.b_2.f(__db, false, true) { _connection ->
            executeDeleteRestrictions("DELETE FROM keyless_access_restrictions", _connection)
        }
    }

    override suspend fun validate() {
        R2.b_2.f(__db, false, true) { _connection ->
            executeDeleteTransports("DELETE FROM keyless_access_transports", _connection)
        }
    }

    /**
     * Loads all keys with their transports and restrictions; an empty table gives an empty list.
     */
    override suspend fun release(): List<CryptoKeyWithTransportAndRestrictions> {
        return R2.b_2.f(__db, true, true) { _connection ->
            queryCryptoKeysWithDetails("SELECT * FROM keyless_access_crypto_keys", _connection)
        }
    }

    /**
     * Keys are written with INSERT OR REPLACE, so a key that clashes on a primary or unique key
     * replaces the stored row.
     */
    override suspend fun handleFirst(cryptoKeys: List<CryptoKeyDb>) {
        R2.b_2.f(__db, false, true) { _connection ->
            insertCryptoKeysInTransaction(cryptoKeys, _connection)
        }
    }

    override suspend fun runAll(
        cryptoKeys: List<CryptoKeyDb>,
        transports: List<TransportDb>,
        restrictions: List<RestrictionDb>,
    ) {
        R2.b_2.e(this@CryptoKeyDaoImpl.__db) {
            super@CryptoKeyDaoImpl.runAll(cryptoKeys, transports, restrictions)
        }
    }

    /**
     * As with transports, a restriction is returned only while a key with its cryptoKeyId is
     * stored.
     */
    override suspend fun handleThird(restrictions: List<RestrictionDb>) {
        R2.b_2.f(__db, false, true) { _connection ->
            insertRestrictionsInTransaction(restrictions, _connection)
        }
    }

    /**
     * Transports are matched to keys only through cryptoKeyId when read, so a transport whose key
     * is not stored is never returned by release().
     */
    override suspend fun handleSecond(transports: List<TransportDb>) {
        R2.b_2.f(__db, false, true) { _connection ->
            insertTransportsInTransaction(transports, _connection)
        }
    }

    private fun executeDeleteCryptoKeys(sql: String, connection: V2.b_2) {
        val _stmt = connection.R1(sql)
        try {
            _stmt.O1()
        } finally {
            // The statement is closed in finally, so it is released even when executing the delete
            // throws.
            _stmt.close()
        }
    }

    private fun executeDeleteRestrictions(sql: String, connection: V2.b_2) {
        val _stmt = connection.R1(sql)
        try {
            _stmt.O1()
        } finally {
            _stmt.close()
        }
    }

    private fun executeDeleteTransports(sql: String, connection: V2.b_2) {
        val _stmt = connection.R1(sql)
        try {
            _stmt.O1()
        } finally {
            _stmt.close()
        }

    }

    private fun queryCryptoKeysWithDetails(
        sql: String,
        connection: V2.b_2,
    ): List<CryptoKeyWithTransportAndRestrictions> {
        val _stmt = connection.R1(sql)
        try {
            val _columnIndexOfId: Int = l_2.d(_stmt, "id")
            val _columnIndexOfAccessToken: Int = l_2.d(_stmt, "accessToken")
            val _columnIndexOfCompositeKeyId: Int = l_2.d(_stmt, "compositeKeyId")
            val _columnIndexOfCreated: Int = l_2.d(_stmt, "created")
            val _columnIndexOfModified: Int = l_2.d(_stmt, "modified")
            val _columnIndexOfTitle: Int = l_2.d(_stmt, "title")
            val _columnIndexOfLockId: Int = l_2.d(_stmt, "lockId")
            val _columnIndexOfSerialNumber: Int = l_2.d(_stmt, "serialNumber")
            val _columnIndexOfHwExtension: Int = l_2.d(_stmt, "hwExtension")
            val _columnIndexOfHwType: Int = l_2.d(_stmt, "hwType")
            val _columnIndexOfHwVersion: Int = l_2.d(_stmt, "hwVersion")
            val _columnIndexOfType: Int = l_2.d(_stmt, "type")
            val _columnIndexOfVersion: Int = l_2.d(_stmt, "version")
            val _columnIndexOfFrom: Int = l_2.d(_stmt, "from")
            val _columnIndexOfTill: Int = l_2.d(_stmt, "till")
            val _columnIndexOfActiveDistance: Int =
                l_2.d(_stmt, "activeDistance")
            val _columnIndexOfAutoClose: Int = l_2.d(_stmt, "autoClose")
            val _columnIndexOfAutoOpen: Int = l_2.d(_stmt, "autoOpen")
            val _columnIndexOfKeepDoorOpened: Int =
                l_2.d(_stmt, "keepDoorOpened")
            val _columnIndexOfKeepOpenedWhileStayingNear: Int =
                l_2.d(_stmt, "keepOpenedWhileStayingNear")
            val _columnIndexOfNotifyWhenClosed: Int =
                l_2.d(_stmt, "notifyWhenClosed")
            val _columnIndexOfNotifyWhenOpened: Int =
                l_2.d(_stmt, "notifyWhenOpened")
            val _columnIndexOfOpenWhileTooCloseToLock: Int =
                l_2.d(_stmt, "openWhileTooCloseToLock")
            val _columnIndexOfRequirePincode: Int =
                l_2.d(_stmt, "requirePincode")
            val _columnIndexOfTooCloseToLockDistance: Int =
                l_2.d(_stmt, "tooCloseToLockDistance")
            val _columnIndexOfUseMethod1: Int = l_2.d(_stmt, "useMethod1")
            val _columnIndexOfUseMethod2: Int = l_2.d(_stmt, "useMethod2")
            val _columnIndexOfAlgorithm: Int = l_2.d(_stmt, "algorithm")
            val _columnIndexOfSalt: Int = l_2.d(_stmt, "salt")
            val _columnIndexOfToken: Int = l_2.d(_stmt, "token")
            val _collectionTransport: E.a_2<String, MutableList<TransportDb>> =
                E.a_2<String, MutableList<TransportDb>>()
            val _collectionRestriction: E.a_2<String, MutableList<RestrictionDb>> =
                E.a_2<String, MutableList<RestrictionDb>>()
            // The first pass only records each key id with an empty list. That lets the related
            // rows for all keys be loaded with one IN query per table before any entity is built.
            // The containsKey check keeps a single list when an id repeats.
            while (_stmt.O1()) {
                val _tmpKey: String = _stmt.y1(_columnIndexOfId)
                if (!_collectionTransport.containsKey(_tmpKey)) {
                    _collectionTransport.put(_tmpKey, mutableListOf<TransportDb>())
                }
                val _tmpKey_1: String = _stmt.y1(_columnIndexOfId)
                if (!_collectionRestriction.containsKey(_tmpKey_1)) {
                    _collectionRestriction.put(_tmpKey_1, mutableListOf<RestrictionDb>())
                }
            }
            _stmt.reset()
            // Both lookups must finish before the second loop, because each result takes its
            // filled lists when it is constructed.
            attachTransports(connection, _collectionTransport)
            attachRestrictions(connection, _collectionRestriction)
            val _result: MutableList<CryptoKeyWithTransportAndRestrictions> =
                mutableListOf<CryptoKeyWithTransportAndRestrictions>()
            // Every id read here was registered by the first loop over the same rows, so getValue
            // finds a list. A key with no transports or restrictions gets an empty list, never
            // null.
            while (_stmt.O1()) {
                val _tmpKey_2: String = _stmt.y1(_columnIndexOfId)
                val _tmpTransport: MutableList<TransportDb> = _collectionTransport.getValue(_tmpKey_2)
                val _tmpKey_3: String = _stmt.y1(_columnIndexOfId)
                val _tmpRestriction: MutableList<RestrictionDb> = _collectionRestriction.getValue(_tmpKey_3)
                val _tmpDbEntity: CryptoKeyDb
                val _tmpId: String
                _tmpId = _stmt.y1(_columnIndexOfId)
                val _tmpAccessToken: String
                _tmpAccessToken = _stmt.y1(_columnIndexOfAccessToken)
                val _tmpCompositeKeyId: String
                _tmpCompositeKeyId = _stmt.y1(_columnIndexOfCompositeKeyId)
                val _tmpCreated: String
                _tmpCreated = _stmt.y1(_columnIndexOfCreated)
                val _tmpModified: String
                _tmpModified = _stmt.y1(_columnIndexOfModified)
                val _tmpTitle: String
                _tmpTitle = _stmt.y1(_columnIndexOfTitle)
                val _tmpLockDb: LockDb
                val _tmpLockId: String
                _tmpLockId = _stmt.y1(_columnIndexOfLockId)
                val _tmpSerialNumber: String?
                if (_stmt.isNull(_columnIndexOfSerialNumber)) {
                    _tmpSerialNumber = null
                } else {
                    _tmpSerialNumber = _stmt.y1(_columnIndexOfSerialNumber)
                }
                val _tmpMetadataDb: MetadataDb
                val _tmpHwExtension: String
                _tmpHwExtension = _stmt.y1(_columnIndexOfHwExtension)
                val _tmpHwType: String
                _tmpHwType = _stmt.y1(_columnIndexOfHwType)
                val _tmpHwVersion: String
                _tmpHwVersion = _stmt.y1(_columnIndexOfHwVersion)
                val _tmpType: String
                _tmpType = _stmt.y1(_columnIndexOfType)
                val _tmpVersion: String
                _tmpVersion = _stmt.y1(_columnIndexOfVersion)
                // Lock, metadata, period, settings and signature key have no tables of their own;
                // they are rebuilt from columns of the same row.
                _tmpMetadataDb =
                    MetadataDb(_tmpHwExtension, _tmpHwType, _tmpHwVersion, _tmpType, _tmpVersion)
                _tmpLockDb = LockDb(_tmpLockId, _tmpMetadataDb, _tmpSerialNumber)
                val _tmpPeriodDb: PeriodDb
                val _tmpFrom: String
                _tmpFrom = _stmt.y1(_columnIndexOfFrom)
                val _tmpTill: String
                _tmpTill = _stmt.y1(_columnIndexOfTill)
                _tmpPeriodDb = PeriodDb(_tmpFrom, _tmpTill)
                val _tmpSettingsDb: SettingsDb
                val _tmpActiveDistance: Int
                // Stored integers are narrowed with toInt, which keeps only the low 32 bits: a
                // stored 4294967297 reads back as 1.
                _tmpActiveDistance = _stmt.getLong(_columnIndexOfActiveDistance).toInt()
                val _tmpAutoClose: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfAutoClose).toInt()
                // Flags are stored as integers, and any nonzero value reads as true, so a stored 2
                // becomes true. The adapter only ever writes 1 or 0.
                _tmpAutoClose = _tmp_2 != 0
                val _tmpAutoOpen: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfAutoOpen).toInt()
                _tmpAutoOpen = _tmp_3 != 0
                val _tmpKeepDoorOpened: Int
                // keepDoorOpened keeps its stored integer, unlike the neighbouring flags that
                // become booleans.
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
                _tmpAlgorithm = _stmt.y1(_columnIndexOfAlgorithm)
                val _tmpSalt: String
                _tmpSalt = _stmt.y1(_columnIndexOfSalt)
                val _tmpToken: String
                _tmpToken = _stmt.y1(_columnIndexOfToken)
                _tmpSignatureKeyDb = SignatureKeyDb(_tmpAlgorithm, _tmpSalt, _tmpToken)
                _tmpDbEntity = CryptoKeyDb(
                    _tmpId, _tmpAccessToken, _tmpCompositeKeyId, _tmpCreated, _tmpLockDb,
                    _tmpModified, _tmpPeriodDb, _tmpSettingsDb, _tmpSignatureKeyDb, _tmpTitle,
                )
                _result.add(CryptoKeyWithTransportAndRestrictions(_tmpDbEntity, _tmpTransport, _tmpRestriction))
            }
            return _result
        } finally {
            // Closing in finally covers both passes and any exception thrown while building
            // entities.
            _stmt.close()
        }
    }

    private fun insertCryptoKeysInTransaction(
        entities: List<CryptoKeyDb>,
        connection: V2.b_2,
    ) {
        __insertAdapterOfCryptoKeyDb.c(connection, entities)
    }

    private fun insertRestrictionsInTransaction(
        entities: List<RestrictionDb>,
        connection: V2.b_2,
    ) {
        __insertAdapterOfRestrictionDb.c(connection, entities)
    }

    private fun insertTransportsInTransaction(
        entities: List<TransportDb>,
        connection: V2.b_2,
    ) {
        __insertAdapterOfTransportDb.c(connection, entities)
    }

    private fun attachRestrictions(
        connection: V2.b_2,
        _map: E.a_2<String, MutableList<RestrictionDb>>,
    ) {
        val _keySet: Set<String> = _map.keys
        // No keys means no query is built, and the caller's lists are left as they are.
        if (_keySet.isEmpty()) {
            return
        }
        // Too many keys for one query's bound arguments: process the map in chunks
        if (_map.size > 999) {
            i_2.a(_map, true) { _tmpMap -> attachRestrictions(connection, _tmpMap) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`cryptoKeyId`,`key`,`type`,`value` FROM `keyless_access_restrictions` WHERE `cryptoKeyId` IN (")
        val _inputSize: Int = _keySet.size
        p_2.a(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: V2.d_2 = connection.R1(_sql)
        // Arguments are bound from index 1 in key-set iteration order, one per key, matching the
        // _inputSize placeholders added above.
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.m0(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = l_2.c(_stmt, "cryptoKeyId")
            // If the result has no cryptoKeyId column, nothing is attached and every list stays
            // empty.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.O1()) {
                val _tmpKey: String
                _tmpKey = _stmt.y1(_itemKeyIndex)
                // Rows whose cryptoKeyId is not one of the requested keys are skipped.
                val _tmpRelation: MutableList<RestrictionDb>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpId: Int
                    // Columns are read by position, so indexes 0 to 4 must stay in step with the
                    // SELECT list: id, cryptoKeyId, key, type, value.
                    _tmpId = _stmt.getLong(0).toInt()
                    val _tmpCryptoKeyId: String
                    _tmpCryptoKeyId = _stmt.y1(1)
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.y1(2)
                    val _tmpType: String
                    _tmpType = _stmt.y1(3)
                    val _tmpValue: String
                    _tmpValue = _stmt.y1(4)
                    _tmpRelation.add(RestrictionDb(_tmpId, _tmpCryptoKeyId, _tmpKey_1, _tmpType, _tmpValue))
                }
            }
        } finally {
            // The statement is closed even on the early return when cryptoKeyId is missing.
            _stmt.close()
        }
    }

    private fun attachTransports(
        connection: V2.b_2,
        _map: E.a_2<String, MutableList<TransportDb>>,
    ) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Too many keys for one query's bound arguments: process the map in chunks
        if (_map.size > 999) {
            i_2.a(_map, true) { _tmpMap -> attachTransports(connection, _tmpMap) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `cryptoKeyId`,`charDataUuid`,`charRssiUuid`,`deviceName`,`geoRestriction`,`host`,`insecureUuid`,`macAddress`,`password`,`phoneNumber`,`radius`,`secureUuid`,`serviceUuid`,`ssid`,`type`,`url`,`id`,`x`,`y` FROM `keyless_access_transports` WHERE `cryptoKeyId` IN (")
        val _inputSize: Int = _keySet.size
        p_2.a(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: V2.d_2 = connection.R1(_sql)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.m0(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = l_2.c(_stmt, "cryptoKeyId")
            // If the result has no cryptoKeyId column, every transport list stays empty.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.O1()) {
                val _tmpKey: String
                _tmpKey = _stmt.y1(_itemKeyIndex)
                val _tmpRelation: MutableList<TransportDb>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpCryptoKeyId: String
                    // Reads go by position and follow the SELECT list above: cryptoKeyId is 0, the
                    // nullable text and number columns are 1 to 15, id is 16, and x and y are 17
                    // and 18. This is not the parameter order of TransportDb, so a new column must
                    // be added in both places.
                    _tmpCryptoKeyId = _stmt.y1(0)
                    val _tmpCharDataUuid: String?
                    if (_stmt.isNull(1)) {
                        _tmpCharDataUuid = null
                    } else {
                        _tmpCharDataUuid = _stmt.y1(1)
                    }
                    val _tmpCharRssiUuid: String?
                    if (_stmt.isNull(2)) {
                        _tmpCharRssiUuid = null
                    } else {
                        _tmpCharRssiUuid = _stmt.y1(2)
                    }
                    val _tmpDeviceName: String?
                    if (_stmt.isNull(3)) {
                        _tmpDeviceName = null
                    } else {
                        _tmpDeviceName = _stmt.y1(3)
                    }
                    val _tmpGeoRestriction: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(4).toInt()
                    }
                    // geoRestriction keeps three states: NULL stays null, 0 is false, and any
                    // other value is true.
                    _tmpGeoRestriction = _tmp?.let { it != 0 }
                    val _tmpHost: String?
                    if (_stmt.isNull(5)) {
                        _tmpHost = null
                    } else {
                        _tmpHost = _stmt.y1(5)
                    }
                    val _tmpInsecureUuid: String?
                    if (_stmt.isNull(6)) {
                        _tmpInsecureUuid = null
                    } else {
                        _tmpInsecureUuid = _stmt.y1(6)
                    }
                    val _tmpMacAddress: String?
                    if (_stmt.isNull(7)) {
                        _tmpMacAddress = null
                    } else {
                        _tmpMacAddress = _stmt.y1(7)
                    }
                    val _tmpPassword: String?
                    if (_stmt.isNull(8)) {
                        _tmpPassword = null
                    } else {
                        _tmpPassword = _stmt.y1(8)
                    }
                    val _tmpPhoneNumber: String?
                    if (_stmt.isNull(9)) {
                        _tmpPhoneNumber = null
                    } else {
                        _tmpPhoneNumber = _stmt.y1(9)
                    }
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
                        _tmpSecureUuid = _stmt.y1(11)
                    }
                    val _tmpServiceUuid: String?
                    if (_stmt.isNull(12)) {
                        _tmpServiceUuid = null
                    } else {
                        _tmpServiceUuid = _stmt.y1(12)
                    }
                    val _tmpSsid: String?
                    if (_stmt.isNull(13)) {
                        _tmpSsid = null
                    } else {
                        _tmpSsid = _stmt.y1(13)
                    }
                    val _tmpType: String?
                    if (_stmt.isNull(14)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.y1(14)
                    }
                    val _tmpUrl: String?
                    if (_stmt.isNull(15)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.y1(15)
                    }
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
                    _tmpRelation.add(TransportDb(_tmpCryptoKeyId, _tmpCharDataUuid, _tmpCharRssiUuid, _tmpCoordinateDb, _tmpDeviceName, _tmpGeoRestriction, _tmpHost, _tmpInsecureUuid, _tmpMacAddress, _tmpPassword, _tmpPhoneNumber, _tmpRadius, _tmpSecureUuid, _tmpServiceUuid, _tmpSsid, _tmpType, _tmpUrl, _tmpId))
                }
            }
        } finally {
            // The statement is closed even on the early return when cryptoKeyId is missing.
            _stmt.close()
        }
    }

    private class CryptoKeyInsertionAdapter : L2.g_2<CryptoKeyDb>() {
        /**
         * The 30 columns map one-to-one onto the 30 placeholders, and a() binds them by position 1
         * to 30. Adding a column means changing this list, the placeholder count and every later
         * index.
         */
        override fun b(): String =
            "INSERT OR REPLACE INTO `keyless_access_crypto_keys` (`id`,`accessToken`,`compositeKeyId`,`created`,`modified`,`title`,`lockId`,`serialNumber`,`hwExtension`,`hwType`,`hwVersion`,`type`,`version`,`from`,`till`,`activeDistance`,`autoClose`,`autoOpen`,`keepDoorOpened`,`keepOpenedWhileStayingNear`,`notifyWhenClosed`,`notifyWhenOpened`,`openWhileTooCloseToLock`,`requirePincode`,`tooCloseToLockDistance`,`useMethod1`,`useMethod2`,`algorithm`,`salt`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun a(statement: V2.d_2, entity: CryptoKeyDb) {
            statement.m0(1, entity.id)
            statement.m0(2, entity.accessToken)
            statement.m0(3, entity.compositeKeyId)
            statement.m0(4, entity.created)
            statement.m0(5, entity.modified)
            statement.m0(6, entity.title)
            val _lock: LockDb = entity.lock
            statement.m0(7, _lock.lockId)
            val _tmpSerialNumber: String? = _lock.serialNumber
            // A missing serial number is bound as NULL, which the read side maps back to null.
            if (_tmpSerialNumber == null) {
                statement.O(8)
            } else {
                statement.m0(8, _tmpSerialNumber)
            }
            val _metadata: MetadataDb = _lock.metadata
            statement.m0(9, _metadata.hwExtension)
            statement.m0(10, _metadata.hwType)
            statement.m0(11, _metadata.hwVersion)
            statement.m0(12, _metadata.type)
            statement.m0(13, _metadata.version)
            val _period: PeriodDb = entity.period
            statement.m0(14, _period.from)
            statement.m0(15, _period.till)
            val _settings: SettingsDb = entity.settings
            statement.L(16, _settings.activeDistance.toLong())
            // Booleans are written as 1 or 0, matching the nonzero test used when reading.
            val _tmp: Int = if (_settings.autoClose) 1 else 0
            statement.L(17, _tmp.toLong())
            val _tmp_1: Int = if (_settings.autoOpen) 1 else 0
            statement.L(18, _tmp_1.toLong())
            // keepDoorOpened is an integer and is written unchanged.
            statement.L(19, _settings.keepDoorOpened.toLong())
            val _tmp_2: Int = if (_settings.keepOpenedWhileStayingNear) 1 else 0
            statement.L(20, _tmp_2.toLong())
            val _tmp_3: Int = if (_settings.notifyWhenClosed) 1 else 0
            statement.L(21, _tmp_3.toLong())
            val _tmp_4: Int = if (_settings.notifyWhenOpened) 1 else 0
            statement.L(22, _tmp_4.toLong())
            val _tmp_5: Int = if (_settings.openWhileTooCloseToLock) 1 else 0
            statement.L(23, _tmp_5.toLong())
            val _tmp_6: Int = if (_settings.requirePincode) 1 else 0
            statement.L(24, _tmp_6.toLong())
            statement.L(25, _settings.tooCloseToLockDistance.toLong())
            val _tmp_7: Int = if (_settings.useMethod1) 1 else 0
            statement.L(26, _tmp_7.toLong())
            val _tmp_8: Int = if (_settings.useMethod2) 1 else 0
            statement.L(27, _tmp_8.toLong())
            val _signatureKey: SignatureKeyDb = entity.signatureKey
            statement.m0(28, _signatureKey.algorithm)
            statement.m0(29, _signatureKey.salt)
            statement.m0(30, _signatureKey.token)
        }
    }

    private class TransportInsertionAdapter : L2.g_2<TransportDb>() {
        /**
         * An id of 0 passes through nullif and is stored as NULL, so 0 is never written as an id
         * value; any other id is kept as given. INSERT OR REPLACE removes an existing row that
         * clashes on a primary or unique key before inserting, so saving a transport again
         * overwrites the stored one.
         */
        override fun b(): String =
            "INSERT OR REPLACE INTO `keyless_access_transports` (`cryptoKeyId`,`charDataUuid`,`charRssiUuid`,`deviceName`,`geoRestriction`,`host`,`insecureUuid`,`macAddress`,`password`,`phoneNumber`,`radius`,`secureUuid`,`serviceUuid`,`ssid`,`type`,`url`,`id`,`x`,`y`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)"

        override fun a(statement: V2.d_2, entity: TransportDb) {
            statement.m0(1, entity.cryptoKeyId)
            val _tmpCharDataUuid: String? = entity.charDataUuid
            if (_tmpCharDataUuid == null) {
                statement.O(2)
            } else {
                statement.m0(2, _tmpCharDataUuid)
            }
            val _tmpCharRssiUuid: String? = entity.charRssiUuid
            if (_tmpCharRssiUuid == null) {
                statement.O(3)
            } else {
                statement.m0(3, _tmpCharRssiUuid)
            }
            val _tmpDeviceName: String? = entity.deviceName
            if (_tmpDeviceName == null) {
                statement.O(4)
            } else {
                statement.m0(4, _tmpDeviceName)
            }
            // A null geoRestriction is bound as NULL rather than false, so the three states
            // survive a round trip.
            val _tmpGeoRestriction: Boolean? = entity.geoRestriction
            val _tmp: Int?
            if (_tmpGeoRestriction == null) {
                _tmp = null
            } else {
                _tmp = if (_tmpGeoRestriction) 1 else 0
            }
            if (_tmp == null) {
                statement.O(5)
            } else {
                statement.L(5, _tmp.toLong())
            }
            val _tmpHost: String? = entity.host
            if (_tmpHost == null) {
                statement.O(6)
            } else {
                statement.m0(6, _tmpHost)
            }
            val _tmpInsecureUuid: String? = entity.insecureUuid
            if (_tmpInsecureUuid == null) {
                statement.O(7)
            } else {
                statement.m0(7, _tmpInsecureUuid)
            }
            val _tmpMacAddress: String? = entity.macAddress
            if (_tmpMacAddress == null) {
                statement.O(8)
            } else {
                statement.m0(8, _tmpMacAddress)
            }
            val _tmpPassword: String? = entity.password
            if (_tmpPassword == null) {
                statement.O(9)
            } else {
                statement.m0(9, _tmpPassword)
            }
            val _tmpPhoneNumber: String? = entity.phoneNumber
            if (_tmpPhoneNumber == null) {
                statement.O(10)
            } else {
                statement.m0(10, _tmpPhoneNumber)
            }
            val _tmpRadius: Int? = entity.radius
            if (_tmpRadius == null) {
                statement.O(11)
            } else {
                statement.L(11, _tmpRadius.toLong())
            }
            val _tmpSecureUuid: String? = entity.secureUuid
            if (_tmpSecureUuid == null) {
                statement.O(12)
            } else {
                statement.m0(12, _tmpSecureUuid)
            }
            val _tmpServiceUuid: String? = entity.serviceUuid
            if (_tmpServiceUuid == null) {
                statement.O(13)
            } else {
                statement.m0(13, _tmpServiceUuid)
            }
            val _tmpSsid: String? = entity.ssid
            if (_tmpSsid == null) {
                statement.O(14)
            } else {
                statement.m0(14, _tmpSsid)
            }
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.O(15)
            } else {
                statement.m0(15, _tmpType)
            }
            val _tmpUrl: String? = entity.url
            if (_tmpUrl == null) {
                statement.O(16)
            } else {
                statement.m0(16, _tmpUrl)
            }
            statement.L(17, entity.id.toLong())
            val _coordinate: CoordinateDb? = entity.coordinate
            // Both coordinate columns are written or both are set to NULL, matching the read side,
            // which treats the pair as absent only when both are NULL.
            if (_coordinate != null) {
                statement.z(18, _coordinate.x)
                statement.z(19, _coordinate.y)
            } else {
                statement.O(18)
                statement.O(19)
            }
        }
    }

    private class RestrictionInsertionAdapter : L2.g_2<RestrictionDb>() {
        /**
         * The same nullif rule applies here: a restriction with id 0 is stored with a NULL id. The
         * five placeholders follow the column list order that a() binds by position.
         */
        override fun b(): String =
            "INSERT OR REPLACE INTO `keyless_access_restrictions` (`id`,`cryptoKeyId`,`key`,`type`,`value`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun a(statement: V2.d_2, entity: RestrictionDb) {
            statement.L(1, entity.id.toLong())
            statement.m0(2, entity.cryptoKeyId)
            statement.m0(3, entity.key)
            statement.m0(4, entity.type)
            statement.m0(5, entity.value)
        }
    }

    companion object {
        public fun empty(): List<Any> = emptyList()
    }
}
