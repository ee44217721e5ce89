/*
 * Shows one notification theme's preview image with apply and close buttons, and hands the theme
 * back to the caller only on apply. The companion show is the way in: it puts the theme into the
 * arguments under a fixed key and sets the callback directly on the new instance before showing
 * it. onCreate reads the theme back, onViewCreated loads its preview with Glide and wires the
 * buttons, and apply invokes the callback before dismissing.
 */
package app.theme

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
import live.weather.vitality.studio.forecast.widget.model.NotificationTheme
import app.lifecycle.BaseDialogFragment

@AndroidEntryPoint
class ThemePreviewDialog : BaseDialogFragment() {
    private val binding: ThemeApplyDialogBinding by lazy { inflateBinding() }

    private fun inflateBinding(): ThemeApplyDialogBinding {
        return ThemeApplyDialogBinding.inflate(layoutInflater, null, false)
    }

    var theme: NotificationTheme? = null
        private set
    /**
     * Held only in this field and never in the arguments, so only an instance built by show has
     * it.
     */
    private var callback: ((NotificationTheme) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme = arguments?.getParcelable("getParcelableArg")
        AnalyticsUtils.logEvent("OpenShowThemeialog")
        // The callback is not kept when the system recreates the dialog, so a restored one, which could not apply, closes.
        if (callback == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        // ColorDrawable(0) is fully transparent, so only the layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(0))

        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgPreview.setBackgroundResource(R.color.colorPrimary)

        // Copied to a local so the null check smart-casts and the click lambda gets a non-null
        // theme; with no theme, apply gets no listener.
        val theme = this.theme

        if (theme != null) {
            Glide.with(this)
                .load(
                    theme.preview
                )
                .into(binding.imgPreview)

            binding.btnApply.setOnClickListener { v: View -> onThemeConfirmed(theme, v) }
        }
        binding.btnClose.setOnClickListener { v: View -> onCloseClicked(v) }
    }

    override fun surtic() {
    }

    fun onCloseClicked(view: View?) {
        // Allowing state loss keeps the dismiss from throwing after the host has saved its state.
        dismissAllowingStateLoss()
    }

    fun onThemeConfirmed(theme: NotificationTheme, view: View?) {
        if (callback != null) callback!!.invoke(theme)
        dismissAllowingStateLoss()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            theme: NotificationTheme?,
            callback: (NotificationTheme) -> Unit
        ) {
            // A null theme shows nothing, and the callback is never called.
            if (theme == null) return
            try {
                val dialog = ThemePreviewDialog()
                val arguments = Bundle()
                arguments.putParcelable("getParcelableArg", theme)
                dialog.arguments = arguments
                dialog.callback = callback
                dialog.show(fragmentManager, "")
            } catch (ex: Exception) {
            } catch (error: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
