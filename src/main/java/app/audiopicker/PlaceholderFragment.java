/*
 * Inflates one fixed layout as the fragment's whole view and has no other behaviour.
 */
package app.audiopicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvalia.R;

/**
 * The only page of the Featured tab while the device is offline: it says that the online songs
 * need a connection.
 */
public class PlaceholderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself; passing the
        // container still applies its layout params.
        return inflater.inflate(R.layout.apick_fragment_placeholder, container, false);
    }
}
