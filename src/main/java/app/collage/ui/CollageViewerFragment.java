/*
 * Hosts a CollageView and keeps it in step with shared collage state held by the host activity,
 * which must implement both StateProvider and CollageActions. After the view is inflated,
 * onActivityCreated runs setupComponents, which reads the pro flag and finds the views. It pushes
 * the current state into the view once, restores saved piece settings and subscribes to aspect
 * ratio, image list and piece setting changes. Only when the view calls onFinished does the
 * fragment publish its view to the state, drain any queued actions and subscribe to the remaining
 * settings and both action queues. On detach the state gets an EmptyCollage in its place.
 */
package app.collage.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.sticker.StickerView2;
import app.resources5.CollageActions;
import app.collage.R;
import app.resources5.StateProvider;
import app.collage.editor.action.PieceActionListener;
import app.collage.editor.action.ViewerAction;
import app.collage.editor.EditorSettings;
import app.collage.Collage;
import app.collage.EditableCollage;
import app.collage.EmptyCollage;
import app.collage.piece.CollagePiece;
import app.util.AppLog;
import app.util.PixelUtil;

import com.telvivo.editor.AspectRatio;
import com.telvivo.layout.LayoutInfo;
import com.telvivo.ui.AspectRatioFrameLayout;
import com.telvivo.view.CollageView;

import java.util.ArrayList;
import java.util.Queue;

public class CollageViewerFragment extends Fragment implements Collage.Finishable {
    /**
     * Read from the bundle in setupComponents; when false, setupWatermark shows the watermark.
     */
    public boolean isUserPro;
    public View rootView;
    public CollageView collageView;
    /**
     * Stays null unless the inflated collage view is also an EditableCollage, and every path that
     * writes piece settings checks this first.
     */
    public EditableCollage pieceEditor = null;
    public StickerView2 stickerView;
    /**
     * The host activity cast to StateProvider in setupComponents; it owns the shared state that
     * every observer here reads.
     */
    public StateProvider collageHost;
    public CollageActions collageManager;
    public AspectRatioFrameLayout aspectRatioContainer;
    public ViewGroup watermarkContainer;

    /**
     * Called by the collage view on selection; writing the index back to state also reaches
     * onHandlingPieceIndexChanged once that observer is registered in onFinished.
     */
    private void onPieceSelected(int pieceIndex) {
        collageHost.getState().setSelectedPiece(pieceIndex);
    }

    /**
     * Mehtod này apply piece radian.
     */
    private void applyPieceRadian(Float radian) {
        collageView.setPieceRadian(radian);
    }

    /**
     * Mehtod này apply piece padding.
     */
    private void applyPiecePadding(Integer padding) {
        collageView.setPiecePadding(padding);
    }

    /**
     * Mehtod này apply collage background color.
     */
    private void applyBackgroundColor(Integer color) {
        collageView.setCollageBackgroundColor(color);
    }

    /**
     * Mehtod này apply layout info.
     */
    private void applyLayoutInfo(LayoutInfo info) {
        collageView.setLayoutInfo(info);
    }


    /**
     * Mehtod này apply aspect ratio.
     */
    private void applyAspectRatio(AspectRatio ratio) {
        // Resizes through the container rather than the collage view, using the ratio's numeric
        // value.
        aspectRatioContainer.setAspectRatio(ratio.getValue());
    }

    /**
     * Mehtod này apply image list to collage view.
     */
    private void applyImageList(ArrayList list) {
        collageView.setImageList(list);
    }


    /**
     * Mehtod này apply clip background.
     */
    private void applyClipBackground(Integer drawableId) {
        // The appliers that write to pieceEditor are subscribed only when it is non-null, so they
        // never run without an editor.
        pieceEditor.setClipBackground(drawableId);
    }

    /**
     * Mehtod này apply transparency.
     */
    private void applyTransparency(Boolean transparent) {
        pieceEditor.setTransparency(transparent);
    }

    /**
     * Mehtod này apply frame color.
     */
    private void applyFrameColor(Integer color) {
        pieceEditor.setClipPathId(color);
    }

    /**
     * Mehtod này apply frame size.
     */
    private void applyFrameSize(Integer size) {
        pieceEditor.setFrameSize(size);
    }

    /**
     * Mehtod này apply scale.
     */
    private void applyScale(Float scale) {
        pieceEditor.setScale(scale);
    }

    /**
     * Mehtod này được dùng để apply piece editor action.
     */
    public final void applyHandlingPieceAction(PieceActionListener action) {
        // A null action is ignored, and if no piece is being handled the action is dropped. When
        // called from a drain loop it has already been removed from its queue, so it is lost
        // rather than retried.
        if (action == null) {
            return;
        }

        CollagePiece piece = collageView.getHandlingPiece();
        if (piece != null) {
            action.execute(getContext(), piece);
            // Refreshes only after the action ran, so the view redraws the changed piece.
            collageView.refresh();
        }
    }

