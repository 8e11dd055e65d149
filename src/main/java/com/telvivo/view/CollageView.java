/*
 * Keeps pieces and piecePaths as parallel lists: every add, remove and swap changes both at the
 * same index. layoutPieces gives piece i area i of the current layout, mapped into bounds with
 * padding. It runs whenever the layout, the images, the padding, the size or a line changes.
 * bounds is set only in onSizeChanged, so until the first size pass only the background is drawn.
 * Each touch sequence becomes either a line drag or a piece gesture, decided at ACTION_DOWN.
 */
package com.telvivo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.collage.Collage;
import app.collage.builder.LayoutFactory;
import app.collage.piece.CollagePiece;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.telvivo.layout.Layout;
import com.telvivo.layout.LayoutInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The interactive collage: one piece per image, placed in the areas of the current layout with
 * spacing and rounded corners. A tap selects a piece, dragging a piece onto another swaps them and
 * dragging the gap between pieces moves that line.
 */
public class CollageView extends View implements Collage {

    /**
     * Receives the tapped piece's index, or -1 when a tap clears the selection.
     */
    public interface OnPieceSelectedListener {
        void onPieceSelected(int index);
    }

    /**
     * The longest side, in pixels, that a decoded bitmap is brought down to by sampling.
     */
    public static final int MAX_IMAGE_SIZE = 1600;

    public Layout layout;
    public LayoutInfo layoutInfo;
    /**
     * piecePaths[i] is the image path of pieces[i]. setImageList uses the paths to reuse existing
     * pieces.
     */
    public final List<CollagePiece> pieces = new ArrayList<>();
    public final List<String> piecePaths = new ArrayList<>();
    public final RectF bounds = new RectF();
    public float pieceRadian;
    public float piecePadding;
    public int collageBackgroundColor = Color.WHITE;
    public boolean canMoveLine;
    public boolean touchEnable = true;
    public boolean needDrawLine;
    public boolean needDrawOuterLine;
    public int lineSize = 4;
    public int lineColor = Color.WHITE;
    public int selectedLineColor = Color.YELLOW;
    public int handleBarColor = Color.YELLOW;
    public int animateDuration;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * handlingPiece is the selection outlined in onDraw. handlingLine is the line being dragged.
     * downPiece is the piece under the finger at ACTION_DOWN. moved records whether the finger
     * passed the touch slop, which separates a tap from a drag.
     */
    public CollagePiece handlingPiece;
    public Layout.Line handlingLine;
    public CollagePiece downPiece;
    public float downX;
    public float downY;
    public boolean moved;
    /**
     * Set once by the first setImageList, so readyListener fires only one time.
     */
    public boolean ready;
    public Collage.Finishable readyListener;
    public Collage.SizeListener actionListener;
    public OnPieceSelectedListener pieceSelectedListener;

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutInfo(LayoutInfo info) {
        // A new Layout from LayoutFactory starts from its spec positions, so any dragged line
        // positions are lost when the layout changes.
        if (info == null || (layout != null && info.equals(layoutInfo))) {
            return;
        }
        layoutInfo = info;
        layout = LayoutFactory.create(info);
        layoutPieces();
    }

    /**
     * Shows the images in this order. A piece whose image stays keeps its edits and drawable.
     */
    public void setImageList(List<Image> images) {
        // Each matched old path is set to null, so a path that appears twice in the new list gets
        // a fresh piece for the second copy. For example, going from [a, b] to [b, c] reuses b's
        // piece, creates one for c and drops a's.
        List<CollagePiece> oldPieces = new ArrayList<>(pieces);
        List<String> oldPaths = new ArrayList<>(piecePaths);
        pieces.clear();
        piecePaths.clear();
        for (Image image : images) {
            int old = oldPaths.indexOf(image.a());
            if (old >= 0) {
                oldPaths.set(old, null);
                pieces.add(oldPieces.get(old));
            } else {
                pieces.add(new CollagePiece(loadDrawable(image.a())));
            }
            piecePaths.add(image.a());
        }
        // Clears the selection when its piece was dropped from the list.
        if (!pieces.contains(handlingPiece)) {
            handlingPiece = null;
        }
        layoutPieces();
        if (!ready) {
            ready = true;
            if (readyListener != null) {
                readyListener.onFinished();
            }
        }
    }

