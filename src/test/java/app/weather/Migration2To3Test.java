/*
 * Builds a version 2 database file, fills it with rows, and lets Room upgrade it on open.
 * version2Tables runs Migration2To3 against a proxy that only records its CREATE statements, then
 * strips "_new_", NOT NULL and composite-key clauses from them. unchangedTables copies the stored
 * SQL of four tables from a fresh version 3 database. The test creates all of these tables under
 * version 2 through a plain SQLite helper and inserts a city, a current-conditions row and an
 * hourly row. It then closes the file and opens DataDb, which must migrate the file and return the
 * rows through the DAO.
 */
package app.weather;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import live.weather.vitality.studio.forecast.widget.util.DataDb;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Migration2To3Test {

    /** The version 2 tables: the migration's own new tables without their NOT NULL and key rules. */
    private static List<String> version2Tables() {
        List<String> sql = new ArrayList<>();
        // Every call returns null and nothing reaches a real database; only CREATE statements are
        // kept, so the migration's other statements have no effect.
        SupportSQLiteDatabase recorder = (SupportSQLiteDatabase) Proxy.newProxyInstance(
                SupportSQLiteDatabase.class.getClassLoader(), new Class<?>[]{SupportSQLiteDatabase.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("execSQL") && ((String) args[0]).startsWith("CREATE")) {
                        // For example, "CREATE TABLE _new_custom_today (a TEXT NOT NULL, b INTEGER
                        // NOT NULL, PRIMARY KEY(a, b))" becomes "CREATE TABLE custom_today (a
                        // TEXT, b INTEGER)".
                        sql.add(((String) args[0]).replace("_new_", "").replace(" NOT NULL", "")
                                .replaceAll(", PRIMARY KEY\\([^)]*\\)", ""));
                    }
                    return null;
                });
        // Runs the real migration; the statements it sends arrive in the recorder above.
        new Migration2To3().migrate(recorder);
        return sql;
    }

    /** The tables the migration leaves alone, as version 3 creates them. */
    private static List<String> unchangedTables(Context context) {
        List<String> sql = new ArrayList<>();
        // A fresh version 3 database built by Room, read only for its stored CREATE text.
        DataDb fresh = Room.inMemoryDatabaseBuilder(context, DataDb.class).build();
        // The sql column of sqlite_master holds each table's CREATE statement; four table names
        // are asked for.
        try (Cursor c = fresh.getOpenHelper().getReadableDatabase().query("SELECT sql FROM sqlite_master WHERE name IN (?, ?, ?, ?)",
                new Object[]{"custom_day", "custom_location", "aqidetail_bean", "aqiforecast_bean"})) {
            while (c.moveToNext()) sql.add(c.getString(0));
        }
        fresh.close();
        return sql;
    }

    @Test
    public void roomOpensAnUpgradedVersion2FileWithItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> tables = version2Tables();
        // Together: the migrated tables in version 2 form, plus the tables the migration leaves as
        // they are.
        tables.addAll(unchangedTables(context));
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context)
                        .name(DataDb.NAME).callback(new SupportSQLiteOpenHelper.Callback(2) {
                            @Override public void onCreate(SupportSQLiteDatabase db) {
                                for (String create : tables) db.execSQL(create);
                            }
                            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // The rows fill only the columns the DAO is checked on; the rest stay null, which the
        // stripped schema allows.
        db.execSQL("INSERT INTO Citys (version, locationKey, rank, localizedName) VALUES (1, 'k1', 0, 'Oslo')");
        db.execSQL("INSERT INTO custom_today (locationKey, details, language, epochTime, isDayTime, relativeHumidity, uvIndex, cloudCover) VALUES ('k1', 1, 'en', 5, 1, 40, 2, 10)");
        db.execSQL("INSERT INTO custom_hourly (locationKey, language, position, groupNum, isDetail, epochDateTime, isDaylight, relativeHumidity, uvIndex, precipitationProbability, rainProbability, snowProbability, iceProbability, cloudCover) VALUES ('k1', 'en', 0, 0, 1, 7, 1, 50, 1, 20, 20, 0, 0, 30)");
        // Closing releases the file, so DataDb opens it afresh.
        helper.close();

        // Room runs Migration2To3 on open and then checks every table against the version 3 entities.
        DataDb dataDb = DataDb.create(context);
        WeatherDao dao = dataDb.weatherDao();
        assertEquals("Oslo", dao.observeLocation("k1").blockingFirst().localizedName);
        // The row's epochTime of 5 must come back unchanged through the migrated table.
        assertEquals(5L, dao.observeToday("k1", "en", true).blockingFirst().epochTime);
        // The hourly row's epochDateTime of 7 seconds must come back as 7000 milliseconds.
        assertEquals(7000L, dao.observeHourly("k1", 0, "en", true).blockingFirst().get(0).getEpochDateMillies());
        dataDb.close();
    }
}
