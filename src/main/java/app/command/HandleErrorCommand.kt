/*
 * Cicerone command carrying an error and whether authentication handling applies.
 */
package app.command

import com.github.terrakok.cicerone.Command

data class HandleErrorCommand(val throwable: Throwable, val handleAuth: Boolean) : Command
