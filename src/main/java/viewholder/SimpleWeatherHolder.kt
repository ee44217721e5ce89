/*
 * Holder base that hides its view on creation and binds no data; reset does nothing and destroy
 * only defers to the parent.
 */
package viewholder

import android.view.View
import androidx.annotation.CallSuper
import app.lifecycle.LifecycleViewHolder

/**
 * 轻量级 ViewHolder 基类，不绑定数据仅提供生命周期容器。
 */
open class SimpleWeatherHolder(view: View) : LifecycleViewHolder(view) {

    init {
        hide()
    }

    fun reset() {
    }

    @CallSuper
    override fun destroy() {
        super.destroy()
    }
}
