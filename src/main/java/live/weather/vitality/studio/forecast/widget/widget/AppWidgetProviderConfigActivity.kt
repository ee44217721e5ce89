/*
 * Base screen for setting up a home-screen widget's background opacity. It reads the widget id
 * from the configure intent and shows a preview whose black backing colour follows a 0–100 seek
 * bar. On finishing, it stores the alpha for that id and refreshes the widget. Subclasses supply
 * the preview drawable, the config store and the layout changes. onCreate must call
 * getWidgetConfig before readIntent and setupViews, because later code dereferences classicConfig
 * with !!. When the intent names a widget provider class, saveConfig also asks the launcher to pin
 * a widget, with a callback that carries the alpha and the place key.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.SeekBar
import androidx.activity.enableEdgeToEdge
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.annotation.NonNull
import live.weather.vitality.studio.forecast.widget.base.BaseActivity
import databinding.AppWidgetConfigBinding
import app.settings.DataStoreManager
import app.weather.setDebouncedClickListener
import java.util.Locale
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.settings.widget.WidgetThemeFragment

abstract class AppWidgetProviderConfigActivity:BaseActivity() {

    /**
     * This stays INVALID_APPWIDGET_ID when the activity is opened without the configure action or
     * without the extra. In that case saveConfig skips storing and refreshing, and only tries a
     * pin request.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    /**
     * Opacity from 0.0 to 1.0. The seek bar shows it as 0–100 and the preview colour as 0–255.
     */
    private var backgroundAlpha = 0.0f

    val binding by lazy { AppWidgetConfigBinding.inflate(layoutInflater, null, false) }

    /**
     * Set once in onCreate before readIntent and setupViews; every later read uses !!.
     */
    private var classicConfig: ForAppWidgetConfig.ClassicWidgetConfig? = null

    /**
     * setupViews clones the content layout into this set, lets applyPreviewLayout edit it, and
     * then applies it.
     */
    val constraintSet = ConstraintSet()

    @DrawableRes
    abstract fun getPreviewBackground(): Int

    /**
     * Called once in onCreate. The returned object reads and writes the alpha per widget id and is
     * handed to the pin callback.
     */
    abstract fun getWidgetConfig(): ForAppWidgetConfig.ClassicWidgetConfig

    abstract fun applyPreviewLayout()

    @NonNull
    abstract fun getWidgetStyle(): Int

    /**
     * Request code 2 with result -1 (RESULT_OK) carries a place key under getParcelableArg, which
     * completes the setup through saveConfig. A result without that extra is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == -1 && data != null) {
            data.getStringExtra("getParcelableArg")?.let { saveConfig(it) }
        }
    }

    /**
     * Reports -1 (RESULT_OK) with the widget id even when backing out, but the alpha is not saved
     * on this path. Exceptions are printed, not thrown.
     */
    override fun onBackPressed() {
        try {
            setResult(-1, Intent().putExtra("appWidgetId", appWidgetId))
            super.onBackPressed()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        classicConfig = getWidgetConfig()
        readIntent()
        setupViews()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        runCatching {
            // The up button is matched against both the platform home id and the app's own
            // R.id.home.
            if (menuItem.itemId == android.R.id.home || menuItem.itemId == R.id.home) {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun surtic(){

    }

    /**
     * Only the APPWIDGET_CONFIGURE action is accepted, and any other launch calls finish(). The
     * result is set to OK at once, so any later exit still reports success for this id.
     */
    private fun readIntent() {
        val extras = intent
        if (extras != null && "android.appwidget.action.APPWIDGET_CONFIGURE" == extras.action) {
            appWidgetId = extras.getIntExtra(
                "appWidgetId",
                appWidgetId
            )
            setResult(RESULT_OK, Intent().putExtra("appWidgetId", appWidgetId))
            return
        }
        finish()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // Subclasses adjust constraintSet in setupContent(); it is applied afterwards
        constraintSet.clone(binding.contentLayout)

        binding.widgetImage.setImageResource(getPreviewBackground())

        applyPreviewLayout()

        constraintSet.applyTo(binding.contentLayout)

        // The stored alpha is loaded before the listener is attached, so setting progress here
        // does not reach onProgressChanged. That is why refreshPreview is called by hand. For
        // example, a stored 0.5f gives progress 50.
        backgroundAlpha = classicConfig!!.getAlpha(appWidgetId)
        binding.alphaSeekbar.progress = (backgroundAlpha * 100.0f).toInt()
        refreshPreview()

        binding.alphaSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Maps progress 0–100 to alpha 0.0–1.0; for example, 75 becomes 0.75.
                backgroundAlpha = progress.toFloat() / 100f
                refreshPreview()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.btnDone.setDebouncedClickListener { onDoneClick() }
        binding.btnLocation.setDebouncedClickListener { onLocationClick() }
    }

    /**
     * Shared exit for Done, which passes NO_VALUE, and for a place key returned in
     * onActivityResult. With a valid id it saves the alpha, reports OK and redraws that one
     * widget. Separately, if the intent holds a provider class under widgetClazzKey, it builds a
     * callback with the alpha, config and key and requests pinning. Any failure there is printed,
     * and finish() still runs.
     */
    fun saveConfig(key: String) {
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            val ssw = classicConfig!!
            ssw.putAlpha(appWidgetId, backgroundAlpha)
            setResult(RESULT_OK, Intent().putExtra("appWidgetId", appWidgetId))
            RemoteUpdateManager.refreshSingleWidget(WidgetUpdateWork.MODE_PARCELABLE, appWidgetId)
        }
        try {
            val aid = intent
            if (aid != null) {
                // The extra must be a Class object; any other serializable value fails the cast
                // below, and the catch block handles it.
                val clazz = aid.getSerializableExtra(WidgetThemeFragment.widgetClazzKey);
                if (clazz != null) {
                    val appWidgetManager = AppWidgetManager.getInstance(this);
                    val myProvider = ComponentName(this, clazz as Class<*>);
                    val pinnedWidgetCallbackIntent = AppWidgetReceiver.createPendingIntent(
                        this,
                        backgroundAlpha,
                        classicConfig!!,
                        key
                    );
                    // requestPinAppWidget exists only from Android O (API 26), so older devices
                    // get no pin request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        appWidgetManager.requestPinAppWidget(
                            myProvider, null, pinnedWidgetCallbackIntent
                        );
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace();
        }
        finish()
    }

    private fun onDoneClick() {
        // Done without a chosen place: the widget follows the default or located place, as "find me" does.
        saveConfig(DataStoreManager.NO_VALUE)
    }

    private fun onLocationClick() {
        ForWidgetAddLocationActivity.start(this, appWidgetId)
    }

    /**
     * Shows the percent and sets the black background's alpha channel to alpha × 255, truncated.
     * For example, 0.5 shows "50%" and gives a colour alpha of 127.
     */
    fun refreshPreview() {
        binding.alphaText.text =
            String.format(Locale.getDefault(), "%d%%", (backgroundAlpha * 100.0f).toInt())
        binding.widgetImage.setBackgroundColor(
            Color.argb(
                (backgroundAlpha * 255.0f).toInt(),
                0,
                0,
                0
            )
        )
    }

}
