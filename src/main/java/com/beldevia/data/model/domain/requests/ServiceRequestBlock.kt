/*
 * Models a service request's content as a closed set of immutable block types, each with a string
 * id, a title or name, and its own payload: image options, strings, text, products or a date.
 */
package com.beldevia.data.model.domain.requests

import java.util.Date
import java.util.TimeZone

/**
 * Because this class is sealed, a when over its blocks can be exhaustive without an else branch.
 */
sealed class ServiceRequestBlock {
    data class ImageSelectionsBlock(
        val id: String,
        val title: String,
        val options: List<ServiceRequestImageOption>
    ) : ServiceRequestBlock()

    data class UserFilesBlock(
        val id: String,
        val name: String,
        val images: List<String>
    ) : ServiceRequestBlock()

    data class UserImagesBlock(
        val id: String,
        val name: String,
        val images: List<String>
    ) : ServiceRequestBlock()

    data class TextBlock(
        val id: String,
        val title: String,
        val content: String
    ) : ServiceRequestBlock()

    data class CatalogBlock(
        val id: String,
        val name: String,
        val products: List<ServiceRequestProduct>
    ) : ServiceRequestBlock()

    data class DateBlock(
        val id: String,
        val title: String,
        val date: Date,
        val timeZone: TimeZone?,
        val withTime: Boolean
    ) : ServiceRequestBlock()
}
