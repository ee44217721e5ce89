/*
 * Shows a Google Mobile Ads native ad inside a weather list row, and hides the row once ads are
 * removed. The constructor registers observers for the remove-ads flag and the selected theme,
 * then builds an AdLoader. That loader sends loaded ads to onNativeAdLoaded and hides the
 * containers when a load fails. resume() checks several gates and, if all pass, posts loadAd 100
 * ms later. A loaded ad replaces and destroys the one held before, is drawn by populateAdView, and
 * raises a persisted show counter that resume compares against its cap of 30.
 */
package viewholder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.binding.NativeAdViewHolderBinding
import app.image.GlideTransforms
import app.lifecycle.AppConfig
import app.main.WeatherViewModel
import app.settings.DataStoreManager
import app.util.DelayedRunner
import app.weather.AnalyticsUtils
import app.weather.FeatureFlags
import app.weather.FragmentArgs
import app.weather.getViewContext
import app.weather.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import dialogs.FeedbackDialogFragment
import dialogs.GAdsConsent
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.CommonUtils
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.main.MainActivity

class NativeAdViewHolder(
    val binding: NativeAdViewHolderBinding,
    val viewModel: WeatherViewModel,
    val activity: Activity
) : SimpleWeatherHolder(binding.root) {

    /**
     * The ad currently held. onNativeAdLoaded destroys it before storing a new one, and destroy()
     * releases it.
     */
    var nativeAd: NativeAd? = null
    /**
     * Set to false by mediaViewOf the first time binding.amMediaview is null.
     */
    private var canFindMediaView = true
    /**
     * Assigned only inside the init try block. resume's delayed task and onNativeAdLoaded both
     * read it.
     */
    lateinit var adLoader: AdLoader

    init {
        try {
            // When the view model has no owner, no remove-ads observer is registered, and only
            // resume's FeatureFlags.loadRemoveAds check hides the row.
            val viewLifecycleOwner = viewModel.owner
            if (viewLifecycleOwner != null) {
                FeatureFlags.getRemoveAdsLiveData()
                    .observe(viewLifecycleOwner, { onRefreshChanged(it) })
            }
            setDebouncedClickListener(binding.tvRemoveAd) { showRemoveAdFragment() }

            // The holder itself is the LifecycleOwner here, so theme values reach
            // applyDividerColor only while SimpleWeatherHolder's lifecycle is active.
            viewModel.selectedThemeView.observe(this, Observer { integer -> applyDividerColor(integer) })

            try {
                // Video creatives start muted.
                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val nativeAdOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
                val tempAdId = getViewContext(this).resources.getString(R.string.str_g_natvie_big)
                val testAdId = AppConfig.configToken
                // A non-empty AppConfig.configToken takes priority as the ad unit id. A null or
                // empty token falls back to the string resource.
                val adId = if (!testAdId.isNullOrEmpty()) testAdId else tempAdId
                adLoader = AdLoader.Builder(getViewContext(this), adId)
                    .forNativeAd { onNativeAdLoaded(it) }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            // Code and message are joined with no separator, so code 3 with
                            // message "No fill." logs "NativeE3No fill.".
                            AnalyticsUtils.logEvent("NativeE" + loadAdError.code + loadAdError.message)
                            try {
                                // On failure both the ad container and the remove-ad row are
                                // hidden, so no empty frame stays visible.
                                binding.amAdContainer?.visibility = View.GONE
                                binding.rlRemoveContainer?.visibility = View.GONE
                            } catch (ignored: Throwable) {
                                ignored.printStackTrace()
                            }
                        }
                    })
                    .withNativeAdOptions(nativeAdOptions)
                    .build()
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Ads that arrive after the activity is finishing, destroyed or being recreated are
        // destroyed at once, so they are never stored.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            nativeAd.destroy()
            return
        }
        // Only one ad is held at a time; the earlier one is released before the reference is
        // overwritten.
        this.nativeAd?.destroy()
        this.nativeAd = nativeAd

        // While the loader still reports isLoading, the ad is stored but not shown or counted.
        // Only an ad that arrives after loading finishes is displayed.
        if (adLoader.isLoading) {
            AnalyticsUtils.logEvent("NativeLoader", "type", "loading")
        } else {
            AnalyticsUtils.logEvent("NativeLoader", "type", "show")
            show()
            populateAdView(nativeAd, true)
            // Counts each displayed ad. For example, after 31 shows the count is 31, and resume's
            // adCount <= 30 check stops further requests.
            var adCount = PreferenceManager.getInstance()
                .getInt("dd_custom_ad_show_times_native", 0)
            adCount++
            PreferenceManager.getInstance()
                .putInt("dd_custom_ad_show_times_native", adCount, false)
        }
    }

    /**
     * Binds the layout views to the NativeAdView asset slots, fills them from the ad, then
     * registers the ad. With useTransform, Glide applies GlideTransforms options and skips its
     * memory cache. Any exception is caught, so the container simply stays in its previous state.
     */
    fun populateAdView(nativeAd: NativeAd?, useTransform: Boolean) {
        if (nativeAd == null) return
        try {
            mediaViewOf()?.let { binding.amUnifiednativeadview.setMediaView(it) }

            // Waits for a layout pass where the media view has a width, then sets its height to
            // width / 1.91; for example, 382 px wide gives 200 px. The listener removes itself
            // after that first resize.
            mediaViewOf()?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        val mediaView: MediaView? = mediaViewOf()
                        if (mediaView != null && mediaView.width > 0) {
                            mediaView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val mediaViewLayoutParams =
                                mediaView.layoutParams as ViewGroup.LayoutParams
                            val newHeight: Int =
                                (mediaView.getWidth().toFloat() / 1.91f).toInt()
                            mediaViewLayoutParams.height = newHeight
                            mediaView.layoutParams = mediaViewLayoutParams
                        }
                    } catch (unused: Exception) {
                    }
                }
            })
            binding.amUnifiednativeadview.headlineView = binding.amTitle
            binding.amUnifiednativeadview.bodyView = binding.amContent
            try {
                // A stored flag, false by default, swaps the call-to-action button background;
                // otherwise the layout's background is kept.
                if (PreferenceManager.getInstance()
                        .getBoolean("dd_custom_ad_show_action_color", false)
                ) {
                    binding.amAction
                        .setBackground(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.ad_transitian_button2
                            )
                        )
                }
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
            // Asset views must be assigned before the null checks below, because those checks read
            // the slots back from the ad view.
            binding.amUnifiednativeadview.callToActionView = binding.amAction
            binding.amUnifiednativeadview.iconView = binding.amIcon

            if (binding.amUnifiednativeadview.headlineView != null) {
                (binding.amUnifiednativeadview.headlineView as TextView?)!!
                    .text = nativeAd.headline
            }
            if (binding.amUnifiednativeadview.bodyView != null) {
                (binding.amUnifiednativeadview.bodyView as TextView?)!!.text =
                    nativeAd.body
            }
            if (binding.amUnifiednativeadview.callToActionView != null) {
                (binding.amUnifiednativeadview.callToActionView as TextView?)!!
                    .text = nativeAd.callToAction
            }
            if (binding.amUnifiednativeadview.iconView != null) {
                // The ad icon is used when present. Otherwise the first entry of images fills the
                // icon slot, and with no images the icon view keeps its current visibility.
                if (nativeAd.icon != null) {
                    binding.amUnifiednativeadview.iconView!!.visibility =
                        View.VISIBLE
                    val icon = Glide.with(binding.amUnifiednativeadview.iconView!!)
                    if (useTransform) {
                        icon.load(nativeAd.icon!!.drawable)
                            .apply(GlideTransforms.requestOptions().skipMemoryCache(true))
                            .into((binding.amUnifiednativeadview.iconView as ImageView?)!!)
                    } else {
                        icon.load(nativeAd.icon!!.drawable)
                            .into((binding.amUnifiednativeadview.iconView as ImageView?)!!)
                    }
                } else {
                    val images: MutableList<NativeAd.Image> = nativeAd.images
                    val first = images.firstOrNull()
                    if (first != null) {
                        binding.amUnifiednativeadview.iconView!!.visibility =
                            View.VISIBLE
                        if (useTransform) {
                            Glide.with(binding.amUnifiednativeadview.iconView!!.context)
                                .load(first.drawable)
                                .apply(GlideTransforms.requestOptions().skipMemoryCache(true))
                                .into((binding.amUnifiednativeadview.iconView as ImageView?)!!)
                        } else {
                            Glide.with(binding.amUnifiednativeadview.iconView!!.context).load(
                                first.drawable
                            )
                                .into((binding.amUnifiednativeadview.iconView as ImageView?)!!)
                        }
                    }
                }
            }
            if (binding.amUnifiednativeadview.advertiserView != null) {
                // When the ad has no advertiser, the headline is shown in its place.
                if (nativeAd.advertiser != null) {
                    (binding.amUnifiednativeadview.advertiserView as TextView?)!!
                        .text = nativeAd.advertiser
                } else {
                    (binding.amUnifiednativeadview.advertiserView as TextView?)!!
                        .text = nativeAd.headline
                }
                binding.amUnifiednativeadview.advertiserView!!.visibility =
                    View.VISIBLE
            }
            // Called after every asset view is set and filled, which lets the SDK attach clicks
            // and impressions to those views.
            binding.amUnifiednativeadview.setNativeAd(nativeAd)
            try {
                binding.amAdContainer?.visibility = View.VISIBLE
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    /**
     * Theme values 3, 4, 5 and 8 get the divider background; 0, 1, 2, 6 and 7 get transparent. A
     * null or any other value leaves the background unchanged.
     */
    private fun applyDividerColor(integer: Int?) {
        if (integer != null && integer == 0) {
            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
        } else if (integer != null && integer == 1) {
            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
        } else if (integer != null && integer == 2) {
            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
        } else if (integer != null && integer == 3) {
            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
        } else if (integer != null && integer == 5) {
            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
        } else if (integer != null && integer == 4) {
            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
        } else if (integer != null && integer == 6) {
            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
        } else if (integer != null && integer == 7) {
            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
        } else if (integer != null && integer == 8) {
            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
        }
    }

    /**
     * Only true acts: it empties the ad container and hides the holder. False does nothing here,
     * so any later request depends on resume.
     */
    private fun onRefreshChanged(aBoolean: Boolean) {
        if (aBoolean) {
            try {
                binding.amAdContainer.removeAllViews()
                hide()
            } catch (ignored: Exception) {
            } catch (ignored2: OutOfMemoryError) {
                // When out of memory, it requests a collection and carries on instead of crashing
                // the observer.
                System.gc()
            }
        }
    }

    // Remembers once that the layout has no media view.
    private fun mediaViewOf(): MediaView? {
        val mediaView = binding.amMediaview
        // Returns null whenever amMediaview is null; the first such call also clears
        // canFindMediaView.
        if (mediaView == null) {
            if (!canFindMediaView) return null
            canFindMediaView = false
        }
        return mediaView
    }

    /**
     * Releases the held ad, catching exceptions and out-of-memory errors, and then always calls
     * super.destroy().
     */
    override fun destroy() {
        try {
            try {
                if (nativeAd != null) nativeAd!!.destroy()
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (ignored: Exception) {
                }
            }
        } catch (e2: OutOfMemoryError) {
            System.gc()
        }
        super.destroy()
    }

    /**
     * Runs on every resume. It requests a new ad only if ads are not removed, the device is
     * supported, it is not an emulator, the launch count is over 1, fewer than 31 ads were shown
     * and consent allows requests.
     */
    override fun resume() {
        super.resume()
        try {
            // The stored remove-ads flag is checked on each resume, so a purchase made while the
            // row was off screen still hides it.
            if (FeatureFlags.loadRemoveAds()) {
                hide()
                return
            }
            var adRequest = AdRequest.Builder().build()
            if (CommonUtils.isDeviceSupported(activity)) {
                // Emulators log an event and never request ads.
                if (CommonUtils.isEmulator()) {

                    AnalyticsUtils.logEvent("newInterstEmu")
                    return
                } else if (DataStoreManager.LaunchCounter.getLaunchCount() > 1) {
                    val adCount = PreferenceManager.getInstance()
                        .getInt("dd_custom_ad_show_times_native", 0)
                    // Both the show cap and the consent SDK's canRequestAds must pass before
                    // anything is posted.
                    if (adCount <= 30 && GAdsConsent.getOrCreate(
                            activity
                        ).consentInformation.canRequestAds()
                    ) {
                        // The request runs 100 ms later. Its result comes back through the
                        // forNativeAd and AdListener callbacks set up in init.
                        DelayedRunner.runDelayed(Runnable {
                            adLoader.loadAd(adRequest)
                            AnalyticsUtils.logEvent("NativeLoad")
                            AnalyticsUtils.logEvent("NativeLoad", "type", "load")
                        }, 100)
                    }
                }
            }
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    /**
     * Opens FeedbackDialogFragment with MainActivity's support fragment manager, so the holder's
     * activity must be a MainActivity.
     */
    private fun showRemoveAdFragment() {
        FragmentArgs.createAndShowDialog(
            FeedbackDialogFragment::class.java,
            (activity as MainActivity).getSupportFragmentManager()
        )
    }
}
