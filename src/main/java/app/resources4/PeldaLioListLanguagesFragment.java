/*
 * Dialog fragment that shows the language names passed in its arguments and reports the tapped
 * position to a LanguageSelectionListener before dismissing. newInstance stores the list in the
 * argument bundle, which the framework keeps when it recreates the fragment. onCreateDialog builds
 * an AlertDialog around a ListView backed by that list and anchors the window near the top end.
 * onResume sizes the window from dimension resources, and showLanguageDialog clears any earlier
 * instance under the same tag before showing this one.
 */
package app.resources4;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.util.AppLog;

import java.util.ArrayList;

public class PeldaLioListLanguagesFragment extends DialogFragment  {

    public ArrayAdapter<String> languageAdapter;
    public interface LanguageSelectionListener {
        void onLanguageSelected(int position);
    }

    /**
     * Set only through setSelectionListener and not kept in the arguments, so a recreated fragment
     * has no listener and a tap only dismisses it.
     */
    public LanguageSelectionListener selectionListener = null;

    /**
     * The key "fontLanguageList" must match the one read in onCreateDialog.
     */
    public static PeldaLioListLanguagesFragment newInstance( ArrayList<String> languageList ) {
        AppLog.info("PeldaLioListLanguagesFragment.newInstance");
        PeldaLioListLanguagesFragment fragment = new PeldaLioListLanguagesFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("fontLanguageList", languageList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppLog.info("PeldaLioListLanguagesFragment.onxCreateDialog");

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(LayoutIds.fpick_fragment_online_font_languanges, null, false);

        // Without arguments languageAdapter stays null and the list shows no items.
        if (getArguments() != null) {
            ArrayList<String> languageList = getArguments().getStringArrayList("fontLanguageList");

            // Adapter positions follow the order of languageList, so the reported position indexes
            // the caller's list.
            languageAdapter = new ArrayAdapter<>(getActivity(), LayoutIds.fpick_languages_list_item, android.R.id.text1, languageList);
        }

        ListView languageListView = (ListView) view.findViewById(ViewIds.font_language_fragment_list_view);
        languageListView.setAdapter(languageAdapter);

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity(), StyleResources.fpick_MyCustomTheme);

        builder.setView(view);
        final AlertDialog dialog = builder.create();

        languageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                selectLanguage(position);
            }
        });

        // Only a click picks a language and closes the dialog; a selection event just highlights an item.
        languageListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppLog.debug(" Item highlighted");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                AppLog.debug(" Nothing Selected");
            }
        });
        // Gravity TOP and END make x and y offsets from the top and end edges, 50 and 180 pixels.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.TOP| Gravity.END;
        wlp.x = 50;
        wlp.y = 180;

        return dialog;
    }

    public void setSelectionListener (LanguageSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The listener, if set, is called before the dialog is dismissed; the dialog closes either
     * way.
     */
    public final void selectLanguage(int position) {
        if (selectionListener != null) {
            selectionListener.onLanguageSelected(position);
            dismiss();
        } else {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the dialog exists, so getDialog returns it here and its window can be sized.
        int width = getResources().getDimensionPixelSize(Dimens.languages_dialog_width);
        int height = getResources().getDimensionPixelSize(Dimens.languages_dialog_height);
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Removes any earlier instance under the same tag, then pops that back stack entry before
     * showing. Errors in either step are ignored so the dialog is still shown.
     */
    public void showLanguageDialog(FragmentActivity activity) {
        AppLog.debug("PeldaLioListLanguagesFragment.showDialog");

        try {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

            // remove a previous instance of this dialog from the FragmentManager
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("PeldaLioListLanguagesFragment");
            if (prev != null) {
                ft.remove(prev);
            }

            // commit is asynchronous, so the entry is added when the transaction runs.
            ft.addToBackStack("PeldaLioListLanguagesFragment");
            ft.commit();
        } catch (Throwable th) {

        }

        try {
            // POP_BACK_STACK_INCLUSIVE pops the named entry together with everything above it.
            activity.getSupportFragmentManager().popBackStackImmediate("PeldaLioListLanguagesFragment", activity.getSupportFragmentManager().POP_BACK_STACK_INCLUSIVE); // remove the previous instance if any
        } catch (Throwable th) {

        }

        // Only show the dialog while the activity is still alive.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            show(activity.getSupportFragmentManager(), "PeldaLioListLanguagesFragment");
        } else {
            AppLog.warn("PeldaLioListLanguagesFragment.showDialog, activity is not active! Cannot show dialog!");
        }
    }

}
