/*
 * Pairs a value with its load status and, for errors, a message; each factory fixes the status and
 * sets the message only for ERROR.
 */
package live.weather.vitality.studio.forecast.widget.model;

/** A loaded value with its load status; message says what failed when status is ERROR. */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * Message comes first here, while the constructor takes it last; data may still carry a
     * partial value.
     */
    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
