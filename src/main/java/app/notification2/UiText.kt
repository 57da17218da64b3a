/*
 * Describes text that is resolved to a String only once a Context is available, using one
 * Parcelable variant per source. The variants are a literal string, a string resource, a formatted
 * resource, a plural resource and a function of the Context.
 */
package app.notification2

import android.content.Context
import android.os.Parcelable
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class UiText : Parcelable {
    @Parcelize
    data class StringText(val text: String) : UiText()

    @Parcelize
    data class ResIdText(
        @param:StringRes val text: Int
    ) : UiText()

    @Parcelize
    data class StringFormatText(
        @param:StringRes val text: Int,
        val args: List<String>
    ) : UiText()

    @Parcelize
    data class StringFormatPluralsContainer(
        @param:PluralsRes val text: Int,
        val quantity: Int,
        val args: List<String>
    ) : UiText()

    @Parcelize
    data class StringFormatActionText(val action: (Context) -> String) : UiText()

    /**
     * The args lists are spread as varargs into the format placeholders, and for plurals the
     * quantity picks the form. For example, with quantity 2 and args ["2"], a "%s items" form
     * yields "2 items".
     */
    fun resolve(context: Context) = when (this) {
        is StringText -> text
        is ResIdText -> context.getString(text)
        is StringFormatText -> context.getString(text, *args.toTypedArray())
        is StringFormatPluralsContainer -> context.resources.getQuantityString(text, quantity, *args.toTypedArray())
        is StringFormatActionText -> action(context)
    }

    companion object {
        /** A string resource: [ResIdText] under the name part of the code builds it by. */
        fun Resource(@StringRes text: Int): UiText = ResIdText(text)
    }
}
