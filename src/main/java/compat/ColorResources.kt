package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The app's colour resources as colour state lists. */
object ColorResources {

    @JvmStatic
    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList =
        ContextCompat.getColorStateList(context, id)!!
}
