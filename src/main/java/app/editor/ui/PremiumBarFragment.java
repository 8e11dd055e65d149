/*
 * Shows a bar whose text depends on whether EditorLibrary's canSend() returns true.
 */
package app.editor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class PremiumBarFragment extends Fragment {


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // rootView is already set here, because onCreateView runs first. True selects the
        // subscribe text and false the upgrade text.
        boolean isPremium = EditorLibrary.getLibrary().canSend();
        TextView textView = rootView.findViewById(ViewIds.editor_premium_bar_text);
        if (isPremium) {
            textView.setText(getContext().getText(StringResources.SUBSCRIBE_TO_PRO_TEXT));
        } else {
            textView.setText(getContext().getText(StringResources.UPGRADE_TO_PRO_TEXT));
        }
    }

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes.editor_premium_bar_fragment, container, false);
        return rootView;
    }
}
