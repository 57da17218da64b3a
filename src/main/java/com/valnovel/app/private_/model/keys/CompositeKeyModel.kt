/*
 * Wraps a KeyDto for a smart key and derives owner data, sharing rights, tariff prices, cars and
 * the admin flag from it. Lock device state goes out through an Rx subject on every assignment,
 * while title and image go out through StateFlows fed by suspend setters. The KeyDto constructor
 * copies crypto key ids and owner fields. The IncomingUserKeyDto constructor builds an empty
 * KeyDto holding only the payload, so owner fields keep their defaults. The price helpers select a
 * subscription by the period names "yearly" and "monthly".
 */
package com.valnovel.app.private_.model.keys

import com.google.gson.Gson
import com.valnovel.app.private_.network.contracts.keys.CarDto
import com.valnovel.app.private_.network.contracts.keys.SmartKeyType
import com.valnovel.app.private_.network.contracts.keys.original.KeyDto
import com.valnovel.app.private_.network.contracts.keys.payload.AdministratorPayloadDto
import com.valnovel.app.private_.network.contracts.keys.payload.CarsPayloadDto
import com.valnovel.app.private_.network.contracts.keys.request.IncomingUserKeyDto
import com.valnovel.app.public_api.model.key.SentKey
import com.valnovel.communication.locks.sources.models.LockDeviceState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rx.Observable
import rx.subjects.PublishSubject
import java.util.UUID

open class CompositeKeyModel {
    enum class PriceType {
        ADDITIONAL, ORIGINAL
    }

    val dto: KeyDto
    /**
     * Created on first access. A PublishSubject delivers only to current subscribers, so a
     * subscriber misses states set before it subscribed and must read state for the current value.
     */
    val stateChanged: PublishSubject<LockDeviceState> by lazy { PublishSubject.create() }

    // The same subject, exposed as its rx supertype
    val stateChangedStream: Observable<LockDeviceState> get() = stateChanged

    /**
     * Filled only by the KeyDto constructor, one UUID per string in keyIds.
     */
    val cryptoKeysIds = ArrayList<UUID>()

    open val id: UUID get() = UUID.fromString(dto!!.id)
    open var title: String
        get() = ""
        set(value) {
            dto.title = value
        }
    /**
     * Set only by the IncomingUserKeyDto constructor. Otherwise it stays empty.
     */
    var typeDto: String = ""

    /**
     * StateFlow drops an emit equal to the current value, so setting the same title twice notifies
     * collectors once.
     */
    private val _title = MutableStateFlow("")
    val titleFlow: StateFlow<String> = _title

    private val _image = MutableStateFlow("")
    val pictureUrlFlow: StateFlow<String> = _image

    val type: SmartKeyType get() = dto!!.type
    open var ownerName: String = ""
    open var ownerPhone: String = ""
    var isEncrypted: Boolean = false

    var state: LockDeviceState = LockDeviceState.Unavailable
        set(value) {
            field = value
            // Emits on every assignment, even when the new state equals the old one.
            stateChanged.onNext(field)
        }

    constructor(dto: KeyDto) {
        this.dto = dto
        for (s in dto.keyIds) {
            cryptoKeysIds.add(UUID.fromString(s))
        }

        ownerName = dto.owner.displayName
        ownerPhone = dto.owner.phoneNumber
        isEncrypted = dto.isEncrypted
    }

    constructor(dto: IncomingUserKeyDto) {
        // A fresh KeyDto replaces the incoming DTO. A null payload becomes an empty list, so the
        // payload scans in isAdmin and cars find no entries.
        this.dto = KeyDto()
        this.dto.payload = dto.payload ?: ArrayList()
        typeDto = dto.type
    }

    private val defaultImage: String
        get() {
            return ""
        }

    suspend fun setNewImage(image: String) {
        _image.emit(image)
    }

    suspend fun setNewTitle(title: String) {
        _title.emit(title)
    }

    /**
     * True exactly when the share list has at least one entry.
     */
    fun canSendKeys(): Boolean {
        val sk = dto
        //noinspection RedundantIfStatement
        if (sk.share.isEmpty()) {
            return false
        }

        return true
    }

    fun shareTypes(): List<SentKey.Type> {
        val share = dto.share
        val shareTypes: MutableList<SentKey.Type> = ArrayList(share.size)
        for (s in share) {
            // Capitalizes only the first character before valueOf, so an entry "link" is resolved
            // as "Link" and must name a SentKey.Type constant.
            shareTypes.add(SentKey.Type.valueOf(s.replaceFirstChar { it.uppercase() }))
        }
        return shareTypes
    }


