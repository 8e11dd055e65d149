package app.drawable;

import androidx.fragment.app.Fragment;

/**
 * The editor's tools panel, created through EditorFragmentProvider. No screen of the video editor
 * opens it, so it has no view of its own.
 */
public class EditorToolsFragment extends Fragment {
}
