package app.weather

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Creates fragments and dialogs with their single argument. Every argument, whatever its type,
 * goes under the one key "getParcelableArg" (activities pass their extras on under the same key).
 */
object FragmentArgs {
    private const val KEY = "getParcelableArg"

    val instance: FragmentArgs get() = this

    fun <T : Fragment> newFragment(cls: Class<T>): T = cls.getDeclaredConstructor().newInstance()

    fun <T : Fragment> newFragmentWithBundle(cls: Class<T>, bundle: Bundle?): T =
        newFragment(cls).apply { arguments = bundle }

    fun <T : Fragment> newFragmentWithParcelable(cls: Class<T>, value: Parcelable?): T =
        newFragmentWithBundle(cls, Bundle().apply { putParcelable(KEY, value) })

    fun <T : Fragment> newFragmentWithString(cls: Class<T>, value: String?): T =
        newFragmentWithBundle(cls, Bundle().apply { putString(KEY, value) })

    fun <T : Fragment> newFragmentWithBoolean(cls: Class<T>, value: Boolean): T =
        newFragmentWithBundle(cls, Bundle().apply { putBoolean(KEY, value) })

    fun <T : Fragment> newInstance(cls: Class<T>): T = newFragment(cls)

    fun <T : Fragment> newInstance(cls: Class<T>, value: Parcelable?): T = newFragmentWithParcelable(cls, value)

    fun <T : Fragment> newInstance(cls: Class<T>, value: String?): T = newFragmentWithString(cls, value)

    fun <T : Fragment> newInstance(cls: Class<T>, value: Boolean): T = newFragmentWithBoolean(cls, value)

    /** Shows a new dialog of the given class, tagged with its simple name, and returns it. */
    fun <T : DialogFragment> showDialog(cls: Class<T>, fragmentManager: FragmentManager): T =
        newFragment(cls).apply { show(fragmentManager, cls.simpleName) }

    fun <T : DialogFragment> createAndShowDialog(cls: Class<T>, fragmentManager: FragmentManager): T =
        showDialog(cls, fragmentManager)

    /** Typed form, for callers naming the type: getParcelableArg<LocListBean>(this). */
    @JvmName("getTypedParcelableArg")
    fun <T : Parcelable> getParcelableArg(fragment: Fragment): T? = fragment.arguments?.getParcelable(KEY)

    fun getParcelableArg(fragment: Fragment): Parcelable? = fragment.arguments?.getParcelable(KEY)

    fun getParcelable(fragment: Fragment): Parcelable? = getParcelableArg(fragment)

    fun getArgument(fragment: Fragment): Parcelable? = getParcelableArg(fragment)

    fun getLocationKey(fragment: Fragment): String? = fragment.arguments?.getString(KEY)

    fun shouldShowBack(fragment: Fragment): Boolean = fragment.arguments?.getBoolean(KEY) ?: false
}
