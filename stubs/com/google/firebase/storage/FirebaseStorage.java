package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for Firebase Cloud Storage (not served by the registries). The bucket is a local
 * folder named by the system property "firebase.storage.folder" (default: the "firebase-storage"
 * folder in java.io.tmpdir); an object's path is its path inside that folder.
 */
public class FirebaseStorage {
    public static final String FOLDER_PROPERTY = "firebase.storage.folder";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /**
     * Read on every call, so changing the property redirects references already made; a real
     * reference keeps its bucket.
     */
    File getBucketFolder() {
        return new File(System.getProperty(FOLDER_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));
    }
}
