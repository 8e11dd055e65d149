/*
 * Receives input AVInfos keyed by int, then the output AVInfo with its action and success flag.
 */
package app.ffmpeg.remote;

import android.util.SparseArray;

import com.media.common.av.AVInfo;

public interface FileInfoListener {

    void onInputInfos(final SparseArray<AVInfo> avInfoMap);

    void onOutputInfo(final int action, final AVInfo outputAVInfo, final boolean processSucces);
}
