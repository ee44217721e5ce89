package live.weather.vitality.studio.forecast.widget.base;

import android.view.MenuItem;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity base of the app's screens: the toolbar's up arrow goes back, as the back key does.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public void surtic() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
