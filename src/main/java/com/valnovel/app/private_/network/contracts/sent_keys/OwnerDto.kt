/*
 * Owner side of a sent key: a key id and description, both required.
 */
package com.valnovel.app.private_.network.contracts.sent_keys

class OwnerDto(
    var keyId: String,
    var description: String
)
