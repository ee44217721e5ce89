/*
 * Backs the theme and widget settings screens by reading and writing the chosen notification,
 * background and icon theme ids in DataStoreManager. It also builds fixed catalogues of selectable
 * themes and widgets. Every catalogue getter creates a new MutableLiveData, fills it at once and
 * returns it, so two reads give two independent instances and an observer never sees a later
 * rebuild. The setters store the new id first and only then call RemoteUpdateManager or
 * NotificationService, so anything those calls read from DataStoreManager already holds the new
 * choice.
 */
package app.settings

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.BGTheme
import live.weather.vitality.studio.forecast.widget.model.IconTheme
import live.weather.vitality.studio.forecast.widget.model.NotificationTheme
import live.weather.vitality.studio.forecast.widget.model.WidgetItem
import live.weather.vitality.studio.forecast.widget.service.NotificationService
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider1
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider10
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider11
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider12
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider1ConfigActivity
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider2
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider2ConfigActivity
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider3
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider3ConfigActivity
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider4
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider6
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider6ConfigActivity
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider7
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider7ConfigActivity
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider8
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider8ConfigActivity
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider9
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider9ConfigActivity
import live.weather.vitality.studio.forecast.widget.widget.ForClockSenseWidget

/**
 * Hilt injects the Application through the constructor; getApplication() is then used wherever the
 * setters need a Context, so no Activity context is held.
 */
@HiltViewModel
class ThemeViewModel @Inject constructor(applicaton: Application):AndroidViewModel(applicaton) {
    /**
     * Read from DataStoreManager on every access and never cached here, so it reflects the latest
     * write made by setNotificationTheme.
     */
    val notificationTheme: Int
        get() = DataStoreManager.notifyChosen
    val notificationThemes: LiveData<MutableList<NotificationTheme>>
        get() {
            // MutableLiveData.value must be set on the main thread, so this getter, like the other
            // catalogue getters, has to be read from the main thread.
            val result = MutableLiveData<MutableList<NotificationTheme>>()
            val notificationThemes: MutableList<NotificationTheme> = ArrayList()
            // The first argument is the id that setNotificationTheme stores as notifyChosen; here
            // the ids run 0 to 4 in list order.
            notificationThemes.add(NotificationTheme(0, R.drawable.notification_1_new, R.string.str_notify_name_simple))
            notificationThemes.add(NotificationTheme(1, R.drawable.notification_2_new, R.string.string_s_hourly_forecast))
            notificationThemes.add(NotificationTheme(2, R.drawable.notification_4_new, R.string.string_day_style_polyline))
            notificationThemes.add(NotificationTheme(3, R.drawable.notification_3_new, R.string.str_notify_name_cartoons))
            notificationThemes.add(NotificationTheme(4, R.drawable.notification_5_new, R.string.str_notify_name_black))
            result.value = notificationThemes
            return result
        }

    /**
     * Id of the current background style, matching the first argument of a BGTheme entry below.
     */
    val backgroundTheme: Int
        get() = DataStoreManager.bgType
    val backgroundThemes:LiveData<MutableList<BGTheme>>
        get() {
            val result = MutableLiveData<MutableList<BGTheme>>()
            val notificationThemes: MutableList<BGTheme> = ArrayList()
            // The ids 0 to 8 follow list position. Entries 0 and 3, 1 and 4, and 2 and 5 use the
            // same preview drawable and differ only in their label string.
            notificationThemes.add(BGTheme(0, R.drawable.icon_theme_real_bg_new, R.string.str_notify_name_real))
            notificationThemes.add(BGTheme(1, R.drawable.icon_theme_cart_bg_new, R.string.str_notify_name_cartoons))
            notificationThemes.add(BGTheme(2, R.drawable.icon_theme_cartoon_bg_new, R.string.str_notify_name_art))
            notificationThemes.add(BGTheme(3, R.drawable.icon_theme_real_bg_new, R.string.str_notify_name_dark_real))
            notificationThemes.add(BGTheme(4, R.drawable.icon_theme_cart_bg_new, R.string.str_notify_name_dark_cartoons))
            notificationThemes.add(BGTheme(5, R.drawable.icon_theme_cartoon_bg_new, R.string.str_notify_name_dark_art))
            notificationThemes.add(BGTheme(6, R.drawable.icon_theme_color_bg_new, R.string.str_notify_name_color))
            notificationThemes.add(BGTheme(7, R.drawable.icon_theme_no_bg_new, R.string.str_notify_name_no_background))
            notificationThemes.add(BGTheme(8, R.drawable.icon_theme_dark_no_bg_new, R.string.str_notify_name_dark_no_background))
            result.value = notificationThemes
            return result
        }

