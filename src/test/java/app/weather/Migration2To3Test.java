package app.weather;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Migration2To3Test {

    /** The version 2 tables: the migration's own new tables without their NOT NULL and key rules. */
    private static List<String> version2Tables() {
        List<String> sql = new ArrayList<>();
        SupportSQLiteDatabase recorder = (SupportSQLiteDatabase) Proxy.newProxyInstance(
                SupportSQLiteDatabase.class.getClassLoader(), new Class<?>[]{SupportSQLiteDatabase.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("execSQL") && ((String) args[0]).startsWith("CREATE")) {
                        sql.add(((String) args[0]).replace("_new_", "").replace(" NOT NULL", "")
                                .replaceAll(", PRIMARY KEY\\([^)]*\\)", ""));
                    }
                    return null;
                });
        new Migration2To3().migrate(recorder);
        return sql;
    }

    @Test
    public void upgradesVersion2TablesAndKeepsTheirRows() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null).callback(new SupportSQLiteOpenHelper.Callback(2) {
                            @Override public void onCreate(SupportSQLiteDatabase db) {
                                for (String create : version2Tables()) db.execSQL(create);
                            }
                            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO Citys (version, locationKey, rank, localizedName) VALUES (1, 'k1', 0, 'Oslo')");
        db.execSQL("INSERT INTO custom_today (locationKey, details, language, epochTime, isDayTime, relativeHumidity, uvIndex, cloudCover) VALUES ('k1', 1, 'en', 5, 1, 40, 2, 10)");
        db.execSQL("INSERT INTO custom_hourly (locationKey, language, position, groupNum, isDetail, epochDateTime, isDaylight, relativeHumidity, uvIndex, precipitationProbability, rainProbability, snowProbability, iceProbability, cloudCover) VALUES ('k1', 'en', 0, 0, 1, 7, 1, 50, 1, 20, 20, 0, 0, 30)");

        new Migration2To3().migrate(db);

        try (Cursor c = db.query("SELECT localizedName FROM Citys WHERE locationKey = 'k1'")) {
            c.moveToFirst();
            assertEquals("Oslo", c.getString(0));
        }
        assertEquals(1, count(db, "custom_today"));
        assertEquals(1, count(db, "custom_hourly"));
        // the rebuilt table has the key it lacked: a second row under the same key is refused
        try {
            db.execSQL("INSERT INTO Citys (version, locationKey, rank) VALUES (1, 'k1', 1)");
            throw new AssertionError("duplicate key accepted");
        } catch (android.database.SQLException expected) {
        }
    }

    private static int count(SupportSQLiteDatabase db, String table) {
        try (Cursor c = db.query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