    /**
     * Uses the first subscription whose type equals period and formats it as value, a space, then
     * currency. It returns an empty string when no subscription matches.
     */
    private fun getPrice(period: String, type: PriceType): String {
        val subscriptions = dto!!.maintenance.tariffPacket.subscriptions
        for (subscription in subscriptions) {
            if (subscription.type == period) {
                val price = if (type === PriceType.ORIGINAL) {
                    subscription.price
                } else {
                    subscription.additionalKeyPrice
                }
                return price.value.toString() + " " + price.currency
            }
        }
        return ""
    }

    private fun getPriceWithPeriod(period: String, priceType: PriceType, paymentPeriod: Int): String {
        val subscriptions = dto!!.maintenance.tariffPacket.subscriptions
        for (subscription in subscriptions) {
            if (subscription.type == period) {
                val price =
                    if (priceType === PriceType.ORIGINAL) subscription.price else subscription.additionalKeyPrice
                // Multiplies the unit price by the period count, e.g. 10.0 with 3 gives "30.0
                // EUR".
                return (price.value * paymentPeriod).toString() + " " + price.currency
            }
        }
        return ""
    }

    private fun getPriceWithPeriodValue(period: String, priceType: PriceType, paymentPeriod: Int): Double {
        val subscriptions = dto!!.maintenance.tariffPacket.subscriptions
        for (subscription in subscriptions) {
            if (subscription.type == period) {
                val price =
                    if (priceType == PriceType.ORIGINAL) subscription.price else subscription.additionalKeyPrice
                return price.value * paymentPeriod
            }
        }
        // No matching subscription gives 0.0, which cannot be told apart from a zero price.
        return 0.0
    }

    val priceYearly: String get() = getPrice("yearly", PriceType.ORIGINAL)

    fun getPriceYear(paymentPeriod: Int): String {
        return getPriceWithPeriod("yearly", PriceType.ORIGINAL, paymentPeriod)
    }

    fun getPriceYearValue(paymentPeriod: Int): Double {
        return getPriceWithPeriodValue("yearly", PriceType.ORIGINAL, paymentPeriod)
    }

    val priceMonthly: String get() = getPrice("monthly", PriceType.ORIGINAL)

    fun getPriceMonth(paymentPeriod: Int): String {
        return getPriceWithPeriod("monthly", PriceType.ORIGINAL, paymentPeriod)
    }

    fun getPriceMonthValue(paymentPeriod: Int): Double {
        return getPriceWithPeriodValue("monthly", PriceType.ORIGINAL, paymentPeriod)
    }

    val additionalPriceMonthly: String get() = getPrice("monthly", PriceType.ADDITIONAL)

    val additionalPriceYearly: String get() = getPrice("yearly", PriceType.ADDITIONAL)

    open val includedKeys: Int get() = dto!!.maintenance.tariff.includedKeys

    val currency: String
        get() = dto!!.maintenance.tariff.subscription.price.currency


    fun isPaid(): Boolean {
        val paidTill = getMaintenance().paidTill
        // An encrypted key counts as paid whatever its paidTill. Otherwise paidTill must lie after
        // the current time.
        return isEncrypted || paidTill.time > System.currentTimeMillis()
    }

    open fun getMaintenance(): MaintenanceModel {
        return MaintenanceModel(dto!!.maintenance)
    }

    /**
     * Null when the tariff has no subscription.
     */
    val tariffType: String?
        get() {
            if (dto!!.maintenance.tariff.subscription != null) {
                return dto!!.maintenance.tariff.subscription.type
            }
            return null
        }

    fun isAdmin(): Boolean {
        // Only the first administrator payload is parsed. Later ones are ignored.
        for (pl in dto!!.payload) {
            if (pl.type?.equals("administrator") == true) {
                val admin = Gson().fromJson(pl.value, AdministratorPayloadDto::class.java)
                return admin.isAdmin
            }
        }
        return false
    }

    val cars: ArrayList<CarDto>
        get() {
            // Parses the first cars payload on every access. Without one, each call returns a new
            // empty list.
            for (pl in dto!!.payload) {
                if (pl.type?.equals("cars") == true) {
                    val cars = Gson().fromJson(pl.value, CarsPayloadDto::class.java)
                    return cars.cars
                }
            }
            return ArrayList()
        }

    fun hasSubscription(): Boolean {
        return dto!!.maintenance.tariff.subscription != null
    }

    fun carsAllowed(): Boolean {
        // Allowed when the claims contain "cars", independent of any cars payload.
        return dto!!.claims.contains("cars")
    }

    val givenKeys: Int get() = dto!!.maintenance.givenKeys

    fun hasTariff(): Boolean {
        return dto!!.maintenance.tariff != null
    }

    val maxPaymentPeriodCount: Int
        get() = dto!!.maintenance.tariff.subscription.maxPaymentPeriodCount

    val pictureUrl: String
        get() = defaultImage
}
