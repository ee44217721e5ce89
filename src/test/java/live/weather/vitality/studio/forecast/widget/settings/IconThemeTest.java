/*
 * Applies an icon theme other than the stored one from the first tab of the theme screen. The
 * preview dialog is checked for layout faults before its Apply button is tapped. The test then
 * reads the served current conditions for key "1000" and waits until the first card on the main
 * page draws the icon resource that WeatherIconMapper picks for those conditions.
 */
package live.weather.vitality.studio.forecast.widget.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.DataStoreManager;
import app.weather.WeatherIconMapper;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.model.IconTheme;
import live.weather.vitality.studio.forecast.widget.settings.icon.IconThemeFragment;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import start.Start;
import start.WithServer;

/** The icon theme chosen in the first tab of the theme screen opened from the main page (a tap on its row, then on the preview's
 * Apply) is stored and draws the current card's icon. */
@RunWith(RobolectricTestRunner.class)
public class IconThemeTest extends WithServer {
    @Test
    public void iconThemeChosenInTheThemesDrawsTheCurrentIcon() throws Exception {
        MainActivity main = Start.mainPage();
        View page = SettingsFromMainTest.page(main);
        page.findViewById(R.id.btn_add_theme).performClick();
        ActivityController<MainActivity> back = SettingsFromMainTest.controller(main);
        ActivityController<SettingsWidgetListActivity> themes = SettingsFromMainTest.open(back, SettingsWidgetListActivity.class);
        // Index 0 is the first tab, the icon themes.
        IconThemeFragment tab = SettingsFromMainTest.tab(themes.get(), 0, IconThemeFragment.class);
        List<IconTheme> list = tab.getViewModel().getIconThemes().getValue();
        // Row 1 is taken when row 0 is already the stored theme, otherwise row 0, so applying it
        // always changes the stored value.
        int other = list.get(0).getId() == DataStoreManager.INSTANCE.iconType() ? 1 : 0;
        RecyclerView rows = tab.requireView().findViewById(R.id.recycler_view);
        Start.tap(rows.findViewHolderForAdapterPosition(other).itemView);
        // The tap opens the preview as the tab's first child fragment.
        android.app.Dialog preview = ((DialogFragment) tab.getChildFragmentManager().getFragments().get(0)).requireDialog();
        assertEquals(List.of(), Start.layoutFaults(preview.getWindow().getDecorView()));
        Start.tap(preview.findViewById(R.id.btn_apply));
        // The stored icon type is the theme's id, not its row index.
        assertEquals(list.get(other).getId(), DataStoreManager.INSTANCE.iconType());
        SettingsFromMainTest.close(themes, back);

        JSONObject now = new JSONObject(Start.answer("currentconditions/1000"));
        // The expected resource is worked out after the apply, so it is the icon for the newly
        // chosen theme, from the served icon id and day flag.
        int icon = WeatherIconMapper.INSTANCE.getIconByStyle(now.getString("iconId"), now.getBoolean("isDayTime"));
        RecyclerView cards = Start.pageList(main);
        // The poll keeps going while the first card is unbound or its image is unset, and passes
        // only once the drawable was made from the expected resource id.
        boolean drawn = Start.waitFor(() -> {
            RecyclerView.ViewHolder current = cards.findViewHolderForAdapterPosition(0);
            ImageView image = current == null ? null : current.itemView.findViewById(R.id.img_weather_icon);
            return image != null && image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == icon;
        });
        assertTrue("the current card draws the server's icon in the chosen theme", drawn);
    }
}
