package app.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.binding.DefaultLocationSetDialogBinding
import live.weather.vitality.studio.forecast.widget.R

/**
 * The dialog about one city, titled with its name: OK selects the city as the default place, the other
 * button runs the place action (locate me, or show a saved city's page), and the map button shows only
 * when a map action is set. Every button closes the dialog; with autoDismiss off nothing else does.
 */
class LocationSearchDialog : AppCompatDialogFragment() {
    var title: String? = null
    var autoDismiss = true
    var isNewCity = true
    var fromCityList = false
    var onSwitchLocation: (() -> Unit)? = null
    var onSelectAction: (() -> Unit)? = null
    var onLocate: (() -> Unit)? = null
    var onPrimaryAction: (() -> Unit)? = null
    var onMapAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = autoDismiss
        val binding = DefaultLocationSetDialogBinding.inflate(inflater, container, false)
        binding.tvTitle.text = title
        // The words say what the buttons do.
        binding.tvDesc.text = getString(if (isNewCity) R.string.location_default_or_locate else R.string.location_default_or_show, title)
        binding.btnCancle.setText(if (isNewCity) R.string.action_use_my_location else R.string.action_show_page)
        binding.checkBox.visibility = View.GONE
        binding.btnMap.visibility = if (onMapAction != null) View.VISIBLE else View.GONE
        binding.btnOk.setOnClickListener { runAndDismiss(onSwitchLocation ?: onSelectAction) }
        binding.btnCancle.setOnClickListener { runAndDismiss(onLocate ?: onPrimaryAction) }
        binding.btnMap.setOnClickListener { runAndDismiss(onMapAction) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a title (e.g. restored after the process died) there is nothing to ask.
        if (title == null) dismissAllowingStateLoss()
    }

    private fun runAndDismiss(action: (() -> Unit)?) {
        action?.invoke()
        dismissAllowingStateLoss()
    }
}
