/*
 * Describes text as a literal string, a string resource with optional format arguments, or a
 * plurals resource with a quantity and optional arguments. It is parcelable so it can be stored in
 * a Bundle. getTextValue resolves it during composition against the composition's resources.
 */
package app.uikit

import android.os.Parcelable
import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize

sealed class ComposeTextContainer : Parcelable {

    @Parcelize
    data class ResContainer(val textId: Int, val args: List<String>? = null) : ComposeTextContainer()

    @Parcelize
    data class PluralsContainer(
        @PluralsRes val textId: Int,
        val quantity: Int,
        val args: List<String>?
    ) : ComposeTextContainer()

    @Parcelize
    data class StringContainer(val text: String) : ComposeTextContainer()

    @Composable
    private fun buildPluralStringResource(container: PluralsContainer): String {
        /**
         * A null args list calls the overload without format arguments, and a non-null one is
         * spread as varargs, so an empty list still takes the formatting overload.
         */
        return if (container.args == null) pluralStringResource(
            container.textId,
            container.quantity
        ) else pluralStringResource(
            container.textId,
            container.quantity, *container.args.toTypedArray()
        )
    }

    @Composable
    private fun buildStringResource(container: ResContainer): String {
        // Same null check as for plurals: only a null args list skips formatting.
        return if (container.args == null) {
            stringResource(container.textId)
        } else {
            stringResource(container.textId, *container.args.toTypedArray())
        }
    }

    @Composable
    fun getTextValue(): String {
        return when (this) {
            is StringContainer -> this.text
            is ResContainer -> buildStringResource(this)
            is PluralsContainer -> buildPluralStringResource(this)
        }
    }

    companion object {
        /** A resource text, under the name some screens build it by. */
        @Suppress("FunctionName")
        fun ResourceContainer(textId: Int, args: List<String>? = null): ResContainer = ResContainer(textId, args)
    }
}
