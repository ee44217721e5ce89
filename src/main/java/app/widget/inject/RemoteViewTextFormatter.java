/*
 * Formats args with the given locale into a RemoteViews text view, then returns the JVM default
 * locale rather than the locale argument.
 */
package app.widget.inject;

import android.widget.RemoteViews;

import java.util.Locale;

public final class RemoteViewTextFormatter {
    public static Locale setFormattedText(Locale locale, String format, Object[] args, RemoteViews remoteViews, int viewId) {
        remoteViews.setTextViewText(viewId, String.format(locale, format, args));
        return Locale.getDefault();
    }
}
