/*
 * Read-only contract exposing an int width, an int height and a visibility flag.
 */
package app.metrics;

public interface MetricsSource {
    int getWidth();

    int getHeight();

    boolean isVisible();
}
