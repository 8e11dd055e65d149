package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.feedback.FeedbackUtil;
import app.feedback.RatingEvent;
import app.feedback.RatingStateManager;

import com.calvalia.R;

import media.library.MediaLibrary;

/**
 * Rating prompt placed at the bottom of a result screen. Four or five stars open the app's store
 * page, fewer stars open the feedback email, and the close button postpones the prompt. Each step
 * is reported to RatingStateManager, and the prompt removes itself afterwards.
 */
public class RatingBarFragment extends Fragment {

    public String packageName;
    public String appName;
    public String versionName;

    public static RatingBarFragment newInstance(String packageName, String appName, String versionName) {
        RatingBarFragment fragment = new RatingBarFragment();
        Bundle args = new Bundle();
        args.putString("packageName", packageName);
        args.putString("appName", appName);
        args.putString("versionName", versionName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        packageName = args.getString("packageName");
        appName = args.getString("appName");
        versionName = args.getString("versionName");

        View view = inflater.inflate(R.layout.rating_bar_fragment, container, false);
        TextView question = view.findViewById(R.id.rating_bar_question);
        question.setText(getString(R.string.rating_bar_question, appName, versionName));
        RatingBar stars = view.findViewById(R.id.rating_bar_stars);
        stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    onRated(rating);
                }
            }
        });
        view.findViewById(R.id.rating_bar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(RatingEvent.EVENT_RATING_ACTIVITY_CLOSED);
                close();
            }
        });
        return view;
    }

    public final void onRated(float rating) {
        if (rating >= 4) {
            report(RatingEvent.EVENT_RATING_SELECTED);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                report(RatingEvent.EVENT_RATING_PERFORMED);
            } catch (ActivityNotFoundException e) {
                report(RatingEvent.EVENT_RATING_CANCELED);
            }
        } else {
            report(RatingEvent.EVENT_FEEDBACK_SELECTED);
            FeedbackUtil.startFeedbackEmail(requireActivity(), packageName, appName,
                    MediaLibrary.getConfig().getSupportEmail(), appName);
            report(RatingEvent.EVENT_FEEDBACK_PERFORMED);
        }
        close();
    }

    public final void report(RatingEvent event) {
        RatingStateManager.getInstance().processEvent(event, requireContext().getApplicationContext());
    }

    public final void close() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
