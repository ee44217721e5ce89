package live.weather.vitality.studio.forecast.widget.util

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.weather.Migration2To3
import app.weather.WeatherDao
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyTypeConverters
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

/** The app's cache of saved cities and weather; a version 2 file is upgraded by Migration2To3. */
@Database(
    entities = [LocationListParcelable::class, TodayParcelable::class, HourListBean::class, DayDetailBean::class,
        LocListBean::class, AqiDetailBean::class, AqiForecastBean::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(DailyTypeConverters::class)
abstract class DataDb : RoomDatabase() {
    abstract fun weatherDao(): WeatherDao

    companion object {
        const val NAME = "weather_data.db"

        @JvmStatic
        fun create(context: Context): DataDb =
            Room.databaseBuilder(context, DataDb::class.java, NAME).addMigrations(Migration2To3()).build()
    }
}
