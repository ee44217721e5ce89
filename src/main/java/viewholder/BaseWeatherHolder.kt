/*
 * Base holder that rebinds its view through the subclass's bindData when the stored temperature
 * unit changes, or at start when a refresh was deferred. The unit is read once from
 * DataStoreManager at construction. After that, a LiveData observer keeps it in step, but that
 * observer is registered only when the view model has an owner. An attached flag, set in onStart
 * and cleared in destroy, gates unit-change rebinds, and needsRefresh lets package code postpone a
 * bind until the next onStart.
 */
package viewholder

import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import app.lifecycle.LifecycleViewHolder
import app.main.WeatherViewModel
import app.settings.CacheModeOptions
import app.settings.DataStoreManager
import app.weather.viewContext

/**
 * 带有天气 ViewModel 与单位偏好处理的 ViewHolder 抽象基类。
 */
abstract class BaseWeatherHolder(
    view: View,
    viewModel: WeatherViewModel,
) : LifecycleViewHolder(view) {

    
    internal var needsRefresh = false
    private var attached = false
    var viewModel: WeatherViewModel  =viewModel
    @CacheModeOptions
    var unitMode = DataStoreManager.temperatureUnit
        private set

    abstract fun bindData()

    init {
        viewModel.owner?.let {
            DataStoreManager.getTemperatureUnitLive().observe(it) {data ->
                onUnitChanged(data)
            }
        }
    }
    /**
     * 处理温度单位变化，必要时触发重新绑定.
     */
    private fun onUnitChanged(newUnit: Int) {
        // While detached, the new unit is dropped and unitMode keeps its old value, so attaching
        // later does not by itself rebind for that unit.
        if (isAttached() && unitMode != newUnit) {
            unitMode = newUnit
            bindData()
        }
    }


    fun isCelsiusUnit(): Boolean = unitMode == 0

    /**
     * Whether this holder is attached.
     *
     * @return True if the holder is attached, false otherwise
     */
    open fun isAttached(): Boolean {
        return attached
    }

    fun refresh() {
        bindData()
    }

    open fun shouldRefresh(): Boolean {
        return true
    }

    fun getStringRes(@StringRes resId: Int): String = viewContext.getString(resId)

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String =
        viewContext.getString(resId, *formatArgs)

    @CallSuper
    override fun onStart() {
        super.onStart()
        attached = true
        if (needsRefresh) {
            bindData()
            // Cleared after the bind so the deferred refresh runs once, not on every start.
            needsRefresh = false
        }
    }

    @CallSuper
    override fun destroy() {
        attached = false
        super.destroy()
    }
}
