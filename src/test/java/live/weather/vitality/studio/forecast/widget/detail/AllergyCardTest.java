package live.weather.vitality.studio.forecast.widget.detail;

import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.card;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.count;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.firstRow;
import static live.weather.vitality.studio.forecast.widget.detail.CardClicks.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.detail.allergy.ForDetailAllergyActivity;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.Start;
import start.WithServer;
import viewholder.AllergyWeatherHolder;

/** The allergy card's more link opens the allergy screen of Oslo: its four kinds over the server's 25 days, a tab for each. */
@RunWith(RobolectricTestRunner.class)
public class AllergyCardTest extends WithServer {
    @Test
    public void allergyCardOpensFourKindsOver25Days() throws Exception {
        MainActivity activity = Start.mainPage();
        AllergyWeatherHolder allergy = card(activity, AllergyWeatherHolder.class);
        firstRow(allergy.itemView); // the link waits for the forecast days
        Activity screen = open(activity, allergy.getBinding().tvTypeMore);
        assertEquals(ForDetailAllergyActivity.class, screen.getClass());
        ViewPager kinds = screen.findViewById(R.id.view_pager);
        assertTrue(Start.waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() == 4));
        assertEquals(25, count(screen, R.id.recycler_view_daily, 25));
        assertEquals(List.of(), Start.layoutFaults(screen.getWindow().getDecorView()));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        Start.tap(tabs.getTabAt(1).view);
        assertEquals("the mold tab shows the mold page", 1, kinds.getCurrentItem());
    }
}
