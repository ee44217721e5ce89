/*
 * Coroutine exception handler that, on Android API 26 and 27 only, forwards an uncaught coroutine
 * exception to the thread pre-handler returned by Thread.getUncaughtExceptionPreHandler, reached
 * through reflection. I1 looks that Method up once and caches it, or null, in a volatile field. n
 * checks the API level, calls I1, invokes the result and passes the exception on. On other API
 * levels, or when the method or handler is absent or not a Thread.UncaughtExceptionHandler, the
 * exception is not forwarded.
 */
package app.dispatch;

import android.os.Build;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 异常预处理器：在 Android 8.0/8.1（API 26-27）上把未捕获异常交给线程的预处理器
 *
 */
public final class AndroidExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public AndroidExceptionPreHandler() {
        super(CoroutineExceptionHandler.r);
    }

    @Nullable
    private volatile Object _preHandler = this;

    public final Method I1() {
//获取异常预处理器，仅一次
        Object value = _preHandler;
        if (value != this) {
            return (Method) value;
        }
        Method result = null;
        try {
            Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            result = Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())
                    ? method
                    : null;
        } catch (Throwable ignored) {
        }
        _preHandler = result;
        return result;
    }

    @Override
    public void n(
            @NotNull
            CoroutineContext context,
            @NotNull
            Throwable exception
    ) {
// 仅在 API 26-27 上执行
        int sdk = Build.VERSION.SDK_INT;
        // For example, SDK 27 passes this check, while SDK 28 and SDK 25 return early.
        boolean applies = (26 <= sdk) && (sdk < 28);
        if (!applies) return;

        Method getPreHandler = I1();
        Object handler;
        try {
            handler = getPreHandler != null ? getPreHandler.invoke(null) : null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            handler = null;
        }
        if (!(handler instanceof Thread.UncaughtExceptionHandler)) return;
        ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
    }
}
