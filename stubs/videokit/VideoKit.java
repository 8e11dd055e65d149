package videokit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's native "videokit" library (an ffmpeg build reached through JNI), which
 * can't be had here. It runs the installed ffmpeg/ffprobe programs with the same argv, reads the
 * progress from their output, and can stop the running command. One command at a time, as with
 * the native library.
 */
public final class VideoKit {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private static Process process;
    private static volatile double totalMs;
    private static volatile double doneMs;

    private VideoKit() {
    }

    /** Runs argv (argv[0] names the program, e.g. "ffmpeg") and returns its exit code. */
    public static int run(String[] argv) {
        List<String> cmd = new ArrayList<>(Arrays.asList(argv));
        if ("ffmpeg".equals(cmd.get(0))) {
            cmd.add(1, "-nostdin");
            totalMs = limitMs(cmd);
        }
        doneMs = 0;
        Process p;
        synchronized (VideoKit.class) {
            try {
                p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            } catch (IOException e) {
                return -1;
            }
            process = p;
        }
        try {
            readOutput(p.getInputStream());
            return p.waitFor();
        } catch (InterruptedException | IOException e) {
            p.destroy();
            return -1;
        } finally {
            synchronized (VideoKit.class) {
                process = null;
            }
        }
    }

    /** Percent done of the running command, 0..100. */
    public static double getProgress() {
        double total = totalMs;
        if (total <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(100, doneMs * 100.0 / total));
    }

    public static void reset() {
        totalMs = 0;
        doneMs = 0;
    }

    public static void cancel() {
        synchronized (VideoKit.class) {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /** ffprobe's JSON of the file's format and streams, or null when it can't be read. */
    public static String probe(String path) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "quiet", "-print_format", "json",
                "-show_format", "-show_streams", path).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = p.getInputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return p.waitFor() == 0 ? out.toString("UTF-8") : null;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    // "-t" gives the output length; otherwise the longest input does, read from the output.
    private static double limitMs(List<String> cmd) {
        int i = cmd.lastIndexOf("-t");
        if (i > 0 && i + 1 < cmd.size() && cmd.indexOf("-i") < i) {
            try {
                return Double.parseDouble(cmd.get(i + 1)) * 1000;
            } catch (NumberFormatException ignored) {
                // a time in hh:mm:ss form: use the input's duration
            }
        }
        return 0;
    }

    private static void readOutput(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder line = new StringBuilder();
        boolean limitGiven = totalMs > 0;
        int c;
        while ((c = reader.read()) >= 0) {
            if (c != '\r' && c != '\n') {
                line.append((char) c);
                continue;
            }
            Matcher m = DURATION.matcher(line);
            if (!limitGiven && m.find()) {
                totalMs = Math.max(totalMs, toMs(m));
            }
            m = TIME.matcher(line);
            if (m.find()) {
                doneMs = toMs(m);
            }
            line.setLength(0);
        }
    }

    private static double toMs(Matcher m) {
        return (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
            + Double.parseDouble(m.group(3))) * 1000;
    }
}
