package app.resources2

import r5.e_2
import r5.m_2

class CommandDispatcher : m_2() {

    /**
     * Passes the command unchanged to the inherited a.
     */
    fun post(command: e_2) {
        a(command)
    }
}