    /**
     * Mehtod này được dùng để apply collage action.
     */
    public final void applyCollageAction(ViewerAction viewerAction) {
        if (viewerAction == null) {
            return;
        }

        // Unlike a piece action, a collage action runs against the whole view even when no piece
        // is being handled.
        viewerAction.execute(getContext(), collageView);
        collageView.refresh();
    }

    /**
     * Khi handling piece index change
     */
    private void onHandlingPieceIndexChanged(Integer integer) {
        // A negative index such as -1 means nothing is selected and clears the handling piece; an
        // index of zero or above leaves the view as it is.
        if (integer < 0) {
            collageView.clearHandlingPiece();
        }
    }

    /**
     * Hàm này được dùng để lăng nghe thay đổi trong piece editors list
     */
    private void drainPieceActions(Queue<PieceActionListener> actions) {
       // Applies every queued action to the handling piece, in order.
       while (actions.size() > 0) {
           this.applyHandlingPieceAction(actions.poll());
       }
    }

    /**
     * Hàm này được dùng để lắng nghe thay đổi trong collage actions list
     */
    private void drainCollageActions(Queue<ViewerAction> actions) {
       // Works like the piece action drain: poll takes each collage action from the head in order
       // until the queue is empty.
       while (actions.size() > 0) {
           this.applyCollageAction(actions.poll());
       }
    }

    /**
     * Runs when the collage view reports ready through the listener set in setupComponents, so any
     * work that needs a ready view waits until here.
     */
    @Override
    public void onFinished() {
        AppLog.debug("CollageViewerFragment.onViewerReady");
        // must assign
        collageHost.getState().setCollageViewer(collageView);

        // do nothing when state cannot be found
        Queue<ViewerAction> collageActions = collageHost.getState().getPieceActions();
        // The queue from getPieceActions holds ViewerAction items and is drained before the queue
        // from getPendingActions, which holds piece actions. Both are emptied before any observer
        // below is added, so queued work runs once, in order.
        if (collageActions != null) {
            while (collageActions.size() > 0) {
                this.applyCollageAction(collageActions.poll());
            }
        }

        // do nothing when state cannot be found
        Queue<PieceActionListener> pieceActions = collageHost.getState().getPendingActions();
        if (pieceActions != null) {
            while (pieceActions.size() > 0) {
                this.applyHandlingPieceAction(pieceActions.poll());
            }
        }

        // apply extra settings like padding, radian, etc
        collageHost.getState().observeCornerRadius(this, radian -> applyPieceRadian(radian));
        collageHost.getState().observeBorderSize(this, padding -> applyPiecePadding(padding));
        collageHost.getState().observeBackgroundColor(this, color -> applyBackgroundColor(color));

        collageHost.getState().observeLayoutInfo(this, ratio -> applyLayoutInfo(ratio));

        // handle handling piece index
        collageHost.getState().observeSelectedPiece(this, integer -> onHandlingPieceIndexChanged(integer));

        // listen to stack of collage action and piece action
        collageHost.getState().observePendingActions(this, actions -> drainPieceActions(actions));
        // Both action queues are drained again each time the state reports a change, using the
        // same poll loops as above.
        collageHost.getState().observePieceActions(this, actions -> drainCollageActions(actions));
    }

    /**
     * Mehtod này được dùng để init giá trị
     */
    public final void setupComponents(Bundle savedInstanceState) {
        AppLog.info("CollageViewerFragment.setupComponents");
        // Saved state takes priority over the arguments from newInstance; if both are null,
        // getBoolean throws, so the fragment needs arguments.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        isUserPro = bundle.getBoolean("isUserPro");
        // Unchecked cast: the host activity must implement StateProvider, or this throws
        // ClassCastException.
        collageHost = (StateProvider)getActivity();
        collageView = rootView.findViewById(R.id.collage_view);

        // assign editor
        if (collageView instanceof EditableCollage) {
            pieceEditor = (EditableCollage)collageView;
        }

        // Registers this fragment for onFinished; onDestroy clears the listener again.
        collageView.setOnViewerReadyListener(this);

        // apply sticker
        stickerView = rootView.findViewById(R.id.sticker_view);
        aspectRatioContainer = rootView.findViewById(R.id.collage_aspect_ratio_container);
        collageHost.getState().getImageEditor().setStickerManager(stickerView);

		// Pushes the current state values into the view once; later changes arrive through the
		// observers.
		configureCollageViewer();

        // apply piece editor
        restoreCollageState();

		watermarkContainer = rootView.findViewById(R.id.watermark_fragment_container);
		setupWatermark();

        // apply anything else like aspect ratio, image list, etc
        collageHost.getState().observeAspectRatio(this, ratio -> applyAspectRatio(ratio));
        // Unlike the settings observed in onFinished, the aspect ratio and image list observers
        // are added at setup, before the view reports ready.
        collageHost.getState().observeSelectedImages(this, list -> applyImageList(list));

        // listen to piece setting change like clip background, scale
        if (pieceEditor != null) {
            EditorSettings settings = collageHost.getState().getEditorSettings();
            settings.observeClipBackground(this, id -> applyClipBackground(id));
            settings.observeClipPathId(this, color -> applyFrameColor(color));
            settings.observeFrameSize(this, width -> applyFrameSize(width));
            settings.observeScale(this, scale -> applyScale(scale));
            settings.observeTransparency(this, isTransparent -> applyTransparency(isTransparent));
        }
    }

