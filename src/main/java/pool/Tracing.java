/*
 * Logging hooks that take a message and arguments and do nothing with them.
 */
package pool;

/** Tracing hooks that do nothing. */
public final class Tracing {
  public static void log(String msg) {
  }

  public static void logWithArg(String msg, Object arg) {
  }

  public static void logWithArgs(String msg, Object arg1, Object arg2, Object arg3) {

  }

  public static void clearLog() {

  }
}
