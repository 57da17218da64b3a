package card

import app.button.ButtonStyle

/**
 * The action an InfoCard offers under its title.
 */
sealed class CardAction {
    data class Button(
        val style: ButtonStyle,
        val text: String,
        val onClick: () -> Unit,
    ) : CardAction()
}
