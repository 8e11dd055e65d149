/*
 * Receives the bucket a user tapped in the picker's folder grid.
 */
package app.resource.picker.listener;

import app.resource.picker.model.Bucket;

public interface BucketListener {
    void onBucketClick(Bucket bucket);
}
