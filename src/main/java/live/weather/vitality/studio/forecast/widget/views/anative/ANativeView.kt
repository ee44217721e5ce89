/*
 * Shows a Facebook native or native-banner ad for one ad slot configured through XML attributes,
 * inside a FrameLayout. Construction reads the attributes, resolves the ad ids from the slot model
 * and subscribes to LoadEvent and CloseEvent on EventBus, filtered by slot id. A matching load
 * event carrying the Facebook id inflates and binds an ad view, and bindAdView then posts a
 * ShowEvent. Attaching to a window resubscribes, starts the refresh timer and registers as a
 * lifecycle observer, and detaching undoes all three. The timer runs only once markRefreshed or
 * onResumeRefresh has set refreshRequested, and ON_START/ON_STOP start and stop it.
 */
package live.weather.vitality.studio.forecast.widget.views.anative

import ad.AdManager
import ad.CloseEvent
import ad.LoadEvent
import ad.NetworkState
import ad.ShowEvent
import adview.FbAdView
import adview.FbBannerAdView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import live.weather.vitality.studio.forecast.widget.R
import bus.CloseFilter
import app.bus.EventBus
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeBannerAd
import config.AppConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import live.weather.vitality.studio.forecast.widget.model.ADataNativePostition
import rx.RxUtils
import state.AppState
import java.util.concurrent.TimeUnit

class ANativeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), LifecycleObserver {

    interface Callback {
        fun onAdShown()
        fun onAdClosed()
    }

    /**
     * When non-null, every LoadEvent is dropped unless this returns true; it is evaluated on the
     * emitting thread, before the switch to the main thread.
     */
    var predicate: (() -> Boolean)? = null

    private var loadSubscription: Disposable? = null
    private var closeSubscription: Disposable? = null
    private var refreshSubscription: Disposable? = null

    private lateinit var slotId: String
    private lateinit var facebookId: String
    private lateinit var admobId: String
    /**
     * Chooses between showBannerAd and showNativeAd when a Facebook load event arrives.
     */
    private var useBannerAd = false
    /**
     * Milliseconds after readAttributes, or -1 when the attribute is absent; only values above 0
     * start the timer.
     */
    private var refreshInterval = 0L

    private var preloadEnabled = false
    private var refreshEnabled = false
    private var cacheEnabled = false
    /**
     * Only blocks load events while an ad is already shown, that is while currentAdId is non-null.
     */
    private var disabled = false

    @LayoutRes
    private var layoutId: Int = 0
    @LayoutRes
    private var viewLayoutId: Int = 0
    private var fbView: FbAdView? = null
    private var bannerView: FbBannerAdView? = null
    /**
     * Compared by identity so that a repeated load of the same ad instance rebinds in place
     * instead of rebuilding the view.
     */
    private var currentAd: Any? = null
    /**
     * Non-null means an ad is on screen, which turns on the guards in onLoadEvent; close events
     * and refresh ticks set it back to null.
     */
    private var currentAdId: String? = null
    private var lastRefreshTime = 0L

    var callback: Callback? = null

    /**
     * True until the first bindAdView, which fires onAdShown and removes the placeholder exactly
     * once.
     */
    private var firstLoad = true

    private var fillParent = false
    /**
     * Id of a placeholder view among the parent's children, removed on the first show; -1 disables
     * this.
     */
    private var containerViewId = -1
    /**
     * Holds the fromCache flag of the last handled load event; while an ad is shown and this is
     * true, fresh (non-cache) events are ignored.
     */
    private var lastEventFlag = false
    /**
     * Gate for startRefreshTimer, so no timer runs on first entry until a refresh has been
     * requested.
     */
    private var refreshRequested = false

    private var checkIds = false

    /**
     * The lazy block reads slotId and the id fields, so it must not be touched before
     * readAttributes has filled them in init.
     */
    val adManager: AdManager by lazy {
        AdManager.newInstance(slotId, admobId, facebookId, useBannerAd)
    }

    /**
     * Falls back to a model built from the attribute ids when the manager has no position.
     */
    val slodModel: ADataNativePostition by lazy {
        adManager.position ?: ADataNativePostition(slotId, null, ADataNativePostition.AdIds(facebookId, admobId))
    }

    /**
     * The order matters: loadAdIds reaches adManager through slodModel, which needs the fields set
     * by readAttributes.
     */
    init {
        readAttributes(attrs)
        loadAdIds(context)
    }

    val fbAd: NativeAd?
        get() = adManager.nativeAd

