/*
 * Describes one key sent to a recipient, tying owner and recipient details to a period, payload
 * entries and a status.
 */
package com.valnovel.app.private_.network.contracts.sent_keys

import com.valnovel.app.private_.model.duplicates.SentKeyModel
import com.valnovel.app.private_.network.contracts.keys.PayloadDto
import com.valnovel.app.private_.network.contracts.keys.family.PeriodDto

/**
 * As a data class, equals and copy cover every constructor field; title, id, period, owner and
 * status have no defaults.
 */
data class SentKeyDto (
    var title: String,
    var type: SentKeyModel.Type = SentKeyModel.Type.duplicate,
    var id: String,
    var period: PeriodDto,
    var payload: ArrayList<PayloadDto> = arrayListOf(),
    var created: String = "",
    var owner: OwnerDto,
    var recipient: RecipientDto = RecipientDto(),
    var status: String,
    var isEncrypted: Boolean = false
)
