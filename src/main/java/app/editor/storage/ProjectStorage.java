/*
 * Session storage that keeps sessions under the last session path from ConfigurationManager. Each
 * call to getCurrentSession builds a new FileSession under a freshly generated id instead of
 * returning a stored one. createSession wraps an id given by the caller in the same directory.
 */
package app.editor.storage;

import android.content.Context;

import app.config.ConfigurationManager;
import app.session.FileSession;
import app.session.Session;
import app.session.SessionList;

import java.io.File;

public class ProjectStorage extends SessionList {

    public ProjectStorage(Context context) {
        super(context);
    }

    @Override
    public Session getCurrentSession() {
        String sessionsDir = this.getSessionsDirectory();
        String sessionId = null;
        // The id is the current time in milliseconds written as uppercase hex, at least eight
        // digits; for example, 255 ms formats as 000000FF. If an entry with that name already
        // exists, the loop tries again with a later clock reading until the name is free.
        while (sessionId == null) {
            sessionId = String.format("%08X", System.currentTimeMillis());
            File file = new File(sessionsDir, sessionId);
            if (file.exists()) {
                sessionId = null;
            }
        }
        Session currentSession = new FileSession(sessionsDir, sessionId);
        return currentSession;
    }

    @Override
    public Session createSession(String id) {
        return new FileSession(getSessionsDirectory(), id);
    }

    @Override
    public String getSessionsDirectory() {
        return ConfigurationManager.getInstance().getLastSessionPath();
    }
}
