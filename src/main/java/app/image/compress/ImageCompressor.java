/*
 * Collects compression steps in insertion order so they can be read back later.
 */
package app.image.compress;

import java.util.ArrayList;
import java.util.List;

public final class ImageCompressor {
    private final List<CompressStep> pending = new ArrayList();

    public final void add(CompressStep step) {
        // ArrayList keeps duplicates, so adding one step twice stores it twice.
        this.pending.add(step);
    }

    /**
     * Returns the backing list itself, not a copy, so a caller's changes show in later reads.
     */
    public final List<CompressStep> getSteps() {
        return this.pending;
    }
}
