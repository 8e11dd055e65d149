/*
 * Edits the rotation and flip state of one clip while the viewer previews that clip alone. Setup
 * picks the clip from the saved state or creation arguments and hands the viewer a source list
 * built from it. The rotate button steps the stored angle by 90 degrees, wrapping at 360, and
 * passes the negated angle to the canvas manager; the two flip buttons toggle their flags and call
 * the canvas manager with the clip. The angle and flags stay in fields and reach the editor only
 * in applyEdits, and both apply and cancel put the editor's full source list back into the viewer.
 */
package app.drawable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.video.settings.VideoSource;
import app.video.settings.VideoSourceFactory;
import app.video.settings.LinkedSource;
import gpuimage.filter.Rotation;
import gpuimage.filter.TransformFilter;

public class RotateFragment extends AbstractVideoEditorFragment {
	/**
	 * Degrees, kept by the rotate button to one of 0, 90, 180 or 270, and converted with
	 * Rotation.fromDegrees only on apply.
	 */
	private int rotation = 0;
	private boolean  flipHorizontal  = false;
	private boolean flipVertical = false;

	/**
	 * Chosen in setupButtons; every button handler passes it to the canvas manager, so they rely
	 * on setup having run first.
	 */
	private VideoSource clip = null;

	public RotateFragment() {
	}

	public static RotateFragment newInstance(int currentSourceIndex, long currentLinkedTimeUs) {
		RotateFragment fragment = new RotateFragment();

		Bundle args = new Bundle();
		args.putInt("currentSourceIndex", currentSourceIndex);
		args.putLong("currentLinkedTimeUs", currentLinkedTimeUs);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void applyEdits() {
		// The accumulated rotation and flip flags are handed to the editor before the full source
		// list is restored in the viewer.
		videoEditor.setRotationData(Rotation.fromDegrees(rotation), flipHorizontal, flipVertical);

		videoEditor.getVideoViewer().setVideoSource(videoEditor.getVideoSourceConfig());

		super.applyEdits();
	}

	@Override
	public void cancelEdits() {

		// The stored angle and flags are simply not passed on; only the viewer is switched back to
		// the full source list.
		videoEditor.getVideoViewer().setVideoSource(videoEditor.getVideoSourceConfig());

		super.cancelEdits();
	}

	private void setupButtons(Bundle savedInstanceState) {
        ImageButton btn = rootView.findViewById(ViewIds.imgEditorRotateButton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				// The angle wraps so it never reaches 360, for example 270 + 90 = 360 becomes 0.
				rotation += 90;
				if (rotation >= 360) {
					rotation -= 360;
				}

				// The canvas manager receives the negated angle, so a stored 90 is sent as -90.
				int rotationInverted = -rotation;

				videoEditor.getCanvasManager().applyRotation(clip, rotationInverted);
            }
        });

		btn = rootView.findViewById(ViewIds.imgEditorFlipHorizontalButton);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				flipHorizontal = !flipHorizontal;
				videoEditor.getCanvasManager().resetItem(clip);
			}
		});

		btn = rootView.findViewById(ViewIds.imgEditorFlipVerticalButton);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				flipVertical = !flipVertical;
				videoEditor.getCanvasManager().lockLayer(clip);
			}
		});

		btn = rootView.findViewById(ViewIds.imgEditorFragmentControlCancel);
		// The cancel control is hidden on this screen.
		btn.setVisibility(View.INVISIBLE);


		// The creation arguments are used when there is no saved state or it lacks the index key.
		if (savedInstanceState == null || !savedInstanceState.containsKey("currentSourceIndex")) {
			savedInstanceState = getArguments();
		}

		int currentSourceIndex = savedInstanceState.getInt("currentSourceIndex", 0);
		long currentLinkedTimeUs = savedInstanceState.getLong("currentLinkedTimeUs", 0);

		LinkedSource sourList = videoEditor.getVideoSourceConfig();

		// With several sources, a valid index wins and otherwise the clip at the linked time is
		// taken; a single source is always entry 0.
		if (sourList.size() > 1) {
			if (currentSourceIndex >= 0 && currentSourceIndex < sourList.size()) {
				clip = sourList.get(currentSourceIndex);
			} else {
				clip = sourList.getSourceAt(currentLinkedTimeUs);
			}
		} else {
			clip = sourList.get(0);
		}

		// The viewer shows only this clip while the screen is open, until apply or cancel restores
		// the full list.
		videoEditor.getVideoViewer().setVideoSource(VideoSourceFactory.createFromSource(clip));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		rootView = inflater.inflate(Layouts.editor_rotate_fragment,
				container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupButtons(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        new TransformFilter();
	}

	@Override
	public void onStart() {
		super.onStart();
        // Reports screen id 2 to the editor each time the fragment starts.
        videoEditor.setCurrentScreen(2);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
