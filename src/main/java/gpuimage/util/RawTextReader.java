/*
 * Opens the raw resource, copies all of its bytes into memory in reads of up to 4096 bytes and
 * decodes them once as UTF-8. The stream is closed even when reading fails.
 */
package gpuimage.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a raw resource (a shader source) as UTF-8 text.
 */
public final class RawTextReader {

    public static String read(Context context, int rawId) throws IOException {
        InputStream in = context.getResources().openRawResource(rawId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding only at the end keeps a multi-byte character that is split across two reads
            // intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
