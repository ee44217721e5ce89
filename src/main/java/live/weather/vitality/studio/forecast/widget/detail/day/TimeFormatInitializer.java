/*
 * Produces the clock pattern for the detail screen's times, decoding one of two strings depending
 * on whether the hour-format setting is 0.
 */
package live.weather.vitality.studio.forecast.widget.detail.day;

import g.y2.t.a;
import g.y2.u.m0;

import live.weather.vitality.studio.forecast.widget.StringDecoder;
import app.core.base.common.shared.main.settings.AppSettings;

import org.jetbrains.annotations.NotNull;

public final class TimeFormatInitializer extends m0<String> implements a<String> {
   public static final TimeFormatInitializer INSTANCE = new TimeFormatInitializer();

   // picks the time pattern according to the hour-format setting
   @Override
   @NotNull
   public final String invoke() {
      String encoded;
      if (AppSettings.INSTANCE.getHourFormat() == 0) {
         encoded = "";
      } else {
         encoded = "";
      }

      // The setting is read on each call to invoke, so the result reflects its value at that
      // moment.
      return StringDecoder.decode(encoded);
   }

   public TimeFormatInitializer() {
      super(0);
   }
}
