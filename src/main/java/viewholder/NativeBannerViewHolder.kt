/*
 * Shows a native ad inside one row of a weather list, and hides the row again when ads are
 * switched off. The init block watches the remove-ads flag and the selected theme, then builds one
 * AdLoader that every later request reuses. Each resume() runs a chain of checks and, if all pass,
 * schedules requestAd about 100 ms later. The loader's callback, onNativeAdLoaded, swaps in the
 * new ad, shows the row and fills its views through populateNativeAdView. It also raises a stored
 * show counter that resume() compares with 30, and destroy() releases whatever ad is held.
 */
package viewholder

import app.util.runDelayed
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.binding.NativeBannerBinding
import app.lifecycle.AppConfig
import app.main.WeatherViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import androidx.core.content.ContextCompat as ResourceLoader
import dialogs.FeedbackDialogFragment
import dialogs.GAdsConsent
import app.image.GlideTransforms
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.CommonUtils
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import app.settings.DataStoreManager as LaunchStats
import app.weather.AnalyticsUtils
import app.weather.FeatureFlags
import app.weather.FragmentArgs
import app.weather.setDebouncedClickListener
import app.weather.viewContext

class NativeBannerViewHolder(val binding: NativeBannerBinding, val viewModel: WeatherViewModel, val activity: Activity) :
    SimpleWeatherHolder(binding.root) {
    /**
     * Holds the ad now on screen. onNativeAdLoaded destroys the previous ad before replacing it,
     * and destroy() releases it and sets this back to null.
     */
    var nativeAd: NativeAd? = null
    /**
     * Set only inside the inner try of init, then used by requestAd and onNativeAdLoaded.
     */
    lateinit var adLoader: AdLoader

    init {
        try {
            // Runs only when the view model has an owner. Each true value from the remove-ads flag
            // empties the ad container and hides the row; false values do nothing.
            viewModel.owner?.let { owner->
                FeatureFlags.getRemoveAdsLiveData().observe(owner) {
                    if (it)
                        clearAdViews(owner, this, it)
                }
            }
            binding.tvRemoveAd.setDebouncedClickListener { showUpgradeDialog(this) }
            // The holder itself is the lifecycle owner here, so theme changes restyle the divider
            // only while the holder's lifecycle allows it.
            viewModel.selectedThemeView.observe(this) {
                updateDividerBackground(this, it)
            }
            try {
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                val defaultAdUnit = this.viewContext.resources.getString(R.string.str_g_native_banner)
                // The ad unit comes from AppConfig.accountKey unless that is null or empty. For
                // example, a null or "" key falls back to the string resource read just above.
                adLoader = AdLoader.Builder(this.viewContext, AppConfig.accountKey.takeIf { !it.isNullOrEmpty() } ?: defaultAdUnit)
                    .forNativeAd {
                        onNativeAdLoaded(this, it)
                    }
                    .withAdListener(object : AdListener() {
                        // On a failed load, the event name joins the error code and message, and
                        // both the container and the placeholder collapse so the row leaves no
                        // blank space.
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            AnalyticsUtils.logEvent("BannerE" + error.code + error.message)
                            try {
                                binding.adContainer?.visibility = View.GONE
                                binding.placeholderView?.visibility = View.GONE
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    })
                    .withNativeAdOptions(adOptions).build()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * A null ad leaves the views as they are. The crossfade flag only adds Glide's crossfade to
     * the icon load.
     */
    fun populateNativeAdView(nativeAd: NativeAd?, crossfade: Boolean) {
        if (nativeAd != null) {
            try {
                // Set the ad assets.
                binding.nativeAdView.headlineView = binding.headlineView
                binding.nativeAdView.bodyView = binding.bodyView

                try {
                    // A stored preference switch, off by default, swaps the call-to-action
                    // button's background drawable.
                    if (PreferenceManager.getInstance().getBoolean("dd_custom_ad_show_action_color", false)) {
                        binding.callToActionView.background = ResourceLoader.getDrawable(activity, R.drawable.ad_transitian_button)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                // Each asset view is registered on the NativeAdView before its text is set, and
                // setNativeAd below comes only after all of them are filled.
                binding.nativeAdView.callToActionView = binding.callToActionView
                binding.nativeAdView.iconView = binding.iconView
                binding.nativeAdView.headlineView?.let {
                    (it as TextView).text = nativeAd.headline
                }
                binding.nativeAdView.bodyView?.let {
                    (it as TextView).text = nativeAd.body
                }
                binding.nativeAdView.callToActionView?.let {
                    (it as TextView).text = nativeAd.callToAction
                }

                // The icon view shows the ad's icon if it has one, otherwise the first of its
                // images. If it has neither, the view keeps whatever it showed before.
                binding.nativeAdView.iconView?.let {
                    if (nativeAd.icon != null) {
                        binding.nativeAdView?.iconView?.visibility = View.VISIBLE
                        var request: RequestBuilder<Drawable> = Glide.with(it)
                            .load(nativeAd.icon!!.drawable)
                        if (crossfade) {
                            request = request.apply(GlideTransforms.getOptions().withCrossFade(true))
                        }
                        request.into(binding.nativeAdView.iconView as ImageView)
                    }else if(nativeAd.images.firstOrNull()!=null) {
                        binding.nativeAdView?.iconView?.visibility = View.VISIBLE
                        var request: RequestBuilder<Drawable> = Glide.with(it.context)
                            .load(nativeAd.images.firstOrNull()!!.drawable)
                        if (crossfade) {
                            request = request.apply(GlideTransforms.getOptions().withCrossFade(true))
                        }
                        request.into(binding.nativeAdView.iconView as ImageView)
                    }
                }

                // If the ad has no advertiser, this view repeats the headline, and it is made
                // visible in both cases.
                binding.nativeAdView.advertiserView?.let {
                    if (nativeAd.advertiser != null) {
                        (it as TextView).text = nativeAd.advertiser
                    } else {
                        (it as TextView).text = nativeAd.headline
                    }
                    binding.nativeAdView?.advertiserView?.visibility = View.VISIBLE
                }

                // Binding the ad to its container is the last step, after every asset view above
                // has been assigned and filled.
                binding.nativeAdView.setNativeAd(nativeAd)
                try {
                    binding.adContainer?.visibility = View.VISIBLE
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Setting the field to null means a later onNativeAdLoaded will not destroy this ad a second
     * time.
     */
    override fun destroy() {
        try {
            try {
                nativeAd?.destroy()
                nativeAd = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: OutOfMemoryError) {
            // An OutOfMemoryError thrown while destroying the ad is met only with a
            // garbage-collection hint.
            System.gc()
        }
        super.destroy()
    }

    /**
     * The checks run in this order, and the first match wins: remove-ads flag, no Play services,
     * emulator, first launch, show limit, no consent. For example, launchCount 1 logs an event and
     * requests nothing, and a stored count of 31 skips the request without logging.
     */
    override fun resume() {
        super.resume()
        try {
            if (FeatureFlags.loadRemoveAds()) {
                hide()
            } else {
                // The request is built before the checks, but only the last branch, the delayed
                // requestAd, uses it.
                val adRequest = AdRequest.Builder().build()
                if (!CommonUtils.hasPlayServices(activity)) {
                    AnalyticsUtils.logEvent("BannerLoadtypenogp")
                } else if (CommonUtils.isEmulator()) {
                    AnalyticsUtils.logEvent("newInterstEmu")
                } else if (LaunchStats.LaunchCounter.launchCount <= 1) {
                    AnalyticsUtils.logEvent("BannerLoadtypelessone")
                } else if (PreferenceManager.getInstance().getInt("dd_custom_ad_show_times_native", 0) > 30) {
                    // show limit reached, no request
                } else if (!GAdsConsent.from(activity).consentInformation.canRequestAds()) {
                    // no consent to request ads
                } else {
                    { requestAd(this, adRequest) }.runDelayed(100L)
                }
            }
        } catch (e: Throwable) {
            // A failure anywhere in the checks is logged together with the exception message.
            e.printStackTrace()
            AnalyticsUtils.logEvent("BannerLoaderro", "type", e.message)
        }
    }

    companion object {
        /**
         * Divider colour by theme index: 3, 4, 5 and 8 get the divider colour, and 0, 1, 2, 6 and
         * 7 get transparent. Any other value, null included, leaves the background as it was.
         */
        private fun updateDividerBackground(nativeBannerViewHolder: NativeBannerViewHolder, integer: Int?) {
            when (integer) {
                0, 1 -> nativeBannerViewHolder.binding.dividerView.setBackgroundResource(R.color.transparent)
                2 -> nativeBannerViewHolder.binding.dividerView.setBackgroundResource(R.color.transparent)
                3 -> nativeBannerViewHolder.binding.dividerView.setBackgroundResource(R.color.bg_holder_diverline_bg)
                5 -> nativeBannerViewHolder.binding.dividerView.setBackgroundResource(R.color.bg_holder_diverline_bg)

                4 -> nativeBannerViewHolder.binding.dividerView.setBackgroundResource(R.color.bg_holder_diverline_bg)
                6 -> nativeBannerViewHolder.binding.dividerView.setBackgroundResource(R.color.transparent)
                7 -> nativeBannerViewHolder.binding.dividerView.setBackgroundResource(R.color.transparent)
                8 -> nativeBannerViewHolder.binding.dividerView.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
        }

        private fun onNativeAdLoaded(nativeBannerViewHolder: NativeBannerViewHolder, nativeAd: NativeAd) {
            // An ad that arrives while the activity is finishing, destroyed or changing
            // configuration is destroyed at once, and the held ad stays.
            if (nativeBannerViewHolder.activity.isDestroyed || nativeBannerViewHolder.activity.isFinishing || nativeBannerViewHolder.activity.isChangingConfigurations) {
                nativeAd.destroy()
                return
            }
            // The held ad is destroyed before it is replaced, so only one ad is kept at a time.
            nativeBannerViewHolder.nativeAd?.destroy()
            nativeBannerViewHolder.nativeAd = nativeAd

            nativeBannerViewHolder.adLoader.let {
                // While the loader still reports loading, the new ad is stored but not shown. A
                // later callback replaces it and can then show it.
                if (it.isLoading) {
                    AnalyticsUtils.logEvent("BannerLoadertypeloading")
                } else {
                    AnalyticsUtils.logEvent("BannerLoadertypeshow")
                    nativeBannerViewHolder.show()
                    nativeBannerViewHolder.populateNativeAdView(nativeAd, true)
                    // count shown native ads
                    PreferenceManager.getInstance().let {
                        // Counts the ads actually shown. Because resume() blocks only when the
                        // count is above 30, the 31st shown ad makes the count 31 and stops all
                        // further requests.
                        val showCount = it.getInt("dd_custom_ad_show_times_native", 0)
                        it.putInt("dd_custom_ad_show_times_native", showCount + 1, false)
                    }
                }
            }
        }

        /**
         * Starts a load on the shared loader. Any result comes back through onNativeAdLoaded or
         * onAdFailedToLoad, which were set up in init.
         */
        private fun requestAd(nativeBannerViewHolder: NativeBannerViewHolder, adRequest: AdRequest) {
            nativeBannerViewHolder.adLoader.loadAd(adRequest)
            AnalyticsUtils.logEvent("BannerLoadAd")
            AnalyticsUtils.logEvent("BannerLoadtypeload")
        }
        private fun clearAdViews(owner: LifecycleOwner, nativeBannerViewHolder: NativeBannerViewHolder, removeAds: Boolean) {
            // Acts only on true. An Exception is swallowed without a trace, and an
            // OutOfMemoryError gets only a garbage-collection hint.
            if (removeAds) {
                try {
                    nativeBannerViewHolder.binding.adContainer.removeAllViews()
                    nativeBannerViewHolder.hide()
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
            }
        }
        /**
         * Called from the remove-ad label's click listener. It opens FeedbackDialogFragment
         * through FragmentArgs on the activity's support fragment manager.
         */
        private fun showUpgradeDialog(nativeBannerViewHolder: NativeBannerViewHolder) {
            (nativeBannerViewHolder.activity as MainActivity)?.supportFragmentManager?.let {
                FragmentArgs.instance.showDialog(FeedbackDialogFragment::class.java, it)
            }
        }
    }
}
