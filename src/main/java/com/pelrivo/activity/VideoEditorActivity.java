/*
 * Hosts the video editor. onCreate injects the dependencies, builds the editor with initEditor,
 * wires the toolbar and, on a fresh start, shows the viewer and the main menu. A menu pick in
 * onCategoryItemSelected opens a tool fragment through showToolFragment, which records it in
 * currentFragment, and saves the history's filters first. The tool finishes by calling
 * onApplyActions or onCancelActions, and showNextScreen then picks the next screen from the
 * editor's default screen. Saving goes through the resolution dialog to onPositionChanged, which
 * hands the editor's state to the runner activity. Picker results arrive in onActivityResult and
 * are added to the editor's clips or music.
 */
package com.pelrivo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import ui.categories.CategoryItem;
import ui.categories.navigation.CategorySelectionListener;
import app.audiopicker.ui.AudioPicker;
import app.cachefile.CacheFileFactory;
import app.common.Marker;
import app.dependency.VideoEditorDependency;
import app.dependency.VideoFeatureHandler;
import app.fragments.EditorFragmentProvider;
import app.drawable.AbstractVideoEditorFragment;
import app.drawable.AddMusicFragment;
import app.drawable.ArrangeClipsFragment;
import app.drawable.EditorCallbacks;
import app.drawable.Layouts;
import app.editor.ui.AbstractMediaEditorFragment;
import app.editor.ui.EditorActionListener;
import app.editor.ui.IndexSelectionListener;
import app.editor.ui.IntValueListener;
import app.effect.EffectListener;
import app.effect.VideoEffect;
import app.editor.management.FiltersFragment;
import app.editor.management.LayersFragment;
import app.media.model.AudioSelection;
import app.media.model.AudioSource;
import app.media.model.AudioSourceFactory;
import app.media.model.MediaInfo;
import app.resources2.InjectorHolder;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.resources6.AudioFilterListener;
import app.resources6.EditorProvider;
import app.resources6.ProcessCallback;
import app.resources6.VideoEditor;
import app.resources6.VideoEditorFragment;
import app.resources9.EditorListener;
import app.resources9.MediaEditor;
import app.session.Session;
import app.sticker.Sticker;
import app.sticker.TextSticker;
import app.support.SupportConfig;
import app.util.AppLog;
import app.video.editor.config.VideoEditorConfig;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;
import app.video.settings.VideoSourceFactory;

import com.media.video.data.VideoInfo;
import com.picker.core.ui.video.MediaPicker;
import com.pririnex.OnlineStickerActivity;
import com.util.activity.NoStatusBarActivity;

/**
 * Host of the video editor. It builds the VideoEditor from the launching intent ("Vid.Bundle.Key"
 * with the LinkedSource, "VideoEditorConfig.Bundle.Key" with the editor config, or "SessionKey" of a
 * saved project), shows the viewer and the tool fragments, and starts the export runner.
 */
