/*
 * Stateless singleton that turns an item index into a page offset.
 */
package calc;

public final class PageCalculator {
    public static final PageCalculator INSTANCE = new PageCalculator();

    private PageCalculator() {
    }

    public final int computeOffset(int index, int pageSize) {
        // Integer division comes first: index 25 with pageSize 10 gives 2 - 2 = 0. A pageSize of 0
        // throws ArithmeticException.
        return index / pageSize - 2;
    }
}
