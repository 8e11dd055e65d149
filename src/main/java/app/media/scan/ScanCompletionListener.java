/*
 * Callback that receives the scanned path and the Uri the media scanner reported for it.
 */
package app.media.scan;

import android.net.Uri;

public interface ScanCompletionListener 
{
	public void onScanCompleted(String path, Uri uri);
}
