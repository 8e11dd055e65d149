package app.drawable;

import app.editor.ui.EditorFragmentFactory;
import app.fragments.EditorFragmentProvider;
import app.media.model.AudioSource;

import androidx.fragment.app.Fragment;

/**
 * Maps each factory request to a concrete fragment. Arguments go to newInstance unchanged, and
 * fragments that take none use plain constructors. The runner intent and the options dialog come
 * from the subclass.
 */
public abstract class EditorFragmentAdapter extends EditorFragmentFactory implements EditorFragmentProvider {

  @Override
  public Fragment createCropViewerFragment(int position) {
    return CropViewerFragment.newInstance(position);
  }

  @Override
  public Fragment createStickerSettingsFragment(int position) {
    return StickerSettingsFragment.newInstance(position);
  }

  @Override
  public Fragment createVideoEditorViewerFragment() {
    return VideoEditorViewerFragment.newInstance();
  }

  @Override
  public Fragment createMenuFragment() {
    return new MenuFragment();
  }

  @Override
  public Fragment createEditorToolsFragment() {
    return new EditorToolsFragment();
  }

  @Override
  public Fragment createStickerSettingsFragment2() {
    return new app.editor.ui.StickerSettingsFragment();
  }

  @Override
  public Fragment createCropMenuFragment() {
    return CropMenuFragment.newInstance();
  }

  /**
   * The trim, speed, rotate and size screens take the same clip index and source playback time;
   * speed, rotate, size and sound look the clip up by that time in microseconds.
   */
  @Override
  public Fragment createVideoTrimFragment(int position, long playbackPositionSourceMs) {
    return VideoTrimFragment.newInstance(position, playbackPositionSourceMs);
  }

  @Override
  public Fragment createEditorOptionsFragment() {
    return new EditorOptionsFragment();
  }

  @Override
  public Fragment createPlaybackSpeedFragment(int position, long playbackPositionSourceMs) {
    return VideoPlaybackSpeedFragment.newInstance(position, playbackPositionSourceMs * 1000);
  }

  @Override
  public Fragment createRotateFragment(int position, long playbackPositionSourceMs) {
    return RotateFragment.newInstance(position, playbackPositionSourceMs * 1000);
  }

  @Override
  public Fragment createSizeFragment(int position, long playbackPositionSourceMs) {
    return SizeFragment.newInstance(position, playbackPositionSourceMs * 1000);
  }

  /**
   * This one also forwards playbackMode, and its position is named without a unit.
   */
  @Override
  public Fragment createSoundSettingsFragment(int position, long playbackPositionInSource, int playbackMode) {
    return MusicVideoSoundSettingsFragment.newInstance(position, playbackPositionInSource * 1000, playbackMode);
  }

  /**
   * Built from an audio source rather than a clip position.
   */
  @Override
  public Fragment createMusicTrimFragment(AudioSource audioSource) {
    return MusicTrimFragment.newInstance(audioSource);
  }

}
