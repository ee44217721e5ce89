package app.dispatch;

import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;

import app.dispatch.f_2;
import app.dispatch.i_2;

import rc.j0_2;

public final class MainDispatcherFactory implements j0_2 {
    // Hint shown when the main dispatcher is missing
    @NotNull
    @Override
    public String a() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }

    // Creates the dispatcher backed by the main looper
    @NotNull
    @Override
    public MainCoroutineDispatcher b(
            @NotNull List<? extends j0_2> allFactories
    ) {
        Looper mainLooper = Looper.getMainLooper();
        // Fail with a clear message rather than passing a null looper on to the dispatcher.
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        return new f_2(i_2.e(mainLooper, true), null, 2, null);
    }

    // Load priority of this factory
    @Override
    public int c() {
        // Evaluates to 1073741823, half of Integer.MAX_VALUE, by integer division.
        return Integer.MAX_VALUE / 2;
    }
}
