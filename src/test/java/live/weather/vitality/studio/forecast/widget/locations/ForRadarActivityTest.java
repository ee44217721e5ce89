/*
 * Scrolls the main page's list to its first map-type row, taps that radar card, and checks that
 * the started intent names the radar screen and carries the city. It then builds that screen from
 * the intent. Because the map is not drawn, a TileViewerViewProvider is built by hand against the
 * radar tile path under Start.url, and one tile is fetched directly.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.model.Tile;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.Start;
import start.WithServer;
import viewholder.RadarLocationHolder;

/** A finger on the radar card of the main page opens the radar of that city, laid out to read, whose tile layers come from the server. */
@RunWith(RobolectricTestRunner.class)
public class ForRadarActivityTest extends WithServer {
    @Test
    public void radarCardOpensTheCityRadarWithServerTiles() throws Exception {
        MainActivity activity = Start.mainPage();
        RecyclerView list = Start.pageList(activity);
        int row = 0;
        while (list.getAdapter().getItemViewType(row) != app.main.MainAdapter.TYPE_MAP) row++;
        // Scrolling and settling make sure a holder exists at the map row's position before it is
        // fetched.
        list.scrollToPosition(row);
        Start.settle();
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(row);
        assertTrue("the page shows a radar card", card instanceof RadarLocationHolder);
        Start.tap(card.itemView);
        Intent radar = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForRadarActivity.class.getName(), radar.getComponent().getClassName());
        // The city travels as a parcelable extra under KEY_LOCATION.
        LocListBean city = radar.getParcelableExtra("KEY_LOCATION");
        assertEquals("Oslo", city.localizedName);

        ForRadarActivity screen = Robolectric.buildActivity(ForRadarActivity.class, radar).setup().get();
        Start.settle();
        // The radar screen must host ForFeatureContainerFragment as its first fragment.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof ForFeatureContainerFragment);
        assertEquals(List.of(), Start.layoutFaults(screen.getWindow().getDecorView()));

        // The map cannot draw here; the tile layer it would add fetches its tiles like this.
        TileViewerViewProvider provider = new TileViewerViewProvider(screen, new FrameLayout(screen),
                Start.url + "radar/tile?product=", null, null, "key");
        // TileViewTileProvider is an inner class, so it is created through the provider instance,
        // and getTile takes x 34, y 18 and zoom 6.
        Tile tile = provider.new TileViewTileProvider(screen, 1).getTile(34, 18, 6);
        // A width of 256 and the expected leading bytes show that the fetched tile data was passed
        // through.
        assertEquals(256, tile.width);
        assertEquals((byte) 0x89, tile.data[0]);
        assertEquals('P', tile.data[1]);
    }
}
