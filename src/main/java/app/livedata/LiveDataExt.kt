package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** The values of source passed through transform, as they come. */
fun <X, Y> mapLiveData(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
