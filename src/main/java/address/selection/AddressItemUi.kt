/*
 * Describes one address field's display state in two shapes, a select field and an input field
 * with error data. Both shapes expose the level, title, chosen value and enabled flag through the
 * shared base, so callers can reset a field without knowing its shape.
 */
package address.selection

import com.beldevia.data.model.domain.authentication.address.AddressItem
import app.uikit.ComposeTextContainer

sealed class AddressItemUi {

    /**
     * Returns a copy of the same subtype with only value and enabled replaced. Every other field,
     * such as errorId and haveError, is carried over unchanged.
     */
    abstract fun copyWithValue(
        value: AddressItem?,
        enabled: Boolean,
    ): AddressItemUi

    abstract val type: AddressLevel
    abstract val title: ComposeTextContainer
    abstract val value: AddressItem?
    abstract val isEnabled: Boolean

    data class SelectAddressItemUi(
        override val type: AddressLevel,
        override val title: ComposeTextContainer,
        override val value: AddressItem?,
        val enabled: Boolean,
    ) : AddressItemUi() {

        /**
         * Only forwards the enabled constructor field.
         */
        override val isEnabled: Boolean
            get() = enabled

        override fun copyWithValue(
            value: AddressItem?,
            enabled: Boolean,
        ): AddressItemUi = copy(
            value = value,
            enabled = enabled,
        )
    }

    data class InputAddressItemUi(
        override val type: AddressLevel,
        override val title: ComposeTextContainer,
        override val value: AddressItem?,
        val enabled: Boolean,
        val errorId: Int,
        val haveError: Boolean,
    ) : AddressItemUi() {

        override val isEnabled: Boolean
            get() = enabled

        override fun copyWithValue(
            value: AddressItem?,
            enabled: Boolean,
        ): AddressItemUi = copy(
            value = value,
            enabled = enabled,
        )
    }
}