    public final Drawable loadDrawable(String path) {
        // Decodes twice. The first pass reads only the size. inSampleSize then doubles until the
        // longest side divided by it is at most 1600. For example, a 4000x3000 image reaches 4,
        // giving about 1000x750. A file that cannot be decoded shows a gray placeholder.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_IMAGE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new ColorDrawable(Color.LTGRAY);
        }
        return new BitmapDrawable(getResources(), bitmap);
    }

    public final void layoutPieces() {
        if (layout != null && !bounds.isEmpty()) {
            for (int i = 0; i < pieces.size(); i++) {
                // Pieces beyond the layout's area count get an empty rect, so they are kept but
                // take no space.
                pieces.get(i).setArea(i < layout.getAreaCount() ? layout.getArea(i, bounds, piecePadding) : new RectF());
            }
        }
        invalidate();
    }

    @Override
    public List<CollagePiece> getICollagePieces() {
        return pieces;
    }

    @Override
    public void addImage(Image image) {
        pieces.add(new CollagePiece(loadDrawable(image.a())));
        piecePaths.add(image.a());
        layoutPieces();
    }

    @Override
    public void removePiece(int index) {
        if (index < 0 || index >= pieces.size()) {
            return;
        }
        // remove returns the removed piece, and comparing it with handlingPiece clears the
        // selection when that piece goes. The path is removed at the same index to keep the lists
        // parallel.
        if (pieces.remove(index) == handlingPiece) {
            handlingPiece = null;
        }
        piecePaths.remove(index);
        layoutPieces();
    }

    /**
     * Keeps where the user dragged the lines of the current layout.
     */
    @Override
    public void saveState(Bundle outState) {
        if (layout == null) {
            return;
        }
        // Saves the positions in line order and does not copy the areas.
        float[] positions = new float[layout.getLines().size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = layout.getLines().get(i).position;
        }
        outState.putFloatArray("collage_line_positions", positions);
    }

    @Override
    public void restoreState(Bundle savedState) {
        float[] positions = savedState.getFloatArray("collage_line_positions");
        // restoreState needs the same layout already set, and it ignores arrays of a different
        // length.
        if (layout == null || positions == null || positions.length != layout.getLines().size()) {
            return;
        }
        for (int i = 0; i < positions.length; i++) {
            // Each position goes through moveLine, so the areas and crossing lines follow and the
            // MIN_SIZE limits apply again.
            layout.moveLine(layout.getLines().get(i), positions[i]);
        }
        layoutPieces();
    }

    @Override
    public void setActionListener(Collage.SizeListener listener) {
        actionListener = listener;
    }

    @Override
    public void clear() {
        handlingPiece = null;
        invalidate();
    }

    @Override
    public int getCollageWidth() {
        return getWidth();
    }

    @Override
    public int getCollageHeight() {
        return getHeight();
    }

    public CollagePiece getHandlingPiece() {
        return handlingPiece;
    }

    public void clearHandlingPiece() {
        handlingPiece = null;
        invalidate();
    }

    public void refresh() {
        for (CollagePiece piece : pieces) {
            piece.invalidate();
        }
        invalidate();
    }

    public void setOnViewerReadyListener(Collage.Finishable listener) {
        readyListener = listener;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        pieceSelectedListener = listener;
    }

    public void setPieceRadian(float radian) {
        pieceRadian = radian;
        invalidate();
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        layoutPieces();
    }

    public int getCollageBackgroundColor() {
        return collageBackgroundColor;
    }

    public void setCollageBackgroundColor(int color) {
        collageBackgroundColor = color;
        invalidate();
    }

    public void setCanMoveLine(boolean canMoveLine) {
        this.canMoveLine = canMoveLine;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
    }

    public void setAnimateDuration(int animateDuration) {
        this.animateDuration = animateDuration;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // bounds is the view size minus its padding. Pieces and lines are mapped into it.
        bounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        layoutPieces();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws in this order: background, pieces or gray placeholders, line strokes, outer frame,
        // the dragged line, and the selection outline on top.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(collageBackgroundColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (layout == null || bounds.isEmpty()) {
            return;
        }
        for (int i = 0; i < layout.getAreaCount(); i++) {
            // Gray placeholders fill areas that have no piece and pieces that have no drawable.
            if (i < pieces.size() && pieces.get(i).getDrawable() != null) {
                pieces.get(i).draw(canvas, pieceRadian);
            } else {
                paint.setColor(Color.LTGRAY);
                canvas.drawRoundRect(layout.getArea(i, bounds, piecePadding), pieceRadian, pieceRadian, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineSize);
        if (needDrawLine) {
            paint.setColor(lineColor);
            for (Layout.Line line : layout.getLines()) {
                drawLine(canvas, line);
            }
        }
        if (needDrawOuterLine) {
            paint.setColor(lineColor);
            canvas.drawRect(bounds, paint);
        }
        if (handlingLine != null) {
            paint.setColor(handleBarColor);
            drawLine(canvas, handlingLine);
        }
        if (handlingPiece != null) {
            paint.setColor(selectedLineColor);
            canvas.drawRoundRect(handlingPiece.getArea(), pieceRadian, pieceRadian, paint);
        }
    }

    public final void drawLine(Canvas canvas, Layout.Line line) {
        if (line.horizontal) {
            // Maps unit coordinates into bounds. For example, with bounds top 0, height 1000 and
            // position 0.5, y is 500.
            float y = bounds.top + line.position * bounds.height();
            canvas.drawLine(bounds.left + line.start * bounds.width(), y, bounds.left + line.end * bounds.width(), y, paint);
        } else {
            float x = bounds.left + line.position * bounds.width();
            canvas.drawLine(x, bounds.top + line.start * bounds.height(), x, bounds.top + line.end * bounds.height(), paint);
        }
    }

    public final CollagePiece findPiece(float x, float y) {
        for (CollagePiece piece : pieces) {
            if (piece.contains(x, y)) {
                return piece;
            }
        }
        return null;
    }

    public final Layout.Line findLine(float x, float y) {
        // The reach is the padding or 12 dp, whichever is larger. The finger must be within half
        // of it across the line and within start..end along it. For example, at density 2 with
        // padding 10, the reach is 24, so a touch within 12 px counts. The first matching line
        // wins.
        float reach = Math.max(piecePadding, 12 * getResources().getDisplayMetrics().density);
        for (Layout.Line line : layout.getLines()) {
            float along = line.horizontal ? (x - bounds.left) / bounds.width() : (y - bounds.top) / bounds.height();
            float across = line.horizontal ? bounds.top + line.position * bounds.height()
                    : bounds.left + line.position * bounds.width();
            if (along >= line.start && along <= line.end && Math.abs((line.horizontal ? y : x) - across) <= reach / 2) {
                return line;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || layout == null || bounds.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                // A line takes priority over a piece under the same finger. With canMoveLine off,
                // only pieces can be picked.
                handlingLine = canMoveLine ? findLine(x, y) : null;
                downPiece = handlingLine == null ? findPiece(x, y) : null;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes the slop, moved stays true until the next ACTION_DOWN,
                // even if the finger comes back.
                if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                if (handlingLine != null) {
                    // Converts the finger position to a unit coordinate along the line's axis.
                    // moveLine clamps it, and the pieces are laid out again on every move event.
                    layout.moveLine(handlingLine, handlingLine.horizontal
                            ? (y - bounds.top) / bounds.height() : (x - bounds.left) / bounds.width());
                    layoutPieces();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (handlingLine != null) {
                    handlingLine = null;
                    invalidate();
                } else if (downPiece != null) {
                    // The piece under the finger at release becomes the swap target.
                    onPieceReleased(findPiece(x, y));
                }
                downPiece = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                handlingLine = null;
                downPiece = null;
                invalidate();
                return true;
        }
        return false;
    }

    public final void onPieceReleased(CollagePiece upPiece) {
        // A drag from piece 0 onto piece 2 swaps both lists, clears the selection and reports (0,
        // 2) to actionListener. A drag that ends on the same piece, in a gap or outside does
        // nothing. Without movement the gesture is a tap: tapping the selected piece deselects it
        // and reports -1, and tapping another piece selects it and reports its index.
        int from = pieces.indexOf(downPiece);
        if (moved) {
            if (upPiece != null && upPiece != downPiece) {
                int to = pieces.indexOf(upPiece);
                Collections.swap(pieces, from, to);
                Collections.swap(piecePaths, from, to);
                handlingPiece = null;
                layoutPieces();
                if (actionListener != null) {
                    actionListener.onSizeChanged(from, to);
                }
            }
            return;
        }
        handlingPiece = handlingPiece == downPiece ? null : downPiece;
        invalidate();
        if (pieceSelectedListener != null) {
            pieceSelectedListener.onPieceSelected(handlingPiece == null ? -1 : from);
        }
    }
}
