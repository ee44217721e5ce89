package hilt.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import j3.a_2
import j3.f_2

/** Stores [callback] under Hilt's creation callback key in these extras. */
@Suppress("UNCHECKED_CAST")
public fun <VMF> f_2.applyCreationCallback(
  callback: (VMF) -> ViewModel
): a_2 = apply {
  // VMF is erased at runtime, so this cast is unchecked here; a wrong factory type fails only
  // where the callback uses it.
  c(HiltViewModelFactory.CREATION_CALLBACK_KEY) { callback.invoke(it as VMF) }
}

/** Copies these extras into mutable ones and stores [callback] in the copy. */
public fun <VMF> a_2.applyCreationCallbackToExtras(
  callback: (VMF) -> ViewModel
): a_2 = f_2(this).apply { applyCreationCallback(callback) }
