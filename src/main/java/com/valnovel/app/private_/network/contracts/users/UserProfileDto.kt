/*
 * A user's profile as a mutable data object: the user record, key lists, incoming key requests, a
 * restricted-key flag and created/modified strings, each starting empty or false.
 */
package com.valnovel.app.private_.network.contracts.users

import com.valnovel.app.private_.network.contracts.keys.CryptoKeyDto
import com.valnovel.app.private_.network.contracts.keys.original.KeyDto
import com.valnovel.app.private_.network.contracts.keys.request.IncomingUserKeyDto

class UserProfileDto {
    var user = UserDto()
    var keys: List<KeyDto> = ArrayList<KeyDto>()
    var cryptoKeys: List<CryptoKeyDto> = ArrayList()
    /**
     * Unlike keys and cryptoKeys, the two request lists are mutable, so entries can be added or
     * removed in place.
     */
    var incomingKeysRequests: MutableList<IncomingUserKeyDto> = ArrayList()
    var incomingEncryptedKeysRequests: MutableList<IncomingUserKeyDto> = ArrayList()
    var hasRestrictedKeys = false

    var created = ""
    var modified = ""
}
