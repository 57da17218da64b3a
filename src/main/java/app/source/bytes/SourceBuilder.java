/*
 * Holds the Source being built: withBytes wraps an array in a ByteArraySource and stores it, and
 * getSource returns it. withBytes or setSource must run before getSource.
 */
package app.source.bytes;

public abstract class SourceBuilder extends Node {
    private Source source;

    protected static Source.ByteArraySource bytesSource(byte[] bytes) {
        return new Source.ByteArraySource(bytes);
    }

    protected Source getSource() {
        Source result = this.source;
        // Throws IllegalStateException if no source has been set yet.
        if (result == null) {
            throw new IllegalStateException("origin == null");
        }
        return result;
    }

    public SourceBuilder withBytes(byte[] bytes) {
        return setSource(bytesSource(bytes));
    }

    protected SourceBuilder setSource(Source source) {
        this.source = source;
        // Returns self() cast to SourceBuilder, so calls can be chained.
        return (SourceBuilder) self();
    }
}
