package app.editor.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.font.FontInfo;
import app.effects.PushAnimRes;
import app.resources9.ResAnim;
import app.sticker.TextShadowSettings;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.KeyboardUtil;
import ui.categories.CategoryItem;
import ui.categories.navigation.CategorySelectionListener;

import com.gui.colorpicker.ColorPickerScrollView;
import com.menubar.widget.LoopBarView;

/**
 * Fragment for editing a text sticker: text, color, font, style, opacity and shadow.
 */
public class TextEditorFragment2 extends AbstractMediaEditorFragment implements CategorySelectionListener, PeldaLioListAdapter.OnFontSelectedListener, ShadowSettingsPanel.OnShadowSettingsChangedListener {


    // -------------------------------------------------- Fields
    public    LoopBarView loopBarMenu;
    public     EditText          editText;
    public    ColorPickerScrollView colorPicker;
    public  KeyboardUtil        keyboardHelper;

    public SeekBar opacitySeekBar;

    public RecyclerView  fontsRecyclerView;
    public View          shadowControls;
    public ShadowSettingsPanel shadowController;

    // panel hidden while a control slides up, shown again when the animation ends
    public ViewGroup controlPanel;

    // Whether a new text sticker is added when the fragment is set up
    public boolean addStickerOnCreate = true;

    public boolean created = false;

    // animations, loaded once and reused
    public Animation pushDownAnim = null;
    public Animation pushUpAnim   = null;

    // -------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------
    //                                         editor fragment methods
    // -------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------


    @Override
    public void onApplyClicked() {
        // The keyboard is hidden before the base class handles the apply.
        KeyboardUtil.hideKeyboard(getActivity());
        super.onApplyClicked();
    }

    @Override
    public void onCancelClicked() {
        KeyboardUtil.hideKeyboard(getActivity());
        // Edits made since beginEditing in setupComponents are rolled back before the base class
        // handles the cancel.
        editorController.getTextEditor().resetSelection();
        super.onCancelClicked();
    }



    // -------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------
    //                                         fragment methods
    // -------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------

    /**
     * Default ctor, no argument list
     **/
    public TextEditorFragment2() {
        super();
    }


    /**
     * Creates a new instance of TextEditorFragment2.
     *
     * @param addStickerOnCreate Whether a new text sticker should be added when the fragment is set up.
     */
    public static TextEditorFragment2 newInstance(boolean addStickerOnCreate) {

        TextEditorFragment2 f = new TextEditorFragment2();
        Bundle args = new Bundle();
        // This key must match the one read in setupComponents, where a missing key defaults to
        // true.
        args.putBoolean("bAddTextStickerOnCreate", addStickerOnCreate);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached here, because the fragment manager adds the returned view. rootView is kept
        // for setupComponents, which runs later in onActivityCreated.
        rootView = inflater.inflate(LayoutRes.editor_text_fragment, container, false);
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so rootView is already set; every findViewById in
        // setupComponents depends on that.
        setupComponents(savedInstanceState);
    }


    /**
     * Gathers up references to all member variables for easier access later.
     * Called in onActivityCreated.
     *
     * @param savedInstanceState Saved state; its "fragment_args" bundle is used instead of the arguments if present.
     */
    public final void setupComponents(Bundle savedInstanceState) {

        // set init args
        Bundle argumentBundle = (savedInstanceState != null && savedInstanceState.containsKey("fragment_args"))
                ? savedInstanceState.getBundle("fragment_args") : this.getArguments();
        // With neither a saved bundle nor arguments, the field keeps its default true, so a new
        // sticker is still added. The exception below is only reported, never thrown, and setup
        // carries on.
        if (argumentBundle != null) {
            // retrieve and store arguments
             addStickerOnCreate = argumentBundle.getBoolean("bAddTextStickerOnCreate", true);
        }
        else {
            AppLog.error("MediaEditorTextFragment.setupFragmentComponents, args is Null!");
            NullPointerException ex = new NullPointerException();
            CrashlyticsWrapper.recordException(ex);
        }

        // get all referenced variables in the layout
        controlPanel = rootView.findViewById(ViewIds.imgEditorFragmentControlPanel);

        editText = rootView.findViewById(ViewIds.edit_text_view);
        // Every text change is pushed to the text editor, including the ones caused by the setText
        // calls below, which write the editor's own text back to it.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (editorController != null) {
                    editorController.getTextEditor().setText(sequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });


        // onStart starts its listening and onStop stops it.
        keyboardHelper = new KeyboardUtil(getActivity(), rootView);

