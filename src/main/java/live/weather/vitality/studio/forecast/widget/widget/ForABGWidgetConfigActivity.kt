/*
 * Base screen for widget setup in which the seek bar fades the whole preview image, instead of
 * painting a black backing colour. It takes the widget id from the configure intent, and
 * subclasses supply the preview drawable, the config store and layout edits through setupContent.
 * Done, or a place key returned from another screen, saves the alpha, refreshes the widget and may
 * request a pinned widget. createConfig must run in onCreate before readIntent and setupViews,
 * since both of the later steps rely on classicConfig.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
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
import databinding.AppWidgetConfigBinding as AbgWidgetConfigBinding
import app.settings.DataStoreManager
import app.weather.setDebouncedClickListener
import java.util.Locale
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.settings.widget.WidgetThemeFragment

abstract class ForABGWidgetConfigActivity:BaseActivity() {


    /**
     * If no valid id arrives, saveConfig stores nothing and skips the refresh, and only the pin
     * request can still happen.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    /**
     * Starts fully opaque. setupViews replaces it with the stored value before the preview is
     * first drawn.
     */
    private var backgroundAlpha = 1.0f

    val binding by lazy { AbgWidgetConfigBinding.inflate(layoutInflater, null, false) }

    /**
     * Filled from createConfig in onCreate; reads after that use !!.
     */
    private var classicConfig: ForAppWidgetConfig.ClassicWidgetConfig? = null

    /**
     * Subclasses change this set inside setupContent, between the clone and applyTo calls in
     * setupViews.
     */
    val constraintSet = ConstraintSet()

    @DrawableRes
    abstract fun previewRes(): Int

    /**
     * Called once per onCreate. The result stores the alpha per widget id and is passed to the pin
     * callback.
     */
    abstract fun createConfig(): ForAppWidgetConfig.ClassicWidgetConfig

    @NonNull
    abstract fun titleRes(): Int

    /**
     * Runs after the constraint set has been cloned and before it is applied, so edits made here
     * take effect.
     */
    abstract fun setupContent()



    /**
     * Reports -1 (RESULT_OK) with the widget id without saving the alpha. Exceptions are printed
     * rather than thrown.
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
        classicConfig = createConfig()
        readIntent()
        setupViews()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        runCatching {
            // Both the platform home id and the app's R.id.home count as the up button.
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
     * Any launch other than APPWIDGET_CONFIGURE calls finish(). For a configure launch, the OK
     * result is set at once, so every later exit reports success for this id.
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

        binding.widgetImage.setImageResource(previewRes())

        setupContent()

        constraintSet.applyTo(binding.contentLayout)

        // The preview is refreshed before the progress is set. Since the listener is attached only
        // afterwards, setting progress triggers no callback; for example, a stored 1.0f gives
        // progress 100.
        backgroundAlpha = classicConfig!!.getAlpha(appWidgetId)
        refreshPreview()
        binding.alphaSeekbar.progress = (backgroundAlpha * 100.0f).toInt()

        binding.alphaSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Maps progress 0–100 to alpha 0.0–1.0; for example, 30 becomes 0.3.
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
     * With a valid id, saves the alpha, returns OK and redraws only that widget. If the intent
     * also carries a provider class under widgetClazzKey, builds a callback with the alpha, config
     * and key and asks the launcher to pin a new widget. Errors in the pin step are printed, and
     * finish() always runs.
     */
    private fun saveConfig(key: String) {
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            val ssw = classicConfig!!
            ssw.putAlpha(appWidgetId, backgroundAlpha)
            setResult(RESULT_OK, Intent().putExtra("appWidgetId", appWidgetId))
            RemoteUpdateManager.refreshSingleWidget(WidgetUpdateWork.MODE_PARCELABLE, appWidgetId)
        }
        try {
            val aid = intent
            if (aid != null) {
                val clazz = aid.getSerializableExtra(WidgetThemeFragment.widgetClazzKey);
                if (clazz != null) {
                    val appWidgetManager = AppWidgetManager.getInstance(this);
                    // The cast throws for an extra that is not a Class, and the Throwable catch
                    // below handles it.
                    val myProvider = ComponentName(this, clazz as Class<*>);
                    val pinnedWidgetCallbackIntent = AppWidgetReceiver.createPendingIntent(
                        this,
                        backgroundAlpha,
                        classicConfig!!,
                        key
                    );
                    // Pin requests are possible only on Android O (API 26) and newer.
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


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 2 with -1 (RESULT_OK) and a getParcelableArg string ends the setup with that place
        // key. Other results are ignored.
        if (requestCode == 2 && resultCode == -1 && data != null) {
            data.getStringExtra("getParcelableArg")?.let { saveConfig(it) }
        }
    }

    private fun onDoneClick() {
        // Done without a chosen place: the widget follows the default or located place, as "find me" does.
        saveConfig(DataStoreManager.NO_VALUE)
    }

    private fun onLocationClick() {
        ForWidgetAddLocationActivity.start(this, appWidgetId)
    }

    /**
     * Applies the alpha to the whole image view, so 0.0 hides the preview and 1.0 shows it fully.
     * The label shows the truncated percent, for example "30%".
     */
    private fun refreshPreview() {
        binding.alphaText.text =
            String.format(Locale.getDefault(), "%d%%", (backgroundAlpha * 100.0f).toInt())
        binding.widgetImage.alpha = backgroundAlpha
    }
}