    val fbBannerAd: NativeBannerAd?
        get() = adManager.nativeBannerAd

    private val bannerFbView: FbBannerAdView?
        get() {
            // Both 0 and -1 mean no layout; the view is built once and then reused.
            if (bannerView == null && viewLayoutId != 0 && viewLayoutId != -1) {
                bannerView = FbBannerAdView(context, viewLayoutId, slodModel)
            }
            return bannerView
        }

    private val fbNativeView: FbAdView?
        get() {
            if (fbView == null && viewLayoutId != 0 && viewLayoutId != -1) {
                fbView = FbAdView(context, viewLayoutId, slodModel)
            }
            return fbView
        }

    /**
     * Returns silently when the ad is missing, invalidated or not yet loaded, or when no view
     * layout exists.
     */
    fun showNativeAd() {
        val nativeAd = fbAd
        //确保存在广告并且可用
        if (nativeAd == null || nativeAd.isAdInvalidated || !nativeAd.isAdLoaded) {
            return
        }
        val nativeView = fbNativeView ?: return
        //防止重复绑定
        if (currentAd === nativeAd) {
            // The same ad instance is only rebound, so no children are replaced and no second
            // ShowEvent is posted.
            nativeView.bindNativeAd(nativeAd)
        } else {
            this.removeAllViews()
            if (fillParent) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, chosen by the fillParent attribute.
                this.addView(nativeView, -1, -1)
            } else {
                this.addView(nativeView, -2, -2)
            }
            nativeView.bindNativeAd(nativeAd)
            currentAd = nativeAd
            // Must be set before bindAdView, which dereferences currentAdId with !!.
            currentAdId = facebookId
            bindAdView(nativeView, currentAd!!)
        }
    }

    /**
     * Same flow as showNativeAd, using the banner ad and the banner view.
     */
    fun showBannerAd() {
        val bannerAd = fbBannerAd
        //确保存在广告并且可用
        if (bannerAd == null || bannerAd.isAdInvalidated || !bannerAd.isAdLoaded) {
            return
        }
        val bannerView = this.bannerFbView ?: return
        //防止重复绑定
        if (currentAd === bannerAd) {
            bannerView.bindBannerAd(bannerAd)
        } else {
            removeAllViews()
            if (fillParent) {
                this.addView(bannerView, -1, -1)
            } else {
                this.addView(bannerView, -2, -2)
            }
            bannerView.bindBannerAd(bannerAd)
            currentAd = bannerAd
            currentAdId = facebookId
            bindAdView(bannerView, currentAd!!)
        }
    }

    /**
     * Replaces the attribute ids with the slot model's ids; adManager was already created from the
     * attribute values when slodModel was first read.
     */
    private fun loadAdIds(context: Context) {
        admobId = this.slodModel.adIds.admobId
        facebookId = this.slodModel.adIds.fbId
        subscribeEvents()
    }


    /**
     * 读取配置参数
     */
    private fun readAttributes(attrs: AttributeSet?) {
        // Attributes are read by index into R.styleable.NativeView; a missing slot id throws, so
        // the view cannot be built without one.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NativeView)
        //广告位id
        slotId = typedArray.getString(6) ?: throw  IllegalArgumentException("")
        //自定义布局Id
        layoutId = typedArray.getResourceId(8, -1)
        //Facebook 广告view id
        viewLayoutId = typedArray.getResourceId(9, -1)
        //admob id
        admobId = typedArray.getString(0) ?: ""
        //Facebook id
        facebookId = typedArray.getString(3) ?: ""
        useBannerAd = typedArray.getBoolean(11, false)
        //刷新时间
        refreshInterval = typedArray.getInt(12, -1).toLong()
        if (refreshInterval != -1L) {
            refreshInterval *= 1000
        }

        //是否开启广告预热
        preloadEnabled = typedArray.getBoolean(2, false)
        //是否开启刷新策略
        refreshEnabled = typedArray.getBoolean(1, true)
        //是否开启广告缓存
        cacheEnabled = typedArray.getBoolean(7, false)
        fillParent = typedArray.getBoolean(10, false)
        containerViewId = typedArray.getResourceId(5, -1)

        checkIds = typedArray.getBoolean(4, false)

        //禁用广告.
        disabled = typedArray.getBoolean(14, false)

        typedArray.recycle()
    }

    /**
     * 广告是否加载完成
     */
    fun hasLoadedAd(): Boolean {
        // Delegates to the manager, so this reports a loaded ad even when nothing has been bound
        // to this view yet.
        return adManager.isAdLoaded()
    }


    /**
     * 缓存或加载成功 绑定广告view
     */
    @CallSuper
    fun bindAdView(adView: View, ad: Any) {
        //首次加载
        if (firstLoad) {
            if (this.callback != null)
                this.callback!!.onAdShown()

            //移除占位图
            if (containerViewId != -1) {
                removeFallbackView()
            }
        }
        // The flag lets listeners tell the first show from later refreshes.
        EventBus.post(ShowEvent(slotId, currentAdId!!, firstLoad))


        firstLoad = false
    }


    /**
     * 强制刷新广告
     */
    fun forceRefresh(muti: Boolean = false) {
        adManager.refresh(muti)
    }

    /**
     * Idempotent: a subscription is created only when it is missing or disposed, so the call from
     * init and the one from onAttachedToWindow never double-subscribe, and a reattach after detach
     * restores both.
     */
    internal fun subscribeEvents() {

        val nativeALoadSubscription = loadSubscription
        if (nativeALoadSubscription == null || nativeALoadSubscription.isDisposed) {

            loadSubscription = EventBus.toObservable(LoadEvent::class.java)
                    .filter { predicate == null || (predicate?.invoke() ?: false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { slotId == it.slotId }
                    .subscribe({ onLoadEvent(it) }, {  })
        }

        val closeSubscriptionFinal = closeSubscription
        if (closeSubscriptionFinal == null || closeSubscriptionFinal.isDisposed) {

            // Close events pass through RxUtils.sticky with CloseFilter before the slot filter.
            closeSubscription = RxUtils.sticky(CloseFilter, EventBus.toObservable(CloseEvent::class.java))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { slotId == it.slotId }
                    .subscribe({ onCloseEvent(it) }, { })
        }
    }


    private fun onCloseEvent(event: CloseEvent) {
        // Clearing the id lets the next load event bypass the disabled, cache and id-comparison
        // guards.
        currentAdId = null
        if (this.callback != null) {
            this.callback!!.onAdClosed()
        }
    }

    /**
     * 广告加载完成
     *
     * @param event
     */
    private fun onLoadEvent(event: LoadEvent) {

        //初始时不加载新广告 or 初始加载新广告,  都必须保证只有一个有效广告
        if (currentAdId != null) {
            // These guards apply only while an ad is shown, so the very first load is always
            // processed.
            if (disabled || lastEventFlag && !event.fromCache) {
                return
            }

            //如果进行Id比较 且 current是fb, 同时载入的是admob 那不显示admob; 反之允许
            if (checkIds && currentAdId == facebookId && event.adId == admobId) {
                return
            }
        }

        try {
            //是否新广告载入.
            lastEventFlag = event.fromCache
            // Only Facebook-id events are rendered by this view.
            if (event.adId == facebookId) {
                //自定义FbView为空, 不显示广告
                if (viewLayoutId == -1) {
                    return
                }
                if (useBannerAd) {
                    showBannerAd()
                } else {
                    showNativeAd()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 自定义布局广告占位图移除
     */
    private fun removeFallbackView() {
        // Looks up the placeholder among the parent's views by containerViewId and detaches it;
        // failures are only logged.
        try {
            val parent = this.parent
            if (parent is ViewGroup) {
                val targetFrameLayout = parent.findViewById<View>(this.containerViewId)
                if (targetFrameLayout != null) {
                    parent.removeView(targetFrameLayout)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sets the timer gate, restarts the interval clock used by startRefreshTimer and notifies the
     * manager.
     */
    fun markRefreshed() {
        refreshRequested = true
        lastRefreshTime = System.currentTimeMillis()
        adManager.onRefreshed()
    }

    /**
     * False when detached or on any exception; with a lifecycle it needs at least RESUMED, and
     * without one it falls back to the online check.
     */
    private val isViewVisible: Boolean
        get() {
            try {
                if (!ViewCompat.isAttachedToWindow(this)) {
                    return false
                }

                if (context == null) {
                    return false
                }

                return lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: NetworkState.isOnline(context)
            } catch (e: Exception) {
                return false
            }

        }

    /**
     * 定时刷新广告
     */
    private fun startRefreshTimer() {
        // Does nothing when a timer is already running or no refresh has been requested yet.
        val refreshSubscriptionFinal = refreshSubscription
        if (refreshSubscriptionFinal != null && !refreshSubscriptionFinal.isDisposed) {
            return
        }
        //刷新策略 具备首次进入不定时刷新
        if (!refreshRequested) {
            return
        }

        //间隔时间不为-1则视为自动刷新
        if (refreshEnabled && refreshInterval > 0) {
            // The first tick is delayed by the time left in the interval plus one second, e.g.
            // interval 30000 and last refresh 10000 ms ago gives 21000 ms, then every 30000 ms; it
            // is clamped at 0.
            val msWaitFirst = Math.max(refreshInterval + 1000 - (System.currentTimeMillis() - lastRefreshTime), 0)
            refreshSubscription = Observable.interval(msWaitFirst, refreshInterval, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .filter { isViewVisible }
                    .subscribe({
                        // Each visible tick clears the shown id so the next load event is
                        // displayed, and markRefreshed resets the clock.
                        currentAdId = null
                        markRefreshed()
                    }, {})
        }
    }

    /**
     * 停止刷新广告
     */
    private fun stopRefreshTimer() {
        // The reference is kept, but startRefreshTimer checks isDisposed, so a later start still
        // creates a new timer.
        val refreshSubscriptionFinal = refreshSubscription
        if (refreshSubscriptionFinal != null && !refreshSubscriptionFinal.isDisposed) {
            refreshSubscriptionFinal.dispose()
        }
    }

    /**
     * 取消订阅消息
     */
    private fun disposeSubscriptions() {
        val loadSubFinal = loadSubscription
        if (loadSubFinal != null && !loadSubFinal.isDisposed) {
            loadSubFinal.dispose()
        }
        val closeSubFinal = closeSubscription
        if (closeSubFinal != null && !closeSubFinal.isDisposed) {
            closeSubFinal.dispose()
        }
    }

    private fun unregisterLifecycle() {
        try {
            lifecycle?.removeObserver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun registerLifecycle() {
        try {
            lifecycle?.addObserver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The parent is preferred over the context; null means neither is a LifecycleOwner.
     */
    private val lifecycle: Lifecycle?
        get() {
            if (parent is LifecycleOwner) {
                return (parent as LifecycleOwner).lifecycle
            }
            if (context is LifecycleOwner) {
                return (context as LifecycleOwner).lifecycle
            }
            return null
        }

    /**
     * Reattaching restores what onDetachedFromWindow tore down.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeEvents()
        startRefreshTimer()
        registerLifecycle()
    }

    /**
     * Teardown happens before super so that nothing keeps firing on a detached view.
     */
    override fun onDetachedFromWindow() {
        stopRefreshTimer()
        disposeSubscriptions()
        unregisterLifecycle()

        super.onDetachedFromWindow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        startRefreshTimer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        stopRefreshTimer()
    }

    /**
     * If the current banner view is attached, it is swapped in and bound at once when a banner ad
     * exists; otherwise it is only stored for the bannerFbView getter.
     */
    @Deprecated("")
    fun setFbBannerView(nativeBannerFbView: FbBannerAdView) {
        try {
            nativeBannerFbView.setSlodModel(slodModel)
            if (this.bannerView != null && bannerView!!.parent != null) {
                this.removeAllViews()
                this.bannerView = nativeBannerFbView
                if (fbBannerAd != null) {
                    addView(nativeBannerFbView)
                    bannerView!!.bindBannerAd(fbBannerAd!!)
                }
            } else {
                this.bannerView = nativeBannerFbView
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * View占位回调
     */
    fun onPlaceholder() {

    }

    /**
     * 清空所有与监听事件
     */
    fun clearAll() {
        // Leaves the event subscriptions and the timer running; only the listeners and the child
        // views are dropped.
        callback = null
        predicate = null
        this.removeAllViews()
    }

    /**
     * 销毁Facebook广告
     */
    fun destroyAd() {
        // 释放Facebook native ad
        if (currentAd is NativeAdBase) {
            (currentAd as NativeAdBase).destroy()
        }
    }

    /**
     * 启动刷新策略
     */
    fun onResumeRefresh(checkVideo: Boolean, active: Boolean) {
        // Returns early for ad-free or suppressed states; otherwise it sets the timer gate but
        // does not start the timer itself, which waits for the next attach or ON_START.
        if (AppState.isAdFree()) {
            return
        }
        if (AppConfig.isAdSuppressed()) {
            return
        }

        refreshRequested = true
        lastRefreshTime = System.currentTimeMillis()

        //刷新广告
        adManager.load(true, false)


    }


}
