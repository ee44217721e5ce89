/*
 * Binds a list of label and AQI value pairs to rows that show the label, the value and a color bar
 * chosen by value band. Assigning data replaces the list and redraws every row.
 */
package aqi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AqiItemBinding
import live.weather.vitality.studio.forecast.widget.R

class AqiAdapter:RecyclerView.Adapter<AqiAdapter.AqiViewHolder>() {
    class AqiViewHolder(adapterBinding: AqiItemBinding):RecyclerView.ViewHolder(adapterBinding.rootLayout) {
        val binding = adapterBinding
    }
    /**
     * Each pair is a label and an integer AQI value; the setter signals a full data change on
     * every assignment, even when the new list is equal.
     */
    var data:List<Pair<String,Int>> = emptyList()
        set(value) {
            field=value;notifyDataSetChanged()
        }
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: AqiViewHolder, position: Int) {
        val labelValue=data[position]
        holder.binding.titleText.text=labelValue.first
        labelValue.apply {
            // A value of 0 is shown as N, yet the bar below still uses the first band, because 0
            // falls in 0..50.
            holder.binding.valueText.text= if (second==0) "N" else second.toString()
            // Bands are inclusive; for example, 120 matches 101..150 and gets level3, while
            // anything above 300 or below 0 falls to level6.
            val res=when(second){
                in 0..50->{
                    R.drawable.drawable_aqi_color_bar_level1
                }
                in 51..100->{
                    R.drawable.drawable_aqi_color_bar_level2
                }
                in 101..150->{
                    R.drawable.drawable_aqi_color_bar_level3
                }
                in 151..200 ->{
                    R.drawable.drawable_aqi_color_bar_level4
                }
                in 201..300->{
                    R.drawable.drawable_aqi_color_bar_level5
                }
                else->{
                    R.drawable.drawable_aqi_color_bar_level6
                }
            }
            holder.binding.colorBar.setBackgroundResource(res)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AqiViewHolder =
        AqiViewHolder(AqiItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
}
