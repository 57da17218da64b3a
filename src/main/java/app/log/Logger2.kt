/*
 * Filters messages against a minimum level set at construction and passes the ones that qualify to
 * the subclass's write. A message qualifies when the configured level compares less than or equal
 * to its own level. logLazy builds its text only when that level is enabled.
 */
package app.log

abstract class Logger2(private var level: LogLevel2) {

    abstract fun write(level: LogLevel2, msg: String)

    private fun isLoggable(logLevel: LogLevel2) = level <= logLevel

    private fun log(logLevel: LogLevel2, msg: String) {
        if (isLoggable(logLevel)) {
            write(logLevel, msg)
        }
    }

    fun debug(
        msg: String
    ) = log(LogLevel2.DEBUG, msg)

    fun error(
        msg: String
    ) = log(LogLevel2.ERROR, msg)

    fun info(
        msg: String
    ) = log(LogLevel2.INFO, msg)

    fun isEnabled(
        lvl: LogLevel2
    ): Boolean {
        return this.level <= lvl
    }

    fun logLazy(
        lvl: LogLevel2,
        msg: () -> String
    ) {
        if (isEnabled(lvl)) {
            log(lvl, msg())
        }
    }
}
