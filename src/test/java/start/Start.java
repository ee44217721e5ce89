package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity;
import live.weather.vitality.studio.forecast.widget.main.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import weatherserver.WeatherServer;

/** The start path shared by the tests: the stand-in server, then the app from the splash to the main page in Oslo. */
public final class Start {
    public static String url;

    /** Starts the stand-in weather server and points the app's base URLs at it. */
    public static void server() throws Exception {
        url = "http://127.0.0.1:" + WeatherServer.start(0) + "/";
        for (String key : new String[] {"weather.api.url", "aqi.api.url", "ip.api.url", "rainviewer.api.url"}) {
            System.setProperty(key, url);
        }
    }

    /** The stand-in server's answer to a path, as text. */
    public static String answer(String path) throws Exception {
        try (var in = new URL(url + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The place the device is in, whose page pageList looks for. */
    static String place = "Oslo";

    /** Places the device in Oslo with location granted and launches MainActivity, which shows the splash. */
    public static MainActivity splash() throws Exception {
        return splash(59.913, 10.739);
    }

    public static MainActivity splash(double latitude, double longitude) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return launch(latitude, longitude);
    }

    /** Places the device there, its location permission as it stands, and launches MainActivity, which shows the splash. */
    public static MainActivity launch(double latitude, double longitude) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(here);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** The user, a moment later, accepts the terms on the splash (first launch). */
    public static void acceptTerms(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_continue).performClick();
    }

    /** Launches MainActivity in Oslo, accepts the terms and waits for the main page showing the place. */
    public static MainActivity mainPage() throws Exception {
        return mainPage("Oslo", 59.913, 10.739);
    }

    /** The same with the device at another place of the stand-in server's cities. */
    public static MainActivity mainPage(String name, double latitude, double longitude) throws Exception {
        place = name;
        MainActivity activity = splash(latitude, longitude);
        acceptTerms(activity);
        waitFor(() -> shows(activity.getWindow().getDecorView(), name));
        return activity;
    }

    /** A first launch there where the user refuses location twice ("No thanks", "Don't allow") and picks the first city the search
     * that follows finds for query; returns once the main page shows it. */
    public static MainActivity mainPageWithoutLocation(double latitude, double longitude, String query, String name) throws Exception {
        MainActivity activity = launch(latitude, longitude);
        acceptTerms(activity);
        settle();
        for (int refusal = 0; refusal < 2; refusal++) {
            tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        }
        pick(activity, query);
        waitFor(() -> shows(activity.getWindow().getDecorView(), name));
        return activity;
    }

    /** In the city search the activity started last for a result, picks the first city found for query; the search's answer goes back. */
    public static void pick(android.app.Activity from, String query) throws Exception {
        android.content.Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        android.app.Activity search = Robolectric.buildActivity(CityManagerSearchActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView results = search.findViewById(R.id.result_list);
        ((androidx.appcompat.widget.SearchView) search.findViewById(R.id.search_view)).setQuery(query, false);
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = results.getAdapter().createViewHolder(results, results.getAdapter().getItemViewType(0));
        results.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        shadowOf(from).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Runs what the main thread has due, letting the background calls to the server answer. */
    public static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Settles until the condition holds (about 30 s at most); returns whether it did. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 120; i++) {
            if (condition.getAsBoolean()) return true;
            settle();
        }
        return condition.getAsBoolean();
    }

    public static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The card list of the main pager's page of the device's place. */
    public static androidx.recyclerview.widget.RecyclerView pageList(MainActivity activity) {
        androidx.fragment.app.Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        for (androidx.fragment.app.Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof app.main.WeatherPageFragment && f.getView() != null && shows(f.getView(), place)) {
                androidx.recyclerview.widget.RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                if (list.getAdapter() != null) return list;
            }
        }
        return null;
    }

    /** The first visible view of the type under v (depth first), or null. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger down and up at the centre of the view's on-screen place, dispatched to its window as a touch is. */
    public static void tap(View v) throws InterruptedException {
        drag(v, 0, 0);
    }

    /** Taps the toolbar's up arrow ("Navigate up") of the screen where it is drawn. */
    public static void up(android.app.Activity screen) throws InterruptedException {
        java.util.ArrayList<View> arrows = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(arrows, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (arrows.size() != 1) throw new AssertionError(arrows.size() + " up arrows");
        tap(arrows.get(0));
    }

    /** A finger down at the centre of the view's on-screen place, moved by (dx, dy) in ten steps and lifted, dispatched to its window as a touch is. */
    public static void drag(View v, float dx, float dy) throws InterruptedException {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20L * i, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 220, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /** Draws a window's root once, as a frame on a screen is drawn: what moves only as it is drawn (a drawer sliding) moves on. */
    public static android.graphics.Bitmap frame(View root) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** Draws a window's root view as it is laid out to target/screens/NAME.png. */
    public static void shot(View root, String name) throws Exception {
        android.graphics.Bitmap bitmap = frame(root);
        java.io.File dir = new java.io.File("target/screens");
        dir.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Shows a view, such as a widget's or a notification's RemoteViews applied, as a host does: in a window, in a frame of
     * widthDp x heightDp; returns the frame. */
    public static View host(View view, int widthDp, int heightDp) {
        android.app.Activity window = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        float dp = window.getResources().getDisplayMetrics().density;
        android.widget.FrameLayout frame = new android.widget.FrameLayout(window);
        frame.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        android.widget.FrameLayout root = new android.widget.FrameLayout(window);
        root.addView(frame, Math.round(widthDp * dp), Math.round(heightDp * dp));
        window.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        return frame;
    }

    /** What a user could not read or tap under root: a shown clickable view of no size, two shown texts on the screen over each other,
     * a button whose word is broken over its lines. */
    public static java.util.List<String> layoutFaults(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
        collect(root, views);
        java.util.List<String> faults = new java.util.ArrayList<>();
        java.util.List<TextView> texts = new java.util.ArrayList<>();
        java.util.List<android.graphics.Rect> places = new java.util.ArrayList<>();
        for (View v : views) {
            if (v.isClickable() && (v.getWidth() == 0 || v.getHeight() == 0)) faults.add("no size: " + name(v));
            android.text.Layout lines = v instanceof android.widget.Button ? ((TextView) v).getLayout() : null;
            for (int line = 0; lines != null && line < lines.getLineCount() - 1; line++) {
                int end = lines.getLineEnd(line);
                if (Character.isLetter(lines.getText().charAt(end - 1)) && Character.isLetter(lines.getText().charAt(end))) { faults.add("word broken: " + name(v)); break; }
            }
            android.graphics.Rect r = new android.graphics.Rect();
            if (!(v instanceof TextView) || ((TextView) v).getText().length() == 0 || !v.getGlobalVisibleRect(r)) continue;
            for (int i = 0; i < texts.size(); i++) {
                if (android.graphics.Rect.intersects(r, places.get(i))) faults.add("over each other: " + name(texts.get(i)) + " and " + name(v));
            }
            texts.add((TextView) v);
            places.add(r);
        }
        return faults;
    }

    private static void collect(View v, java.util.List<View> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }

    private static String name(View v) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        return v instanceof TextView ? id + " '" + ((TextView) v).getText() + "'" : id;
    }

    public static void dump(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println("dump: " + indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "")
                + (v.getVisibility() == View.VISIBLE ? "" : " hidden") + t);
        if (v instanceof ViewGroup && indent.length() < 60) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
