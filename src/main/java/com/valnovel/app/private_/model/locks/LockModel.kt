/*
 * Wraps a lock DTO; transports are built first so the GSM phone number can be read from them.
 */
package com.valnovel.app.private_.model.locks

import com.valnovel.app.private_.model.locks.connectivity.TransportModel
import com.valnovel.app.private_.network.contracts.locks.LockDto

class LockModel(dto: LockDto, pacsCode: ByteArray, created: String?) {
    val transports = TransportModel(dto.transports, pacsCode, created)
    val id: String = dto.id
    val gsmPhoneNumber: String = transports.gsm.phoneNumber
}
