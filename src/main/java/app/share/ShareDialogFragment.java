/*
 * Shows a titled dialog that lists the apps able to handle a share, driven by a SharingInfo passed
 * through the fragment arguments. newInstance stores it, and onCreateDialog reads it back, builds
 * a light-themed AlertDialog around the inflated layout and asks the package manager for matching
 * activities. onActivityCreated then builds the ShareAdapter from those fields and attaches it to
 * a four-column grid. rootView, sharingInfo and resolveInfos are filled in onCreateDialog and read
 * later, so that method must run first. show clears earlier instances before adding this one.
 */
package app.share;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.SafeDialogFragment;
import app.resource2.LayoutIds;
import app.resource2.StringIds;
import app.resource2.ViewIds;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.visover.share.SharingInfo;

import java.util.List;

public class ShareDialogFragment extends SafeDialogFragment {

    public View rootView;
    public List<ResolveInfo> resolveInfos;
    public SharingInfo sharingInfo;
    public ShareAdapter adapter = null;
    /**
     * Number of app icons per row in the grid.
     */
    public int columnCount = 4;

    public static ShareDialogFragment newInstance(SharingInfo sharingInfo) {
        ShareDialogFragment dialog = new ShareDialogFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateDialog.
        args.putParcelable("sharingInfo", sharingInfo);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            // Prefers the saved state when it holds the sharingInfo key and otherwise uses the
            // arguments set by newInstance.
            Bundle args = savedInstanceState == null || !savedInstanceState.containsKey("sharingInfo") ? getArguments() : savedInstanceState;
            // The inflater and the builder both use this wrapper, so the layout and the dialog
            // share the device default light dialog theme.
            androidx.appcompat.view.ContextThemeWrapper themedContext = new androidx.appcompat.view.ContextThemeWrapper(getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog);
            LayoutInflater inflater = getActivity().getLayoutInflater().cloneInContext(themedContext);
            AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
            rootView = inflater.inflate(LayoutIds.fragment_share_dialog, null);
            AlertDialog.Builder dialogBuilder = builder.setTitle(StringIds.SHARE).setView(rootView);
            sharingInfo = (SharingInfo) args.getParcelable("sharingInfo");
            Intent intent = sharingInfo.createShareIntent(getActivity());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Flags of 0 list every activity matching this intent; the adapter later builds its
            // own intent from the same SharingInfo.
            resolveInfos = getActivity().getPackageManager().queryIntentActivities(intent, 0);
            return dialogBuilder.create();
        } catch (Throwable t) {
            AppLog.info("ShareDialogFragment.onCreateDialog failed: " + (sharingInfo != null ? sharingInfo.toString() : "null"));
            AppLog.error(t.toString());
            CrashlyticsWrapper.recordException(t);
            AlertDialog.Builder fallbackBuilder = new AlertDialog.Builder(getActivity());
            rootView = getActivity().getLayoutInflater().inflate(LayoutIds.fragment_share_dialog, null);
            return fallbackBuilder.create();
        }
    }

    public void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(ViewIds.share_video_recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnCount));
    }

    /**
     * Each step has its own catch, so a failed removal does not stop the back stack pop or the
     * show.
     */
    public void show(FragmentActivity activity) {
        // Remove a previously shown share dialog first
        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Fragment previous = activity.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
            if (previous != null) {
                transaction.remove(previous);
            }
            // Together with popBackStack(null, POP_BACK_STACK_INCLUSIVE) below, this pops every
            // back stack entry, including this removal.
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }
        try {
            activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }
        // Showing needs a live activity; for a finishing or destroyed one only a warning is
        // logged.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Uses the same tag that findFragmentByTag searches above, so the next call finds this
            // instance.
            show(activity.getSupportFragmentManager(), "ShareDialogFragment");
        } else {
            AppLog.warning("ShareDialogFragment.showDialog, activity is not active! Cannot show dialog!");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built at most once per fragment instance. It uses the sharingInfo and
        // resolveInfos filled in onCreateDialog.
        if (adapter == null && getArguments() != null) {
            adapter = new ShareAdapter(getContext(), sharingInfo, resolveInfos, getActivity().getPackageManager(), this);
        }
        // Runs on every activity creation and reattaches the kept adapter to the newly found
        // RecyclerView.
        setupRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
