/*
 * Declares the callbacks that deliver per-stream events, each keyed by stream id: a reset with its
 * error code, request headers, response headers and data, the last two carrying an inFinished
 * flag. A no-op implementation is available as DEFAULT.
 */
package net.lorralin

import io.buffers.g_2

interface FrameListener {

    fun rstStream(
        streamId: Int,
        errorCode: ErrorCode
    )

    fun onRequestHeaders(
        streamId: Int,
        requestHeaders: List<*>
    ): Boolean

    fun onResponseHeaders(
        streamId: Int,
        responseHeaders: List<*>,
        inFinished: Boolean
    ): Boolean

    fun onData(
        streamId: Int,
        source: g_2,
        length: Int,
        inFinished: Boolean
    ): Boolean

    companion object {
        /**
         * Single shared instance that ignores resets, returns true from all three Boolean
         * callbacks and consumes incoming data without reading it.
         */
        val DEFAULT: FrameListener = NoOpFrameListener()

        private class NoOpFrameListener : FrameListener {

            override fun rstStream(streamId: Int, errorCode: ErrorCode) {}
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean = true
            override fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean = true

            override fun onData(
                streamId: Int,
                source: g_2,
                length: Int,
                inFinished: Boolean
            ): Boolean {
                // Discard the data so the stream can continue.
                source.skip(length.toLong())
                return true
            }
        }
    }

}
