package live.weather.vitality.studio.forecast.widget.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import live.weather.vitality.studio.forecast.widget.main.ForBriefFragment as BriefFragment

import dagger.hilt.android.AndroidEntryPoint

import live.weather.vitality.studio.forecast.widget.model.WeatherDataSet

import app.weather.FragmentArgs as FragmentUtils

@AndroidEntryPoint
class ForBriefActivity : Hilt_ForBriefActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is null when start() was given a null set, and it is handed to the fragment
        // unchanged.
        replaceFragment(FragmentUtils.newInstance(BriefFragment::class.java, intent.getParcelableExtra<Parcelable>(EXTRA_KEY_DATA)))
    }

    // A brief opened while one is on top arrives here and replaces the one shown.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        replaceFragment(FragmentUtils.newInstance(BriefFragment::class.java, intent.getParcelableExtra<Parcelable>(EXTRA_KEY_DATA)))
    }

    companion object {
        const val EXTRA_KEY_DATA = "KEY_DATA"
        fun start(context: Context, set: WeatherDataSet?) {
            context.startActivity(
                Intent(
                    context,
                    ForBriefActivity::class.java
                ).also {
                    it.putExtras(Bundle().also {
                        it.putParcelable(EXTRA_KEY_DATA, set)
                    })
                    // NEW_TASK lets start() run from a non-activity context. With CLEAR_TOP plus
                    // SINGLE_TOP, an existing instance gets the new data in onNewIntent.
                    it.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                })
        }
    }
}
