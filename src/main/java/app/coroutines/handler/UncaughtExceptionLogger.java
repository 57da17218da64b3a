/*
 * Coroutine exception handler that, on Android versions before P, forwards each exception to the
 * uncaught-exception pre-handler obtained by reflection from Thread, passing the current thread.
 * The reflective Method is found on first use and cached in _preHandler. On P and later, or when
 * no suitable method or handler turns up, nothing is done. Anything thrown by the reflective call
 * or the handler is rethrown as it is.
 */
package app.coroutines.handler;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds "this" until the reflective lookup has run, then the found method or null
    private volatile Object _preHandler;

    /**
     * Using this as the sentinel lets a cached null, meaning no usable method, be told apart from
     * a lookup that has not run yet. Threads that enter before the write each run the lookup.
     */
    private final Method findPreHandlerMethod() {
        Object cached = this._preHandler;
        if (cached != this) {
            return (Method) cached;
        }
        Method method = null;
        try {
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class[]) null);
            // Only a public static method is accepted, because it is invoked below with a null
            // receiver.
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                method = declaredMethod;
            }
        } catch (Throwable ignored) {
        }
        this._preHandler = method;
        return method;
    }

    public UncaughtExceptionLogger() {
        super(CoroutineExceptionHandler.Key);
        // Must be set before first use so that findPreHandlerMethod runs its lookup.
        this._preHandler = this;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable exception) {
        Object preHandler;
        Object handler = null;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                Method preHandlerMethod = findPreHandlerMethod();
                if (preHandlerMethod != null) {
                    preHandler = preHandlerMethod.invoke(null, (Object[]) null);
                } else {
                    preHandler = null;
                }
                // A result that is not a handler, null included, is ignored.
                if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                    handler = preHandler;
                }
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) handler;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable th) {
            // Errors from the reflective call propagate without a RuntimeException wrapper, for
            // example an InvocationTargetException as thrown.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
