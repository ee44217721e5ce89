package utils

import io.reactivex.disposables.Disposable

/** Disposes a subscription that is set and still running. */
object DisposableUtils {
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }
}
