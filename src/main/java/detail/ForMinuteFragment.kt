/*
 * Shows minute-by-minute precipitation. The fragment reads a MinutesData from its arguments, gives
 * its intervals to a MinuteAdapter, fills the summary phrases, and scrolls to the first interval
 * whose dbz is above zero. While the list scrolls, a listener picks three intervals from the
 * visible window and writes their clock times, phrases and icons into three header slots. A
 * divider is shown or hidden by the stored background type. The adapter and the listener are set
 * up before any data is submitted.
 */
package detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ForMinuteBinding
import app.settings.DataStoreManager
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.weatherapi.minute.MinutesData

@AndroidEntryPoint
class ForMinuteFragment : Hilt_ForMinuteFragment() {
    /**
     * Inflated lazily with no parent and kept for the fragment's lifetime, so every call to
     * onCreateView returns this same root view.
     */
    private val binding by lazy { ForMinuteBinding.inflate(layoutInflater, null, false) }
    private var adapter = MinuteAdapter()
    var minutesData: MinutesData? = null
    var subtitle: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =  binding.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置工具栏的返回按钮

        appCompatActivity?.setSupportActionBar(binding.toolbar)
        appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // Read from the "argumentsKey" entry; if it is missing, this stays null and the adapter
        // later receives null data.
        minutesData = arguments?.getParcelable("argumentsKey")

        // 设置RecyclerView
        binding.recyclerView.adapter = adapter

        // 添加滚动监听器

        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemCount = binding.recyclerView.layoutManager?.childCount
                val lastVisibleItemPosition =
                    (binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val data1 = adapter.data
                val targetInterval = data1!![lastVisibleItemPosition]
                // Slot 1 is the last visible index, slot 2 is halfway back and slot 3 is
                // childCount - 1 back. For example, last visible 20 and childCount 7 give indices
                // 20, 17 and 14.
                val targetInterval2 = data1[lastVisibleItemPosition - ((visibleItemCount!! - 1) / 2)]
                val targetInterval3 = data1[lastVisibleItemPosition - ((visibleItemCount) - 1)]

                // The same null zone is passed to all three formatClock calls.
                val pattern: java.util.TimeZone? = null

                val time1 = TimeFormatter.formatClock(targetInterval.startEpochDateTime, pattern)
                val time2 = TimeFormatter.formatClock(targetInterval2.startEpochDateTime, pattern)
                val time3 = TimeFormatter.formatClock(targetInterval3.startEpochDateTime, pattern)

                binding.timeText3.text = time3
                binding.timeText2.text = time2
                binding.timeText1.text = time1

                binding.phraseText3.text = targetInterval3.shortPhrase
                binding.iconImage3?.setImageResource(
                    WeatherIconMapper.getIconByStyle(
                        targetInterval3.iconCode.toString(),
                        true
                    )
                )

                binding.phraseText2.text = targetInterval2.shortPhrase
                binding.iconImage2?.setImageResource(
                    WeatherIconMapper.getIconByStyle(
                        targetInterval2.iconCode.toString(),
                        true
                    )
                )

                binding.phraseText1.text = targetInterval.shortPhrase
                binding.iconImage1.setImageResource(
                    WeatherIconMapper.getIconByStyle(
                        targetInterval.iconCode.toString(),
                        true
                    )
                )
            }
        })
        // Background types 0, 1, 2, 6 and 7 hide the divider, and 3, 4, 5 and 8 show it. Any other
        // value leaves the visibility set by the layout.
        when (DataStoreManager.getBgType()){
            0,
            1,
            2,
            6,
            7
                            -> {binding.summaryDivider.visibility = View.GONE}
            3,
            4,
            5,
            8-> binding.summaryDivider.visibility = View.VISIBLE

            else -> {}
        }



        // Any Throwable here is only printed. Steps after the failing one are skipped, and the
        // list and phrases may stay partly filled.
        try {
            // Goes through the adapter's setter, which submits a copy of the list for diffing.
            adapter.data = minutesData?.intervals


            binding.shortPhraseView.text = minutesData?.summary?.shortPhrase
            binding.longPhraseView.text = minutesData?.summary?.longPhrase

            // indexOfFirst yields -1 when no interval has dbz above zero. position is null only
            // when minutesData or its intervals are null.
            val position = minutesData?.intervals?.indexOfFirst {
                it.dbz > 0.0f
            }
            if (position != null) {
                binding.recyclerView.scrollToPosition(position)
            }


        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun surtic() {
    }
}
