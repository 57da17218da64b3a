/*
 * Converts a UI-side ServiceSelection into the ServiceConstructorSelection used by the data layer,
 * and tags every result with the id of the given block. An exhaustive when over the sealed class
 * chooses the target type for each variant. Missing values are replaced with defaults: an empty
 * string for a dropdown, 0 for a calendar day or minute, and the current moment for a date or
 * time.
 */
package app.service.selection

import com.beldevia.data.model.domain.providedservice.ServiceBlock
import com.beldevia.data.model.domain.providedservice.ServiceConstructorSelection
import java.util.Date

/**
 * Example: CalendarSelection with a day but no time maps to that day's date with minute 0. Media
 * files whose position is null are dropped. Products become the map that selectedQuantityMap
 * builds. DateTimeSelection also maps to DateSelection.
 */
fun ServiceSelection.toConstructorSelection(
    block: ServiceBlock
): ServiceConstructorSelection {
    // Order matters: SingleSelection, DropdownSelection and MultiSelection match before the
    // IdsSelection branch, so only other IdsSelection subclasses reach that catch-all multi-id
    // case.
    return when (val selection = this) {
        is ServiceSelection.SingleSelection -> ServiceConstructorSelection.SingleIdSelection(
            blockId = block.id,
            selectedOption = selection.selectedId
        )

        is ServiceSelection.DropdownSelection -> ServiceConstructorSelection.SingleIdSelection(
            blockId = block.id,
            selectedOption = selection.selectedId ?: ""
        )

        is ServiceSelection.MultiSelection -> ServiceConstructorSelection.MultiIdsSelection(
            blockId = block.id,
            selectedOption = selection.ids.toList()
        )

        is ServiceSelection.IdsSelection -> ServiceConstructorSelection.MultiIdsSelection(
            blockId = block.id,
            selectedOption = selection.ids.toList()
        )

        is ServiceSelection.UserMediaFiles -> ServiceConstructorSelection.ImageUpload(
            blockId = block.id,
            images = selection.addedMediaFiles.mapNotNull { it.position }
        )

        is ServiceSelection.CalendarSelection -> ServiceConstructorSelection.CalendarSelection(
            blockId = block.id,
            date = selection.selectedDay?.date ?: 0L,
            minute = selection.selectedTime?.minutes ?: 0L
        )

        is ServiceSelection.UserCommentTyping -> ServiceConstructorSelection.CommentSelection(
            blockId = block.id,
            comment = selection.typedComment
        )

        is ServiceSelection.ProductsSelection -> ServiceConstructorSelection.ProductsSelection(
            blockId = block.id,
            products = selection.products.selectedQuantityMap()
        )

        is ServiceSelection.TimeSelection -> ServiceConstructorSelection.TimeSelection(
            blockId = block.id,
            time = selection.selectedTime ?: Date()
        )

        is ServiceSelection.DateSelection -> ServiceConstructorSelection.DateSelection(
            blockId = block.id,
            date = selection.selectedDate ?: Date()
        )

        is ServiceSelection.DateTimeSelection -> ServiceConstructorSelection.DateSelection(
            blockId = block.id,
            date = selection.selectedTime ?: Date()
        )
    }
}
