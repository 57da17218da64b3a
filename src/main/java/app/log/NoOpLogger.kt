/*
 * A logger at level NONE whose write discards every message.
 */
package app.log

class NoOpLogger : Logger2(LogLevel2.NONE) {
    override fun write(level: LogLevel2, msg: String) {}
}
