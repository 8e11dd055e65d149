/*
 * Per-asset download callbacks; only progress and success name the asset, while failure carries
 * just the exception.
 */
package app.download;

/**
 * Progress, completion and failure of one web asset download, told by the asset's id.
 */
public interface AssetListener {
    void onProgressUpdate(String assetId, float percentage);
    void onSuccess(String assetId);
    void onFailure(Exception e);
}
