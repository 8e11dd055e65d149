/*
 * Stores a session as a single file, sssn.dat, in a directory named after the key. save marshals
 * the bundle through a Parcel and writes the raw bytes, which SessionData.readBundle unmarshals
 * when loading. Equality is by key, consistent with SessionData.hashCode.
 */
package app.session;

import android.os.Bundle;
import android.os.Parcel;

import app.util.CrashlyticsWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public class FileSession extends SessionData {

   public FileSession(String parentDir, String key){
        super(parentDir, key);
    }

    @Override
    public File getSessionFile(){
        return new File(directory, "sssn.dat");
    }

    /**
     * Any old file is deleted before writing, so a null bundle leaves no session file yet returns
     * true, and the next SessionList reload then removes that directory. mkdir creates only the
     * last directory level; if the parent is missing, opening the stream throws and save returns
     * false.
     */
    @Override
    public boolean save(){
        boolean ok = true;
        if(!directory.exists()){ directory.mkdir(); }

        File f = getSessionFile();
        if(f.exists()){ f.delete(); }

        if(bundle != null){
            try{
                FileOutputStream fos=new FileOutputStream(f);
                Parcel p = Parcel.obtain();
                bundle.writeToParcel(p,0);
                fos.write(p.marshall());
                fos.flush();
                fos.close();
            }
            catch(Throwable e){
                CrashlyticsWrapper.recordException(e);
                ok = false;
            }

        }
        return ok;

    }

    @Override
    public boolean equals(Object other){
        if (this == other) { return true; }
        if (!(other instanceof FileSession)) { return false; }
        FileSession castedObj = (FileSession) other;
        return Objects.equals(sessionKey, castedObj.sessionKey);
    }

}
