/*
 * Asks Android's media scanner to index one file and forwards the result to a listener. On first
 * use, scanFile connects, and the scan itself starts in onMediaScannerConnected. onScanCompleted
 * then disconnects, notifies the listener while holding the lock, and calls finish when
 * finishAfterScan is set. Only the latest path is kept, so a second scanFile before the connection
 * completes replaces the first.
 */
package app.media.scan;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import media.library.MediaLibrary;
import app.file.FileUtils;
import app.util.AppLog;

/**
 * SingleMediaScanner class is used to scan single media file and send notification when scanning is completed.
 */
public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient
{
    public MediaScannerConnection mediaScannerConnection;
    public ScanCompletionListener completionListener = null;
    public String path;
    /**
     * Guards completionListener so that another thread cannot replace or clear it while a
     * completion is being delivered.
     */
    public Object lock = new Object();
    /**
     * When true, the first completed scan clears the listener, so any later scans notify no one.
     */
    public boolean finishAfterScan = false;
    
    public SingleMediaScanner(Context context) 
    {
        // Builds the connection on the application context from MediaLibrary, with this object as
        // its client.
        mediaScannerConnection = new MediaScannerConnection(MediaLibrary.getAppContext(), this);
    }
    
    public void finish()
    {
        disconnect();
        setCompletionListener(null);
    }
    
    public void disconnect()
    {
        // Disconnects only a live connection, so onScanCompleted followed by finish leaves the
        // second call with nothing to do.
        if (mediaScannerConnection != null)
        {
            if (mediaScannerConnection.isConnected())
            {
                mediaScannerConnection.disconnect();
            }
        }
    }
    
    public void setCompletionListener(ScanCompletionListener listener)
    {
        synchronized(lock)
        {
            completionListener = listener;
        }
    }
    
    public void scanFile(String file)
    {
        path = file;
        if (!mediaScannerConnection.isConnected()) 
        {
            mediaScannerConnection.connect();
        } 
        else 
        {
            mediaScannerConnection.scanFile(path, null);
        }
    }

    @Override
    public void onMediaScannerConnected() 
    {
        if (mediaScannerConnection.isConnected()) 
            mediaScannerConnection.scanFile(path, null);
    }

    @Override
    public void onScanCompleted(String scanned_path, Uri uri) 
    {    
        // Disconnecting before notifying means every scan needs a new connect, which scanFile does
        // when it finds the connection closed.
        mediaScannerConnection.disconnect();
        
        // Check path
        if (!FileUtils.fileExists(scanned_path))
        {
            AppLog.warn("SingleMediaScanner.onScanCompleted, PATH DOES NOT EXIST: " + scanned_path);
        }
        
        // Call listener
        synchronized(lock)
        {
            if (completionListener != null)
            {
                completionListener.onScanCompleted(scanned_path, uri);
            }
            else
            {
                AppLog.warn("SingleMediaScanner.onScanCompleted, m_CompletionListener is null!");
            }
        }
        
        if (finishAfterScan)
        {
            finish();
        }
    }
}
