/*
 * Stores up to ten integer settings indexed by id, with a bit mask recording which ids were
 * explicitly set. The typed getters fall back to defaults for unset ids, and merge copies only the
 * explicitly set entries of another instance.
 */
package net.lorralin

class Settings2 {

    // Bit set of the ids that hold a value.
    private var setFlags: Int = 0
    private val values: IntArray = IntArray(10)

    /**
     * Reads the array without checking the mask, so an unset id returns whatever is stored there
     * (zero at start), and ids outside 0..9 throw.
     */
    operator fun get(id: Int): Int {
        return values[id]
    }

    fun headerTableSize(): Int {
        return if (setFlags and (1 shl SETTINGS_HEADER_TABLE_SIZE) != 0)
            values[SETTINGS_HEADER_TABLE_SIZE]
        else
            -1
    }

    fun initialWindowSize(): Int {
        return if (setFlags and (1 shl SETTINGS_INITIAL_WINDOW_SIZE) != 0)
            values[SETTINGS_INITIAL_WINDOW_SIZE]
        else
            65535
    }

    fun maxConcurrentStreams(): Int {
        return if (setFlags and (1 shl SETTINGS_MAX_CONCURRENT_STREAMS) != 0)
            values[SETTINGS_MAX_CONCURRENT_STREAMS]
        else
            Int.MAX_VALUE
    }

    fun maxFrameSize(defaultValue: Int): Int {
        return if (setFlags and (1 shl SETTINGS_MAX_FRAME_SIZE) != 0)
            values[SETTINGS_MAX_FRAME_SIZE]
        else
            defaultValue
    }

    fun isSet(id: Int): Boolean {
        return setFlags and (1 shl id) != 0
    }

    /**
     * Ids set in other overwrite this instance's values, while ids unset in other keep their
     * current values and flags.
     */
    fun merge(other: Settings2) {
        for (i in 0..9) {
            if (other.isSet(i)) {
                set(i, other[i])
            }
        }
    }

    operator fun set(id: Int, value: Int): Settings2 {
        // Out-of-range ids are silently ignored. Returning this lets calls chain, e.g. set(4,
        // 100).set(7, 1000) turns on mask bits 16 and 128.
        if (id >= 0 && id < values.size) {
            setFlags = setFlags or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun size(): Int = Integer.bitCount(setFlags)

    companion object {
        private const val SETTINGS_HEADER_TABLE_SIZE = 1
        private const val SETTINGS_MAX_CONCURRENT_STREAMS = 4
        private const val SETTINGS_MAX_FRAME_SIZE = 5
        private const val SETTINGS_INITIAL_WINDOW_SIZE = 7
    }

}
