/*
 * Shows one air-quality reading as an expandable row of a FlexibleAdapter list. It shows the
 * reading's time, a band label, the index number and its colours, a gradient bar and a hazard
 * text, and lists five pollutants in a nested list. The adapter inflates the layout from
 * getLayoutRes, wraps it in AqiItemHolder through createViewHolder, then calls bindViewHolder to
 * fill it. The row, its label and the nested bars all use the same bands, 0–50, 51–100, 101–150,
 * 151–200 and 201–300, and any other value uses the sixth level.
 */
package live.weather.vitality.studio.forecast.widget.detail.aqi

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AqiItemBinding
import util.Dimens
import app.weather.TimeFormatter
import app.weather.setDebouncedClickListener
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Locale
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.views.CoustomAqiView
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import dialogs.AbstractExpandableHeaderItem
import kotlin.Pair
import androidx.core.content.ContextCompat
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * The `item` property supplies every value that is shown, and `locationBean` supplies the time
 * zone used to format its timestamp. The constructor's `id` is used for filtering and change
 * checks.
 */
class AqiSubItem(id: String, val item: AqiDetailBean.DataBean, val locationBean: LocListBean, val expanded: Boolean,
                 val context: Context) :
        AbstractExpandableHeaderItem<AqiSubItem.AqiItemHolder, IFlexible<*>>(id), eu.davidea.flexibleadapter.items.IFilterable<String> {




    /**
     * Each row starts collapsed, whatever `expanded` holds; `expanded` is only stored as a
     * property.
     */
    init {
        setExpanded(false)
    }

    /**
     * Called by FlexibleAdapter with the view inflated from getLayoutRes.
     */
    override fun createViewHolder(view: View,
                   adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): AqiItemHolder {
        return AqiItemHolder(view, adapter)
    }


    /**
     * Looks every view up again by id on each bind, so nothing from an earlier row stays cached in
     * the holder.
     */
    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: AqiItemHolder, position: Int,
                   payloads: List<Any>) {
        val itemView = holder.itemView
        // Formats day and date and splits them; the result is not used.
        try {
            val countAsString = (TimeFormatter.formatWeekdayLong(item.epochDate * 1000L, locationBean.timeZone?.timeZone) +
                    "|" +
                    TimeFormatter.formatDate(item.epochDate * 1000L, locationBean.timeZone?.timeZone)).split("|").size

        } catch (e: Throwable) {
            try {
                e.printStackTrace()
            } catch (ignored: Exception) {
                // ignored
            } catch (error: OutOfMemoryError) {
                System.gc()
            }
        }


        // `epochDate` is multiplied by 1000 to turn seconds into milliseconds. The pattern follows
        // the device's 12/24-hour setting, so 14:30 shows as "02 PM" or "14:30". The location's
        // time zone is passed through as given, including null.
        itemView.findViewById<TextView>(R.id.tv_time)?.apply {
            text = TimeFormatter.formatWithPattern(item.epochDate * 1000L,
                if (TimeFormatter.is12HourFormat()) "hh a" else "HH:mm",
                locationBean.timeZone?.timeZone)
        }


        // Picks the band label from the index, for example 175 falls in 151..200. Values above 300
        // and below 0 both reach the else branch.
        with(itemView.findViewById<TextView>(R.id.tv_des)) {
            when (item.overallPlumeLabsIndex.toInt()) {
                in 0..50 -> text = itemView.context.getString(R.string.string_s_aqi_good)
                in 51..100 -> text = itemView.context.getString(R.string.string_s_moderate)
                in 101..150 -> text = itemView.context.getString(R.string.string_s_unhealth)
                in 151..200 -> text = itemView.context.getString(R.string.string_s_unhealthy_hight)
                in 201..300 -> text = itemView.context.getString(R.string.string_s_un_helath)
                else -> text = itemView.context.getString(R.string.string_s_haz_hazardous)
            }

        }

        itemView.findViewById<TextView>(R.id.tv_aqi).apply {
            text = item.overallPlumeLabsIndex.toString()
        }
        // Maps the index onto 0..1 for the gradient view, for example 125 / 500 gives 0.25; an
        // index above 500 gives more than 1.
        itemView.findViewById<CoustomAqiView>(R.id.my_gradient_view).setPercentProgressValue((item.overallPlumeLabsIndex.toFloat() / 500f))

        // Opens the AQI description screen from the row's context; the listener is set again on
        // every bind.
        itemView.findViewById<View>(R.id.iv_about).apply {
            setDebouncedClickListener {
                ForAqiDesActivity.start(itemView.context)
            }
        }



        // Uses the same bands as the label above, so text, text colour and circle background
        // always name the same level.
        item?.let {
            when (it.overallPlumeLabsIndex.toInt()) {
                in 0..50 -> {

                    itemView.findViewById<TextView>(R.id.tv_aqi).apply {
                        setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_1))

                        setBackgroundResource(R.drawable.circle_aqi_level1)
                    }


                }
                in 51..100 -> {
                    itemView.findViewById<TextView>(R.id.tv_aqi).apply {
                        setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_2))

                        setBackgroundResource(R.drawable.circle_aqi_level2)
                    }
                }
                in 101..150 -> {
                    itemView.findViewById<TextView>(R.id.tv_aqi).apply {
                        setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_3))
                        setBackgroundResource(R.drawable.circle_aqi_level3)
                    }
                }
                in 151..200 -> {
                    itemView.findViewById<TextView>(R.id.tv_aqi).apply {
                        setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_4))

                        setBackgroundResource(R.drawable.circle_aqi_level4)
                    }
                }
                in 201..300 -> {
                    itemView.findViewById<TextView>(R.id.tv_aqi).apply {
                        setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_5))
                        setBackgroundResource(R.drawable.circle_aqi_level5)


                    }
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.tv_aqi).apply {
                        setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_6))
                        setBackgroundResource(R.drawable.circle_aqi_level6)
                    }
                }
            }
        }
        with(itemView.findViewById<TextView>(R.id.tv_des_long)) {
            text = item.hazardStatement
        }

        // A new nested adapter is built on each bind and replaces the one the inner RecyclerView
        // held before.
        val adapter = AqiAdapter()
        val list = mutableListOf<Pair<String, Int>>()
        // Each pollutant and its concentration must be non-null: `!!` throws on a missing one and
        // stops the bind at that point. Values are cut to Int before they are shown and banded.
        list.add(
            Pair(itemView.context.getString(R.string.string_s_aqi_pm10), item.pM10!!.concentration!!.value.toInt())
        )
        list.add(
            Pair(
                itemView.context.getString(R.string.string_s_aqi_pm25),
                item.pM2_5!!.concentration!!.value.toInt()
            )
        )
        list.add(
            Pair(
                itemView.context.getString(R.string.string_s_aqi_co),
                item.cO!!.concentration!!.value.toInt()
            )
        )
        list.add(
            Pair(
                itemView.context.getString(R.string.string_s_aqi_no2),
                item.nO2!!.concentration!!.value.toInt()
            )
        )
        list.add(
            Pair(
                itemView.context.getString(R.string.string_s_aqi_so2),
                item.sO2!!.concentration!!.value.toInt()
            )
        )
        // Setting `data` calls notifyDataSetChanged through its setter.
        adapter.data = list
        itemView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

    }


    /**
     * Wraps the base item's text as "CleanSubItem[...]".
     */
    override fun toString(): String {
        return "CleanSubItem[" + super.toString() + "]"
    }

    /**
     * Lowercases the id with the default locale and trims leading and trailing characters up to a
     * space. It then checks whether the result contains `constraint` as given, and returns false
     * when the id is null.
     */
    override fun filter(constraint: String): Boolean {
        return id?.lowercase(Locale.getDefault())?.trim { it <= ' ' }?.contains(constraint) ?: false
    }

    /**
     * Returns a new, empty ArrayList on every call.
     */
    fun createEmptyList(): List<AqiDetailBean> {
        return ArrayList()
    }

    /**
     * The layout inflated for every row of this type.
     */
    override fun getLayoutRes(): Int {
        return R.layout.item_list_aqi
    }


    /**
     * Casts the new item to AqiSubItem, so an item of any other type throws. It asks for a rebind
     * only when the ids differ, so a new reading with the same id does not refresh the row.
     */
    override fun shouldNotifyChange(newItem: IFlexible<*>): Boolean {
        return id != (newItem as AqiSubItem).id
    }

    /**
     * Draws one bar per (label, value) pair, in list order.
     */
    class AqiAdapter() : RecyclerView.Adapter<AqiAdapter.AqiViewHolder>() {

        /**
         * Replacing the list redraws all rows at once.
         */
        var data: List<Pair<String, Int>> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return data.size
        }

        class AqiViewHolder(val binding: AqiItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

        override fun onBindViewHolder(holder: AqiViewHolder, position: Int) {
            val item = data.get(position)
            holder.binding.titleText.text = item.first
            /**
             * A value of 0 shows as "N" but still gets the level-1 bar. For example 42 shows "42"
             * with level 1, and 320 shows "320" with level 6.
             */
            holder.binding.valueText.text = if (item.second == 0) "N" else item.second.toString()
            when (item.second) {
                in 0..50 -> {

                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level1)
                }
                in 51..100 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level2)

                }
                in 101..150 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level3)

                }
                in 151..200 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level4)

                }
                in 201..300 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level5)

                }
                else -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level6)

                }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AqiViewHolder {
            // Inflates without attaching to `parent`, because the RecyclerView attaches the row
            // itself.
            val binding = AqiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AqiViewHolder(binding)
        }

    }

    /**
     * The holder for the outer row.
     */
    class AqiItemHolder(view: View, adapter: FlexibleAdapter<*>) :
            FlexibleViewHolder(view, adapter, false) {
        /**
         * Raises the activated row by 4dp, converted to pixels through Dimens.
         */
        override fun getActivationElevation(): Float {
            return Dimens.dpToPx(4).toFloat()
        }

        override fun scrollAnimators(animators: List<Animator>, position: Int, expand: Boolean) {
            // no animators are added
        }


    }

}