public class VideoEditorActivity
        extends NoStatusBarActivity
        implements EditorProvider, CategorySelectionListener, ProcessCallback, AudioFilterListener,
        EditorListener, EditorCallbacks, View.OnClickListener, EffectListener, EditorActionListener,
        IndexSelectionListener, IntValueListener {

    /**
     * The key for the editor's state bundle: onSaveInstanceState writes it and initEditor looks
     * for it first.
     */
    private static final String KEY_VIDEO_EDITOR_DATA = "VideoEditor";
    /**
     * onActivityResult tells results apart by these codes; video results come in
     * "ImagePickerVideos" and audio results in "AudioSelection".
     */
    private static final int REQUEST_VIDEO_PICKER = 20000;
    private static final int REQUEST_AUDIO_PICKER = 100;

    /**
     * Public so injectVideoEditor can fill them; they are used from onCreate on, so the injection
     * must run first.
     */
    public SupportConfig supportConfig;
    public VideoEditorDependency videoEditorDependency;
    public VideoFeatureHandler exportDependency;
    public EditorFragmentProvider settingsDependency;
    public Marker playbackDependency;

    /**
     * Stays null when no editor was created, so the lifecycle methods check it before use.
     */
    public VideoEditor editor = null;
    /**
     * The fragment in the tool container; Back and the music picker result act according to its
     * type. After recreation it is looked up again from the fragment manager.
     */
    public Fragment currentFragment = null;
    /**
     * True for 2000 ms after the first Back on the main menu; a second Back in that time leaves.
     */
    public boolean exitPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.info("VideoEditorActivity.onCreate");
        super.onCreate(savedInstanceState);

        // Fills the dependency fields, which initEditor, canSend and the fragment factories below
        // rely on.
        InjectorHolder.getInjector().injectVideoEditor(this);
        setContentView(Layouts.video_editor_activity);

        // On failure the activity finishes at once. editor may already be set here (a session that
        // failed to restore), and onDestroy then releases it.
        if (!initEditor(savedInstanceState)) {
            Toast.makeText(this, "Cannot load video!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        editor.addListener(this);
        // Editing follows the premium check.
        editor.setEditing(supportConfig.canSend());
        editor.enableBackgroundAudioPlayback(true);

        findViewById(ViewIds.toolbar_btn_cancel).setOnClickListener(this);
        findViewById(ViewIds.toolbar_btn_undo).setOnClickListener(this);
        findViewById(ViewIds.toolbar_btn_redo).setOnClickListener(this);
        findViewById(ViewIds.toolbar_btn_save).setOnClickListener(this);
        // Both buttons start disabled; onCountChanged enables them once the editor reports steps
        // to undo or redo.
        setToolbarButtonEnabled(false, ViewIds.toolbar_btn_undo);
        setToolbarButtonEnabled(false, ViewIds.toolbar_btn_redo);

        // After recreation the fragment manager restores the fragments itself; adding new ones
        // here would replace them and lose their state.
        if (savedInstanceState == null) {
            showViewerFragment();
            showMainFragment();
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(ViewIds.video_editor_fragment_container);
        }
    }

    /**
     * The editor comes from the saved state, from a saved project (session key) or from the
     * source in the intent. Returns false when none of them gives a usable editor.
     */
    public final boolean initEditor(Bundle savedInstanceState) {
        // Missing extras are treated as an empty bundle, so the lookups below return null instead
        // of throwing.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }

        // Saved state wins over the intent, and this path returns before the config bundle below
        // is read.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_VIDEO_EDITOR_DATA)) {
            editor = new VideoEditorFragment(this);
            editor.restoreState(this, savedInstanceState.getBundle(KEY_VIDEO_EDITOR_DATA));
            // The restored editor counts as usable only when its video source config is not empty.
            return !editor.getVideoSourceConfig().isEmpty();
        }

        String sessionKey = extras.getString("SessionKey", null);
        Bundle sourceBundle = extras.getBundle("Vid.Bundle.Key");

        // A session key wins over a source bundle when the intent holds both.
        if (sessionKey != null) {
            Session session = new CacheFileFactory(this).createSession(sessionKey);
            editor = new VideoEditorFragment(this);
            if (!editor.restoreSession(this, session)) {
                AppLog.error("VideoEditorActivity.initEditor, cannot restore session: " + sessionKey);
                return false;
            }
        } else if (sourceBundle != null) {
            LinkedSource source = VideoSourceFactory.createEmpty();
            // The source is filled from the bundle; an empty result fails the load.
            source.restoreState(this, sourceBundle);
            if (source.isEmpty()) {
                return false;
            }
            editor = new VideoEditorFragment(this, source);
            // A project built from a source starts a new session.
            editor.startNewSession();
        } else {
            return false;
        }

        // The config applies to both the session and the source paths; its ads configuration is
        // set only when present.
        Bundle configBundle = extras.getBundle("VideoEditorConfig.Bundle.Key");
        if (configBundle != null) {
            VideoEditorConfig config = new VideoEditorConfig.Builder().restore(this, configBundle).build();
            editor.setEditorConfiguration(config);
            if (config.getAdsConfiguration() != null) {
                editor.setAdConfiguration(config.getAdsConfiguration());
            }
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The whole editor state goes under KEY_VIDEO_EDITOR_DATA, where initEditor finds it after
        // recreation.
        if (editor != null) {
            Bundle editorData = new Bundle();
            editor.saveState(editorData);
            outState.putBundle(KEY_VIDEO_EDITOR_DATA, editorData);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        AppLog.info("VideoEditorActivity.onStop");
        // The project is kept as a session, so the recent projects list can reopen it.
        if (editor != null && ((VideoEditorConfig) editor.getEditorConfiguration()).isSessionSaveEnabled()) {
            // Runs on every stop, including after finish, as long as the config enables session
            // saving.
            editor.saveSession();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        AppLog.info("VideoEditorActivity.onDestroy");
        if (editor != null) {
            // The player is released before the editor is destroyed.
            editor.getVideoViewer().releasePlayer();
            editor.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Inside a tool Back cancels it as the tool's own Back does. On the main menu two presses
        // within 2000 ms leave.
        if (editor != null && editor.getCurrentScreen() != 1) {
            // Tool fragments handle Back themselves; any other fragment is treated as a cancel,
            // which goes through showNextScreen.
            if (currentFragment instanceof AbstractVideoEditorFragment) {
                ((AbstractVideoEditorFragment) currentFragment).onBackPressed();
            } else if (currentFragment instanceof AbstractMediaEditorFragment) {
                ((AbstractMediaEditorFragment) currentFragment).onBackPressed();
            } else {
                onCancelActions();
            }
        } else if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, ResourceIds.EXIT_MSG, Toast.LENGTH_SHORT).show();
            // The Handler posts to the main thread, so exitPending is reset on the same thread
            // that reads it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.toolbar_btn_cancel) {
            // Cancel only finishes; onStop still saves the session when the config enables it.
            finish();
        } else if (v.getId() == ViewIds.toolbar_btn_undo) {
            // Undo and redo act on the editor, which then reports the new counts to onCountChanged
            // for the toolbar buttons.
            editor.undo();
        } else if (v.getId() == ViewIds.toolbar_btn_redo) {
            editor.redo();
        } else if (v.getId() == ViewIds.toolbar_btn_save) {
            onSaveClicked();
        }
    }

    /*********************************** Providers *************************************************/

    @Override
    public VideoEditor getEditor() {
        // The same editor object serves both provider methods.
        return editor;
    }

    @Override
    public MediaEditor getMediaEditor() {
        return editor;
    }

    /*********************************** Menu ******************************************************/

    @Override
    public void onCategoryItemSelected(int position, CategoryItem item) {
        int id = item.getId();

        // Locked items open the premium screen instead of the tool.
        if (!item.isUnlocked()) {
            videoEditorDependency.openMembershipPage(this);
            return;
        }

        // The clip and player position are read before the tool opens, so the tools start at what
        // the viewer shows.
        int clipIndex = editor.getVideoViewer().getCurrentSourceIndex();
        long positionMs = editor.getVideoViewer().getCurrentPlayerPosMs();

        if (id == ViewIds.option_add_music) {
            // The music as it was, which the music screen's cancel puts back.
            editor.getBackgroundAudioManager().backupState();
            showToolFragment(new AddMusicFragment());
        } else if (id == ViewIds.option_crop_video) {
            // Crop also replaces the viewer; showNextScreen puts the viewer back when leaving
            // screen 6.
            showFragment(ViewIds.video_editor_viewer_container, settingsDependency.createCropViewerFragment(clipIndex));
            showToolFragment(settingsDependency.createCropMenuFragment());
        } else if (id == ViewIds.option_rotate_image) {
            showToolFragment(settingsDependency.createRotateFragment(clipIndex, positionMs));
        } else if (id == ViewIds.option_video_size) {
            showToolFragment(settingsDependency.createSizeFragment(clipIndex, positionMs));
        } else if (id == ViewIds.option_playback_speed) {
            showToolFragment(settingsDependency.createPlaybackSpeedFragment(clipIndex, positionMs));
        } else if (id == ViewIds.option_audio_level) {
            showToolFragment(settingsDependency.createSoundSettingsFragment(clipIndex, positionMs, 0));
        } else if (id == ViewIds.option_trim_current_video) {
            showToolFragment(settingsDependency.createVideoTrimFragment(clipIndex, positionMs));
        } else if (id == ViewIds.option_trim_selected_video) {
            List<VideoSource> selected = editor.getVideoSourceConfig().getSelectedSources();
            // With no selected clip no tool opens, but saveFilters below still runs.
            if (!selected.isEmpty()) {
                showToolFragment(settingsDependency.createVideoTrimFragment(selected.get(0).getIndex(), 0));
            }
        } else if (id == ViewIds.option_video_filters) {
            showToolFragment(FiltersFragment.newInstance(1));
        } else if (id == ViewIds.option_video_effects) {
            showToolFragment(settingsDependency.createEffectsFragment(supportConfig.getExtras().getEffectOptions(), supportConfig.getExtras().getEffectExtras()));
        } else if (id == ViewIds.option_layers_management) {
            showToolFragment(LayersFragment.newInstance());
        } else if (id == ViewIds.option_add_text) {
            showToolFragment(settingsDependency.createTextEditorFragment(true));
        } else if (id == ViewIds.option_video_stickers) {
            showToolFragment(settingsDependency.createStickerFragment());
        } else if (id == ViewIds.option_video_brush) {
            showToolFragment(settingsDependency.createBrushFragment());
        } else if (id == ViewIds.option_video_picture_add) {
            showToolFragment(settingsDependency.createPictureAddFragment(0));
        } else if (id == ViewIds.option_add_watermark) {
            showToolFragment(settingsDependency.createWatermarkFragment(true));
        }

        // The filters as they are, which a tool's cancel puts back.
        editor.getHistory().saveFilters();
    }

    /*********************************** Clips *****************************************************/

    /**
     * The arrange screen's "+" button: the video picker opens, and the picked clip is appended in
     * onActivityResult.
     */
    @Override
    public void onStarted() {
        // A single pick, with albums and videos shown; the picked clip is handled in
        // onActivityResult.
        MediaPicker.Builder builder = MediaPicker.create(this);
        builder.setShowAlbums(true);
        builder.setShowVideos(true);
        builder.setAllowMultiple(false);
        builder.start();
    }

    /**
     * The main menu's "+" button opens the arrange screen.
     */
    @Override
    public void onDone() {
        showToolFragment(new ArrangeClipsFragment());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick, a missing result or a missing editor changes nothing.
        if (resultCode != RESULT_OK || data == null || editor == null) {
            return;
        }

        if (requestCode == REQUEST_VIDEO_PICKER) {
            // Each returned video is appended as a new clip, in the picker's order.
            ArrayList<VideoInfo> videos = data.getParcelableArrayListExtra("ImagePickerVideos");
            if (videos != null) {
                for (VideoInfo video : videos) {
                    editor.addVideoSource(VideoSourceFactory.createFromInfo(video));
                }
            }
        } else if (requestCode == REQUEST_AUDIO_PICKER) {
            AudioSelection selection = new AudioSelection();
            // Each picked item becomes a background audio clip.
            selection.restore(data.getBundleExtra("AudioSelection"));
            for (MediaInfo item : selection.items) {
                editor.getBackgroundAudioManager().addClip(AudioSourceFactory.fromItem(item));
            }
            // The music screen shows the new tracks and their volume control at once.
            if (currentFragment instanceof AddMusicFragment) {
                ((AddMusicFragment) currentFragment).progressView.setAudioSources(editor.getBackgroundAudioManager().getProject());
                ((AddMusicFragment) currentFragment).updateVolumeLayoutVisibility();
            }
        }
    }

    /*********************************** Music *****************************************************/

    @Override
    public void onFinished() {
        // A single audio pick, handled in onActivityResult.
        AudioPicker.create(this).withMultipleSelection(false).launch();
    }

    @Override
    public void onFilterApplied(AudioSource source) {
        // The chosen source opens in the music trim tool.
        showToolFragment(settingsDependency.createMusicTrimFragment(source));
    }

    /*********************************** Editor listener *******************************************/

    @Override
    public void onApplyActions() {
        AppLog.debug("VideoEditorActivity.onApplyActions, screen: " + editor.getCurrentScreen());
        // Apply and cancel navigate alike; any difference in their effect is up to the tool that
        // called them.
        showNextScreen();
    }

    @Override
    public void onCancelActions() {
        AppLog.debug("VideoEditorActivity.onCancelActions, screen: " + editor.getCurrentScreen());
        showNextScreen();
    }

    @Override
    public void onCountChanged(int undoable, int redoable) {
        // A button is enabled only while its count is above 0.
        setToolbarButtonEnabled(undoable > 0, ViewIds.toolbar_btn_undo);
        setToolbarButtonEnabled(redoable > 0, ViewIds.toolbar_btn_redo);
    }

    @Override
    public void onBrushEditorUpdate(int undoable, int redoable) {
        // Brush counts reach the toolbar only while the current screen is 9; on other screens the
        // counts from onCountChanged stay.
        if (editor.getCurrentScreen() == 9) {
            setToolbarButtonEnabled(undoable > 0, ViewIds.toolbar_btn_undo);
            setToolbarButtonEnabled(redoable > 0, ViewIds.toolbar_btn_redo);
        }
    }

    /**
     * The viewer's "remove watermark" button propagates editing: the premium screen opens.
     */
    @Override
    public void onEditingChanged(boolean editing) {
        // Only a change to editing opens the premium screen; a change back does nothing.
        if (editing) {
            videoEditorDependency.openMembershipPage(this);
        }
    }

    @Override
    public void onStickerEditingRequested(Sticker sticker) {
        // A text sticker opens the text editor (with false, where the add-text menu passes true),
        // unless screen 7 is already showing.
        if (sticker instanceof TextSticker && editor.getCurrentScreen() != 7) {
            showToolFragment(settingsDependency.createTextEditorFragment(false));
        }
    }

    @Override
    public void onStickerSettingsRequested(Sticker sticker) {
        int screen = editor.getCurrentScreen();
        // On these screens a sticker's settings tool does not open.
        if (screen == 10 || screen == 8 || screen == 12 || screen == 7) {
            return;
        }
        showToolFragment(settingsDependency.createStickerSettingsFragment2());
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
    }

    @Override
    public void onStickersChanged() {
    }

    /*********************************** Effects and stickers **************************************/

    @Override
    public void onEffectSelected(VideoEffect effect) {
        // The last history entry is enabled when an effect is picked and removed on cancel;
        // onDismiss resets the viewer to the history's filters.
        editor.getHistory().enableLast();
    }

    @Override
    public void onDismiss() {
        // The viewer is reset to the filters held in the history.
        editor.getVideoViewer().setFilters(editor.getHistory().getPreviewFilters());
    }

    @Override
    public void onCancel2() {
        editor.getHistory().removeLast();
    }

    /**
     * Free and premium effect picks; the video editor shows no premium bar for them.
     */
    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onReset() {
    }

    /**
     * The effects screen's management button opens the filter list, which names this screen as
     * the next one.
     */
    @Override
    public void onIndexSelected(int index) {
        // The filter list gets the index passed by the effects screen.
        showToolFragment(FiltersFragment.newInstance(index));
    }

    /**
     * The sticker picker's download button: the online sticker screen opens.
     */
    @Override
    public void onValueChanged(int value) {
        // The value itself is not used; any change opens the online sticker screen.
        startActivity(new Intent(this, OnlineStickerActivity.class));
    }

    /*********************************** Save ******************************************************/

    public final void onSaveClicked() {
        // Playback is paused before the resolution dialog opens.
        editor.getVideoViewer().pause();
        DialogFragment options = settingsDependency.getEditorOptions();
        options.show(getSupportFragmentManager(), "ResolutionSelectionDialog");
    }

    /**
     * The resolution dialog's choice: the output gets that resolution and the runner exports it.
     */
    @Override
    public void onPositionChanged(int resolution) {
        // The resolution is set before the session and the state bundle are saved, so both carry
        // it to the runner.
        editor.getCanvasManager().changeMode(resolution);
        editor.saveSession();

        Intent intent = settingsDependency.getRunnerIntent(this);
        Bundle editorData = new Bundle();
        editor.saveState(editorData);
        intent.putExtra("videoEditor", editorData);
        intent.putExtra("runnerAction", 0);
        startActivity(intent);
    }

    @Override
    public void onEditsChanged() {
        AppLog.debug("VideoEditorActivity.onEditsChanged");
    }

    /*********************************** Fragments *************************************************/

    /**
     * After a tool is applied or cancelled, the screen it named as the next one is shown (music trim
     * returns to add music), otherwise the main menu. The viewer comes back after the crop screen.
     */
    public final void showNextScreen() {
        // Both screens are read before the default is reset below.
        int screen = editor.getCurrentScreen();
        int next = editor.getDefaultScreen();
        // The default goes back to 1, so a next screen named by one tool does not carry over to
        // the next tool.
        editor.setDefaultScreen(1);

        // Leaving screen 6 puts back the viewer that the crop tool replaced.
        if (screen == 6) {
            showViewerFragment();
        }

        // 15 reopens the music screen and 14 the arrange screen; any other value shows the main
        // menu.
        if (next == 15) {
            showToolFragment(new AddMusicFragment());
        } else if (next == 14) {
            showToolFragment(new ArrangeClipsFragment());
        } else {
            showMainFragment();
        }
    }

    public final void showViewerFragment() {
        showFragment(ViewIds.video_editor_viewer_container, settingsDependency.createVideoEditorViewerFragment());
    }

    public final void showMainFragment() {
        showToolFragment(settingsDependency.createMenuFragment());
    }

    public final void showToolFragment(Fragment fragment) {
        showFragment(ViewIds.video_editor_fragment_container, fragment);
        // Recorded so onBackPressed and onActivityResult can act according to the fragment's type.
        currentFragment = fragment;
    }

    public final void showFragment(int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets a replace run after onSaveInstanceState (for example from a
        // picker result) without throwing; such a change can be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public final void setToolbarButtonEnabled(boolean enabled, int buttonId) {
        View button = findViewById(buttonId);
        // Missing buttons are skipped; a disabled button is also dimmed to alpha 0.35.
        if (button != null) {
            button.setEnabled(enabled);
            button.setAlpha(enabled ? 1.0f : 0.35f);
        }
    }
}
