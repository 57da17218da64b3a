package app.command

import com.github.terrakok.cicerone.Command

/**
 * Command that asks to open the url outside the app.
 */
class OpenUrlCommand(val url: String) : Command
