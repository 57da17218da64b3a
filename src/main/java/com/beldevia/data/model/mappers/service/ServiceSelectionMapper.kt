/*
 * Converts a user's answers to a service form into the network application, which holds the
 * service id, premise, calendar event and one element per selection. Each element fills values,
 * value or products depending on the selection subtype. The fields that do not apply to that
 * subtype are null.
 */
package com.beldevia.data.model.mappers.service

import com.beldevia.data.model.domain.providedservice.ServiceConstructorSelection
import com.beldevia.data.model.domain.providedservice.ServiceConstructorUserSelection
import com.beldevia.data.model.network.service.ServiceApplication
import com.beldevia.data.model.network.service.ServiceApplicationElement
import com.beldevia.data.model.network.service.ServiceApplicationProduct
import java.text.SimpleDateFormat

/**
 * Formats times as 24-hour hours and minutes, for example 14:05.
 */
private val timeFormat = SimpleDateFormat("HH:mm")

fun ServiceConstructorUserSelection.toNetwork(): ServiceApplication = ServiceApplication(
    id = serviceId,
    premiseId = premiseId,
    elements = selections.map { it.toNetwork() },
    calendarEvent = calendarEvent
)

fun ServiceConstructorSelection.toNetwork(): ServiceApplicationElement = ServiceApplicationElement(
    id = blockId,
    values = values(),
    value = value(),
    products = products()
)

private fun ServiceConstructorSelection.products() = when (this) {
    is ServiceConstructorSelection.ProductsSelection -> this.products.toApplicationProduct()
    else -> null
}

/**
 * Each entry becomes one application product built from its key and value.
 */
private fun Map<String, Int>.toApplicationProduct() = map { ServiceApplicationProduct(it.key, it.value) }

/**
 * Dates go from milliseconds to whole seconds, so 1700000000123 becomes 1700000000; the calendar
 * minute value is also divided by 1000.
 */
private fun ServiceConstructorSelection.value() = when (this) {
    is ServiceConstructorSelection.CommentSelection -> comment
    is ServiceConstructorSelection.SingleIdSelection -> selectedOption
    is ServiceConstructorSelection.DateSelection -> date.time / 1000
    is ServiceConstructorSelection.TimeSelection -> timeFormat.format(time)
    is ServiceConstructorSelection.CalendarSelection -> minute / 1000
    else -> null
}

private fun ServiceConstructorSelection.values() = when (this) {
    is ServiceConstructorSelection.ImageUpload -> images
    is ServiceConstructorSelection.MultiIdsSelection -> selectedOption
    else -> null
}
