package live.weather.vitality.studio.forecast.widget.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity base of the app's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public void surtic() {
    }
}
