/*
 * Runs the splash screen. A returning launch with the permission question settled shows the
 * loading animation and finishes after a 1000 ms delay; otherwise a consent screen with linked
 * terms leads through up to two dialogs and the system location request. Results travel as
 * AppEvent posts on EventBus, which the fragment also observes, bound to its lifecycle: data-ready
 * or data-failed starts a 3000 ms timer and splash-done a 1000 ms delay, both ending in
 * finishSplash. Flags let each path act at most once, and permissionStep tells
 * onRequestPermissionsResult which dialog led to the request.
 */
package app.main

import app.util.runDelayed
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.SplashFragmentBinding
import app.bus.EventBus
import app.event.AppEvent
import live.weather.vitality.studio.forecast.widget.reactivex.ReactivexLive
import app.lifecycle.AppConfig
import rx.RxSchedulers
import app.settings.DataStoreManager
import app.weather.setDebouncedClickListener
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.common.commonutil.CommonUtils
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import utils.DisposableUtils
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.TimeUnit

/**
 * Hilt entry point, so the host activity must also be a Hilt entry point.
 */
@dagger.hilt.android.AndroidEntryPoint
class MainSplashFragment : HiltDialogFragment() {

    /**
     * onRequestPermissionsResult ignores any result carrying a different request code.
     */
    private val permissionRequestCode = 18

    // 0: first location request, 1: location declined or already answered, 2: requested again from the personalized dialog
    private var permissionStep = 0
    /**
     * Set once finishSplash has run its body, so onEndSplash and the add-location screen happen
     * only once even when the timer, the delayed runnables and the dialogs all call finishSplash.
     */
    private var splashEnded = false
    private var timerStarted = false
    /**
     * Kept so onDestroy can dispose a pending timer; startTimer treats a non-null value as already
     * started.
     */
    private var timerDisposable: io.reactivex.disposables.Disposable? = null
    private var delayScheduled = false

    private var viewModel: ForHomeViewModel? = null
    /**
     * Inflated lazily on first access in onCreateView, with no parent; later view creations get
     * the same instance back.
     */
    private val bindingLazy = lazy { inflateBinding() }
    val binding: SplashFragmentBinding
        get() = bindingLazy.value

    /**
     * Null when the host activity does not implement SplashListener; finishSplash then still marks
     * the splash ended but notifies no one.
     */
    private val splashListener: SplashListener?
        get() = appCompatActivity as? SplashListener

    override fun onBackPressed(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ForHomeViewModel::class.java)

        AnimationUtils.loadAnimation(context, R.anim.sun_cool)

        // Example: on a first launch the count is 0, so the consent layout shows whatever
        // permissions are held. On later launches, either a finished permission dialog or a held
        // location permission skips straight to loading.
        if (DataStoreManager.LaunchCounter.getLaunchCount() != 0 && (CustomApplication.getInstance().isPermissionDialogFinished() || CustomApplication.getInstance().hasLocationPermission())) {
            EventBus.post(AppEvent(AppEvent.TYPE_SPLASH_CONTINUE))
            showLoading()
            Runnable { finishSplashDelayed() }.runDelayed(1000L)
        } else {
            binding.lyFirstAllow.visibility = View.VISIBLE
            binding.loadingImage.visibility = View.VISIBLE
            setupTermsText()
        }