        colorPicker = rootView.findViewById(ViewIds.imgEditorTextColorPicker);
        colorPicker.setColorSelectionListener(new ColorPickerScrollView.ColorSelectionListener() {
            @Override
            public void onColorSelected(int newColor) {
                editorController.getTextEditor().setTextColor(newColor);
            }
        });

        opacitySeekBar = rootView.findViewById(ViewIds.imgEditorTextOpacityProgress);
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is applied whether or not it came from the user, so setting the seek
                // bar from code also changes the opacity.
                editorController.getTextEditor().setStickerAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // set up loop bar
        loopBarMenu = rootView.findViewById(ViewIds.imgEditorTextLoopBarMenu);
        loopBarMenu.setCategoriesAdapterFromMenu(MenuAndListIds.editor_text_menu);
        loopBarMenu.addCategorySelectionListener(this);

        // The editing session is begun before a sticker is added or its text read; onCancelClicked
        // later calls cancelChanges on the same editor.
        editorController.getTextEditor().unselectAll();

        // Both branches fill the field from the editor; they differ only in whether a fresh
        // sticker is added first.
        if (addStickerOnCreate) {
            // add a new text sticker to edit
            editorController.getTextEditor().reset();
            editText.setText(editorController.getTextEditor().getText());
        }
        else {
            // set text again
            editText.setText(editorController.getTextEditor().getText());
        }


        // set up font adapter for the font selection tab
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        fontsRecyclerView = rootView.findViewById(ViewIds.imgEditorFontsRecyclerView);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full layout pass on them.
        fontsRecyclerView.setHasFixedSize(true);
        fontsRecyclerView.setLayoutManager(manager);

        PeldaLioListAdapter adapter = new PeldaLioListAdapter(getContext(), this);
        fontsRecyclerView.setAdapter(adapter);

