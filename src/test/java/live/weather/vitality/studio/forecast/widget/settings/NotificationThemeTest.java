/*
 * Picks the colour style in the third tab of the theme screen and applies it in the preview
 * dialog. It checks that the choice is stored and that the notification is switched on. The
 * recorded start of NotificationService is then run by hand with the captured intent, and the test
 * waits for its first foreground notification. That notification's collapsed layout must be the
 * colour-weather layout, so the style stored through the settings is the one the service draws.
 */
package live.weather.vitality.studio.forecast.widget.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.DataStoreManager;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.model.NotificationTheme;
import live.weather.vitality.studio.forecast.widget.service.NotificationService;
import live.weather.vitality.studio.forecast.widget.service.TestWorkManager;
import live.weather.vitality.studio.forecast.widget.settings.notification.NotificationThemeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import start.Start;
import start.WithServer;

/** The notification style chosen in the theme screen is stored, turns the notification on and is the style it shows. */
@RunWith(RobolectricTestRunner.class)
public class NotificationThemeTest extends WithServer {
    @Test
    public void notificationStyleChosenIsTheStyleTheNotificationShows() throws Exception {
        MainActivity main = Start.mainPage();
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        TestWorkManager.init(app);
        // Notification off and style 0 beforehand mean that applying row 3 changes the style and
        // also turns the notification on.
        DataStoreManager.INSTANCE.setNotify(false);
        DataStoreManager.INSTANCE.setNotifyChosen(0);
        SettingsFromMainTest.page(main).findViewById(R.id.btn_add_theme).performClick();
        ActivityController<SettingsWidgetListActivity> themes = SettingsFromMainTest.open(SettingsFromMainTest.controller(main), SettingsWidgetListActivity.class);
        // Index 2 is the third tab, the notification styles.
        NotificationThemeFragment tab = SettingsFromMainTest.tab(themes.get(), 2, NotificationThemeFragment.class);
        List<NotificationTheme> list = tab.getViewModel().getNotificationThemes().getValue();
        RecyclerView rows = tab.requireView().findViewById(R.id.recycler_view);
        // The adapter shows exactly the view model's list, so row 3 and list entry 3 are the same
        // style.
        assertEquals(list.size(), rows.getAdapter().getItemCount());
        int color = 3; // the colour style
        SettingsFromMainTest.row(rows, color).performClick();
        Start.settle();
        ((DialogFragment) tab.getChildFragmentManager().getFragments().get(0)).requireDialog().findViewById(R.id.btn_apply).performClick();
        Start.settle();
        // The stored choice is the style's id, not its row index.
        assertEquals(list.get(color).getId(), DataStoreManager.INSTANCE.getNotifyChosen());
        assertTrue(DataStoreManager.INSTANCE.getNotify());

        // Applying a style records a start of the service, which Robolectric does not run by
        // itself.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        NotificationService service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1).get();
        // The first foreground notification can come later than startCommand, so the test polls
        // for it.
        assertTrue(Start.waitFor(() -> shadowOf(service).getLastForegroundNotification() != null));
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The colour style's collapsed view must use the colour-weather layout.
        assertEquals(R.layout.notification_color_weather, shown.contentView.getLayoutId());
    }
}

