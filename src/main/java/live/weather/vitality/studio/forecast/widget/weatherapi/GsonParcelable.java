package live.weather.vitality.studio.forecast.widget.weatherapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * Parcels a bean as its Gson JSON text, so the beans need no field-by-field parcel code. A bean
 * extends this class and names a CREATOR made by creator(); fields Gson cannot write do not travel.
 */
public abstract class GsonParcelable implements Parcelable {
    private static final Gson GSON = new Gson();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GSON.toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static <T> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return GSON.fromJson(source.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
