/*
 * Shows a dialog with a preview of one background theme and lets the user apply it or close it.
 * The companion show puts the theme in the fragment arguments and keeps the callback in a field.
 * onCreate reads the theme back from the arguments. onViewCreated loads the preview and wires the
 * two buttons. Apply passes the theme to the callback and then dismisses the dialog. A null theme
 * means show opens nothing.
 */
package app.background

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.BGTheme
import app.binding.ThemeApplyDialogBinding
import app.weather.AnalyticsUtils
import allergy.DayFilterDialogFragment

@AndroidEntryPoint
class BackgroundThemeDialog : DayFilterDialogFragment() {
    companion object {
        /**
         * Exceptions thrown while building or showing the dialog are dropped, and an
         * OutOfMemoryError only leads to a System.gc request, so the caller gets no sign that no
         * dialog appeared.
         */
        fun show(fragmentManager: FragmentManager, weatherTheme: BGTheme?, callback: (BGTheme) -> Unit) {
            if (weatherTheme == null) {
                return
            }
            try {
                val dialog = BackgroundThemeDialog()
                val args = Bundle()
                // This key must match the one read in onCreate, or bgTheme stays null and Apply
                // gets no listener.
                args.putParcelable("getParcelableArg", weatherTheme)
                dialog.arguments = args
                // The callback lives only in a field, not in the arguments. A dialog recreated by
                // the system has none, so it closes in onCreate.
                dialog.onThemeSelected = callback
                dialog.show(fragmentManager, "")
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    /**
     * Inflated once per dialog instance, on first access in onCreateView, with no parent so it is
     * not attached to the container.
     */
    private val binding by lazy { createBinding() }

    private var onThemeSelected: ((BGTheme) -> Unit)? = null

    private var bgTheme: BGTheme? = null

    private fun createBinding() = ThemeApplyDialogBinding.inflate(layoutInflater, null, false)

    private fun onCancelClicked(view: View) = dismissAllowingStateLoss()

    /**
     * The callback runs before dismissal, so it still sees the dialog attached; with no callback
     * the dialog just closes.
     */
    private fun selectTheme(theme: BGTheme, view: View) {
        onThemeSelected?.invoke(theme)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bgTheme = arguments?.getParcelable("getParcelableArg")

        AnalyticsUtils.logEvent("ClickIconReview")
        // The callback is not kept when the system recreates the dialog, so a restored one, which could not apply, closes.
        if (onThemeSelected == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Replaces the default window background with a transparent one, so only the inflated
        // layout is drawn.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows this colour until Glide has loaded the preview, and keeps it if there is no theme.
        binding.imgPreview.setBackgroundResource(R.color.colorPrimary)

        val theme = bgTheme
        // Without a theme, Apply gets no click listener and only Close does anything.
        if (theme != null) {
            Glide.with(this)
                .load(theme.preview)
                .into(binding.imgPreview)
            binding.btnApply.setOnClickListener { selectTheme(theme, it) }
        }
        binding.btnClose.setOnClickListener { onCancelClicked(it) }
    }

    override fun surtic() {
    }
}
