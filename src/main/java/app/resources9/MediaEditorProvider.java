/*
 * Supplies a MediaEditor to whoever holds the provider.
 */
package app.resources9;

public interface MediaEditorProvider
{
    MediaEditor getMediaEditor();
}
