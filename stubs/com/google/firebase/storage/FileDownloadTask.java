package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in (see FirebaseStorage): copies an object of the bucket folder into a local file.
 */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    private final File object;
    private final File destination;

    FileDownloadTask(File object, File destination) {
        this.object = object;
        this.destination = destination;
    }

    void start() {
        EXECUTOR.execute(() -> {
            try {
                if (!object.isFile()) {
                    // A missing object fails with FileNotFoundException, not the StorageException
                    // the real task gives.
                    throw new FileNotFoundException("Object does not exist: " + object);
                }
                long total = object.length();
                long done = 0;
                File parent = destination.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = new FileInputStream(object);
                     OutputStream out = new FileOutputStream(destination)) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        notifyProgress(new TaskSnapshot(done, total));
                    }
                }
                TaskSnapshot last = new TaskSnapshot(done, total);
                mainHandler.post(() -> source.setResult(last));
            } catch (Exception e) {
                mainHandler.post(() -> source.setException(e));
            }
        });
    }

    /**
     * Holds only the two byte counts; the real snapshot also gives its task, storage and any
     * error.
     */
    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
