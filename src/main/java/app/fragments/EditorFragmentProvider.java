/*
 * Extends FragmentProvider with the video editor's screens, an options dialog and the Intent of
 * the export screen, which the caller starts itself. Several methods take an int position and a
 * long playback position in the source.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.media.model.AudioSource;

/**
 * The video editor's fragments, its export options dialog and the intent of the export screen.
 */
public interface EditorFragmentProvider extends FragmentProvider {
    Intent getRunnerIntent(Context context);

    DialogFragment getEditorOptions();

    Fragment createCropViewerFragment(int position);

    Fragment createStickerSettingsFragment(int position);

    Fragment createVideoEditorViewerFragment();

    Fragment createMenuFragment();

    Fragment createEditorToolsFragment();

    Fragment createStickerSettingsFragment2();

    Fragment createCropMenuFragment();

    /**
     * The arguments match VideoTrimFragment.newInstance, whose int is a clip index that it clamps
     * to the clip list.
     */
    Fragment createVideoTrimFragment(int position, long playbackPositionSourceMs);

    Fragment createEditorOptionsFragment();

    Fragment createPlaybackSpeedFragment(int position, long playbackPositionSourceMs);

    Fragment createRotateFragment(int position, long playbackPositionSourceMs);

    Fragment createSizeFragment(int position, long playbackPositionSourceMs);

    Fragment createSoundSettingsFragment(int position, long playbackPositionInSource, int playbackMode);

    Fragment createMusicTrimFragment(AudioSource audioSource);
}
