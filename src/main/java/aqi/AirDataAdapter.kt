/*
 * Shows a fixed list of AirDataItem rows in a RecyclerView. onCreateViewHolder inflates the row
 * binding, and onBindViewHolder copies the item at each position into it; the list given to the
 * constructor is read on every count and bind.
 */
package aqi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAqiDesBinding
import app.weather.getViewContext
import androidx.core.content.ContextCompat

/**
 *空气质量适配器
 */
class AirDataAdapter(private val airDataList: List<AirDataItem>) : RecyclerView.Adapter<AirDataAdapter.AirDataViewHolder>() {

    class AirDataViewHolder(adapterBinding: ItemAqiDesBinding) : RecyclerView.ViewHolder(adapterBinding.rootView) {
        val binding = adapterBinding
    }

    override fun getItemCount(): Int {
        return airDataList.size
    }

    //更新数据
    override fun onBindViewHolder(holder: AirDataViewHolder, position: Int) {
        val airDataItem = airDataList[position]

        holder.binding.tvAir.text = airDataItem.valueRange
        // color holds a color resource id, so it is resolved through the holder's context, and its
        // default color tints the leaf icon.
        holder.binding.ivDrawableLeaf.setColorFilter(ContextCompat.getColorStateList(holder.getViewContext(), airDataItem.color)!!.defaultColor)
        holder.binding.tvLevel.text = airDataItem.level
        holder.binding.tvDes.text = airDataItem.implications
        holder.binding.tvInfo.text = airDataItem.statement
        // The divider is hidden only on the last row, so with six items position 5 gets INVISIBLE,
        // which keeps its space.
        holder.binding.viewLine.visibility = if (position == airDataList.size - 1) View.INVISIBLE else View.VISIBLE
    }

    //加载item布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirDataViewHolder {
        val view =  ItemAqiDesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AirDataViewHolder(view)
    }
}
