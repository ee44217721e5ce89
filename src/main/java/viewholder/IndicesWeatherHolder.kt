/*
 * Holder that shows a filtered set of life indices in a nested list and sets its background by
 * theme. It starts hidden and attaches its own IndicesAdapter. When the view model has an owner,
 * it observes the indices resource. Each result with data reveals the holder, keeps only a fixed
 * set of ids, stores them in indices and hands them to the adapter. Theme changes are observed
 * with the holder itself as lifecycle owner.
 */
package viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.IndexItemBinding
import app.binding.IndicesItemBinding
import app.lifecycle.LifecycleViewHolder
import app.main.WeatherViewModel
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.indices.IndicesBean

/**
 * 生活指数 ViewHolder.
 */
class IndicesWeatherHolder(
    val binding: IndicesItemBinding,
    val viewModel: WeatherViewModel,
    val activity: Activity
) : LifecycleViewHolder(binding.root) {

    var indices: List<IndicesBean> = emptyList()

    var adapter = IndicesAdapter()

    init {
        // Stays hidden until filterIndices receives the first resource that carries data.
        hide()
        binding.recyclerView.adapter = adapter
        viewModel.owner?.let {
            viewModel.indices.observe(it) { resource ->
                filterIndices(resource)
            }
        }
        viewModel.selectedThemeView.observe(this) { theme ->
            updateDividerBackground(theme)
        }
    }

    /**
     * 更新数据.
     */
    private fun filterIndices(resource: Resource<List<IndicesBean>>) {
        // A resource with null data changes nothing: visibility and the current list are kept.
        resource.data ?: return
        if (!isItemVisible()) {
            show()
        }
        resource.data.toString()
        // Only beans whose id is one of 1, -1, -2, 4, 5, 9, 13, 16, 25, 29 or 40 pass. They keep
        // the incoming order, and an id missing from the data simply produces no row.
        resource.data.filter {
            it.id == 1
            || it.id == -1
            || it.id == -2
            || it.id == 4
            || it.id == 5
            || it.id == 9
            || it.id == 40
            || it.id == 29
            || it.id == 25
            || it.id == 16
            || it.id == 13
        }.also {
            indices = it
        }.apply {
            adapter.data = this
        }
    }

    /**
     * Plain adapter that shows each bean's category as the title and its text as the value;
     * replacing data redraws all rows.
     */
    class IndicesAdapter : RecyclerView.Adapter<IndicesAdapter.IndicesViewHolder>() {
        var data: List<IndicesBean> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicesViewHolder {
            val binding = IndexItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return IndicesViewHolder(binding)
        }

        override fun onBindViewHolder(holder: IndicesViewHolder, position: Int) {
            val indicesBean = data[position]
            holder.adapterbinding.tvTitleItem.text = indicesBean.category
            holder.adapterbinding.tvValueItem.text = indicesBean.text
        }

        override fun getItemCount(): Int = data.size

        class IndicesViewHolder(val adapterbinding: IndexItemBinding) :
            RecyclerView.ViewHolder(adapterbinding.root)
    }

    /**
     * Update the divider background based on the given theme.
     *
     * @param theme the theme to be applied
     */
    private fun updateDividerBackground(theme: Int?) {
        // Themes 3, 4, 5 and 8 get the divider colour, and 0, 1, 2, 6 and 7 get a transparent
        // background; null or any other value leaves the current background unchanged.
        when (theme) {
            0 -> binding.holderBackground.setBackgroundResource(R.color.transparent)
            1 -> binding.holderBackground.setBackgroundResource(R.color.transparent)
            2 -> binding.holderBackground.setBackgroundResource(R.color.transparent)
            3 -> binding.holderBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
            5 -> binding.holderBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
            4 -> binding.holderBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
            6 -> binding.holderBackground.setBackgroundResource(R.color.transparent)
            7 -> binding.holderBackground.setBackgroundResource(R.color.transparent)
            8 -> binding.holderBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
        }
    }
}