    /**
     * Id of the current icon style, compared against IconTheme ids rather than list positions.
     */
    val iconTheme: Int
        get() = DataStoreManager.iconType
    val iconThemes:LiveData<MutableList<IconTheme>>
        get() {
            val result = MutableLiveData<MutableList<IconTheme>>()
            val notificationThemes: MutableList<IconTheme> = ArrayList()
            // The list order differs from the id order: the entries are 1, 2, 0. For example, the
            // first entry carries id 1, so callers must pass the item's id to setIconTheme, never
            // its index.
            notificationThemes.add(IconTheme(1, R.drawable.icon_preview_4_new, R.string.str_notify_name_cartoons))
            notificationThemes.add(IconTheme(2, R.drawable.icon_preivew2_new, R.string.str_notify_name_real))
            notificationThemes.add(IconTheme(0, R.drawable.icon_preiview3_new, R.string.str_notify_name_simple))
            result.value = notificationThemes
            return result
        }

    /**
     * The value is stored before the refresh call, so any read of bgType during the refresh
     * already returns the new type.
     */
    fun setBackgroundTheme(bgType: Int) {
        DataStoreManager.bgType = bgType
        RemoteUpdateManager.refreshWidgetsFromCache(getApplication())
    }
    /**
     * Same sequence as setBackgroundTheme: persist the icon type, then ask RemoteUpdateManager to
     * redraw the widgets.
     */
    fun setIconTheme(iconType: Int) {
        DataStoreManager.iconType = iconType
        RemoteUpdateManager.refreshWidgetsFromCache(getApplication())
    }

    /**
     * Stores the chosen id first, then branches on the notify flag. For example, with notify false
     * and findAt 3, notifyChosen becomes 3, notify becomes true, the service is started and a
     * remote update is enqueued. With notify already true, only NotificationService.refresh runs.
     */
    fun setNotificationTheme(findAt: Int) {
        val dataStoreManager = DataStoreManager
        dataStoreManager.notifyChosen = findAt
        val status = dataStoreManager.notify
        if (!status) {
            // Enable the notification on first choice and schedule updates
            dataStoreManager.notify = true
            val context: Context = getApplication()
            NotificationService.startIfEnabled(context)
            RemoteUpdateManager.enqueueRemoteUpdate()
        } else {
            val context2: Context = getApplication()
            NotificationService.refresh(context2)
        }
    }

    /** The widget tab reads the list as a property. */
    val widgetItems: LiveData<MutableList<WidgetItem>> @JvmName("widgetItems") get() = getWidgetItems()

