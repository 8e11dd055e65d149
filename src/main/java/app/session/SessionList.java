/*
 * Keeps an in-memory list of sessions found on disk, rebuilt by reloadSessions from the
 * subdirectories of getSessionsDirectory, each turned into a Session by createSession. Directories
 * without a session file are deleted during the scan, and the list is sorted newest first.
 * deleteSession removes a session from disk and then rescans.
 */
package app.session;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class SessionList implements SessionStore {

    public List<Session> sessions = new LinkedList<Session>();

    public abstract String getSessionsDirectory();

    /**
     * reloadSessions runs here, so subclass overrides of getSessionsDirectory and createSession
     * are called before the subclass's own fields are initialized and must not depend on them.
     */
    public SessionList(Context ctx){
        reloadSessions();
    }

    @Override
    public Session getSession(String key){
        for(Session s:sessions){
            if(s.getKey().equals(key))
                return s;
        }
        return null;
    }

    @Override
    public void deleteSession(Session s){
        s.destroy();
        reloadSessions();

    }
    @Override
    public List<Session> getSessions(){
        return sessions;
    }

    public void reloadSessions(){
        sessions.clear();
        File d = new File(getSessionsDirectory());
        if(!d.exists()){
            return;
        }
        File[] dirs = d.listFiles();
        if(dirs == null || dirs.length==0){
            return;
        }

        for(File dir : dirs){
            if(!dir.isDirectory()) {continue;}
            Session s = createSession(dir.getName());
            if(s.getSessionFile().exists()){
                sessions.add(s);
            }
            else{ //clean up empty session dir
                s.destroy();
            }
        }

        Collections.sort(sessions);
    }


}
