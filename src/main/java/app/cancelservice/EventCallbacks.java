/*
 * Declares two callbacks: one loads a cancel-request event by id, the other reports an error
 * message and its stack text.
 */
package app.cancelservice;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface EventCallbacks {

    Object load(String id, CancelRequestEvent event, Function0<kotlin.Unit> arg, Continuation<? super kotlin.Unit> continuation);

    void onEvent(String errorMessage, String errorStack, boolean fullStack);
}
