/*
 * Static facade over stream helpers: each method forwards its arguments unchanged either to
 * StreamAdapters, for file, stream and socket endpoints, or to BufferFactory, for buffering and
 * the blackhole sink, and returns that helper's result.
 */
package io.buffers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class Streams {
    static public final Source fileSource(File file) {
        return StreamAdapters.fileSource(file);
    }

    static public final Source inputStreamSource(InputStream inputStream) {
        return StreamAdapters.inputStreamSource(inputStream);
    }

    /**
     * Forwards the AssertionError and returns the helper's verdict unchanged.
     */
    static public final boolean isAndroidGetsocketnameError(AssertionError assertionerror) {
        return StreamAdapters.isAndroidGetsocketnameError(assertionerror);
    }

    static public final BufferedSource bufferSource(Source source) {
        return BufferFactory.bufferSource(source);
    }

    static public final Sink fileAppendingSink(File file, boolean appendToFile) {
        return StreamAdapters.fileAppendingSink(file, appendToFile);
    }

    /**
     * Forwards all four arguments, including the int and the Object, to
     * StreamAdapters.fileAppendingSink$default unchanged.
     */
    public static Sink fileAppendingSink$default(File file, boolean z, int i, Object obj) {
        return StreamAdapters.fileAppendingSink$default(file, z, i, obj);
    }

    static public final BufferedSink bufferSink(Sink sink) {
        return BufferFactory.bufferSink(sink);
    }

    static public final Sink blackhole() {
        return BufferFactory.blackhole();
    }

    static public final Sink outputStreamSink(OutputStream outputStream) {
        return StreamAdapters.outputStreamSink(outputStream);
    }

    /**
     * Declares IOException, so callers must handle it; the socket sink below does the same.
     */
    static public final Source socketSource(Socket socket) throws IOException {
        return StreamAdapters.socketSource(socket);
    }

    static public final Sink socketSink(Socket socket) throws IOException {
        return StreamAdapters.socketSink(socket);
    }
}
