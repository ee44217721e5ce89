/*
 * Lists the saved locations plus an optional current-location row, and lets the user pick, delete,
 * drag to reorder, or add a location through a search screen. onViewCreated wires the adapter,
 * touch helper and view-model observers, and LiveData keeps the adapter's list and selected key in
 * step. A dragged order stays only in the adapter until drag mode ends or the user confirms on
 * back. At that point it is written through updateCities if it differs from the view model's list.
 * Picking a location goes through showSetLocationDialog, which updates the key at once or through
 * a dialog's map listener.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import app.weather.FragmentArgs as DialogLauncher
import app.weather.isSameContent
import app.weather.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.DrawerCityManagerBinding
import live.weather.vitality.studio.forecast.widget.base.ForLocationSetDialogFragment as SetLocationDialog
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.settings.DataStoreManager as AppSettings
import app.util.DelayedRunner

@AndroidEntryPoint
class DrawerCityManagerFragment : Hilt_DrawerCityManagerFragment() {
    /**
     * Lazy, so one binding is created per fragment instance and onCreateView hands back the same
     * root each time.
     */
    private val binding: DrawerCityManagerBinding by lazy({ DrawerCityManagerBinding.inflate(getLayoutInflater()) })
    /**
     * Assigned in onViewCreated; onActivityResult and onBackPressed read it and would throw
     * UninitializedPropertyAccessException if they ran before then.
     */
    lateinit var adapter: LocationInfoAdapter
    lateinit var viewModel: ForLocaltionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(ForLocaltionViewModel::class.java)

        getAppCompatActivity()?.setSupportActionBar(binding.toolbar)

        getAppCompatActivity()?.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)

        // Request code 2 is answered in onActivityResult
        binding.fabAddCity.setOnClickListener { CityManagerSearchActivity.startForResult(this@DrawerCityManagerFragment, 2) }

        // Passes a null key for this row; showSetLocationDialog compares that with the current key
        // before doing anything.
        setDebouncedClickListener(binding.lyMyLocation) {
            val name = getString(R.string.my_location)
            showSetLocationDialog(name, null)
        }

        binding.ivEditDone.setOnClickListener {
            try {
                // Drag mode is entered only when the list has items; leaving it lets
                // updateDragState save a changed order. Any exception is swallowed, and an
                // OutOfMemoryError only triggers a gc request.
                if (!adapter.enableDrag) {
                    if (adapter.getItemCount() > 0) {
                        Toast.makeText(requireContext(), R.string.string_s_drage_order, Toast.LENGTH_SHORT).show()
                        adapter.enableDrag = true
                        updateDragState()
                    }
                } else {
                    adapter.enableDrag = false
                    updateDragState()
                }
            } catch (e: OutOfMemoryError) {
                System.gc()
            } catch (e: Exception) {
            }
        }

        // One-pixel divider in the default colour of the transparent_15p state list; the !! throws
        // if that lookup returns null.
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(CustomApplication.getInstance())
                .color(ContextCompat.getColorStateList(requireContext(), R.color.transparent_15p)!!.getDefaultColor())
                .size(1)
                .build()
        )

        // Tapping an item offers its key for selection; deleting hands the location to the view
        // model.
        val relinkAdapter = LocationInfoAdapter()
        relinkAdapter.itemClickedListenr = { location ->
            showSetLocationDialog(location.localizedName, location.key)
        }
        relinkAdapter.deleteItemListener = { location ->
            viewModel.deleteCitye(location)
        }
        binding.recyclerView.setAdapter(relinkAdapter)
        this.adapter = relinkAdapter

        // The callback gets the adapter, so drags change adapter.data in place; that list is later
        // compared with viewModel.addedLocations.
        val callback: ItemTouchHelper.Callback = ForSItemTouchHelperCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)

        binding.lyMyLocation.setVisibility(if (CustomApplication.getInstance().isMyLocationEnabled()) View.VISIBLE else View.GONE)

        // Only some widget styles show this view
        when (AppSettings.widgetStyle) {
            // Styles 3, 4, 5 and 8 show the hint, while 0–2, 6 and 7 hide it; any other value
            // leaves the layout's own visibility.
            0 -> binding.widgetStyleHint.setVisibility(View.GONE)
            1 -> binding.widgetStyleHint.setVisibility(View.GONE)
            2 -> binding.widgetStyleHint.setVisibility(View.GONE)
            3 -> binding.widgetStyleHint.setVisibility(View.VISIBLE)
            4 -> binding.widgetStyleHint.setVisibility(View.VISIBLE)
            5 -> binding.widgetStyleHint.setVisibility(View.VISIBLE)
            6 -> binding.widgetStyleHint.setVisibility(View.GONE)
            7 -> binding.widgetStyleHint.setVisibility(View.GONE)
            8 -> binding.widgetStyleHint.setVisibility(View.VISIBLE)
        }

        // A null or empty key means the current-location row is selected, so its check shows.
        // INVISIBLE keeps the check's space when a saved location is chosen instead.
        viewModel.locationKeyLiveData.observe(viewLifecycleOwner) { locationKey ->
            if (locationKey == null || locationKey.isEmpty()) {
                binding.myLocationCheck.setVisibility(View.VISIBLE)
            } else {
                binding.myLocationCheck.setVisibility(View.INVISIBLE)
            }
            adapter.selectedKey = locationKey
        }

        // Each emission replaces adapter.data, which also drops any order the user dragged but has
        // not saved.
        viewModel.addedLocationsLiveData.observe(viewLifecycleOwner) { locations ->
            adapter.data = locations
        }

        // A null location leaves the text unchanged; errors are printed, not rethrown.
        viewModel.currentLocationLiveData.observe(viewLifecycleOwner) { location ->
            try {
                if (location != null) {
                    val locationTextView = binding.tvCurrentLocation
                    if (locationTextView != null) {
                        locationTextView.setText(location.locationName)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // Locates only when autoLocate is explicitly false; null or true skips the call.
        if (AppSettings.autoLocate != null) {
            if (!AppSettings.autoLocate!!) {
                viewModel.locate(requireContext())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 2 that carries the string extra goes on.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            val parcelable = data.getStringExtra("getParcelableArg")
            if (parcelable != null) {
                // Runs after 250 ms, so it re-checks isAdded and !isDetached before touching the
                // fragment. It skips a key equal to the view model's current one. If the returned
                // key is not yet in adapter.data, no dialog appears.
                DelayedRunner.runDelayed({
                    if (isAdded && !isDetached && parcelable != viewModel.locationKey) {
                        val allLocations = adapter.data
                        if (allLocations != null) {
                            val selectedLocation = allLocations.firstOrNull { that -> that.key == parcelable }

                            if (selectedLocation != null) {
                                showSetLocationDialog(selectedLocation.localizedName, selectedLocation.key, true)
                            }
                        }
                    }
                }, 250)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Only in drag mode with unsaved changes: both buttons finish the activity, only Save
        // writes the new order, and returning true consumes the back press.
        if (adapter.enableDrag && !isSameContent(viewModel.addedLocations, adapter.data)) {
            val dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.change_configuration_change)
                .setCancelable(false)
                .setPositiveButton(R.string.string_s_save) { di, which ->
                    viewModel.updateCities(adapter.data)
                    finishActivity()
                    di.cancel()
                }
                .setNegativeButton(android.R.string.cancel) { di, which ->
                    finishActivity()
                    di.cancel()
                }
                .show()

            // -2 is DialogInterface.BUTTON_NEGATIVE; its text colour is set after show(), once the
            // button exists.
            val button = dialog.getButton(-2)
            button.setTextColor(-0x777778)
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Returns early when key equals the current key, so a null key does nothing while the
     * current-location row is already selected. Without checkPremium, a non-cancelable dialog
     * updates the key through its map listener. With it, premium users switch at once and others
     * get a cancelable dialog.
     */
    private fun showSetLocationDialog(name: String?, key: String?, checkPremium: Boolean = false) {
        if (key == AppSettings.getCurrentLocationKey()) return
        if (!checkPremium) {
            val dialog = DialogLauncher.showDialog(SetLocationDialog::class.java, childFragmentManager)
            dialog.title = name
            dialog.isCancelable = false
            dialog.mapListener = { viewModel.updateLocationKey(key) }
        } else {
            if (AppSettings.isPremium) {
                viewModel.updateLocationKey(key)
            } else {
                val dialog = DialogLauncher.showDialog(SetLocationDialog::class.java, childFragmentManager)
                dialog.title = name
                dialog.dismissedListener = { }
                dialog.mapListener = { viewModel.updateLocationKey(key) }
            }
        }
    }

    /**
     * Hides the add button while dragging. On leaving drag mode it saves only when the adapter's
     * order differs from the view model's list.
     */
    private fun updateDragState() {
        if (adapter.enableDrag) {
            binding.fabAddCity.hide()
            binding.ivEditDone.setImageResource(R.drawable.ic_done_white)
        } else {
            binding.fabAddCity.show()
            binding.ivEditDone.setImageResource(R.drawable.ic_edit_white)
            if (!isSameContent(viewModel.addedLocations, adapter.data)) {
                viewModel.updateCities(adapter.data)
            }
        }
    }
}
