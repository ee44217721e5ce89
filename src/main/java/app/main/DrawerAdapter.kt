/*
 * Builds the rows of a drawer list: a manage row, one row per city, an optional "more" row and a
 * footer. Setting data wraps each LocationListParcelable in a WrapCityBean and adds an extra entry
 * at the front. getItemCount and getItemViewType then work out the row layout from the size of
 * that wrapped list and the expanded flag. When there are more than four wrapped entries, only
 * four show until the "more" row is tapped, which flips expanded and rebinds every row. Clicks are
 * passed on through onManageClick and onCityClick, which the owner assigns.
 */
package app.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMenuCityBinding
import app.binding.SetDrawerLayoutBinding
import app.weather.getViewContext
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.WrapCityBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

/**
 * The footer view is passed in rather than inflated, and every footer holder wraps that same view.
 */
class DrawerAdapter(private val footerBinding: SetDrawerLayoutBinding) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row kinds returned by getItemViewType; header and footer are fixed to the first and last
     * positions.
     */
    private val headerViewType = 0
    private val cityViewType = 1
    private val moreViewType = 2
    private val footerViewType = 3

    /**
     * Wrapped copy of data with one extra leading entry; it is null when data is set to null, and
     * then only the header and footer rows show.
     */
    private var cities: List<WrapCityBean>? = emptyList()

    /**
     * Only the "more" row changes this; the setter rebinds all rows because the item count depends
     * on it.
     */
    private var expanded = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Added in parentheses after the my_location text on the current-location row; the setter
     * rebinds all rows.
     */
    var locationLabel: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var data: List<LocationListParcelable>? = emptyList()
        set(value) {
            field = value
            val abcd = value?.map {
                WrapCityBean(it)
            }?.toMutableList()
            // Casting null picks the WrapCityBean constructor that takes LocListBean?. This entry
            // sits at index 0, so it becomes the first city row and counts toward the four-row
            // limit.
            abcd?.add(0, WrapCityBean(null as LocListBean?))
            cities = abcd
            notifyDataSetChanged()
        }


    class MenuCityViewHolder(
        val binding: ItemMenuCityBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(
        binding: LinearLayout,
    ) : RecyclerView.ViewHolder(binding)

    /**
     * The checks run in order, so the footer wins over "more". For example, six wrapped entries
     * while collapsed give seven rows: 0 header, 1 to 4 cities, 5 more, 6 footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> headerViewType
            position == itemCount - 1 -> footerViewType
            hasOverflowCities() && position == itemCount - 2 -> moreViewType
            else -> cityViewType
        }
    }

    /**
     * True when there are more than four wrapped entries, that is, four or more items in data,
     * because one entry is added in front.
     */
    private fun hasOverflowCities(): Boolean = (cities?.size ?: 0) > 4

    /**
     * Subtracts one for the header, so positions 1..n map to cities[0..n-1]; it is only reached
     * for city rows, and none exist while cities is null.
     */
    private fun getCityAt(position: Int): WrapCityBean {
        return cities?.get(position - 1)!!
    }

    /**
     * Expanded with overflow gives header, every entry, the "more" row and the footer, so six
     * entries give 9. Without overflow it is header, entries and footer, so null data gives 2.
     */
    override fun getItemCount(): Int {
        return if (hasOverflowCities()) {
            // collapsed: header, four city rows, the "more" row and the footer
            val visibleItems = if (expanded) (cities?.size ?: 0) + 3 else 2 + 4 + 1
            visibleItems
        } else {
            (cities?.size ?: 0) + 2
        }
    }

    var onManageClick: (() -> Unit)? = null
    var onCityClick: ((WrapCityBean) -> Unit)? = null

    /**
     * Header, city and "more" rows all use the ItemMenuCityBinding layout; only the view type
     * decides how onBindViewHolder fills it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemMenuCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (viewType) {

            footerViewType -> FooterViewHolder(
                footerBinding.root
            )

            else -> MenuCityViewHolder(itemBinding)
        }
    }


    /**
     * No branch handles the footer, so it shows whatever the footer view passed in already holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            headerViewType -> {
                (holder as MenuCityViewHolder).apply {
                    binding.icon.setImageResource(R.mipmap.ic_drawer_manager_city)
                    binding.title.setText(R.string.string_s_manage_location)
                    binding.imgRightIcon.isVisible = false
                    binding.root.setOnClickListener {
                        onManageClick?.invoke()
                    }
                    binding.divider.isVisible = true
                }
            }

            cityViewType -> {
                (holder as MenuCityViewHolder).apply {
                    val city: WrapCityBean = getCityAt(position)
                    if (city.isCurrentLocaltion) {
                        binding.icon.setImageResource(R.mipmap.ic_drawer_location)
                        // With a null or empty label only the my_location text shows; a label
                        // "Paris" gives that text followed by " (Paris)".
                        binding.title.text = if (locationLabel.isNullOrEmpty()) {
                            getViewContext().getString(R.string.my_location)
                        } else {
                            getViewContext().getString(R.string.my_location) + " (" + locationLabel + ")"
                        }
                    } else {
                        binding.icon.setImageResource(R.mipmap.ic_drawer_city)
                        binding.title.setText(city.getCityName())
                    }
                    binding.divider.isVisible = false
                    binding.imgRightIcon.isVisible = false
                    binding.root.setOnClickListener {
                        onCityClick?.invoke(city)
                    }
                }
            }

            moreViewType -> {
                (holder as MenuCityViewHolder).apply {
                    binding.divider.isVisible = false
                    binding.icon.setImageResource(R.mipmap.ic_drawer_more)
                    binding.imgRightIcon.setImageResource(R.mipmap.ic_drawer_down)
                    if (expanded) {
                        binding.title.setText(R.string.string_s_collapse)
                        binding.imgRightIcon.rotation = 180f
                    } else {
                        // Counts the hidden entries as cities size minus the four shown, so six
                        // entries give 2.
                        binding.title.text = getViewContext().getString(
                            R.string.show_more_format, cities!!.size - 4
                        )
                        binding.imgRightIcon.rotation = 0f
                    }

                    // Flipping expanded runs its setter, which rebinds all rows, so this row's
                    // title and arrow rotation switch on the next bind.
                    binding.root.setOnClickListener {
                        expanded = !expanded
                    }
                }
            }
        }
    }

    fun surtic() {}

}
