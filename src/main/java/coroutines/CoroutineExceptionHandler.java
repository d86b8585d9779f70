/*
 * A coroutine exception handler that forwards an exception to the thread's uncaught-exception
 * pre-handler, found through reflection, on Android API levels 26 and 27 only. The outcome of the
 * lookup is cached in _preHandler, so later calls skip the reflection. On other API levels the
 * exception is not forwarded anywhere.
 */
package coroutines;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;


public final class CoroutineExceptionHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    /**
     * Holds this as a marker meaning the lookup has not run yet; after the lookup it holds the
     * Method found, or null. It is volatile so other threads see the cached result.
     */
    private volatile Object _preHandler = this;

    public CoroutineExceptionHandler() {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (26 <= sdkInt && sdkInt < 28) {
                Object preHandler = this._preHandler;
                Thread.UncaughtExceptionHandler handler = null;
                Method method;
                if (preHandler != this) {
                    method = (Method) preHandler;
                } else {
                    try {
                        method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                        // Only a public static method is accepted, because it is invoked below
                        // with a null receiver.
                        if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                            method = null;
                        }
                    } catch (Throwable th) {
                        method = null;
                    }
                    // Null is cached as well, so a lookup that failed is not retried.
                    this._preHandler = method;
                }
                // Example: on API 27 with the method present, the call returns the installed
                // pre-handler; if it returns null or something that is not a handler, nothing is
                // forwarded.
                Object invoke = method != null ? method.invoke(null, new Object[0]) : null;
                if (invoke instanceof Thread.UncaughtExceptionHandler) {
                    handler = (Thread.UncaughtExceptionHandler) invoke;
                }
                if (handler != null) {
                    handler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable th2) {
            // Any throwable from reflection or from the handler reaches the caller through the
            // helper below, whether it is checked or not.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
