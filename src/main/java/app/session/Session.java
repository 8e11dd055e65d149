/*
 * Contract for one stored session: its directory, cached Bundle, save file and key. Comparison
 * orders sessions by last modification time.
 */
package app.session;

import android.os.Bundle;

import java.io.File;

public interface Session extends Comparable<Session> {
    public File getDirectory();
    public long getLastModified();
    public void ensureDirectory();
    public boolean save();
    public Bundle getBundle();
    public void setBundle(Bundle b);
    public File getSessionFile();
    public void destroy();
    public String getKey();
}
