package live.weather.vitality.studio.forecast.widget.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import app.settings.DataStoreManager;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.settings.icon.IconThemeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen stores the unit chosen in its dialog; the theme screen stores the icon theme chosen in its first tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void fahrenheitStoredAndShown() {
        DataStoreManager.INSTANCE.setTemperatureUnit(0);
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.ly_temp_unit).performClick();
        idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
        assertEquals(1, DataStoreManager.INSTANCE.getTemperatureUnit());
        assertEquals(activity.getString(R.string.string_f), ((TextView) activity.findViewById(R.id.tv_temp_unit)).getText().toString());
    }

    @Test
    public void iconThemeStored() {
        FragmentActivity activity = Robolectric.buildActivity(SettingsWidgetListActivity.class).setup().get();
        idle();
        IconThemeFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments()) {
            if (f instanceof IconThemeFragment) tab = (IconThemeFragment) f;
        }
        assertNotNull("the icon tab opens first", tab);
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        java.util.List<live.weather.vitality.studio.forecast.widget.model.IconTheme> themes = tab.getViewModel().getIconThemes().getValue();
        int other = themes.get(0).getId() == DataStoreManager.INSTANCE.iconType() ? 1 : 0;
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, other);
        row.itemView.performClick();
        idle();
        DialogFragment preview = (DialogFragment) tab.getChildFragmentManager().getFragments().get(0);
        preview.requireDialog().findViewById(R.id.btn_apply).performClick();
        idle();
        assertEquals(themes.get(other).getId(), DataStoreManager.INSTANCE.iconType());
    }
}
