/*
 * Shows a weather map for one saved location inside a WebView that is built in code, with a menu
 * of overlays that changes the map layer. onCreate reads the location from the fragment arguments.
 * onActivityCreated calls initViews, which either builds the WebView once and loads the map or
 * reloads the existing one when asked to. The WebViewClient tracks whether the main page failed
 * between onPageStarted and onPageFinished, and shows either the map or a failure view that
 * retries when tapped. The chosen overlay is saved through MapPrefs and restored in onViewCreated,
 * and the parent ForFeatureContainerFragment's menu icon is switched to match menuPanel.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.AndroidEntryPoint

import app.binding.RadarDarkskyFragmentBinding as ForRadarBinding

import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

import lc.MapPrefs

import app.weather.FragmentArgs
import app.weather.setDebouncedClickListener

@AndroidEntryPoint
class ForRadarFragment : Hilt_ForRadarFragment() {

  /**
   * Stays null until initMapView runs; destoryWebview destroys it but does not reset it to null.
   */
  private var myWebView: WebView? = null
  /**
   * Only read once isInitialized is true, so it matters for later initViews calls and not for the
   * first build.
   */
  private var shouldReLoad = true
  /**
   * Starts at overlayArr[0]; the radio listener replaces it with the entry that matches the
   * checked child's position.
   */
  private var overlay: String = "temperature"
  private val overlayArr = arrayOf(
    "temperature",
    "apparent_temperature",
    "radar",
    "precipitation_rate",
    "wind_speed",
    "wind_gust",
    "dew_point",
    "uv_index",
    "sea_level_pressure",
    "ozone",
    "emoji"
  )
  /**
   * Set in onCreate, which runs before any reloadWebView call; the !! there throws if the
   * arguments hold no parcelable.
   */
  private lateinit var bean:LocListBean
  private var isInitialized = false
  private var isLoadFail = false
  private var isMenuAnimating = false
  /**
   * Inflated once for each fragment instance, so onCreateView hands back the same root every time.
   */
  private val binding by lazy { ForRadarBinding.inflate(layoutInflater) }
  lateinit var viewModel: ForRadarViewModel

  @SuppressLint("SetJavaScriptEnabled")
  private fun initMapView() {
    if (myWebView == null) {
      // Uses the application context, so the view does not hold the hosting activity; it is
      // attached to webContainer further down.
      myWebView = WebView(CustomApplication.getAppContext())
      myWebView?.let { webView ->
        webView.visibility = View.INVISIBLE
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val localSettings = webView.settings
        localSettings.javaScriptEnabled = true
        localSettings.javaScriptCanOpenWindowsAutomatically = true
        localSettings.domStorageEnabled = true
        webView.context.applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        localSettings.cacheMode = WebSettings.LOAD_DEFAULT
        localSettings.setAllowFileAccess(true)
        localSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        localSettings.databaseEnabled = true
        val databasePath =
          webView.context.applicationContext.getDir("database", Context.MODE_PRIVATE).path
        localSettings.databasePath = databasePath
        localSettings.setGeolocationEnabled(false)
        localSettings.setGeolocationDatabasePath(databasePath)
        localSettings.setBuiltInZoomControls(false)
        localSettings.setSupportZoom(false)
        localSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        localSettings.useWideViewPort = true
        localSettings.loadWithOverviewMode = true
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {

          // Loads every navigation inside this WebView and returns true, so links never leave it.
          override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url != null) {
              view.loadUrl(url)
            }
            return true
          }

          override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // Skips the UI update once the fragment is detached, because binding may no longer
            // belong to a live view.
            if (isDetached) return
            isLoadFail = false
            binding.loadingView?.visibility = View.VISIBLE
            super.onPageStarted(view, url, favicon)
          }

          // isLoadFail is reset in onPageStarted and set by a main-frame request error reported
          // during the load. The page is shown only if none arrived.
          override fun onPageFinished(view: WebView, url: String?) {
            try {
              if (isLoadFail) {
                binding.loadingView.visibility = View.GONE
                view.visibility = View.INVISIBLE
                binding.viewFail.visibility = View.VISIBLE
              } else {
                view.visibility = View.VISIBLE
                binding.loadingView.visibility = View.GONE
                binding.viewFail.visibility = View.GONE
                //当页面加载完成的时候就去执行我们的css文件
                webView.loadUrl("javascript:function css(){  document.querySelectorAll('#controls')[0].style.display = 'none'; document.querySelectorAll('.ol-zoom')[0].style.display = 'none';} css();")
              }
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
              System.gc()
            }
          }

          override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
          ) {
            // Only a main-frame failure counts; failed subresources such as single tiles still let
            // the page be shown.
            if (request.isForMainFrame) {
              isLoadFail = true
            }
            super.onReceivedError(view, request, error)
          }
        }
        binding.webContainer.removeAllViews()
        binding.webContainer.addView(myWebView)
      }
      reloadWebView()
      isInitialized = true
    }
  }

  private fun initViews() {
    try {
      if (!isInitialized) {
        initMapView()
      } else if (shouldReLoad) {
        shouldReLoad = false
        reloadWebView()
      }
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
      System.gc()
    }
  }

  private fun reloadWebView() {
    val position = bean.geoPosition ?: return
    val degree = if (MapPrefs.temperatureUnit() == 0) "c" else "f"
    val url =
      "https://maps.darksky.net/@$overlay," + position.latitude + "," + position.longitude + ",7?embed=true&timeControl=false&fieldControl=false&defaultField=$overlay&defaultUnits=_$degree"
    // Before the WebView exists this call does nothing, which is why the restore in onViewCreated
    // only sets overlay and the first real load comes from initMapView.
    this.myWebView?.loadUrl(url)
  }

  fun destoryWebview() {
    try {
      // Clears the static callback first, then hides and destroys the view and detaches it from
      // webContainer.
      setConfigCallback()
      myWebView?.run {
        isVisible = false
        removeAllViews()
        destroy()
        binding.webContainer.removeAllViews()
      }
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
      System.gc()
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel = ViewModelProvider(this)[ForRadarViewModel::class.java]
    initViews()
    // On the first showing reported for key 0, the fragment opens the menu panel with the close
    // icon, then records it so later showings skip this step.
    if (viewModel.isFirstShowMap(0)) {
      binding.menuPanel.visibility = View.VISIBLE
      (parentFragment as ForFeatureContainerFragment).view?.let { parentView ->
        parentView.findViewById<ImageView>(R.id.iv_men_button)
          ?.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_white)
          )
      }
      viewModel.recordMapShown(0)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    bean = FragmentArgs.getParcelable(this)!! as LocListBean
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override fun onDestroy() {
    destoryWebview()
    super.onDestroy()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // When shown again the fragment always reopens the menu panel, whatever state it was left in.
    if (hidden.not()) {
      binding.menuPanel.visibility = View.VISIBLE
      (parentFragment as ForFeatureContainerFragment).view?.let { parentView ->
        parentView.findViewById<ImageView>(R.id.iv_men_button)
          ?.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_white)
          )
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Toggles menuPanel. Hiding it shows the filter icon on the parent's button, and showing it
    // shows the close icon.
    binding.touchOverlay.setDebouncedClickListener {
      if (binding.menuPanel.visibility == View.VISIBLE) {
        binding.menuPanel.visibility = View.GONE
        (parentFragment as ForFeatureContainerFragment).view?.let { parentView ->
          parentView.findViewById<ImageView>(R.id.iv_men_button)
            ?.setImageDrawable(
              ContextCompat.getDrawable(requireContext(), R.drawable.baseline_filter_list_alt_24)
            )
        }
      } else {
        binding.menuPanel.visibility = View.VISIBLE
        (parentFragment as ForFeatureContainerFragment).view?.let { parentView ->
          parentView.findViewById<ImageView>(R.id.iv_men_button)
            ?.setImageDrawable(
              ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_white)
            )
        }
      }
    }

    binding.viewFail.setDebouncedClickListener {
      binding.viewFail.visibility = View.GONE
      binding.loadingView.visibility = View.VISIBLE
      // Retries. Without a WebView, clearing isInitialized makes initViews build one. Otherwise
      // shouldReLoad makes it reload the existing one.
      if (myWebView == null) {
        isInitialized = false
      } else {
        shouldReLoad = true
      }
      initViews()
    }

    binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
      try {
        // The checked child's position picks the overlay; for example, the third child is index 2,
        // which is "radar". An index outside overlayArr throws and is caught, and overlay stays as
        // it was.
        val index = group.indexOfChild(group.findViewById(checkedId))
        overlay = overlayArr[index]
        MapPrefs.setOverlayIndex(index)
        binding.menuPanel.visibility = View.GONE
        (parentFragment as ForFeatureContainerFragment).view?.let { parentView ->
          parentView.findViewById<ImageView>(R.id.iv_men_button)
            ?.setImageDrawable(
              ContextCompat.getDrawable(requireContext(), R.drawable.baseline_filter_list_alt_24)
            )
        }
        reloadWebView()
      } catch (e: Exception) {
      } catch (e: OutOfMemoryError) {
        System.gc()
      }
    }
    try {
      // Restores the saved overlay. This runs before onActivityCreated, so if it changes the
      // selection the listener only updates overlay, and initMapView then loads with it. A saved
      // index with no matching child throws and is caught.
      binding.radioGroup.check(binding.radioGroup[MapPrefs.overlayIndex()].id)
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
      System.gc()
    }
    try {
      (parentFragment as ForFeatureContainerFragment).view?.let { parentView ->
        parentView.findViewById<ImageView>(R.id.iv_men_button)?.isVisible = true
      }
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
      System.gc()
    }
    // Asks the parent to put another radar fragment in place of this one.
    binding.switchType.setDebouncedClickListener {
      (parentFragment as ForFeatureContainerFragment).replaceForRadarFeatureFragment()
    }
  }

  // Clears the static window manager reference held by legacy WebView internals
  fun setConfigCallback() {
    try {
      // Walks declared field types from mWebViewCore to mBrowserFrame to the static
      // sConfigCallback. If any of these fields is missing, the lookup throws and the catch below
      // makes the call do nothing.
      val field = WebView::class.java.getDeclaredField("mWebViewCore").type
        .getDeclaredField("mBrowserFrame").type
        .getDeclaredField("sConfigCallback")
      field.isAccessible = true
      // Reads the field with a null receiver because it is static, and stops if no callback is
      // set.
      val configCallback = field.get(null) ?: return
      val windowManagerField = field.type.getDeclaredField("mWindowManager")
      windowManagerField.isAccessible = true
      windowManagerField.set(configCallback, null)
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
      System.gc()
    }
  }
}
