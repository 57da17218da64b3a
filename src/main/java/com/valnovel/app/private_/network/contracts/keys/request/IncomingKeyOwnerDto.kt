/*
 * Owner identity fields for an incoming key, each defaulting to empty.
 */
package com.valnovel.app.private_.network.contracts.keys.request

class IncomingKeyOwnerDto {
    var id: String = ""
    var phoneNumber: String = ""
    var displayName: String = ""
}
