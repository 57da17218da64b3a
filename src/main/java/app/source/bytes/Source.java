/*
 * Wraps a non-null origin object and exposes it as bytes or as an InputStream. ByteArraySource
 * handles a byte array: toBytes returns the array itself, and each openStream call returns a new
 * ByteArrayInputStream over it, ignoring the options. toString shows the simple class name
 * followed by the origin in brackets.
 */
package app.source.bytes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.OpenOption;
import java.util.Objects;

public abstract class Source extends Node {
    final Object origin;

    public static class ByteArraySource extends Source {
        public ByteArraySource(byte[] bytes) {
            super(bytes);
        }

        @Override
        public byte[] toBytes() {
            // Returns the stored array reference rather than a copy, so changes through either
            // reference show in the other.
            return (byte[]) getOrigin();
        }

        @Override
        public InputStream openStream(OpenOption... options) {
            return new ByteArrayInputStream((byte[]) this.origin);
        }
    }

    protected Source(Object origin) {
        // A null origin throws NullPointerException with the message "origin", so origin is
        // non-null afterwards and toString can call it directly.
        this.origin = Objects.requireNonNull(origin, "origin");
    }

    private String getName() {
        return getClass().getSimpleName();
    }

    public Object getOrigin() {
        return this.origin;
    }

    public abstract byte[] toBytes();

    public abstract InputStream openStream(OpenOption... options);

    @Override
    public String toString() {
        return getName() + "[" + origin.toString() + "]";
    }
}
