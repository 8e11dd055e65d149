/*
 * Callback contract for observers of the image list, invoked on the main thread.
 */
package app.imagelist;

public interface ImageListListener
{
	public void onListChanged();
	
	public void onItemChanged( int itemIndex );
}
