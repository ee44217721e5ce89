package app.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The app's event bus: posted events reach the subscribers of their class. */
object EventBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = subject.onNext(event)

    fun <T> toObservable(type: Class<T>): Observable<T> = subject.ofType(type)
}
