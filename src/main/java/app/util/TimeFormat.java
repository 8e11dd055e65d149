/*
 * Formats durations given in milliseconds as clock-style strings. Each method splits the value by
 * integer division into hours, minutes, seconds and a fraction, then pads the fields in its own
 * way.
 */
package app.util;

import java.util.Locale;

public class TimeFormat {

  /**
   * Shared buffer reused by formatTenths, which clears it at the start of every call.
   */
  public static StringBuilder builder = new StringBuilder(64);

  public static String formatMillis(int durationMilli) {
    final int durationSeconds = durationMilli / 1000;
    int minutes = durationSeconds / 60;
    int seconds = durationSeconds % 60;
    int hours = minutes / 60;
    minutes = minutes % 60;
    // Remainder below one second: 3723456 ms is 3723 s, so 1 h, 2 min, 3 s and 456 ms, formatted
    // as "01:02:03.456".
    final int milli = durationMilli - (durationSeconds * 1000);
    return String.format(Locale.US,"%02d:%02d:%02d.%03d",
            hours, minutes, seconds, milli);
  }

  public static String formatTenths(final long durationMilli) {
    long durationTenths = durationMilli / 100;
    final long durationSeconds = durationTenths / 10;
    long seconds = durationSeconds;
    // The fraction is truncated to tenths: 65432 ms gives 654 tenths, 65 s and 4 tenths, producing
    // "1:05.4", since minutes are unpadded under an hour.
    long tenths = durationTenths - durationSeconds * 10;
    long minutes = seconds / 60;
    seconds = seconds % 60;
    long hours = minutes / 60;
    minutes = minutes % 60;
    builder.setLength(0);
    if (hours > 0) {
      builder.append(hours);
      builder.append(":");
      if (minutes < 10)
        builder.append("0");
      builder.append(minutes);
      builder.append(":");
      if (seconds < 10)
        builder.append("0");
      builder.append(seconds);
      builder.append(".");
      builder.append(tenths);
    } else {
      builder.append(minutes);
      builder.append(":");
      if (seconds < 10)
        builder.append("0");
      builder.append(seconds);
      builder.append(".");
      builder.append(tenths);
    }
    return builder.toString();
  }

  public static String formatDuration(final int durationMilli, final boolean withTenths) {
    String r = null;
    final int durationTenths = durationMilli / 100;
    final int durationSeconds = durationTenths / 10;
    final int seconds = durationSeconds;
    final int tenths = durationTenths - durationSeconds * 10;
    int minutes = seconds / 60;
    int secs = seconds % 60;
    int hours = minutes / 60;
    minutes = minutes % 60;
    // Hours and withTenths pick one of four patterns; 3723456 with tenths gives "01:02:03.4", and
    // 65432 without tenths gives "01:05".
    if (hours > 0 && withTenths) {
      r = String.format(Locale.US,"%02d:%02d:%02d.%1d", hours, minutes, secs, tenths);
    } else if (hours > 0 && !withTenths) {
      r = String.format(Locale.US,"%02d:%02d:%02d", hours, minutes, secs);
    } else if (hours == 0 && withTenths) {
      r = String.format(Locale.US,"%02d:%02d.%1d", minutes, secs, tenths);
    } else if (hours == 0 && !withTenths) {
      r = String.format(Locale.US,"%02d:%02d", minutes, secs);
    }
    return r;
  }

}
