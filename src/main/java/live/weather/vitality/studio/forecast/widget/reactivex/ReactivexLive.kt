/*
 * Provides an Rx transformer that holds back upstream values until a LifecycleOwner is at least
 * STARTED, and disposes the upstream subscription when the owner is destroyed. apply registers the
 * instance as a lifecycle observer, subscribes to upstream itself, and returns a PublishSubject in
 * its place. onNext stores the newest value and bumps a version counter; dispatchIfNeeded then
 * emits that value only when the owner is active, started and the value has not been sent yet.
 * Lifecycle events toggle the active flag through setActive, so values that arrive while the owner
 * is stopped collapse into the newest one, which is emitted once on the next start. Every callback
 * must run on the main thread.
 */
package live.weather.vitality.studio.forecast.widget.reactivex

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import androidx.annotation.MainThread
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Observer

/**
 * Forwards upstream values only while the lifecycle owner is at least STARTED
 * and disposes the upstream subscription once the owner is destroyed.
 */
internal class ReactivexLive<T : Any>(
    private val mLifecycleOwner: LifecycleOwner
) : ObservableTransformer<T, T>, LifecycleObserver {
    /**
     * A PublishSubject replays nothing, so a downstream observer only receives values emitted
     * after it subscribes.
     */
    private val subject: PublishSubject<T> = PublishSubject.create()
    private var disposable: Disposable? = null
    private var latestValue: T? = null
    private var active = false
    /**
     * Both counters start at -1, so the first upstream value (version 0) counts as pending. For
     * example, three values arriving while stopped leave sourceVersion at 2 and dispatchedVersion
     * at -1. On start, only the third value is emitted and dispatchedVersion becomes 2.
     */
    private var sourceVersion = -1
    private var dispatchedVersion = -1

    @MainThread
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        assertMainThread()
        // Once the owner is DESTROYED, nothing is subscribed or registered, and an empty
        // Observable is returned instead of the subject.
        if (mLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // Adding the observer replays lifecycle events up to the current state, which reaches
            // onStateChange and sets the active flag before upstream is subscribed.
            mLifecycleOwner.lifecycle.addObserver(this)
            upstream.subscribe(object : Observer<T> {
                override fun onSubscribe(d: Disposable) {
                    assertMainThread()
                    disposable = d
                }
                override fun onError(e: Throwable) {
                    assertMainThread()
                    // The !! relies on onSubscribe having run first, as the Observable contract
                    // requires. Errors and completion are dropped once upstream has been disposed,
                    // for example after the owner is destroyed.
                    if (!disposable!!.isDisposed) {
                        subject.onError(e)
                    }
                }
                override fun onComplete() {
                    assertMainThread()
                    if (!disposable!!.isDisposed) {
                        subject.onComplete()
                    }
                }
                override fun onNext(t: T) {
                    assertMainThread()
                    // Every value bumps the version, even when it is not forwarded. An
                    // undispatched earlier value is simply overwritten in latestValue.
                    sourceVersion++
                    latestValue = t
                    dispatchIfNeeded()
                }
            })
            return subject
        } else {
            return Observable.empty<T>()
        }
    }

    /**
     * Only a change of the flag triggers a dispatch, so repeated events in the same state never
     * re-emit a value.
     */
    fun setActive(active: Boolean) {
        if (active != this.active) {
            this.active = active
            dispatchIfNeeded()
        }
    }

    private fun assertMainThread() {
        if (!isMainThread()) {
            throw IllegalStateException("You should not use the Live Transformer at a background thread.")
        }
    }

    private fun dispatchIfNeeded() {
        if (active && isAtLeastStarted(mLifecycleOwner.lifecycle.currentState) && dispatchedVersion < sourceVersion) {
            // The version is marked as dispatched even when the subscription is already disposed.
            // That value is therefore never sent later.
            dispatchedVersion = sourceVersion
            if (disposable != null && !disposable!!.isDisposed) {
                subject.onNext(latestValue!!)
            }
        }
    }

    /**
     * ON_ANY delivers every lifecycle event. DESTROYED disposes upstream and unregisters the
     * observer; any other state recomputes the active flag.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_ANY)
    internal fun onStateChange() {
        if (mLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            if (disposable != null && !disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            mLifecycleOwner.lifecycle.removeObserver(this)
        } else {
            setActive(isAtLeastStarted(mLifecycleOwner.lifecycle.currentState))
        }
    }

    companion object {
        fun isMainThread(): Boolean {
            return Looper.getMainLooper().thread === Thread.currentThread()
        }

        fun isAtLeastStarted(state: Lifecycle.State): Boolean {
            return state.isAtLeast(Lifecycle.State.STARTED)
        }

        /**
         * Each call builds a fresh instance with its own subject and counters. Reusing one
         * instance for a second upstream would overwrite its disposable and mix the two version
         * counts.
         */
        fun <T : Any> bindLifecycle(owner: LifecycleOwner): ObservableTransformer<T, T> = ReactivexLive<T>(owner)
    }
}
