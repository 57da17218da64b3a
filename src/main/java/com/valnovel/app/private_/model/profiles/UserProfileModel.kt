/*
 * Builds a user profile from a UserProfileDto entirely in the init block. It copies contact fields
 * and dates, wraps plain and encrypted incoming key requests, sorts smart keys into key-model
 * subclasses by type, and wraps crypto keys. The key and crypto-key getters return the same
 * mutable lists typed as List, not copies. Changes made through removeKey and updateKey therefore
 * show through to anyone holding them.
 */
package com.valnovel.app.private_.model.profiles

import com.valnovel.app.private_.model.CryptoKeyModel
import com.valnovel.app.private_.model.IncomingUserKeyModel
import com.valnovel.app.private_.model.keys.B2CKeyModel
import com.valnovel.app.private_.model.keys.CompositeKeyModel
import com.valnovel.app.private_.model.keys.DuplicateSmartKeyModel
import com.valnovel.app.private_.model.keys.FamilySmartKeyModel
import com.valnovel.app.private_.network.contracts.keys.SmartKeyType
import com.valnovel.app.private_.network.contracts.users.UserProfileDto
import com.valnovel.support.DateParser
import java.util.Date

class UserProfileModel constructor(dto: UserProfileDto) {
    private val created: Date
    private val modified: Date
    val phoneNumber: String
    val displayName: String
    val email: String
    /**
     * Starts as an empty DTO and is replaced by the constructor argument in init.
     * hasRestrictedKeys reads it, so reassigning this var changes that answer.
     */
    var dto = UserProfileDto()
    val incomingKeyRequests = arrayListOf<IncomingUserKeyModel>()
    private val incomingEncryptedKeysRequests = arrayListOf<IncomingUserKeyModel>()
    private val keys = arrayListOf<CompositeKeyModel>()
    private val cryptoKeys = arrayListOf<CryptoKeyModel>()

    /**
     * A read-only view of the backing list, not a snapshot.
     */
    val incomingEncryptedKeyRequests: List<IncomingUserKeyModel>
        get() = this.incomingEncryptedKeysRequests

    init {
        this.created = DateParser.parseDate(dto.created)
        this.modified = DateParser.parseDate(dto.modified)
        this.phoneNumber = dto.user.phoneNumber
        this.displayName = dto.user.displayName
        this.email = dto.user.email
        this.dto = dto
        incomingKeyRequests.clear()
        incomingKeyRequests.addAll(dto.incomingKeysRequests.map { IncomingUserKeyModel(it) })
        addKeys(dto)
        if (!dto.incomingEncryptedKeysRequests.isEmpty()) {
            for (i in 0..dto.incomingEncryptedKeysRequests.size - 1) {
                // Encrypted requests use the same model as plain ones, with the extra true
                // argument marking them as encrypted.
                incomingEncryptedKeysRequests.add(IncomingUserKeyModel(dto.incomingEncryptedKeysRequests[i], true))
            }
        }
        if (!dto.cryptoKeys.isEmpty()) {
            val result = arrayListOf<CryptoKeyModel>()
            for (i in 0..dto.cryptoKeys.size - 1) {
                result.add(CryptoKeyModel(dto.cryptoKeys[i]))
            }
            cryptoKeys.addAll(result)
        }
    }

    private fun addKey(familyMemberKeyModel: CompositeKeyModel) {
        this.keys.add(familyMemberKeyModel)
    }

    /**
     * Keys keep their DTO order. familyMember maps to the base CompositeKeyModel; personal,
     * permanent and family map to FamilySmartKeyModel; temporary and both duplicate kinds map to
     * DuplicateSmartKeyModel; smart-door kinds and rayonics map to B2CKeyModel. Any other type is
     * silently dropped.
     */
    private fun addKeys(dto: UserProfileDto) {
        for (item in dto.keys) {
            when (item.type) {
                SmartKeyType.familyMember -> {
                    addKey(CompositeKeyModel(item))
                }
                SmartKeyType.personal, SmartKeyType.permanent, SmartKeyType.family, -> {
                    addKey(FamilySmartKeyModel(item))
                }
                SmartKeyType.temporary, SmartKeyType.duplicate, SmartKeyType.tempDuplicate -> {
                    addKey(DuplicateSmartKeyModel(item))
                }
                SmartKeyType.smartDoor, SmartKeyType.smartDoorDuplicate, SmartKeyType.rayonics -> {
                    addKey(B2CKeyModel(item))
                }
                else -> {}
            }
        }
    }

    fun hasRestrictedKeys(): Boolean {
        return this.dto.hasRestrictedKeys
    }

    /**
     * A profile without a phone number is treated as corrupted.
     */
    fun isCorrupted(): Boolean {
        return this.phoneNumber.isEmpty()
    }

    fun getAllKeys(): List<CompositeKeyModel> {
        return this.keys
    }

    /**
     * Matches by equals and removes only the first match. It returns false when the key is absent.
     */
    fun removeKey(key: CompositeKeyModel): Boolean {
        return this.keys.remove(key)
    }

    fun getAllCryptoKeys(): List<CryptoKeyModel> {
        return this.cryptoKeys
    }

    /**
     * Entries are matched by id. A matching entry is removed and the new key appended, so it moves
     * to the end of the list. With no match, the list is unchanged.
     */
    fun updateKey(key: CryptoKeyModel){
        for (i in 0..cryptoKeys.size-1)
            if (cryptoKeys[i].id == key.id) {
                this.cryptoKeys.remove(this.cryptoKeys[i])
                this.cryptoKeys.add(key);
            }
    }
}
