/*
 * Wraps a SentKeyDto for a key sent to a recipient. Status and type are fixed at construction, and
 * every other property reads the DTO again on each access, converting ids to UUID and timestamps
 * through DateParser. Car data sits in payload entries of type "cars" whose value is JSON, and
 * Gson parses it on every call.
 */
package com.valnovel.app.private_.model.duplicates

import com.google.gson.Gson
import com.valnovel.app.private_.network.contracts.keys.payload.CarsPayloadDto
import com.valnovel.app.private_.network.contracts.sent_keys.SentKeyDto
import com.valnovel.support.DateParser
import java.util.Date
import java.util.UUID

class SentKeyModel {
    enum class Type {
        familyMember, temporary, duplicate, securityApplication, link
    }

    val status: Status
    val type: Type

    private val dto: SentKeyDto?

    constructor(dto: SentKeyDto?) {
        this.dto = dto
        type = dto!!.type
        // The status string must match a Status constant name exactly, case included. A null
        // status becomes an empty string before valueOf.
        status = Status.valueOf(dto.status ?: "")
    }

    val recipientDisplayName: String? get() = dto!!.recipient.displayName
    val ownerDescription: String? get() = dto!!.owner.description
    val ownerKeyId: UUID
        get() = if (dto?.owner != null) UUID.fromString(dto.owner.keyId) else UUID(0L, 0L)
    val id: UUID get() = UUID.fromString(dto!!.id)
    val title: String? get() = dto!!.title

    /**
     * Two models are equal when their sent keys have the same id, so distinct keys never compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SentKeyModel
        return dto?.id == other.dto?.id
    }

    /**
     * Hashes the same id that equals compares. A null DTO or id hashes to 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int = dto?.id.hashCode()

    /**
     * Appends the model at index from each cars payload in order, with no separator, so payloads
     * with models A and B give "AB". An empty car list ends the scan but keeps the text already
     * appended.
     */
    fun getCarModel(index: Int): String {
        val carModel = StringBuilder()
        for (pl in dto!!.payload) {
            if (pl.type?.equals("cars") == true) {
                val cars: CarsPayloadDto = Gson().fromJson(pl.value, CarsPayloadDto::class.java)
                if (cars.cars.size == 0) {
                    break
                }
                carModel.append(cars.cars[index].model)
            }
        }
        return carModel.toString()
    }

    fun getCarNumber(index: Int): String {
        val carNumber = StringBuilder()
        for (pl in dto!!.payload) {
            if (pl.type?.equals("cars") == true) {
                val cars = Gson()
                    .fromJson(pl.value, CarsPayloadDto::class.java) as CarsPayloadDto
                carNumber.append(cars.cars[index].number)
            }
        }
        return carNumber.toString()
    }

    /**
     * Each car of each cars payload becomes model:number plus "; ", so cars A/1 and B/2 yield
     * "A:1; B:2; ".
     */
    fun getCarsDescriptions(): String {
        val carModel = StringBuilder()
        for (pl in dto!!.payload) {
            if (pl.type?.equals("cars") == true) {
                val cars = Gson()
                    .fromJson(pl.value, CarsPayloadDto::class.java) as CarsPayloadDto
                for (c in cars.cars) {
                    carModel.append(c.model).append(":").append(c.number).append("; ")
                }
            }
        }
        return carModel.toString()
    }

    /**
     * Only checks that a cars payload exists without parsing it, so an empty car list still
     * counts.
     */
    fun hasCars(): Boolean {
        for (pl in dto!!.payload) {
            if (pl.type?.equals("cars") == true) {
                return true
            }
        }
        return false
    }

    val creationTime: Date get() = DateParser.parseDate(dto!!.created)
    val description: String? get() = dto!!.owner.description

    enum class Status {
        approved, created, rejected, expired, active, sent, non_active
    }

    fun getUrl(): String? {
        // Returns null when the DTO, its payload or a url entry is missing.
        return dto?.payload?.find { it.type == "url" }?.value
    }

    val validFrom: Date?
        get() = if (dto!!.period == null) null else DateParser.parseDate(dto.period.from)

    val validTill: Date?
        get() = try {
            DateParser.parseDate(dto!!.period.till)
        } catch (e: Exception) {
            null
        }

    val phoneNumber: String?
        get() = if (dto?.recipient != null) dto.recipient.phoneNumber else ""
    val isEncrypted: Boolean get() = dto!!.isEncrypted
}
