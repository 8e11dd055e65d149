/*
 * Main menu screen of the editor: a loop-bar of editing categories above a thumbnail progress
 * strip for the editor's video sources. After onCreateView finds the views, onActivityCreated runs
 * setupMenu. setupMenu gets the editor and two callbacks from the host activity, locks selected
 * categories, binds the strip and subscribes to source updates so the strip is rebound when
 * sources change. As a MediaController the fragment forwards pause, resume and seek to the
 * editor's video viewer. As a progress listener, registered from onResume to onPause, it moves the
 * strip's progress. onDetach gives the strip a NullMediaController and drops the editor reference.
 */
package app.drawable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.player.state.PlayerState;
import app.resources6.EditorProvider;
import app.resources6.PlayerProgressListener;
import app.resources6.ProcessCallback;
import app.resources6.VideoEditor;
import app.resources6.VideoSourceListener;
import app.resources7.MediaController;
import app.resources7.NullMediaController;
import app.util.AppLog;
import app.video.settings.LinkedSource;
import ui.categories.CategoryAdapter;
import ui.categories.CategoryItem;
import ui.categories.MenuCategoryAdapter;
import ui.categories.navigation.CategorySelectionListener;

import com.menubar.widget.LoopBarView;
import com.landerex.VideoThumbProgressView;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends Fragment
        implements
        MediaController,
        PlayerProgressListener,
        VideoSourceListener {

    private VideoEditor editor = null;
    /**
     * The host activity, added to the loop bar as its selection listener, so it receives every
     * menu pick.
     */
    private CategorySelectionListener cropListener = null;
    /**
     * The host activity, called through onDone when the add-source button is clicked; cleared in
     * onDetach.
     */
    private ProcessCallback playbackListener = null;

    private VideoThumbProgressView thumbProgressView;
    private LoopBarView menuLoopBar;
    private View rootView;

    /**
     * Ids of categories to show as locked. Only contains is used, so a repeated add is harmless.
     */
    private final ArrayList<Integer> selectedOptionIds = new ArrayList<>();

    public MenuFragment() {

    }

    /*
     * Sets up the menu categories and the thumbnail progress view.
     * */
    private void setupMenu() {
        // All three casts require the host activity to implement EditorProvider,
        // CategorySelectionListener and ProcessCallback; otherwise this throws ClassCastException.
        editor = ((EditorProvider) getActivity()).getEditor();
        cropListener = (CategorySelectionListener) getActivity();
        playbackListener = (ProcessCallback) getActivity();

        // Lock the watermark option when it isn't available (the editing flag is the premium state)
        if (!editor.isEditing()) {
            selectedOptionIds.add(ViewIds.option_add_watermark);
        }

        int editorMenuRes = editor.getEditorConfiguration().getEditorMenuRes();

        List<CategoryItem> menuCategories = MenuCategoryAdapter.inflateMenuCategories(
                getContext(),
                editorMenuRes);

        // Only items whose id is listed are locked; all others keep the state the inflater gave
        // them.
        for (CategoryItem item : menuCategories) {
            if (selectedOptionIds.contains(item.getId())) {
                item.setUnlocked(false);
            }
        }

        CategoryAdapter menuAdapter = new CategoryAdapter(menuCategories, false, false);
        // The drawable the adapter gets for its premium icon.
        menuAdapter.setPremiumIconRes(DrawableIds.ic_crown_orange);
        menuLoopBar.setCategoriesAdapter(menuAdapter);
        menuLoopBar.addCategorySelectionListener(cropListener);

        // When clip arranging is off the add-source button is hidden, and the click handler checks
        // isClipArrangeEnabled again.
        if (!editor.getEditorConfiguration().isClipArrangeEnabled()) {
            thumbProgressView.setAddSourceButtonVisibility(View.GONE);
        }

        // The strip gets the whole source config, with this fragment passed along.
        thumbProgressView.bindSource(editor.getVideoSourceConfig(), this);

        thumbProgressView.setOnVideoThumbProgressEventsListener(
                new VideoThumbProgressView.ProgressEventsListener() {
                    @Override
                    public void onAddSourceClick() {
                        PlayerState editorState = editor.getEditorConfiguration();

                        // The null check covers a click arriving after onDetach cleared
                        // playbackListener, and the flag is read again at click time.
                        if (playbackListener != null && editorState.isClipArrangeEnabled()) {
                            playbackListener.onDone();
                        }
                    }
                });

        // Paired with removal in onDestroyView so the editor does not call a fragment whose views
        // are gone.
        editor.addOnVideoSourceUpdateListener(this);
    }

    @Override
    public void onVideoSourceUpdated(LinkedSource source) {
        // The passed source is ignored; the strip is rebound from the editor's full config.
        thumbProgressView.bindSource(editor.getVideoSourceConfig(), this);
    }

    @Override
    public void onProgress(long position, float percent, long duration, float endPercent) {
        // Only duration and endPercent reach the strip; position and percent are dropped.
        thumbProgressView.updateProgress(duration, endPercent);
    }

    @Override
    public boolean isPlaying() {
        // editor is null before onActivityCreated and after onDetach, and then this returns false.
        // pause and resume have no such guard.
        if (editor != null) {
            return editor.getVideoViewer().isPlaying();
        }

        AppLog.debug("isPlaying - NULLLLLLLLLL!!!!!");

        return false;
    }

    @Override
    public void pause() {
        editor.getVideoViewer().pause();
    }

    @Override
    public void resume() {
        editor.getVideoViewer().resume();
    }

    @Override
    public void seekTo(long timeMs) {
        if (editor != null) {
            editor.getVideoViewer().seekTo(timeMs);
        }
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onPlaybackChanged(boolean isPlaying, long position) {

    }

    @Override
    public void onPositionChanged(long position) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.debug("VideoEditorMenuFragment.onActivityCreated");
        setupMenu();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(Layouts.video_editor_menu_fragment, container, false);

        menuLoopBar = rootView.findViewById(ViewIds.video_editor_loopbar_menu_view);
        thumbProgressView = rootView.findViewById(ViewIds.video_thumb_progress_view);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        editor.removeOnVideoSourceUpdateListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (thumbProgressView != null) {
            // The strip's controller is swapped for a NullMediaController, so any later call from
            // the strip does not reach this detached fragment.
            thumbProgressView.setMediaController(new NullMediaController());
        }

        editor = null;
        playbackListener = null;

        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the add in onResume, so only a resumed menu follows playback.
        editor.getVideoViewer().removePlayerProgressListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        editor.getVideoViewer().addPlayerProgressListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        editor.setCurrentScreen(1);
    }
}
