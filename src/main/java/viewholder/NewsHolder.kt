package viewholder

import android.app.Activity
import app.binding.NewsBinding
import app.main.WeatherViewModel

/**
 * The news slot of the main page. No news source is wired to it, so it stays hidden.
 */
class NewsHolder(
    val binding: NewsBinding,
    val viewModel: WeatherViewModel,
    val activity: Activity
) : SimpleWeatherHolder(binding.root)