        // Every AppEvent passes through here, but only the types matched in handleAppEvent have
        // any effect.
        RxSchedulers.wrap(
            EventBus.toObservable(AppEvent::class.java).compose(ReactivexLive.bindLifecycle(this))
        ).subscribe { event ->
            handleAppEvent(event)
        }
    }

    private fun handleAppEvent(event: AppEvent) {
        when (event.type) {
            AppEvent.TYPE_DATA_READY, AppEvent.TYPE_DATA_FAILED -> {
                if (!timerStarted) {
                    timerStarted = true
                    startTimer()
                }
            }

            AppEvent.TYPE_SPLASH_DONE -> {
                if (!delayScheduled) {
                    delayScheduled = true
                    Runnable { finishSplashDelayed() }.runDelayed(1000L)
                }
            }
        }
    }

    private fun finishSplashDelayed() {
        finishSplash()
    }

    private fun setupTermsText() {
        val btnContinue = binding.btnContinue
        btnContinue.setDebouncedClickListener {
            onContinueClicked()
        }
        // The placeholders are swapped for the localized link titles. indexOf then takes the first
        // occurrence of each title, so the spans assume both titles appear in fullText and that
        // the first match is the placeholder spot.
        val reviewPhrase = getString(R.string.string_s_review_phrase)
        val termsOfUse = getString(R.string.string_s_terms_of_use)
        val privacyPolicy = getString(R.string.string_s_privacy_policy)
        val fullText = reviewPhrase.replace("{PlaceHolderTermsofUse}", termsOfUse)
            .replace("{PlaceHolderPrivacyPolicy}", privacyPolicy)
        val spannableString = SpannableString(fullText)
        val startIndexTerms = fullText.indexOf(termsOfUse)
        val startIndexPrivacy = fullText.indexOf(privacyPolicy)
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLink(AppConfig.TERMS_OF_USE_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                // context!! relies on the fragment being attached whenever the text is drawn.
                ds.color = ContextCompat.getColor(context!!, R.color.transparent_80p)
                ds.isUnderlineText = true
            }
        }
        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLink(AppConfig.PRIVACY_POLICY_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context!!, R.color.transparent_80p)
                ds.isUnderlineText = true
            }
        }
        spannableString.setSpan(
            termsClickableSpan,
            startIndexTerms,
            startIndexTerms + termsOfUse.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privacyClickableSpan,
            startIndexPrivacy,
            startIndexPrivacy + privacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPolicy.text = spannableString
    }

    /**
     * The permission is checked again here, so a user who already holds location skips the dialogs
     * and sends the same two events as a grant in onRequestPermissionsResult.
     */
    private fun onContinueClicked() {
        if (CustomApplication.getInstance().hasLocationPermission()) {
            showLoading()
            EventBus.post(AppEvent(AppEvent.TYPE_LOCATION_GRANTED))
            EventBus.post(AppEvent(AppEvent.TYPE_SPLASH_CONTINUE))
        } else {
            showLocationDialog()
        }
    }

    fun openLink(link: String) {
        if (CommonUtils.canUseCustomTabs(requireContext())) {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)!!.defaultColor)
            builder.setSecondaryToolbarColor(ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)!!.defaultColor)
            builder.build().launchUrl(requireContext(), Uri.parse(link))
        } else CommonUtils.openInBrowser(requireContext(), link)
    }

    /**
     * Not cancelable, so the user must pick Allow or No thanks; each handler closes the dialog
     * itself.
     */
    private fun showLocationDialog() = MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.string_s_allow_access_permission).setMessage(resources.getString(R.string.string_s_location_tip_5) + "\n" + resources.getString(R.string.string_s_location_tip_4)).setCancelable(false).setPositiveButton(R.string.string_s_allow) { dialog, _ ->
        onAllowClicked(dialog)
    }.setNegativeButton(R.string.string_s_no_thanks) { dialog, _ ->
        onDenyClicked(dialog)
    }.show()

    private fun onAllowClicked(dialog: DialogInterface) {
        // Step 0 marks a first request, so a denial leads to a retry or the personalized dialog
        // rather than ending the splash.
        permissionStep = 0
        requestLocationPermissions()
        dialog.cancel()
    }

    private fun onDenyClicked(dialog: DialogInterface) {
        permissionStep = 1
        dialog.cancel()
        try {
            showPersonalizedDialog()
        } catch (exception: Exception) {
        } catch (error: OutOfMemoryError) {
            System.gc()
        }
    }

    private fun showPersonalizedDialog() {
        permissionStep = 1
        MaterialAlertDialogBuilder(requireContext()).setMessage(R.string.string_s_personalized_experience).setCancelable(false).setPositiveButton(R.string.string_s_allow) { dialog, _ ->
            onPersonalizedAllowClicked(dialog)
        }.setNegativeButton(R.string.string_s_dont_allow) { dialog, _ ->
            onPersonalizedDenyClicked(dialog)
        }.show()
    }

    private fun onPersonalizedAllowClicked(dialog: DialogInterface) {
        dialog.dismiss()
        // Step 2 marks the last attempt, so another denial ends the splash and opens the
        // add-location screen.
        permissionStep = 2
        requestLocationPermissions()
    }

    private fun onPersonalizedDenyClicked(dialog: DialogInterface) {
        // Refusing twice continues without location; finishSplash(true) shows a toast and starts
        // CityManagerSearchActivity with request code 11.
        EventBus.post(AppEvent(AppEvent.TYPE_SPLASH_CONTINUE))
        dialog.dismiss()
        finishSplash(true)
    }

    private fun requestLocationPermissions() {
        // API 29 adds background location to the same request as fine and coarse. API 30 and
        // later, like API 28 and earlier, ask only for fine and coarse.
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= 30) {
            try {
                requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), permissionRequestCode)
            } catch (exception: Exception) {
            } catch (error: OutOfMemoryError) {
                System.gc()
            }
        } else {
            if (sdkVersion >= 29) {
                try {
                    requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"), permissionRequestCode)
                } catch (exception: Exception) {
                } catch (error: OutOfMemoryError) {
                    System.gc()
                }
            } else {
                try {
                    requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), permissionRequestCode)
                } catch (exception: Exception) {
                } catch (error: OutOfMemoryError) {
                    System.gc()
                }
            }
        }
    }

    private fun showLoading() {
        try {
            binding.lyFirstAllow.visibility = View.GONE
            binding.loadingImage.visibility = View.VISIBLE
            binding.loadingImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.sun_cool))
        } catch (exception: Exception) {
        } catch (error: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Whatever hasLocationPermission reports decides the outcome; permissions and grantResults are
     * not inspected.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (!isDetached && requestCode == permissionRequestCode) {
            if (CustomApplication.getInstance().hasLocationPermission()) {
                showLoading()
                EventBus.post(AppEvent(AppEvent.TYPE_LOCATION_GRANTED))
                EventBus.post(AppEvent(AppEvent.TYPE_SPLASH_CONTINUE))
                return
            }
            // After a first denial, the dialog is recorded as finished in preferences, and
            // checkSelfPermission results compared with 0 (PERMISSION_GRANTED) pick the next step.
            // Example: fine denied but coarse granted asks again, while both denied shows the
            // personalized dialog. With permissionStep now 1, a denial of that repeat request
            // lands in the else branch.
            if (permissionStep == 0) {
                permissionStep = 1
                PreferenceManager.getInstance().putBoolean("shared_preference_finish_permission_dialog", true, false)
                if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    requestLocationPermissions()
                } else {
                    showPersonalizedDialog()
                }
            } else {
                // Steps 1 and 2 end here without permission: the splash finishes and the
                // add-location screen opens.
                EventBus.post(AppEvent(AppEvent.TYPE_SPLASH_CONTINUE))
                finishSplash(true)
            }
        }
    }

    /**
     * Fires once, 3000 ms after the first data event, on the main thread; errors go to ignoreError
     * and are dropped.
     */
    private fun startTimer() {
        if (timerDisposable != null) {
            return
        }
        timerDisposable = io.reactivex.Observable.timer(3000L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(::onTimerTick, ::ignoreError)
    }

    private fun onTimerTick(timerPoint: Long) {
        finishSplash()
    }

    private fun ignoreError(throwable: Throwable) {}

    /**
     * onSplashFinished runs on every call, before the guard; the rest runs once and only while
     * attached. Exceptions are swallowed, so a failure before splashEnded is set leaves a later
     * call free to try again.
     */
    fun finishSplash(shouldShowAddLocation: Boolean = false) {
        try {
            CustomApplication.getInstance().onSplashFinished()
            if (!isDetached && !splashEnded) {
                if (shouldShowAddLocation) {
                    Toast.makeText(context, R.string.string_s_add_location, Toast.LENGTH_SHORT).show()
                    CityManagerSearchActivity.Companion.startForResult(appCompatActivity!!, 11)
                }
                splashEnded = true
                splashListener?.onEndSplash()
            }
        } catch (exception: Exception) {
        } catch (error: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Disposing here stops a pending timer tick from calling finishSplash after destruction.
     */
    override fun onDestroy() {
        disposeTimer()
        super.onDestroy()
    }

    private fun disposeTimer() {
        DisposableUtils.dispose(timerDisposable)
    }

    private fun inflateBinding() = SplashFragmentBinding.inflate(layoutInflater, null, false)

    override fun onDestroyView() {
        binding.loadingImage.clearAnimation()
        super.onDestroyView()
    }

    override fun surtic() {
    }
}
