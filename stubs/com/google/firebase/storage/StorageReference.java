package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in (see FirebaseStorage): a path inside the bucket folder.
 */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    File getObjectFile() {
        return new File(storage.getBucketFolder(), path);
    }

    /** Copies the object into destinationFile in the background. */
    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask(getObjectFile(), destinationFile);
        task.start();
        return task;
    }

    /** A file: URI of the object, or a failure when it does not exist. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        File file = getObjectFile();
        StorageTask.EXECUTOR.execute(() -> {
            if (file.isFile()) {
                source.setResult(Uri.fromFile(file));
            } else {
                // Fails with FileNotFoundException, where the real call fails with a
                // StorageException whose code marks the object as not found.
                source.setException(new FileNotFoundException("Object does not exist: " + getPath()));
            }
        });
        return source.getTask();
    }
}
