/*
 * Runs the video editor's clip-arranging screen. It shows a horizontal RecyclerView of clips wired
 * to an ItemTouchHelper, a LoopBarView menu whose entries depend on how many clips are selected,
 * and a volume adjuster for a single selected clip. Selection lives on the sources in the editor's
 * LinkedSource, and onClipSelected re-reads it after each change to refresh the menu, the adjuster
 * and the list. Player progress is turned into a per-clip fraction for the adapter. Trim requests
 * and add-source taps go to the host activity.
 */
package app.drawable;

import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.Ids;
import app.resources6.MenuIds;
import app.resources6.PlayerProgressListener;
import app.resources6.ProcessCallback;
import app.resources6.VideoSourceListener;
import app.media.canvas.MediaPlayer2;
import media.audio.tools.AudioUtils;
import app.util.AppLog;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;
import androidx.recyclerview.widget.ItemTouchHelper;
import app.res.touch.ItemClearListener;
import app.res.touch.ItemTouchCallback;
import ui.categories.CategoryItem;
import ui.categories.navigation.CategorySelectionListener;

import com.gui.audio.AudioVolumeAdjusterView;
import com.menubar.widget.LoopBarView;

import java.util.List;

public class ArrangeClipsFragment
    extends AbstractVideoEditorFragment
    implements CategorySelectionListener, ItemClearListener, PlayerProgressListener,
    VideoClipsAdapter.ClipClickListener, VideoSourceListener {
  // Model
  public VideoClipsAdapter clipsAdapter = null;
  /**
   * Host callbacks set in onActivityCreated and cleared in onDetach. The handlers check them for
   * null.
   */
  public ProcessCallback arrangeHost = null;
  public CategorySelectionListener trimListener = null;
  public ItemTouchHelper itemTouchHelper;

  public LoopBarView loopBarView;
  public AudioVolumeAdjusterView volumeAdjuster;

  /*
   * Lifecycle methods
   */
  @Override
  public void onAttach(Context activity) {
    AppLog.debug("VideoEditorArrangeClipsFragment.onAttach");
    super.onAttach(activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyChanges = true;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The casts throw ClassCastException if the host activity lacks either interface.
    arrangeHost = (ProcessCallback) getActivity();
    trimListener = (CategorySelectionListener) getActivity();

    // Registered before the views exist and removed in onDetach.
    videoEditor.addOnVideoSourceUpdateListener(this);

    initViews(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    AppLog.debug("VideoEditorArrangeClipsFragment.onCreateView");
    rootView = inflater.inflate(Layouts.video_editor_arrange_clips_fragment, container, false);
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    AppLog.debug("VideoEditorArrangeClipsFragment.onDestroyView");
    super.onDestroyView();
    // Removes the progress listener that initViews adds as its last step.
    videoEditor.getVideoViewer().removePlayerProgressListener(this);
  }

  @Override
  public void onDetach() {
    AppLog.debug("VideoEditorArrangeClipsFragment.onDetach");

    arrangeHost = null;
    trimListener = null;

    // The editor is null-checked before removal.
    if (videoEditor != null) videoEditor.removeOnVideoSourceUpdateListener(this);

    super.onDetach();
  }

  @Override
  public void onPause() {
    AppLog.debug("VideoEditorArrangeClipsFragment.onPause");
    super.onPause();
  }

  @Override
  public void onResume() {
    AppLog.debug("VideoEditorArrangeClipsFragment.onResume");
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    AppLog.debug("VideoEditorArrangeClipsFragment.onStart");
    super.onStart();
    videoEditor.setCurrentScreen(14);
    // Each start clears the selection and marks the first clip as selected, then refreshes the menu
    // and volume adjuster.
    videoEditor.getVideoSourceConfig().deselectAll();
    // Requires at least one video source; an empty list makes get(0) fail.
    videoEditor.getVideoSourceConfig().get(0).setSelected(true);
    onClipSelected();
  }

  @Override
  public void onStop() {
    AppLog.debug("VideoEditorArrangeClipsFragment.onStop");
    super.onStop();
  }

  /*
   * Item touch helper listener
   */
  @Override
  public void onItemClear(RecyclerView.ViewHolder viewHolder) {
  }

  /*
   * PlayerProgressListener implementation
   */
  @Override
  public void onStateChanged(int playbackPositionInSources) {
    AppLog.info("VideoEditorArrangeClipsFragment.onTrackChanged: " + playbackPositionInSources);
  }

  @Override
  public void onProgress(long startVideoOffset, float startVideoProgress,
      long playerPositionMS, float playerProgress) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Looper.getMainLooper().isCurrentThread();
    }

    MediaPlayer2 playingVideo = null;
    LinkedSource sources =
        videoEditor.getVideoSourceConfig();
    // An index outside the list logs a warning, and the adapter then receives -1 and -1f.
    int currentSourceIndex = videoEditor.getVideoViewer().getCurrentSourceIndex();
    if (currentSourceIndex >= 0 && currentSourceIndex < sources.size()) {
      playingVideo = sources.get(currentSourceIndex);
    } else {
      AppLog.warn("VideoEditorArrangeClipsFragment.onProgressChange, track index is out of bounds!: "
          + currentSourceIndex + " sourList: " + sources.size());
    }

    if (playingVideo != null) {
      // With an offset of 12000 and getLinkedStartOffsetUs 5000000, localTime is 12000 - 5000 =
      // 7000. A getDurationMs of 14000 then gives 0.5. Float division by zero yields infinity
      // or NaN, not an exception.
      long localTime = (startVideoOffset - (playingVideo.getLinkedStartOffsetUs() / 1000));
      float localProgress = (float) localTime / (float) playingVideo.getDurationMs();
      // The progress fraction is keyed by the clip's position in the source list.
      clipsAdapter.setPlayingSourceProgress(currentSourceIndex, localProgress);
    } else {
      clipsAdapter.setPlayingSourceProgress(-1, -1f);
    }
  }

  @Override
  public void onPlaybackChanged(boolean playing, long positionMs) {}

  @Override
  public void onPositionChanged(long positionMs) {}

  @Override
  public void onCompleted() {}

  /*
   * CategorySelectionListener implementation
   */
  @Override
  public void onCategoryItemSelected(int actionTag, CategoryItem item) {
    AppLog.debug("VideoEditorArrangeClipsFragment.onItemClicked");

    // Trim is forwarded to the host activity, while remove and copy are handled here. Any other
    // item id is ignored.
    if (item.getId() == ViewIds.option_trim_selected_video) {
      if (trimListener != null) {
        trimListener.onCategoryItemSelected(actionTag, item);
      }
    } else if (item.getId() == ViewIds.option_remove_clip) {
      removeSelectedClip();
    } else if (item.getId() == ViewIds.option_copy_clip) {
      copySelectedClip();
    }
  }

  public final void copySelectedClip() {
    List<VideoSource> selectedVideos =
        videoEditor.getVideoSourceConfig().getSelectedSources();
    // Only the first selected clip is copied. The copy starts unselected and is inserted at
    // the original's index.
    if (selectedVideos.size() >= 1) {
      VideoSource original = selectedVideos.get(0);
      VideoSource copy = original.copy();
      copy.setSelected(false);
      // The list and menu change after the insert, so onClipSelected refreshes them.
      videoEditor.addVideoSourceAt(original.getIndex(), copy);
      onClipSelected();
    } else {
      AppLog.debug("VideoEditorArrangeClipsFragment.onItemClicked." +
          "option_copy_clip, there is no selected video!");
    }
  }

  public final void removeSelectedClip() {
    List<VideoSource> selectedVideos =
        videoEditor.getVideoSourceConfig().getSelectedSources();
    // Does nothing when no clip is selected.
    if (selectedVideos.size() == 0) {
      return;
    }
    // The clip before the first removed one becomes selected: removing index 3 picks index 2, and
    // removing index 0 picks index 0.
    int selectIndex = selectedVideos.get(0).getIndex();
    selectIndex--;
    if (selectIndex < 0) {
      selectIndex = 0;
    }
    // Every selected clip is removed, but the new selection is based only on the first one. For
    // example, removing indexes 2 and 3 of four clips selects index 1 of the two that remain. If
    // the list becomes shorter than selectIndex+1, nothing is selected.
    videoEditor.removeSelectedSources();
    videoEditor.getVideoSourceConfig().deselectAll();
    if (videoEditor.getVideoSourceConfig().size() > selectIndex) {
      videoEditor.getVideoSourceConfig().get(selectIndex).setSelected(true);
    }

    onClipSelected();
  }

  /*
   * VideoClipsAdapter.ClipClickListener implementation
   */
  @Override
  public void onClipSelected() {
    AppLog.debug("VideoEditorArrangeClipsFragment.onSelectedVideosChanged");

    List<VideoSource> selectedVideos =
        videoEditor.getVideoSourceConfig().getSelectedSources();
    updateVolumeAdjuster(selectedVideos);

    // No selection hides the menu. One selected clip gets the no-delete menu when it is the only
    // clip, and the single-clip menu otherwise. Several selected clips get the multiple-clip menu,
    // unless every clip is selected, for example 3 of 3, which hides the bar.
    if (selectedVideos.size() == 0) {
      loopBarView.setVisibility(View.GONE);
    } else if (selectedVideos.size() == 1 && videoEditor.getVideoSourceConfig().size() == 1) {
      loopBarView.setVisibility(View.VISIBLE);

      loopBarView.setCategoriesAdapterFromMenu(
          MenuIds.video_editor_arrange_single_clip_no_delete_menu);
      loopBarView.addCategorySelectionListener(this);
    } else if (selectedVideos.size() == 1 && videoEditor.getVideoSourceConfig().size() > 1) {
      loopBarView.setVisibility(View.VISIBLE);

      loopBarView.setCategoriesAdapterFromMenu(MenuIds.video_editor_arrange_single_clip_menu);
      loopBarView.addCategorySelectionListener(this);
    } else if (selectedVideos.size() > 1) {
      if (selectedVideos.size() == videoEditor.getVideoSourceConfig().size()) {
        loopBarView.setVisibility(View.GONE);
      } else {
        loopBarView.setVisibility(View.VISIBLE);
        loopBarView.setCategoriesAdapterFromMenu(MenuIds.video_editor_arrange_multiple_clip_menu);
        loopBarView.addCategorySelectionListener(this);
      }
    }

    // The adapter redraws on every selection change so the highlighted clips match the model.
    clipsAdapter.notifyDataSetChanged();
  }

  public final void updateVolumeAdjuster(List<VideoSource> selectedVideos) {
    // The adjuster is visible only when exactly one clip is selected.
    if (selectedVideos.size() != 1) {
      volumeAdjuster.setVisibility(View.GONE);
      AppLog.warn("VideoEditorArrangeClipsFragment.updateAudioVolumeAdjuster, "
          + "selectedVideos.size: "
          + selectedVideos.size());
    } else {
      MediaPlayer2 selectedVideo = selectedVideos.get(0);
      AppLog.warn("VideoEditorArrangeClipsFragment.updateAudioVolumeAdjuster, "
          + "selectedVideo index: "
          + selectedVideo.getIndex()
          + " volume: " + selectedVideo.getVolume());

      volumeAdjuster.setVisibility(View.VISIBLE);
      volumeAdjuster.setVolume(selectedVideo.getVolume());
    }
  }

  /*
   * VideoSourceListener implementation
   */
  @Override
  public void onVideoSourceUpdated(LinkedSource videoSourceConfig) {
    AppLog.debug("VideoEditorArrangeClipsFragment.onVideoSourceUpdated");
    // Any change to the editor's sources redraws the clip list.
    clipsAdapter.notifyDataSetChanged();
  }

  /*
   * Other Helper methods
   */
  public final void initViews(Bundle savedInstanceState) {
    loopBarView = (LoopBarView) rootView.findViewById(Ids.loopbar_menu_view);

    clipsAdapter = new VideoClipsAdapter(getActivity(), this, this, videoEditor);

    RecyclerView recList = (RecyclerView) rootView.findViewById(ViewIds.clips_recycler_view);
    recList.setHasFixedSize(true);
    recList.setAdapter(clipsAdapter);
    androidx.recyclerview.widget.RecyclerView.LayoutManager
        llm = new LinearLayoutManager(getActivity(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false);
    llm.setItemPrefetchEnabled(false);
    recList.setLayoutManager(llm);

    // Touch gestures on the list are handled by an ItemTouchCallback built over the adapter.
    ItemTouchCallback callback = new ItemTouchCallback(clipsAdapter);
    itemTouchHelper = new ItemTouchHelper(callback);
    itemTouchHelper.attachToRecyclerView(recList);

    ImageButton addSourceBtn = rootView.findViewById(ViewIds.video_add_source_btn);
    addSourceBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View button) {
        if (arrangeHost != null) {
          // The add-source tap reaches the host through onStarted, and does nothing after detach.
          arrangeHost.onStarted();
        }
      }
    });

    // Selection is cleared while the views are built, and onStart later selects the first clip.
    videoEditor.getVideoSourceConfig().deselectAll();
    ImageButton cancel = (ImageButton) rootView.findViewById(ViewIds.imgEditorFragmentControlCancel);
    // INVISIBLE hides the cancel control but keeps its layout space.
    cancel.setVisibility(View.INVISIBLE);

    boolean effectsEnabled =
        AudioUtils.isAudioEffectSupported(AudioEffect.EFFECT_TYPE_LOUDNESS_ENHANCER);

    volumeAdjuster =
        (AudioVolumeAdjusterView) rootView.findViewById(ViewIds.video_editor_video_sound_volume_adjuster);
    volumeAdjuster.setEffectEnabled(effectsEnabled);
    {
      videoEditor.getVideoViewer().refreshVideoPlaybackSettings();
    }

    volumeAdjuster.setVolumeChangeListener(new AudioVolumeAdjusterView.VolumeChangeListener() {
      @Override
      public void onVolumeChanged(float v) {
        List<VideoSource> selectedVideos =
            videoEditor.getVideoSourceConfig().getSelectedSources();
        // A volume change applies only while exactly one clip is selected, and the preview is
        // refreshed afterward.
        if (selectedVideos.size() != 1) {
          return;
        }

        VideoSource selectedVideo = selectedVideos.get(0);
        if (selectedVideo != null) {
          selectedVideo.setVolume(v);

          // update preview
          videoEditor.getVideoViewer().refreshVideoPlaybackSettings();
        }
      }
    });
    // Added last, once clipsAdapter exists, because onProgress writes into it. onDestroyView
    // removes it.
    videoEditor.getVideoViewer().addPlayerProgressListener(this);
  }
}
