/*
 * Reports separately whether skipping and retrying are allowed.
 */
package app.capabilities;

public interface Capabilities {
   boolean canSkip();

   boolean canRetry();
}
