/*
 * Declares one search operation over a non-null URL string.
 */
package app.building;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SearchSource {

  /**
   * Takes a Continuation and returns Object, the shape Kotlin gives suspending calls, so the
   * result may come through the continuation.
   */
  Object search(
			@NotNull String url,
			@NotNull Continuation cont
  );
}
