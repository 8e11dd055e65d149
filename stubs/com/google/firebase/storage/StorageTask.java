/*
 * Unlike the real StorageTask, this is not a Task: it offers no pause, resume or cancel, no
 * completion or cancel listeners and no snapshot getter.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in (see FirebaseStorage): a transfer that runs in the background and reports progress,
 * success and failure to its listeners on the main thread.
 */
public abstract class StorageTask<ResultT> {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    final List<OnProgressListener<? super ResultT>> progressListeners = new CopyOnWriteArrayList<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    public boolean isComplete() {
        return source.getTask().isComplete();
    }

    public boolean isSuccessful() {
        return source.getTask().isSuccessful();
    }

    void notifyProgress(ResultT snapshot) {
        mainHandler.post(() -> {
            for (OnProgressListener<? super ResultT> listener : progressListeners) {
                listener.onProgress(snapshot);
            }
        });
    }
}
