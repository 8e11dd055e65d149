/*
 * Callback that receives one media item's AVInfo, keyed by its integer hash id.
 */
package app.cache;

import com.media.common.av.AVInfo;

public interface AVInfoListener {
    void onAVInfoAdded(int mediaHashID, AVInfo cacheFileInfo);
}
