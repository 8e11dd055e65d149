/*
 * Lookup, creation, deletion and listing of sessions, plus access to the current one.
 */
package app.session;

import java.util.List;

public interface SessionStore {
    public Session getSession(String key);
    public Session getCurrentSession();
    public void deleteSession(Session session);
    public Session createSession(String key);
    public List<Session> getSessions();
}
