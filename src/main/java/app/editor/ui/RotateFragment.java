/*
 * Editor screen for rotating the image in 90-degree steps and flipping it. The rotate button keeps
 * rotation within 0–359 and passes it to editorController.setScale. The flip buttons toggle their
 * flags and push the shared TransformFilter into the history. onApplyClicked hands the rotation
 * and both flags to setRotationData.
 */
package app.editor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import gpuimage.filter.Rotation;
import gpuimage.filter.TransformFilter;

public class RotateFragment extends AbstractMediaEditorFragment {
    /**
     * Only ever changes by ±90 with wrap-around, so it is always one of 0, 90, 180 or 270.
     */
    public int rotation = 0;
    public boolean flipHorizontal = false;
    public boolean flipVertical = false;
    /**
     * A single instance created in onCreate. Every flip mutates it and adds that same instance to
     * the history again.
     */
    public TransformFilter imageTransformer;

    @Override
    public void onApplyClicked() {
        // rotation is always a multiple of 90, so fromDegrees receives one of the four step
        // values.
        editorController.setRotationData(Rotation.fromDegrees(rotation), flipHorizontal, flipVertical);

        super.onApplyClicked();
    }

    @Override
    public void onCancelClicked() {
        super.onCancelClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageTransformer = new TransformFilter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes.editor_rotate_fragment, container, false);


        ImageButton imageButton = rootView.findViewById(ViewIds.imgEditorRotateButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // a single flip mirrors the image, so the rotation direction is reversed
                if ((flipHorizontal && !flipVertical) || (flipVertical && !flipHorizontal)) {
                    // For example, starting from 0 with exactly one flip set: 0 - 90 = -90, which
                    // wraps to 270. With no flips or both flips, starting from 270: 270 + 90 =
                    // 360, which wraps to 0.
                    rotation -= 90;
                    if (rotation < 0) {
                        rotation += 360;
                    }
                } else {
                    rotation += 90;
                    if (rotation >= 360) {
                        rotation -= 360;
                    }
                }
                editorController.setScale(rotation);
            }
        });

        imageButton = rootView.findViewById(ViewIds.imgEditorFlipHorizontalButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipHorizontal = !flipHorizontal;

                imageTransformer.flipHorizontal();
                editorController.getHistory().addFilter(imageTransformer);
            }
        });

        imageButton = rootView.findViewById(ViewIds.imgEditorFlipVerticalButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipVertical = !flipVertical;

                imageTransformer.flipVertical();
                editorController.getHistory().addFilter(imageTransformer);

            }
        });

        // This screen offers apply only; the cancel button is hidden.
        hideCancelButton();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

        editorController.setCurrentScreen(2);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
