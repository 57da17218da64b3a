/*
 * Models a user's answer to one block of a service constructor as a sealed hierarchy. Every
 * variant carries the block's id, and the payload type depends on the kind of input.
 */
package com.beldevia.data.model.domain.providedservice

import java.util.Date

sealed class ServiceConstructorSelection {
    /**
     * All variants share this id, so a mixed list of selections can be matched back to the blocks
     * they answer.
     */
    abstract val blockId: String

    data class SingleIdSelection(
        override val blockId: String,
        val selectedOption: String
    ) : ServiceConstructorSelection()

    data class MultiIdsSelection(
        override val blockId: String,
        val selectedOption: List<String>
    ) : ServiceConstructorSelection()

    data class ImageUpload(
        override val blockId: String,
        val images: List<Int>
    ) : ServiceConstructorSelection()

    /**
     * Unlike DateSelection and TimeSelection, this variant keeps the day and the minute as two
     * separate Long values instead of Date objects.
     */
    data class CalendarSelection(
        override val blockId: String,
        val date: Long,
        val minute: Long
    ) : ServiceConstructorSelection()

    data class CommentSelection(
        override val blockId: String,
        val comment: String
    ) : ServiceConstructorSelection()

    data class DateSelection(
        override val blockId: String,
        val date: Date
    ) : ServiceConstructorSelection()

    data class TimeSelection(
        override val blockId: String,
        val time: Date
    ) : ServiceConstructorSelection()

    data class ProductsSelection(
        override val blockId: String,
        val products: Map<String, Int>
    ) : ServiceConstructorSelection()
}
