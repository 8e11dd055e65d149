/*
 * Checks text against one whitelist of path characters and replaces what falls outside it. Also
 * makes random letters and numbers for file names, joins and quotes command lines, and converts
 * between long arrays and lists.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * String helpers for file names and FFmpeg command lines.
 */
public final class StringUtils {
    /**
     * One shared Random serves every call; java.util.Random is thread-safe.
     */
    private static final Random random = new Random();
    // Characters that FFmpeg and the file system take in a path without quoting.
    private static final String PLAIN_PATH_CHARS =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_-./";

    private StringUtils() {
    }

    /** True when the text holds a character other than letters, digits and _-./ */
    public static boolean hasSpecialChars(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // A space, accented letter or quote returns true; null or empty text gives false.
            if (PLAIN_PATH_CHARS.indexOf(text.charAt(i)) < 0) {
                return true;
            }
        }
        return false;
    }

    /** Replaces each special character (see hasSpecialChars) with '_'. */
    public static String sanitize(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Replaces one for one, so the length is kept: "my file(1).mp4" becomes
            // "my_file_1_.mp4".
            sb.append(PLAIN_PATH_CHARS.indexOf(c) < 0 ? '_' : c);
        }
        return sb.toString();
    }

    /** count random lower-case letters. */
    public static String randomLetters(int count) {
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            // nextInt(26) gives 0 to 25, mapped to 'a' to 'z'. A count of 0 gives an empty string,
            // and a negative count makes the StringBuilder constructor throw.
            sb.append((char) ('a' + random.nextInt(26)));
        }
        return sb.toString();
    }

    /** A random number from 0 to 99999, used as a file name suffix. */
    public static int randomNumber() {
        // The bound is exclusive, hence 100000 for a top of 99999.
        return random.nextInt(100000);
    }

    /** The command line as one string, the arguments separated by spaces. */
    public static String joinCommand(String[] argv) {
        if (argv == null) {
            // A null array gives the text "null"; null elements also append as "null".
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String arg : argv) {
            // Tests the builder's length, not the index, so a leading empty argument adds no
            // separator: {"", "a"} gives "a".
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // Arguments are not quoted, so one that contains a space reads as two words in the
            // result.
            sb.append(arg);
        }
        return sb.toString();
    }

    /**
     * Same output as joinCommand.
     */
    public static String toDisplayString(String[] argv) {
        return joinCommand(argv);
    }

    /** Makes the text safe inside single quotes: each ' becomes '\'' */
    public static String escapeForShell(String text) {
        // Closes the quote, adds an escaped quote, then reopens: it's becomes it'\''s, which a
        // shell reads back as it's inside '...'.
        return text == null ? null : text.replace("'", "'\\''");
    }

    public static ArrayList<Long> toLongList(long[] values) {
        if (values == null) {
            return null;
        }
        ArrayList<Long> list = new ArrayList<>(values.length);
        for (long value : values) {
            list.add(value);
        }
        return list;
    }

    public static long[] toLongArray(List<Long> values) {
        // A null list throws NullPointerException, and a null element throws when it is unboxed.
        long[] array = new long[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }
}