    /**
     * Builds a new list on every call, and widgetItems calls this method on every read. On API 30
     * and above, three entries (ids 10, 11 and 12) come first, giving 12 items; below API 30 the
     * list has 9 items.
     */
    fun getWidgetItems():LiveData<MutableList<WidgetItem>>{
        val result = MutableLiveData<MutableList<WidgetItem>>()
        val notificationThemes: MutableList<WidgetItem> = ArrayList()
        // API level 30 is Android 11; the three entries inside this block are offered only from
        // that level.
        if (Build.VERSION.SDK_INT >= 30) {
            // All three of these entries use AppWidgetProvider6ConfigActivity as their
            // configuration screen, although each names a different provider class.
            val providerOne = WidgetItem(10, R.drawable.widget_new_simple, AppWidgetProvider10::class.java, AppWidgetProvider6ConfigActivity::class.java, R.string.str_notify_name_today)
            notificationThemes.add(providerOne)
            val providerTwo = WidgetItem(11, R.drawable.widget_new_hourly, AppWidgetProvider11::class.java, AppWidgetProvider6ConfigActivity::class.java, R.string.string_s_hourly_forecast)
            notificationThemes.add(providerTwo)
            val providerThree = WidgetItem(12, R.drawable.widget_new_daily, AppWidgetProvider12::class.java, AppWidgetProvider6ConfigActivity::class.java, R.string.string_s_daily_forecast)
            notificationThemes.add(providerThree)
        }
        // These vals reuse the names from the if block, which is legal because the earlier ones
        // are scoped to that block. The ids that follow are not sequential: 0, 1, 6, 4, 3, 8, 7,
        // 9, 2.
        val providerOne = WidgetItem(0, R.drawable.widget_2x1_transparent_new, AppWidgetProvider1::class.java, AppWidgetProvider1ConfigActivity::class.java, R.string.str_notify_name_simple)
        notificationThemes.add(providerOne)
        val providerTwo = WidgetItem(1, R.drawable.widget_4x1_transparent_new, AppWidgetProvider3::class.java, AppWidgetProvider3ConfigActivity::class.java, R.string.str_notify_name_h_clock)
        notificationThemes.add(providerTwo)
        val providerThree = WidgetItem(6, R.drawable.widget_4x2_transparent_new_large, AppWidgetProvider2::class.java, AppWidgetProvider2ConfigActivity::class.java, R.string.str_notify_name_v_clock)
        notificationThemes.add(providerThree)
        val providerFour = WidgetItem(4, R.drawable.widget_preview_appollo_new, AppWidgetProvider6::class.java, AppWidgetProvider6ConfigActivity::class.java, R.string.str_notify_name_d_clock)
        notificationThemes.add(providerFour)
        // The provider class here is ForClockSenseWidget rather than a numbered AppWidgetProvider,
        // and it is configured by AppWidgetProvider6ConfigActivity.
        val providerFive = WidgetItem(3, R.drawable.widget_sense_new, ForClockSenseWidget::class.java, AppWidgetProvider6ConfigActivity::class.java, R.string.str_notify_name_s_clock)
        notificationThemes.add(providerFive)
        val providerSix = WidgetItem(8, R.drawable.widget_4x2_normal_new, AppWidgetProvider8::class.java, AppWidgetProvider8ConfigActivity::class.java, R.string.str_notify_name_today)
        notificationThemes.add(providerSix)
        val providerSeven = WidgetItem(7, R.drawable.widget_4x2_normal_5_new, AppWidgetProvider7::class.java, AppWidgetProvider7ConfigActivity::class.java, R.string.string_s_daily_forecast)
        notificationThemes.add(providerSeven)
        val providerEight = WidgetItem(9, R.drawable.widget_hourly_chart_new, AppWidgetProvider9::class.java, AppWidgetProvider9ConfigActivity::class.java, R.string.string_s_hourly_forecast)
        notificationThemes.add(providerEight)
        // Id 2 is added last even though its number is low, so the display order does not follow
        // the ids.
        val providerNine = WidgetItem(2, R.drawable.widget_4x2_transparent_5_new, AppWidgetProvider4::class.java, AppWidgetProvider6ConfigActivity::class.java, R.string.str_notify_name_transparent)
        notificationThemes.add(providerNine)
        // Set synchronously, so an observer attached to the returned LiveData receives the full
        // list immediately.
        result.value = notificationThemes
        return result
    }
}
