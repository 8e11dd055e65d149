/*
 * Drives the crop step of the video editor: a loop-bar menu of aspect ratios and a play/pause
 * button, both forwarded to the VideoCropViewer that the inherited videoEditor returns. A picked
 * category id is turned into a width:height pair for setAspectRatio, and the free option is sent
 * as -1, -1. From onStart to onStop the fragment is registered as a progress listener on the crop
 * viewer, so the play/pause icon follows playback. applyEdits commits the crop on the viewer
 * before the base class applies its own edits.
 */
package app.drawable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.resources6.Drawables;
import app.resources6.MenuIds;
import app.resources6.PlayerProgressListener;
import ui.categories.CategoryItem;
import ui.categories.navigation.CategorySelectionListener;

import com.menubar.widget.LoopBarView;

public class CropMenuFragment extends AbstractVideoEditorFragment
        implements CategorySelectionListener, PlayerProgressListener {

    /**
     * Assigned in onCreateView; updatePlayPauseIcon dereferences it, so the icon can only be
     * updated once the view exists, as it does from onStart onward.
     */
    private ImageButton cropPlayPauseButton;

    /**
     * The bundle is set but stays empty; this fragment reads no arguments.
     */
    public static CropMenuFragment newInstance() {
        CropMenuFragment fragment = new CropMenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void applyEdits() {
        // Runs before super.applyEdits so the crop bounds are already handed to the canvas manager
        // when the base class's apply step runs.
        videoEditor.getVideoCropViewer().applyCropping();

        super.applyEdits();
    }

    @Override
    public void cancelEdits() {
        super.cancelEdits();
    }

    /**
     * The icon shows the action a tap will take: the play icon while stopped and the pause icon
     * while playing.
     */
    private void updatePlayPauseIcon(boolean isPlaying) {
        if (!isPlaying) {
            cropPlayPauseButton.setImageResource(Drawables.ic_play);
        } else {
            cropPlayPauseButton.setImageResource(Drawables.ic_pause);
        }
    }

    @Override
    public void onPlaybackChanged(boolean isPlaying, long position) {
        // Only the flag is used; the position that comes with it is ignored.
        updatePlayPauseIcon(isPlaying);
    }

    @Override
    public void onPositionChanged(long position) {

    }

    @Override
    public void onProgress(long position, float percent, long duration, float endPercent) {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onCompleted() {
        // The crop viewer reports the end of playback through onCompleted instead of
        // onPlaybackChanged, so the icon is reset to play here.
        updatePlayPauseIcon(false);
    }

    @Override
    public void onCategoryItemSelected(int position, CategoryItem categoryItem) {
        // Ids that match no branch do nothing and keep the previous ratio. For example, the 16:9
        // option sends setAspectRatio(16, 9), which fixes the overlay at 16/9. The free option's
        // -1 is caught by the viewer's negative-X check and unlocks the ratio.
        if (categoryItem.getId() == ViewIds.option_aspect_ratio_free) {
            videoEditor.getVideoCropViewer().setAspectRatio(-1, -1);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_1_1) {
            videoEditor.getVideoCropViewer().setAspectRatio(1, 1);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_4_5) {
            videoEditor.getVideoCropViewer().setAspectRatio(4, 5);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_16_9) {
            videoEditor.getVideoCropViewer().setAspectRatio(16, 9);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_9_16) {
            videoEditor.getVideoCropViewer().setAspectRatio(9, 16);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_4_3) {
            videoEditor.getVideoCropViewer().setAspectRatio(4, 3);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_3_4) {
            videoEditor.getVideoCropViewer().setAspectRatio(3, 4);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_3_2) {
            videoEditor.getVideoCropViewer().setAspectRatio(3, 2);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_2_3) {
            videoEditor.getVideoCropViewer().setAspectRatio(2, 3);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_2_1) {
            videoEditor.getVideoCropViewer().setAspectRatio(2, 1);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_1_2) {
            videoEditor.getVideoCropViewer().setAspectRatio(1, 2);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_5_4) {
            videoEditor.getVideoCropViewer().setAspectRatio(5, 4);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_7_5) {
            videoEditor.getVideoCropViewer().setAspectRatio(7, 5);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the inherited applyChanges flag to true each time an instance is created.
        applyChanges = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(Layouts.video_editor_crop_menu_fragment,
                container, false);
        LoopBarView menuLoopBar = rootView.findViewById(ViewIds.loopbar_menu_view);
        // The menu items come from a menu resource, and registering this fragment means each pick
        // arrives in onCategoryItemSelected.
        menuLoopBar.setCategoriesAdapterFromMenu(MenuIds.video_editor_crop_menu);
        menuLoopBar.addCategorySelectionListener(this);

        cropPlayPauseButton = rootView.findViewById(ViewIds.videoCropPlayPauseButton);

        cropPlayPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is not changed here; it updates when the viewer calls back through
                // onPlaybackChanged after the toggle.
                videoEditor.getVideoCropViewer().togglePlayerState();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The crop screen: the host brings the preview back after it.
        videoEditor.setCurrentScreen(6);
        // Paired with the removal in onStop. The viewer skips duplicate listeners, so a repeated
        // onStart still gives one callback per event.
        videoEditor.getVideoCropViewer().addPlayerProgressListener(this);
        // No callback comes until playback changes, so the icon is set from the viewer's current
        // state here.
        updatePlayPauseIcon(videoEditor.getVideoCropViewer().isPlaying());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters so a stopped fragment no longer gets icon updates from the shared viewer.
        videoEditor.getVideoCropViewer().removePlayerProgressListener(this);
    }
}
