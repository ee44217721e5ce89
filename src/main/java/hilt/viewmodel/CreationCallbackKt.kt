package hilt.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/** Stores [callback] under Hilt's creation callback key in these extras. */
@Suppress("UNCHECKED_CAST")
public fun <VMF> MutableCreationExtras.applyCreationCallback(
  callback: (VMF) -> ViewModel
): CreationExtras = apply {
  // VMF is erased at runtime, so this cast is unchecked here; a wrong factory type fails only
  // where the callback uses it.
  c(HiltViewModelFactory.CREATION_CALLBACK_KEY) { callback.invoke(it as VMF) }
}

/** Copies these extras into mutable ones and stores [callback] in the copy. */
public fun <VMF> CreationExtras.applyCreationCallbackToExtras(
  callback: (VMF) -> ViewModel
): CreationExtras = MutableCreationExtras(this).apply { applyCreationCallback(callback) }
