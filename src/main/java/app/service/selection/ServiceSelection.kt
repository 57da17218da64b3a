/*
 * Models what a user has entered for each kind of input in a service form as a sealed hierarchy,
 * and each variant decides for itself through isSelected() whether an answer exists. The three
 * id-based variants share IdsSelection, which counts them as selected whenever the id set each one
 * computes is non-empty. Every variant is a data class with read-only fields, except
 * UserCommentTyping, whose comment can be changed in place.
 */
package app.service.selection

import com.beldevia.data.model.domain.providedservice.TimeSlotDay
import com.beldevia.data.model.domain.providedservice.TimeSlotMinutes
import java.util.Date

sealed class ServiceSelection {
    abstract fun isSelected(): Boolean

    abstract class IdsSelection : ServiceSelection() {
        override fun isSelected(): Boolean = ids.isNotEmpty()
        abstract val ids: Set<String>
    }

    data class SingleSelection(val selectedId: String) : IdsSelection() {
        /**
         * An empty selectedId gives an empty set, so SingleSelection("") counts as not selected.
         */
        override val ids: Set<String>
            get() = if (selectedId.isNotEmpty()) setOf(selectedId) else emptySet()
    }

    data class MultiSelection(override val ids: Set<String>) : IdsSelection()

    data class DropdownSelection(
        val selectedId: String?,
        val selectionActive: Boolean
    ) : IdsSelection() {
        override val ids: Set<String>
            get() = selectedId?.let { setOf(it) } ?: emptySet()
    }

    data class UserMediaFiles(val addedMediaFiles: Set<FilePathKey>) : ServiceSelection() {
        override fun isSelected(): Boolean {
            return addedMediaFiles.isNotEmpty()
        }
    }

    data class CalendarSelection(
        val selectedDay: TimeSlotDay?,
        val selectedTime: TimeSlotMinutes?
    ) : ServiceSelection() {
        override fun isSelected(): Boolean {
            // A day without a time, or a time without a day, is not a selection.
            return selectedDay != null && selectedTime != null
        }
    }

    data class UserCommentTyping(var typedComment: String = "") : ServiceSelection() {
        override fun isSelected(): Boolean {
            return typedComment.isNotEmpty()
        }
    }

    data class ProductsSelection(val products: List<ProductCardState> = listOf()) :
        ServiceSelection() {
        override fun isSelected(): Boolean {
            // One card in the cart is enough, whatever the other cards hold.
            return products.any { it.isInCart }
        }
    }

    data class TimeSelection(val selectedTime: Date?) : ServiceSelection() {
        override fun isSelected(): Boolean {
            return selectedTime != null
        }
    }

    data class DateSelection(val selectedDate: Date?) : ServiceSelection() {
        override fun isSelected(): Boolean {
            return selectedDate != null
        }
    }

    data class DateTimeSelection(val selectedTime: Date?) : ServiceSelection() {
        override fun isSelected(): Boolean {
            return selectedTime != null
        }
    }
}
