/*
 * Recipient of a sent key; every field has a default, so it can be built with no arguments.
 */
package com.valnovel.app.private_.network.contracts.sent_keys

class RecipientDto(
    var keyId: String = "",
    var userId: String = "",
    var displayName: String = "",
    var phoneNumber: String = "",
)
