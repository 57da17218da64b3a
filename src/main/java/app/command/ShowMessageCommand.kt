/*
 * Cicerone command that carries a message, given as UiText, to show.
 */
package app.command

import app.notification2.UiText
import com.github.terrakok.cicerone.Command

class ShowMessageCommand(val message: UiText) : Command
