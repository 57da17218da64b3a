/*
 * Wraps a SentKeyModel for the public API. Most properties read through to the model on each
 * access. type and status are captured once at construction, so replacing the model later leaves
 * them unchanged.
 */
package com.valnovel.app.public_api.model.key

import com.valnovel.app.private_.model.duplicates.SentKeyModel

import java.util.Date
import java.util.UUID

class SentKey internal constructor(var _sentKeyModel: SentKeyModel) {

    val type: Type

    val status: SentKeyModel.Status

    val description: String?
        get() = _sentKeyModel.description

    val id: UUID
        get() = _sentKeyModel.id

    val phoneNumber: String?
        get() = _sentKeyModel.phoneNumber

    val title: String?
        get() = _sentKeyModel.title

    val url: String?
        get() = _sentKeyModel.getUrl()

    val validFrom: Date?
        get() = _sentKeyModel.validFrom

    val validTill: Date?
        get() = _sentKeyModel.validTill

    init {
        // Each model type maps to one public value, for example familyMember to Permanent and link
        // to OnlineOpenApplication.
        type = when (_sentKeyModel.type) {
            SentKeyModel.Type.familyMember -> Type.Permanent
            SentKeyModel.Type.temporary -> Type.Temporary
            SentKeyModel.Type.duplicate -> Type.Duplicate
            SentKeyModel.Type.securityApplication -> Type.SecurityApplication
            SentKeyModel.Type.link -> Type.OnlineOpenApplication
        }
        status = _sentKeyModel.status
    }

    /**
     * value does not follow declaration order: SecurityApplication is 4 and Duplicate is 3, so use
     * value rather than ordinal.
     */
    enum class Type(val value: Int) {
        Permanent(0),
        Temporary(1),
        OnlineOpenApplication(2),
        SecurityApplication(4),
        Duplicate(3),
        OneDay(5),
        TempDuplicate(6),
        SmartDoor(7);
    }

}
