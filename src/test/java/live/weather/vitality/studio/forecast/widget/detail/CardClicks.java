package live.weather.vitality.studio.forecast.widget.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.robolectric.Robolectric;
import start.Start;

/** Test helpers: reach a card of Oslo's page, click its link, build the screen the click started. */
final class CardClicks {
    /** The server's answer to the path, read as the type. */
    static <T> T get(String path, Class<T> type) throws Exception {
        return new Gson().fromJson(Start.answer(path), type);
    }

    /** The card of the type on Oslo's page, scrolled into place. */
    static <T> T card(MainActivity activity, Class<T> type) throws Exception {
        assertTrue(Start.waitFor(() -> Start.pageList(activity) != null));
        RecyclerView list = Start.pageList(activity);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Start.settle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (type.isInstance(h)) return type.cast(h);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the page");
    }

    /** Clicks the view once it shows, then builds the activity the click started. */
    static Activity open(MainActivity activity, View link) throws Exception {
        if (!Start.waitFor(link::isShown)) Start.dump(activity.getWindow().getDecorView(), "");
        assertTrue("the link shows", link.isShown());
        // Screens the page started before (none of this click's) are not the one looked for.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        link.performClick();
        Intent[] next = new Intent[1];
        assertTrue("the click starts a screen", Start.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(screen, next[0]).setup().get();
        Start.settle();
        return shown;
    }

    /** The first row of a visible list under v that holds rows, or null. */
    static View row(View v) {
        if (!v.isShown()) return null;
        if (v instanceof RecyclerView list && list.getChildCount() > 0) return list.getChildAt(0);
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = row(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first row of the card, once it has one. */
    static View firstRow(View card) throws Exception {
        if (!Start.waitFor(() -> row(card) != null)) Start.dump(card, "");
        assertTrue("the card lists rows", row(card) != null);
        return row(card);
    }

    /** The item count of the list of id on the screen, once it holds the expected count (or after the wait). */
    static int count(Activity screen, int id, int expected) throws Exception {
        Start.waitFor(() -> {
            RecyclerView list = screen.findViewById(id);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == expected;
        });
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    /** The value a detail row under v shows beside its title (R.id.tv_value beside "Dew point"), or null. */
    static String valueBeside(View v, String title) {
        if (v instanceof android.widget.TextView t && t.getText().toString().equals(title) && v.getParent() instanceof ViewGroup row) {
            android.widget.TextView value = row.findViewById(live.weather.vitality.studio.forecast.widget.R.id.tv_value);
            if (value != null) return value.getText().toString();
        }
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                String found = valueBeside(g.getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts under v with their visibility, for a failure message. */
    static String texts(View v) {
        String own = v instanceof android.widget.TextView t ? t.getText() + (v.isShown() ? "" : "(hidden)") + " " : "";
        if (!(v instanceof ViewGroup g)) return own;
        StringBuilder all = new StringBuilder(own);
        for (int i = 0; i < g.getChildCount(); i++) all.append(texts(g.getChildAt(i)));
        return (g.getChildCount() == 0 ? "[empty " + v.getClass().getSimpleName() + "] " : "") + all;
    }
}
