/*
 * Shows a fixed list of allergy level rows, each AllergyLevel filling one AllergyInfoItemBinding
 * row with a title, a level text and a color resource. The constructor's list is handed to
 * ListAdapter at once, and ListAdapter diffs later lists with ForecastDiffCallback.
 * onCreateViewHolder inflates one binding per row and onBindViewHolder fills it from getItem.
 */
package allergy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.AllergyInfoItemBinding

import app.weather.ForecastDiffCallback
import app.weather.getViewContext

import model.AllergyLevel

import androidx.core.content.ContextCompat as PermissionHelper

class AllergyAdapter(val data: List<AllergyLevel<String, String, Int>>) :
    ListAdapter<AllergyLevel<String, String, Int>, AllergyAdapter.ViewHolder>(
        ForecastDiffCallback()
    ) {

    init {
        submitList(data)
    }


    override fun onBindViewHolder(
        holder: ViewHolder,
        index: Int
    ) {
        // The level text is tinted by resolving item.colorRes through ContextCompat into a color
        // state list. The divider check uses the constructor's data size, so with five levels only
        // index 4 hides its line.
        val item = getItem(index)
        holder.adapterbinding.tvTitle.text = item.title
        holder.adapterbinding.tvValue.text = item.level
        holder.adapterbinding.tvValue.setTextColor(
            PermissionHelper.getColorStateList(
                holder.getViewContext(), item.colorRes
            )
        )
        try {
            // The divider is hidden under the last row
            if (index == data.size - 1) {
                holder.adapterbinding.idViewLine.visibility = View.GONE
            } else {
                holder.adapterbinding.idViewLine.visibility = View.VISIBLE
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding: AllergyInfoItemBinding = AllergyInfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val adapterbinding: AllergyInfoItemBinding) : RecyclerView.ViewHolder(adapterbinding.rootView)
}
