/*
 * Exposes the inherited executeCommand of CommandRouter as a public dispatch method.
 */
package deeplink

import commands.Command
import commands.CommandRouter

class CommandDispatcher : CommandRouter() {

    fun dispatch(command: Command) = executeCommand(command)

}
