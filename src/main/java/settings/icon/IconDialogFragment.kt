/*
 * A dialog that previews one IconTheme and lets the user apply it. show puts the theme in the
 * arguments, sets the callback on the new instance and shows it. onCreate reads the theme back,
 * and onViewCreated loads the preview image with Glide. It then wires Apply to call the callback
 * and dismiss, and Close to dismiss only.
 */
package settings.icon

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.ThemeApplyDialogBinding
import app.weather.AnalyticsUtils
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.IconTheme
import app.lifecycle.BaseDialogFragment

@AndroidEntryPoint
class IconDialogFragment : BaseDialogFragment() {

    /**
     * Inflated without a parent on first access, and that one binding serves every onCreateView
     * call for this instance.
     */
    private val binding: ThemeApplyDialogBinding by lazy {
        ThemeApplyDialogBinding.inflate(layoutInflater, null, false)
    }
    var selectedTheme: IconTheme? = null
    /**
     * Not stored in arguments, so only the instance built by show carries the callback; a
     * recreated one closes in onCreate.
     */
    var onThemeSelected: ((IconTheme) -> Unit)? = null


    override fun surtic() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one show uses. A missing argument leaves selectedTheme null.
        selectedTheme = arguments?.getParcelable<IconTheme>("getParcelableArg")
        AnalyticsUtils.logEvent("ClickIconReview")
        // The callback is not kept when the system recreates the dialog, so a restored one, which could not apply, closes.
        if (onThemeSelected == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window lets only the layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            imgPreview.setBackgroundResource(R.color.colorPrimary)
            // Without a theme, Apply gets no listener and only Close works.
            selectedTheme?.let { theme ->
                Glide.with(this@IconDialogFragment)
                    .load(theme.preview)
                    .into(imgPreview)
                btnApply.setOnClickListener {
                    onThemeConfirmed(theme, it)
                }
            }
            btnClose.setOnClickListener(this@IconDialogFragment::dismissOnClick)
        }
    }

    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onThemeConfirmed(theme: IconTheme, view: View) {
        // The callback runs before the dismiss. If it is null, the dialog just closes.
        onThemeSelected?.invoke(theme)
        dismissAllowingStateLoss()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            theme: IconTheme?,
            callback: (IconTheme) -> Unit
        ) {
            // A null theme shows nothing.
            theme?.let {
                try {
                    val f = IconDialogFragment()
                    val bd = Bundle()
                    bd.putParcelable("getParcelableArg", it)
                    f.arguments = bd
                    f.onThemeSelected = callback
                    // An exception from creating or showing the dialog is swallowed. On
                    // OutOfMemoryError the code asks for garbage collection and no dialog appears.
                    f.show(fragmentManager, "")
                } catch (e: Exception) {

                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
            }
        }
    }
}
