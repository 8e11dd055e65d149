/*
 * Shared base for sessions kept under parentDirectory/sessionKey, where the key is a hexadecimal
 * timestamp. The Bundle is cached in memory: getBundle loads it lazily through readBundle from the
 * file the subclass names in getSessionFile. setBundle only replaces the cache, and a subclass's
 * save writes it back to disk. destroy removes the whole directory and drops the cache.
 */
package app.session;

import android.os.Bundle;
import android.os.Parcel;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Objects;

public abstract class SessionData implements Session {
    public String sessionKey;
    public File directory;
    public Bundle bundle = null;
    public long timestamp;

    public SessionData(String parentDirectory, String sessionKey){
        this.sessionKey=sessionKey;
        // Example: the key "1f4" parses to 500; a key that is not hexadecimal gives -1 and logs
        // the error.
        this.timestamp = parseTimeFromKey(sessionKey);
        directory = new File(parentDirectory, sessionKey);
    }

    public abstract File getSessionFile();

    //implement Session interface

    @Override
    public File getDirectory(){
        return directory;
    }

    @Override
    public long getLastModified(){
        // Uses the modification time of a file named after the key inside the session directory,
        // not of the session file, when that file exists. Otherwise it returns the time parsed
        // from the key.
        long lm = timestamp;
        File sf = new File(directory, sessionKey);
        if(sf.exists()){
            lm = sf.lastModified();
        }
        return lm;
    }


    @Override
    public Bundle getBundle(){
        // A missing or unreadable file leaves bundle null, so each later call reads the disk again
        // and may still return null.
        if(bundle == null){
            readBundle();
        }
        return bundle;

    }
    @Override
    public void ensureDirectory(){
        if(!directory.exists()){
            directory.mkdir();
        }
    }

    @Override
    public void setBundle(Bundle b){
        bundle=b;
    }

    /**
     * The order is reversed so that sorting puts the newest first. Example: this modified at 200
     * and o at 100 gives -1, so this comes first. Equal times give 0 even when the keys differ.
     */
    @Override
    public int compareTo(Session o) {
        int result = 0;

        long modified = getLastModified();
        long otherModified = o.getLastModified();

        if(modified< otherModified)
           result = 1;

        else if(modified>otherModified)
            result = -1;

        return result;
    }

    public final boolean deleteRecursively(File dir){
        if(dir.exists()){
            File[] files = dir.listFiles();
            for(int i=0; i<files.length; i++){
                if(files[i].isDirectory()){
                   deleteRecursively(files[i]);
                }
                else{
                    files[i].delete();
                }
            }
        }
        // Returns whether dir itself was deleted; a dir that does not exist gives false.
        return dir.delete();
    }

    public final long parseTimeFromKey(String key){
        long l=-1;
        try{
            l = Long.parseLong(key, 16);
        }
        catch(Throwable e){
            AppLog.error("SessionData.getTimeFromKeyString, exception: " + e.toString());
            CrashlyticsWrapper.recordException(e);
        }

        return l;
    }

    //read session bundle from disk
     public final void readBundle(){
        // Reads the whole file into memory in 1 KB chunks before unmarshalling it.
        File f = getSessionFile();
        if(!f.exists()){
            AppLog.warn("SessionData.readDataBundle, session file  does not exist: " + f.getAbsolutePath());
            return;
        }
        try{
            FileInputStream fis = new FileInputStream(f);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n = 0;
            while ((n = fis.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, n);
            }
            byte[] b = byteArrayOutputStream.toByteArray();

            Parcel p = Parcel.obtain();
            p.unmarshall(b, 0, b.length);
            // unmarshall leaves the read position at the end of the data, so it must be rewound
            // before readBundle.
            p.setDataPosition(0);
            bundle = p.readBundle();
            fis.close();
        }
        catch(Throwable e){
            CrashlyticsWrapper.recordException(e);
        }

    }

    @Override
    public void destroy(){
        // bundle is cleared only when the directory existed.
        if(directory.exists()){
            deleteRecursively(directory);
            bundle = null;
        }

    }

    @Override
    public String getKey(){
        return sessionKey;
    }

    @Override
    public int hashCode(){
        return Objects.hash(sessionKey);
    }

}
