/*
 * Opens the theme screen from the main page's add-theme button and picks the "no background" row
 * in the fourth tab. It applies that row in the preview dialog, then goes back to the main page
 * and waits for the page's background picture to go away. SettingsFromMainTest's helpers find the
 * page, hand over the activity controller, open the theme screen, select a tab and bind a row.
 * Start settles the looper and polls for the expected conditions.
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
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.model.BGTheme;
import live.weather.vitality.studio.forecast.widget.settings.background.BGThemeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import start.Start;
import start.WithServer;

/** The background chosen in the theme screen opened from the main page is stored and becomes the page's background. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundThemeTest extends WithServer {
    @Test
    public void backgroundChosenInTheThemesIsTheMainPageBackground() throws Exception {
        // Type 0 gives the page a background picture, which the wait below confirms, so removing
        // it later is a visible change.
        DataStoreManager.INSTANCE.setBgType(0);
        MainActivity main = Start.mainPage();
        View page = SettingsFromMainTest.page(main);
        ImageView bg = page.findViewById(R.id.img_bg);
        assertTrue(Start.waitFor(() -> bg.getDrawable() != null));
        page.findViewById(R.id.btn_add_theme).performClick();
        ActivityController<MainActivity> back = SettingsFromMainTest.controller(main);
        ActivityController<SettingsWidgetListActivity> themes = SettingsFromMainTest.open(back, SettingsWidgetListActivity.class);
        // Index 3 is the fourth tab, the background themes.
        BGThemeFragment tab = SettingsFromMainTest.tab(themes.get(), 3, BGThemeFragment.class);
        List<BGTheme> list = tab.getViewModel().getBackgroundThemes().getValue();
        RecyclerView rows = tab.requireView().findViewById(R.id.recycler_view);
        // The adapter shows exactly the view model's list, so row 7 and list entry 7 are the same
        // theme.
        assertEquals(list.size(), rows.getAdapter().getItemCount());
        int none = 7; // the theme "no background"
        View row = SettingsFromMainTest.row(rows, none);
        // The row's preview must be drawn from the preview resource of list entry 7.
        assertEquals(list.get(none).getPreview(), shadowOf(((ImageView) row.findViewById(R.id.img_preview)).getDrawable()).getCreatedFromResId());
        row.performClick();
        Start.settle();
        ((DialogFragment) tab.getChildFragmentManager().getFragments().get(0)).requireDialog().findViewById(R.id.btn_apply).performClick();
        Start.settle();
        // The stored type is the chosen theme's id, not its row index.
        assertEquals(list.get(none).getId(), DataStoreManager.INSTANCE.getBgType());
        SettingsFromMainTest.close(themes, back);
        // Closing the theme screen returns to the main page, which has to drop its picture without
        // being rebuilt; the wait polls until it does.
        assertTrue("the page has no background picture", Start.waitFor(() -> bg.getDrawable() == null));
        assertEquals(View.GONE, page.findViewById(R.id.img_blur).getVisibility());
    }
}

