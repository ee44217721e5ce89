/*
 * Shows a confirmation dialog for one location. show() puts the bean into the arguments under
 * "getParcelableArg". onCreate reads it back and dismisses when it is absent. onViewCreated then
 * fills the description from the bean's locationName and wires three buttons. Every button
 * dismisses with state loss allowed, and only the "no" button runs noOkCallback.
 */
package app.main

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import app.binding.LocationConfirmDialogBinding
import app.weather.AnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

@AndroidEntryPoint
class LocConfirmDialog : HiltDashboardActivity() {

    /**
     * Set by show() before the dialog is added, and cleared in onDestroy so the dialog stops
     * holding the caller's lambda.
     */
    var noOkCallback: (() -> Unit)? = null

    val binding by lazy { createBinding() }

    var location: LocListBean? = null

    private fun createBinding(): LocationConfirmDialogBinding =
        LocationConfirmDialogBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        location = arguments?.getParcelable("getParcelableArg")
        if (location == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the inflated layout visible; the safe calls
        // skip this when no dialog exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        noOkCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            if (location == null) {
                dismissAllowingStateLoss()
            }
            // A missing location ends in the catch below
            val bean = location!!
            binding.run {
                // The resource string is formatted with locationName first and then parsed as
                // HTML, so markup in the resource renders as styled text.
                tvDesc.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.location_confirm_desc,
                        bean.locationName
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                lyBtnOk.setOnClickListener { v -> handleConfirm(v) }
                lyNo.setOnClickListener { v -> handleNoOk(v) }
                btnClose.setOnClickListener { v -> handleDismiss(v) }
            }
        } catch (ignored: Exception) {
        } catch (ignored: OutOfMemoryError) {
            // On out-of-memory, garbage collection is requested and the view keeps no text or
            // listeners.
            System.gc()
        }

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The Elvis return keeps the location from the arguments when the saved bundle is null or
        // has no "location" entry.
        location = savedInstanceState?.getParcelable("location") ?: return

    }

    private fun handleConfirm(@Suppress("UNUSED_PARAMETER") v: View) {
        AnalyticsUtils.logEvent("LocAbout", "LocMakeSureDialog", "LocMakeSureOK")
        dismissAllowingStateLoss()
    }

    private fun handleNoOk(@Suppress("UNUSED_PARAMETER") v: View) {
        AnalyticsUtils.logEvent("LocAbout", "LocMakeSureDialog", "LocMakeSureNoOk")
        noOkCallback?.invoke()
        dismissAllowingStateLoss()
    }

    private fun handleDismiss(@Suppress("UNUSED_PARAMETER") v: View) {
        dismissAllowingStateLoss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // FLAG_FULLSCREEN is passed as both value and mask, so only that flag is changed on the
        // window.
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    fun surtic() {}


    companion object {
        fun show(fragmentManager: FragmentManager, bean: LocListBean?, callable: (() -> Unit)?) {
            // A null bean returns early, so no dialog is ever built without a location.
            if (bean == null) {
                return
            }
            try {
                val dialog = LocConfirmDialog()
                dialog.noOkCallback=callable
                dialog.arguments = Bundle().apply {
                    putParcelable("getParcelableArg", bean)
                }
                // Any exception while building or showing is swallowed, so callers get no sign
                // that the dialog failed to appear.
                dialog.show(fragmentManager, "")
            } catch (ignored: Exception) {
            } catch (ignored: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