    public final void setupWatermark() {
		// For pro users nothing is done here, so the container's visibility is left untouched.
		if(!isUserPro) {
            // setup watermark text
            watermarkContainer.setVisibility(View.VISIBLE);
            View textView = watermarkContainer.findViewById(R.id.watermark_text);
            ImageButton btnRemoveWatermark = watermarkContainer.findViewById(R.id.btn_remove_watermark);
            // One listener is shared by the text and the remove button, so both trigger the same
            // handler.
            View.OnClickListener onClickListener = view -> this.onWatermarkClicked(view);
            btnRemoveWatermark.setOnClickListener(onClickListener);
            textView.setOnClickListener(onClickListener);
		}
    }

    private void onWatermarkClicked(View view) {
        // collageManager is set in onActivityCreated before setupComponents runs, so it is already
        // assigned when a click arrives.
        collageManager.zoomIn();
    }

    /**
     * Mehtod này được dùng để phục hồi lại frame, scale, clip background
     */
    public final void restoreCollageState() {
        // do nothing when piece editor cannot be found
        if (pieceEditor == null) {
            return;
        }

        EditorSettings settings = collageHost.getState().getEditorSettings();
        // Frame, scale, background and transparency are restored only when a clip path exists;
        // otherwise the editor keeps its current values.
        if (settings.hasClipPath()) {
            pieceEditor.setClipPathId(settings.getClipPathId());
            pieceEditor.setScale(settings.getScale());
            pieceEditor.setFrameSize(settings.getFrameSize());
            pieceEditor.setClipBackground(settings.getClipBackground());
            pieceEditor.setTransparency(settings.isTransparent());
        }
    }

    /**
     * phương thức này được dùng để configure collage viewer
     */
    public final void configureCollageViewer() {
        AppLog.info("CollageViewerFragment.configureCollageViewer");
        aspectRatioContainer.setAspectRatio(collageHost.getState().getAspectRatio().getValue());
        collageView.setLayoutInfo(collageHost.getState().getLayoutInfo());

        // apply settings
        collageView.setCollageBackgroundColor(collageHost.getState().getBackgroundColor());
        collageView.setPieceRadian(collageHost.getState().getCornerRadius());
        collageView.setPiecePadding(collageHost.getState().getBorderSize());
        collageView.setCanMoveLine(true);
        collageView.setCollageBackgroundColor(collageHost.getState().getBackgroundColor());

        // settings default
        collageView.setLineSize(PixelUtil.dpToPxSystem(6));
        collageView.setSelectedLineColor(getResources().getColor(R.color.md_design_color_1));
        collageView.setHandleBarColor(getResources().getColor(R.color.md_design_color_1));
        collageView.setAnimateDuration(300);

        // Selection callbacks flow back into the shared state through onPieceSelected.
        collageView.setOnPieceSelectedListener((index) -> onPieceSelected(index));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // check implementation
        if (!(getActivity() instanceof CollageActions)) {
            // Fails fast when the activity lacks CollageActions, before any view setup runs.
            throw new RuntimeException(getActivity().toString()
                    + " must implement ICollageManager");
        }
        collageManager = (CollageActions) getActivity();
        // Runs here because rootView from onCreateView and the activity are both available at this
        // point.
        setupComponents(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        AppLog.info("CollageViewerFragment.onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.info("CollageViewerFragment.onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        AppLog.info("CollageViewerFragment.onCreateView");
        // Kept in rootView because setupComponents looks up every child view through it.
        rootView = inflater.inflate(R.layout.clg_fragment_collage_viewer, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        AppLog.info("CollageViewerFragment.onDestroy");
        super.onDestroy();

        // Drops the ready listener so the view no longer calls back into a destroyed fragment.
        collageView.setOnViewerReadyListener(null);
    }

    /**
     * Replaces this viewer in the shared state with an empty one before detaching.
     */
    @Override
    public void onDetach() {
        AppLog.info("CollageViewerFragment.onDetach");
        // Done before super.onDetach, while collageHost still points at the activity.
        collageHost.getState().setCollageViewer(new EmptyCollage());
        super.onDetach();
    }

    @Override
    public void onPause() {
        AppLog.info("CollageViewerFragment.onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        AppLog.info("CollageViewerFragment.OnResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        AppLog.info("CollageViewerFragment.onSaveInstanceState");
        super.onSaveInstanceState(outstate);
    }

    @Override
    public void onStart() {
        AppLog.info("CollageViewerFragment.onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        AppLog.info("CollageViewerFragment.onStop");
        super.onStop();
    }

    /**
     * Stores the pro flag under the key "isUserPro", which setupComponents reads back.
     */
    public static CollageViewerFragment newInstance(boolean isUserPro) {
        CollageViewerFragment fragment = new CollageViewerFragment();
        Bundle args = new Bundle();
        args.putBoolean("isUserPro", isUserPro);
        fragment.setArguments(args);
        return fragment;
    }
}
