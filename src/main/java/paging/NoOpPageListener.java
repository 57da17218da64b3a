/*
 * Implements PageListener with an empty body, so it adds no behaviour of its own.
 */
package paging;

public final class NoOpPageListener implements PageListener {
}
