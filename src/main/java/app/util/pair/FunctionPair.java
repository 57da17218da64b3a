/*
 * Immutable holder of two Function1 values fixed in the constructor. The first constructor
 * argument is returned by getStart and the second by getEnd.
 */
package app.util.pair;

import kotlin.jvm.functions.Function1;

public final class FunctionPair {
    private final Function1 start1;

    private final Function1 end;

    public FunctionPair(Function1 start, Function1 end) {
        this.start1 = start;
        this.end = end;
    }

    public final Function1 getStart() {
        return this.start1;
    }

    public final Function1 getEnd() {
        return this.end;
    }
}
