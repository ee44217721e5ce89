/*
 * Hosts the map feature screen: a toolbar, two mode buttons, a six-tile layer chooser and a frame
 * into which one child map fragment is swapped. On view creation it reads the location bean from
 * the fragment arguments. It then picks the radar fragment, or, in the second mode, the tile
 * fragment when remote config supplies both a radar URL and a token. Two integer preferences carry
 * state across visits: one records which mode button was chosen and the other which layer tile was
 * last selected, and taps write both back. The bean must be set before any click handler or
 * changeMapType runs, since they all pass it to new child fragments.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lifecycle.ChildFragment
import app.binding.MapFeatureParentFragment
import app.injection.RemoteConfigManager
import app.weather.FeatureFlags
import app.weather.FragmentArgs
import app.weather.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import dialogs.FeedbackDialogFragment
import androidx.appcompat.content.res.AppCompatResources
import javax.inject.Inject
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

@AndroidEntryPoint
class ForFeatureContainerFragment : Hilt_ForFeatureContainerFragment() {
    /**
     * Read once in onViewCreated and passed unchanged to every child fragment; reading it earlier
     * throws because it is lateinit.
     */
    private lateinit var bean: LocListBean

    /**
     * Injected by Hilt and consulted on each fragment swap for the radar URL and token.
     */
    @Inject
    lateinit var firebaseConfigRepository: RemoteConfigManager
    /**
     * Inflated lazily with no parent, so every onCreateView call on this instance returns the same
     * view tree.
     */
    private val binding by lazy {
        MapFeatureParentFragment.inflate(layoutInflater, null, false)
    }

    override fun surtic() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the lazily built root; the container argument plays no part in inflation.
        return binding.rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取 AppCompatActivity 并设置 ActionBar
        val activity = appCompatActivity
        // Without an activity the toolbar is left unset, but the rest of the setup still runs.
        if (activity != null) {
            activity.setSupportActionBar(binding.appbarToolbar)
            // The title is set to empty, so no text appears beside the up arrow.
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setTitle("")
            }
        }
        // Throws a NullPointerException if the fragment was created without a LocListBean
        // argument.
        bean = FragmentArgs.getParcelableArg<LocListBean>(this)!!
        // A stored value of 0 means standard mode: the layer menu and chooser are hidden and the
        // radar fragment is shown. Any other value takes the second mode.
        if (PreferenceManager.getInstance().getInt("shared_perference_vip_type_local", 0) == 0) {
            binding.switchTypeMenu.visibility = View.GONE
            binding.forUserChooseContainer.visibility = View.GONE
            replaceFragment(
                FragmentArgs.newFragmentWithParcelable(
                    ForRadarFeatureFragment::class.java,
                    bean
                )
            )

            // Button one is styled pressed and button two normal, matching the standard mode just
            // shown.
            binding.tvMapFeatureChildOne.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.drawable_button_style_radar_bg_pressed
            )
            binding.tvMapFeatureChildTwo.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.drawable_button_style_radar_bg
            )
        } else {
            // When the feature flag passes, the layer menu appears and remote config picks the
            // child. If both URL and token are non-empty it shows the tile fragment, otherwise it
            // falls back to the radar fragment; either way button two is styled pressed.
            if (FeatureFlags.loadVipFeature()) {
                binding.switchTypeMenu.visibility = View.VISIBLE
                // These values are read at view creation; a later remote change is seen only by
                // the click handlers and changeMapType, which read them again.
                val radarUrl = firebaseConfigRepository.getRainRadarUrl()
                val radarToken = firebaseConfigRepository.getRainRadarToken()
                if (radarUrl.isNullOrEmpty() || radarToken.isNullOrEmpty()) {
                    replaceFragment(
                        FragmentArgs.newFragmentWithParcelable(
                            ForRadarFeatureFragment::class.java,
                            bean
                        )
                    )
                } else {
                    replaceFragment(
                        FragmentArgs.newFragmentWithParcelable(
                            ForFeatureTileFragment::class.java,
                            bean
                        )
                    )
                }

                binding.tvMapFeatureChildOne.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.drawable_button_style_radar_bg
                )
                binding.tvMapFeatureChildTwo.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.drawable_button_style_radar_bg_pressed
                )

            } else {
                // When the flag fails, only the feedback dialog is shown; no child fragment is
                // placed, and the button backgrounds keep their layout defaults.
                val feedbackDialog =
                    FragmentArgs.showDialog(
                        FeedbackDialogFragment::class.java,
                        childFragmentManager
                    ) as FeedbackDialogFragment
            }
        }

        // Both buttons share the radar string, and the second one adds a -VIP suffix.
        binding.tvMapFeatureChildOne.text = "${resources.getString(R.string.string_s_radar)}"
        binding.tvMapFeatureChildTwo.text =
            "${resources.getString(R.string.string_s_radar)}-VIP"
        // Switching to standard mode stores 0, so the next visit opens in standard mode even if
        // the second mode was active before.
        binding.tvMapFeatureChildOne.setDebouncedClickListener {
            // 切换到 普通雷达
            binding.switchTypeMenu.visibility = View.GONE
            binding.forUserChooseContainer.visibility = View.GONE
            replaceFragment(
                FragmentArgs.newFragmentWithParcelable(
                    ForRadarFeatureFragment::class.java,
                    bean
                )
            )

            binding.tvMapFeatureChildOne.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.drawable_button_style_radar_bg_pressed
            )
            binding.tvMapFeatureChildTwo.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.drawable_button_style_radar_bg
            )
            PreferenceManager.getInstance()
                .putInt("shared_perference_vip_type_local", 0, false)
        }
        // The menu is made visible before the flag check, so it also shows when the check fails
        // and only the dialog opens. On success, the same config test as above picks the child,
        // and 1 is stored so later visits start in the second mode.
        binding.tvMapFeatureChildTwo.setDebouncedClickListener {
            binding.switchTypeMenu.visibility = View.VISIBLE
            if (FeatureFlags.loadVipFeature()) {

                val radarUrl =
                    firebaseConfigRepository.getRainRadarUrl()
                val radarToken =
                    firebaseConfigRepository.getRainRadarToken()
                if (radarUrl.isNullOrEmpty() || radarToken.isNullOrEmpty()) {
                    replaceFragment(
                        FragmentArgs.newFragmentWithParcelable(
                            ForRadarFeatureFragment::class.java,
                            bean
                        )
                    )
                } else {
                    replaceFragment(
                        FragmentArgs.newFragmentWithParcelable(
                            ForFeatureTileFragment::class.java,
                            bean
                        )
                    )
                }

                binding.tvMapFeatureChildOne.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.drawable_button_style_radar_bg
                )

                binding.tvMapFeatureChildTwo.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.drawable_button_style_radar_bg_pressed
                )
                PreferenceManager.getInstance()
                    .putInt("shared_perference_vip_type_local", 1, false)
            } else {
                FragmentArgs.showDialog(
                    FeedbackDialogFragment::class.java,
                    childFragmentManager
                )
            }

        }


        // Each tile maps to a fixed index: radar 0, temperature 1, wind speed 2, gust 3, dew point
        // 4, UV index 5. changeState relies on this mapping to style the matching tile.
        binding.llRadar.setOnClickListener {
            changeMapType(0)
        }

        binding.llTemperature.setOnClickListener {
            changeMapType(1)
        }
        binding.llWindSpeed.setOnClickListener {
            changeMapType(2)
        }
        binding.llGust.setOnClickListener {
            changeMapType(3)
        }

        binding.llDewPoint.setOnClickListener {
            changeMapType(4)
        }

        binding.llUvIndex.setOnClickListener {
            changeMapType(5)
        }

        // Toggles the chooser and swaps the menu icon between a filter icon when closed and a
        // close icon when open.
        binding.switchTypeMenu.setOnClickListener {
            if (binding.forUserChooseContainer.visibility == View.VISIBLE) {
                binding.forUserChooseContainer.visibility = View.GONE
                binding.switchTypeMenu.setImageResource(R.drawable.baseline_filter_list_alt_24)
            } else {
                binding.forUserChooseContainer.visibility = View.VISIBLE
                binding.switchTypeMenu.setImageResource(R.drawable.ic_close_white)
            }
        }



        // Restores the last stored tile index, defaulting to 0 (radar tile pressed); this also
        // writes the same value back.
        changeState(PreferenceManager.getInstance().getInt("shared_perference_vip_two_type_local", 0))
    }

    /**
     * Closes the chooser, picks the child fragment from remote config alone, then records and
     * styles the chosen tile; the index never reaches the child fragment. For example, tapping the
     * gust tile calls this with 3: it shows the tile fragment when URL and token are both
     * non-empty, stores 3 and marks only the gust tile pressed.
     */
    fun changeMapType(type:Int){
        // Hides the chooser and resets the menu icon to its closed state, matching the toggle on
        // the menu button.
        binding.forUserChooseContainer.visibility = View.GONE
        binding.switchTypeMenu.setImageResource(R.drawable.baseline_filter_list_alt_24)

        // Read fresh on each call, so a remote config change takes effect at the next tap.
        val radarUrl =
            firebaseConfigRepository.getRainRadarUrl()
        val radarToken =
            firebaseConfigRepository.getRainRadarToken()
        if (radarUrl.isNullOrEmpty() || radarToken.isNullOrEmpty()) {
            replaceFragment(
                FragmentArgs.newFragmentWithParcelable(
                    ForRadarFeatureFragment::class.java,
                    bean
                )
            )
        } else {
            replaceFragment(
                FragmentArgs.newFragmentWithParcelable(
                    ForFeatureTileFragment::class.java,
                    bean
                )
            )
        }
        changeState(type)
    }

    /**
     * Shows the radar fragment and then sets a boolean preference. Any throwable is printed and
     * swallowed, and the preference is written only if the replacement did not throw.
     */
    fun replaceForRadarFeatureFragment() {
        try {
            replaceFragment(
                FragmentArgs.newFragmentWithParcelable(
                    ForRadarFeatureFragment::class.java,
                    bean
                )
            )
            PreferenceManager.getInstance()
                .putBoolean("shared_preference_rain_web_type", true, false)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces whatever occupies the map frame with the given child, tagged by its own provideTag;
     * a null fragment is ignored. The transaction is committed asynchronously with commit(), which
     * throws IllegalStateException if called after the host has saved its state.
     */
    fun replaceFragment(fragment: ChildFragment?) {
        if (fragment == null) {
            return
        }
        // Uses the child manager, so the swapped fragment lives inside this fragment's lifecycle.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frame_layout_map_feature_parent,
            fragment,
            fragment.provideTag()
        )
        transaction.commit()
    }

    /**
     * Stores the index first, then gives exactly one of the six tiles the pressed drawable and the
     * other five the normal one. An index outside 0 to 5 is still stored but changes no styling,
     * so the tiles stay as they were.
     */
    private fun changeState(type: Int) {
        PreferenceManager.getInstance()
            .putInt("shared_perference_vip_two_type_local", type, false)
        when (type) {
            // Each branch restyles all six tiles and differs only in which one is pressed; for
            // index 0 it is the radar tile.
            0 -> {
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llTemperature
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_pressed,
                    binding.llRadar
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llWindSpeed
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llGust
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llDewPoint
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llUvIndex
                )
            }

            1 -> {
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_pressed,
                    binding.llTemperature
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llRadar
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llWindSpeed
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llGust
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llDewPoint
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llUvIndex
                )
            }

            2 -> {
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llTemperature
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llRadar
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_pressed,
                    binding.llWindSpeed
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llGust
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llDewPoint
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llUvIndex
                )
            }

            3 -> {
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llTemperature
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llRadar
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llWindSpeed
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_pressed,
                    binding.llGust
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llDewPoint
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llUvIndex
                )
            }

            4 -> {
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llTemperature
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llRadar
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llWindSpeed
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llGust
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_pressed,
                    binding.llDewPoint
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llUvIndex
                )
            }

            5 -> {
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llTemperature
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llRadar
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llWindSpeed
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llGust
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_normal,
                    binding.llDewPoint
                )
                TileButtonStyler.applyStyle(
                    this,
                    R.drawable.drawable_tile_button_pressed,
                    binding.llUvIndex
                )
            }
        }
    }
}
