/*
 * Shows a horizontally scrolling daily pollen forecast for one allergy type (tree, ragweed, mold
 * or grass), with a list of days and a bar chart drawn under it. The constructor wires click
 * handlers and the list in bindViews, then subscribes to several LiveData sources in
 * observeViewModel. Each forecast, type or setting change ends in bindData, which fills the
 * adapter from the cached dayDetail and gives the chart one category value per day. The chosen
 * type is stored in DataStoreManager and mirrored in viewModel.locationNameView, which drives the
 * type label. The chart is shifted by the list's scroll offset so both stay aligned.
 */
package viewholder

import android.app.Activity
import android.content.Context
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.binding.AllergyBinding
import app.forecast.adapter.DailyForecastAdapter3
import app.main.WeatherViewModel
import app.settings.DataStoreManager
import app.weather.setDebouncedClickListener
import dialogs.PermissionHelper
import util.Dimens
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.detail.allergy.ForDetailAllergyActivity
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import java.util.TimeZone

class AllergyWeatherHolder(
   val binding: AllergyBinding,
   viewModel: WeatherViewModel,
   val activity: Activity,
   val locationKey: String?
) : BaseWeatherHolder(binding.root, viewModel) {
   /**
    * Cached forecast from the last non-null dayDetail emission; bindData does nothing while it is
    * null.
    */
   private var dayDetail: DayDetailBean? = null
   private var headline: DayDetailBean.Headline? = null
   private var unit = 0
   var adapter = DailyForecastAdapter3()
   /**
    * Last seen time-unit value, used by the timeUnitLive observer to skip rebinding when the value
    * has not changed.
    */
   var pollenType: Int = DataStoreManager.getTimeUnit()
   /**
    * Backs isAttached; it starts true and only setVisible changes it.
    */
   private var visibleFlag = true

   /**
    * Any failure during setup is printed and swallowed, so the holder can exist with only part of
    * its wiring done.
    */
   init {
      try {
         bindViews()
         observeViewModel()
      } catch (throwable: Throwable) {
         throwable.printStackTrace()
      }
   }

   private fun observeViewModel() {
      // Every observer below needs a lifecycle owner; when owner is null nothing is subscribed and
      // the views stay as bindViews left them.
      viewModel.owner?.let { owner ->
         viewModel.locationNameView.observe(owner) { key ->
            key?.let {
               // The keys match the strings written by onAllergyMenuItem and read in bindData; an
               // unknown key leaves the label and visibility unchanged.
               when (it) {
                  "navigation_allergy_tree" -> {
                     binding.rvDailyForecast.isVisible = true
                     binding.tvAllergyType.text = getStringRes(R.string.str_allergy_tree_pollen)
                     binding.viewDailyChart.isVisible = true
                  }
                  "navigation_allergy_ragweed" -> {
                     binding.rvDailyForecast.isVisible = true
                     binding.tvAllergyType.text = getStringRes(R.string.str_allergy_regweed_pollen)
                     binding.viewDailyChart.isVisible = true
                  }
                  "navigation_allergy_mold" -> {
                     binding.rvDailyForecast.isVisible = true
                     binding.tvAllergyType.text = getStringRes(R.string.str_allergy_mold_pollen)
                     binding.viewDailyChart.isVisible = true
                  }
                  "navigation_allergy_grass" -> {
                     binding.rvDailyForecast.isVisible = true
                     binding.tvAllergyType.text = getStringRes(R.string.str_allergy_grass_pollen)
                     binding.viewDailyChart.isVisible = true
                  }
               }
            }
            // Runs for every emission, including a null key, so the chart is redrawn after each
            // label change.
            bindData()
         }
         // Emissions whose data is null are ignored, so the last good forecast stays on screen.
         viewModel.dayDetail.observe(owner) {
            (it.data as DayDetailBean?)?.let { dayDetailBean ->
               dayDetail = dayDetailBean
               unit = DataStoreManager.getIconType()
               headline = dayDetailBean.headline
               bindData()
            }
         }
         val dayHolderTypeLive = DataStoreManager.getDayHolderTypeLive()
         dayHolderTypeLive.observe(owner) { bindData() }
         // A date-unit change only redraws the existing rows; the chart and data are left as they
         // are.
         DataStoreManager.getDateUnitLive().observe(owner) {
            adapter.notifyDataSetChanged()
         }
         val timeUnitLive = DataStoreManager.getTimeUnitLive()
         timeUnitLive.observe(owner) {
            // No rebind happens when the day holder type is 0 or the value repeats; for example, 1
            // followed by 1 rebinds once.
            if (DataStoreManager.getDayHolderType() == 0) return@observe
            if (pollenType == it) return@observe
            pollenType = it
            try {
               bindData()
            } catch (exception: Exception) {
            } catch (error: OutOfMemoryError) {
               System.gc()
            }
         }
         val selectedThemeView = viewModel.selectedThemeView
         // Themes 3, 4, 5 and 8 get the divider line colour and 0, 1, 2, 6 and 7 get transparent;
         // any other value keeps the previous background.
         selectedThemeView.observe(owner) { it: Int? ->
            when (it) {
               0 -> binding.viewDivider.setBackgroundResource(R.color.transparent)
               1 -> binding.viewDivider.setBackgroundResource(R.color.transparent)
               2 -> binding.viewDivider.setBackgroundResource(R.color.transparent)
               3 -> binding.viewDivider.setBackgroundResource(R.color.bg_holder_diverline_bg)
               4 -> binding.viewDivider.setBackgroundResource(R.color.bg_holder_diverline_bg)
               5 -> binding.viewDivider.setBackgroundResource(R.color.bg_holder_diverline_bg)
               6 -> binding.viewDivider.setBackgroundResource(R.color.transparent)
               7 -> binding.viewDivider.setBackgroundResource(R.color.transparent)
               8 -> binding.viewDivider.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
         }
      }
   }

   private fun bindViews() {
      // Seeds the label key from storage before the observers are attached, so the first
      // observation delivers it straight away.
      viewModel.locationNameView.setValue(DataStoreManager.getAllergyType())
      val context: Context = itemView.context
      val allergyMoreView = binding.tvTypeMore
      allergyMoreView.setDebouncedClickListener {
         // The detail screen opens only when both a forecast list and a location time zone are
         // present; otherwise the click is ignored.
         val dailyForecasts = dayDetail?.dailyForecasts
         val tzBean = viewModel.getLocationValue()?.timeZone
         if (tzBean == null || dailyForecasts == null) {
            return@setDebouncedClickListener
         }
         try {
            // Opens the detail screen at day 0 from the permission callback; if the request itself
            // throws, the screen is opened directly instead.
            PermissionHelper.request(activity, {
               ForDetailAllergyActivity.start(
                  context,
                  tzBean,
                  0,
                  locationKey
               )
            }) {}
         } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ForDetailAllergyActivity.start(context, tzBean, 0, locationKey)
         }
      }
      // Disabled so the horizontal list does not take part in the parent's nested scrolling.
      binding.rvDailyForecast.isNestedScrollingEnabled = false
      binding.rvDailyForecast.adapter = adapter.apply {
         // The tapped row's index is passed on as the day index to open in the detail screen.
         itemClickListener = listener@{ index, _ ->
            val dailyForecasts = dayDetail?.dailyForecasts
            val tzBean = viewModel.getLocationValue()?.timeZone
            if (tzBean == null || dailyForecasts == null) {
               return@listener
            }
            try {
               PermissionHelper.request(activity, {
                  ForDetailAllergyActivity.start(
                     context,
                     tzBean,
                     index,
                     locationKey
                  )
               }) {}
            } catch (throwable: Throwable) {
               throwable.printStackTrace()
               ForDetailAllergyActivity.start(context, tzBean, index, locationKey)
            }
         }
      }
      // The popup's selection is handled by onMenuItemSelected, which stores the new type and
      // rebinds.
      binding.tvAllergyType.setOnClickListener {
         PopupMenu(context, binding.tvAllergyType).apply {
            menuInflater.inflate(R.menu.allergy_menu, menu)
            setOnMenuItemClickListener(this@AllergyWeatherHolder::onMenuItemSelected)
            show()
         }
      }
      binding.rvDailyForecast.addOnScrollListener(object : RecyclerView.OnScrollListener() {
         override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            try {
               // Moves the chart opposite to the list's scroll: an offset of 120 px gives
               // translationX -120, keeping each bar under its day.
               binding.viewDailyChart.translationX =
                  -recyclerView.computeHorizontalScrollOffset().toFloat()
            } catch (exception: Exception) {
            } catch (exception: OutOfMemoryError) {
               System.gc()
            }
         }
      })
   }

   override fun bindData() {
      dayDetail?.let { dayDetailBean ->
         val dailyForecasts = dayDetailBean.dailyForecasts
         // Falls back to the device time zone when the view model has none.
         val timeZone = viewModel.timeZone?.timeZone ?: TimeZone.getDefault()
         adapter.timeZone = timeZone
         // An empty list leaves the adapter's previous rows in place, while the chart width below
         // becomes 0.
         if (dailyForecasts.isNotEmpty()) {
            adapter.data = dailyForecasts
         }
         binding.viewDailyChart.updateLayoutParams<ViewGroup.LayoutParams> {
            this.width = calcChartWidth(dailyForecasts.size)
         }
         try {
            val values = arrayListOf<Int>()
            // Collects one category value per day, in list order, for the stored type; a missing
            // pollen entry throws and the catch leaves the chart unchanged, while an unknown type
            // sends an empty list.
            dailyForecasts?.forEach { dailyForecastItemBean ->
               when (DataStoreManager.getAllergyType()) {
                  "navigation_allergy_tree" -> {
                     dailyForecastItemBean.airAndPollenTree!!.run {
                        values.add(categoryValue)
                     }
                  }
                  "navigation_allergy_ragweed" -> {
                     dailyForecastItemBean.airAndPollenRagweed!!.run {
                        values.add(categoryValue)
                     }
                  }
                  "navigation_allergy_mold" -> {
                     dailyForecastItemBean.airAndPollenMold!!.run {
                        values.add(categoryValue)
                     }
                  }
                  "navigation_allergy_grass" -> {
                     dailyForecastItemBean.airAndPollenGrass!!.run {
                        values.add(categoryValue)
                     }
                  }
               }
            }
            binding.viewDailyChart.setData(values)
         } catch (throwable: Throwable) {
            throwable.printStackTrace()
         }
      }
   }

   private fun calcChartWidth(size: Int): Int {
      // Each day gets 58 dp of chart width: 5 days give 290 dp converted to pixels, and 0 days
      // give 0.
      return if (size != 0) Dimens.dpToPx(58) * size else 0
   }

   override fun setVisible(visible: Boolean) {
      visibleFlag = visible
   }

   override fun isAttached(): Boolean = visibleFlag

   private fun onMenuItemSelected(item: MenuItem?): Boolean {
      onAllergyMenuItem(item)
      // Always reports the click as consumed, even for ids that onAllergyMenuItem ignores.
      return true
   }

   private fun onAllergyMenuItem(item: MenuItem?) {
      item?.let { menuItem ->
         val key = when (menuItem.itemId) {
            R.id.navigation_allergy_grasst -> {
               "navigation_allergy_grass"
            }
            R.id.navigation_allergy_mold -> {
               "navigation_allergy_mold"
            }
            R.id.navigation_allergy_ragweed -> {
               "navigation_allergy_ragweed"
            }
            R.id.navigation_allergy_tree -> {
               "navigation_allergy_tree"
            }
            else -> return
         }
         // Stores the type before posting it so that bindData reads the new type; posting also
         // triggers the label observer, which rebinds once before the call below.
         DataStoreManager.setAllergyType(key)
         viewModel.locationNameView.setValue(key)
         bindData()
      }
   }
}
