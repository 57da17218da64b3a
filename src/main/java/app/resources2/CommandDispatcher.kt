package app.resources2

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Router

class CommandDispatcher : Router() {

    /**
     * Passes the command unchanged to the inherited executeCommands.
     */
    fun post(command: Command) {
        executeCommands(command)
    }
}