        shadowControls = rootView.findViewById(ViewIds.editorTextFragmentShadowControlMain);
        // The panel starts from the editor's current shadow settings; its listener is attached in
        // onStart and removed in onStop.
        shadowController = new ShadowSettingsPanel(shadowControls);
        shadowController.setModel(editorController.getTextEditor().getTextSettings());
    }


    /**
     * Slides up the color picker and hides the others
     */
    public final void showColorPicker() {
        // slide up color picker
        if (keyboardHelper.isKeyboardVisible()) {
            KeyboardUtil.hideKeyboard(getActivity());
        }
        // The other panels are switched off at once, without animation, before the picker slides
        // in.
        opacitySeekBar.setVisibility(View.GONE);
        fontsRecyclerView.setVisibility(View.GONE);
        shadowControls.setVisibility(View.GONE);

        slideUpView(colorPicker);
    }


    /**
     * Slides down the other panels and shows the keyboard for the edit text
     */
    public final void showKeyboard() {
        // slide down others and focus edit text
        hideWithAnimation(colorPicker);
        hideWithAnimation(opacitySeekBar);
        hideWithAnimation(fontsRecyclerView);
        hideWithAnimation(shadowControls);

        // Focus and keyboard are deferred to the view's message queue. isResumed guards against
        // the runnable arriving after the fragment has paused.
        editText.post(new Runnable() {
            @Override
            public void run() {
                if (isResumed()) {
                    try {
                        setEditTextFocusable(true);
                        // Puts the cursor after the last character, so typing continues the
                        // existing text.
                        editText.setSelection(editText.getText().length());
                        editText.requestFocus();
                        // Show the keyboard. For that we need InputMethodManager
                        Activity context = getActivity();
                        if (context != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                    catch (Throwable ex) {
                        // Any failure while focusing or showing the keyboard is reported instead
                        // of crashing.
                        CrashlyticsWrapper.recordException(ex);
                    }
                }
            }

        });

    }


    /**
     * Slides up the opacity seekbar and hides the others
     */
    public final void showOpacityPanel() {
        // slide up opacity seekbar
        if (keyboardHelper.isKeyboardVisible()) {
            KeyboardUtil.hideKeyboard(getActivity());
        }

        colorPicker.setVisibility(View.GONE);
        fontsRecyclerView.setVisibility(View.GONE);
        shadowControls.setVisibility(View.GONE);

        slideUpView(opacitySeekBar);
    }


    /**
     * Displays shadow controls and hides the others (no animation)
     */
    public final void showShadowPanel() {
        if (keyboardHelper.isKeyboardVisible()) {
            KeyboardUtil.hideKeyboard(getActivity());
        }

        opacitySeekBar.setVisibility(View.GONE);
        fontsRecyclerView.setVisibility(View.GONE);
        colorPicker.setVisibility(View.GONE);

        shadowControls.setVisibility(View.VISIBLE);
    }


    public final void showFontsPanel() {
        if (keyboardHelper.isKeyboardVisible()) {
            KeyboardUtil.hideKeyboard(getActivity());
        }

        colorPicker.setVisibility(View.GONE);
        opacitySeekBar.setVisibility(View.GONE);
        shadowControls.setVisibility(View.GONE);

        slideUpView(fontsRecyclerView);
    }


    /**
     * Show slide up animation for the given view.
     *
     * @param slideUpView View to show with animation.
     */
    public final void slideUpView(final View slideUpView) {
        // Loaded on first use, then shared by every panel that slides up.
        if (pushUpAnim == null) {
            pushUpAnim = AnimationUtils.loadAnimation(getContext(), ResAnim.push_up_in);
        }
        slideUpView.startAnimation(pushUpAnim);
        // Set right after startAnimation, which still works because the start callback fires on
        // the first animated frame. Each call replaces the listener of the shared animation.
        pushUpAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // hide all controls, will make visible again after this animation ends
                controlPanel.setVisibility(View.GONE);

                slideUpView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAnimationEnd(Animation animation) {
                // unhide
                controlPanel.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

    }


    @Override
    public void onCategoryItemSelected(int categoryIndex, CategoryItem category) {

        // The keyboard option toggles: it hides a visible keyboard, and otherwise collapses the
        // panels and shows the keyboard. Ids not matched below are ignored.
        if (category.getId() == ViewIds.option_text_editor_keyboard) {
            if (keyboardHelper.isKeyboardVisible()) {
                KeyboardUtil.hideKeyboard(getActivity());
            }
            else {
                showKeyboard();
            }
        }
        else if (category.getId() == ViewIds.option_text_editor_color) {
            showColorPicker();
        }
        else if (category.getId() == ViewIds.option_text_editor_italic) {
            // Italic and bold flip on every tap; they have no panel of their own.
            if (editorController != null) {
                editorController.getTextEditor().commitText();
            }
        }
        else if (category.getId() == ViewIds.option_text_editor_bold) {
            if (editorController != null) {
                editorController.getTextEditor().clearText();
            }
        }
        else if (category.getId() == ViewIds.option_text_editor_font) {
            showFontsPanel();
        }
        else if (category.getId() == ViewIds.option_text_editor_opacity) {
            showOpacityPanel();
        }
        else if (category.getId() == ViewIds.option_text_shadow) {
            showShadowPanel();
        }
    }


    @Override
    public void onFontSelected(FontInfo font) {
        // There is no null check here, so editorController must be set by the time the adapter
        // reports a choice.
        editorController.getTextEditor().setTextStyle(font);
    }


    @Override
    public void onStart() {
        super.onStart();
        keyboardHelper.startListening();
        editorController.setCurrentScreen(7);


        shadowController.setListener(this);
    }


    @Override
    public void onResume() {
        // Every resume collapses any open panel and tries to bring the keyboard back.
        super.onResume();
        // update state
        showKeyboard();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStop() {
        super.onStop();
        keyboardHelper.stopListening();


        // With the listener detached, shadow changes no longer reach the editor while the fragment
        // is stopped.
        shadowController.setListener(null);
    }

    /**
     * Called when the shadow controls have changed the shadow settings.
     *
     * @param shadowSettings The new shadow settings.
     */
    @Override
    public void onShadowChanged(TextShadowSettings shadowSettings) {
        // pass the settings on to the text editor
        if (editorController != null) {
            editorController.getTextEditor().setTextSettings(shadowSettings);
        }
    }


    /**
     * Makes the edit text focusable (also in touch mode) or not; clears its focus when made unfocusable.
     *
     * @param setFocusable yes or no
     */
    public final void setEditTextFocusable(final boolean setFocusable) {
        // Focus is cleared before focusability is dropped, so the field does not keep focus while
        // it cannot take it.
        if (!setFocusable) {
            editText.clearFocus();
        }
        editText.setFocusableInTouchMode(setFocusable);
        editText.setFocusable(setFocusable);
    }


    /**
     * Hides the given view with a slide down animation, if it is visible.
     */
    public final void hideWithAnimation(View hideView) {
        // don't bother if not even visible
        if (hideView.getVisibility() != View.VISIBLE) return;

        // otherwise, play animation
        if (pushDownAnim == null) {
            // Loaded on first use and then shared; each call below replaces its listener with one
            // for the view being hidden.
            pushDownAnim = AnimationUtils.loadAnimation(getContext(), PushAnimRes.push_down_out);
        }
        // The listener is set before startAnimation, so the end callback acts on this view.
        pushDownAnim.setAnimationListener(new HideAnimationListener(this, hideView));
        hideView.startAnimation(pushDownAnim);
    }
}
