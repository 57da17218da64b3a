/*
 * Callback that receives one non-null MessageResult through onResult.
 */
package app.messaging;

import app.messaging.model.MessageResult;

import org.jetbrains.annotations.NotNull;

public interface ResultListener {
   void onResult(@NotNull MessageResult result);
}
