/*
 * SessionList whose sessions live under the session path from ConfigurationManager, one
 * FileSession per name.
 */
package app.cachefile;

import android.content.Context;

import app.config.ConfigurationManager;
import app.session.FileSession;
import app.session.Session;
import app.session.SessionList;

import java.io.File;

public class CacheFileFactory extends SessionList {

	public CacheFileFactory(Context context) {
		super(context);
	}

	@Override
	public Session getCurrentSession() {
		String sessionPath;
		String sessionId;
		sessionPath = ConfigurationManager.getInstance().getSessionPath();

		sessionId = null;
		// The id is the current millis in uppercase hex, padded to at least eight digits; for
		// example, 255 gives 000000FF. The loop retries while that name exists, until the clock
		// moves on. The directory itself is not created here.
		while (sessionId == null) {
			sessionId = String.format("%08X", System.currentTimeMillis());
			File newSession = new File(sessionPath, sessionId);
			if (newSession.exists()) {
				sessionId = null;
			}
		}

		return new FileSession(sessionPath, sessionId);
	}

	@Override
	public Session createSession(String name) {
		String sessionPath;

		sessionPath = ConfigurationManager.getInstance().getSessionPath();
		return new FileSession(sessionPath, name);
	}

	@Override
	public String getSessionsDirectory() {
		return ConfigurationManager.getInstance().getSessionPath();
	}
}
