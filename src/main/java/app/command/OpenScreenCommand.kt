/*
 * Cicerone command that carries the fragment route of a screen to open.
 */
package app.command

import app.bundle.FragmentRoute
import com.github.terrakok.cicerone.Command

class OpenScreenCommand(val screen: FragmentRoute) : Command
