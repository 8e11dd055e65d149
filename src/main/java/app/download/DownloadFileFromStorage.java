/*
 * Starts an asynchronous Firebase Storage getFile and forwards its listener events to the
 * callback. download returns at once and the results arrive later.
 */
package app.download;

import com.google.firebase.storage.FirebaseStorage;

import java.io.File;

/**
 * Downloads one object of the cloud storage into a local file and tells its callback the
 * progress in percent, then success or failure.
 */
public class DownloadFileFromStorage {
    /**
     * The field is read at each event, not when the download starts, so a callback set or cleared
     * mid-download affects later events; a null callback drops them.
     */
    public DownloadCallback callback;

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * remotePath is the object's path in the storage bucket, e.g. "Stickers/db_stickers.json".
     */
    public void download(File remotePath, File localFile) {
        FirebaseStorage.getInstance().getReference().child(remotePath.getPath()).getFile(localFile)
                .addOnProgressListener(snapshot -> {
                    // A zero total would divide by zero, so no progress is sent until the size is
                    // known, e.g. 512 of 2048 bytes gives 25.0.
                    if (callback != null && snapshot.getTotalByteCount() > 0) {
                        callback.onProgress(100f * snapshot.getBytesTransferred() / snapshot.getTotalByteCount());
                    }
                })
                .addOnSuccessListener(snapshot -> {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                })
                .addOnFailureListener(e -> {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                });
    }
}
