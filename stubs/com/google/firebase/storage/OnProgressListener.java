package com.google.firebase.storage;

/**
 * Stand-in (see FirebaseStorage): told how far a transfer has come.
 */
public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
