/*
 * Runs a two-step prompt with one question and two buttons. The step field decides both the text
 * that showStep puts on the views and what each button does. Every answer goes to
 * RatingStateManager through sendEvent, and a final answer sets answered and removes the fragment.
 * onDestroy then reports a close only when no final answer was given.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.feedback.FeedbackUtil;
import app.feedback.RatingEvent;
import app.feedback.RatingStateManager;
import app.util.AppLog;
import media.library.MediaLibrary;

import com.calvalia.R;

/**
 * The rate-the-app prompt shown under a result. It first asks whether the user enjoys the app;
 * yes leads to the store rating question, no to the feedback question. Each answer is passed to
 * RatingStateManager, and leaving the prompt unanswered counts as closing it.
 */
public class RatingBarFragment extends Fragment {
    /**
     * Step values held in step; showStep and both click handlers branch on them.
     */
    public static final int STEP_ENJOYING = 0;
    public static final int STEP_RATING = 1;
    public static final int STEP_FEEDBACK = 2;

    public String packageName;
    public String appName;
    public String versionName;
    /**
     * Current step; each click reads it to pick the next step or the final action.
     */
    public int step = STEP_ENJOYING;
    /**
     * Set only by a final answer, so onDestroy does not also send the closed event.
     */
    public boolean answered = false;

    public TextView questionView;
    public Button positiveButton;
    public Button negativeButton;

    /**
     * The three strings go into the argument Bundle, which the framework restores when it
     * recreates the fragment, so onCreate can always read them back.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, and the reads below then fail.
        Bundle args = getArguments();
        packageName = args.getString("packageName");
        appName = args.getString("appName");
        versionName = args.getString("versionName");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rating_bar_fragment, container, false);
        questionView = view.findViewById(R.id.rating_question_textview);
        positiveButton = view.findViewById(R.id.positive_rating_button);
        negativeButton = view.findViewById(R.id.negative_rating_button);
        positiveButton.setOnClickListener(v -> onPositiveClick());
        negativeButton.setOnClickListener(v -> onNegativeClick());
        // Every newly created view starts at the first question, even when step had moved on
        // before the view was destroyed.
        showStep(STEP_ENJOYING);
        return view;
    }

    /**
     * Any value other than STEP_ENJOYING shares one pair of button labels, and any value other
     * than STEP_RATING shows the feedback question.
     */
    public final void showStep(int newStep) {
        step = newStep;
        if (step == STEP_ENJOYING) {
            questionView.setText(getString(R.string.RATING_BAR_QUESTION_ENJOYING, appName));
            positiveButton.setText(R.string.YES);
            negativeButton.setText(R.string.RATING_BAR_NOT_REALLY);
        } else {
            questionView.setText(step == STEP_RATING ? R.string.RATING_BAR_QUESTION_RATING : R.string.RATING_BAR_QUESTION_FEEDBACK);
            positiveButton.setText(R.string.RATING_BAR_OK_SURE);
            negativeButton.setText(R.string.RATING_BAR_NO_THANKS);
        }
    }

    public final void onPositiveClick() {
        if (step == STEP_ENJOYING) {
            // The first answer is reported but leaves answered false, because the prompt stays
            // open on the next question.
            sendEvent(RatingEvent.EVENT_RATING_SELECTED);
            showStep(STEP_RATING);
        } else if (step == STEP_RATING) {
            // answered is set before close so that the destruction that follows does not also
            // report a close.
            answered = true;
            sendEvent(RatingEvent.EVENT_RATING_PERFORMED);
            openStorePage();
            close();
        } else {
            answered = true;
            sendEvent(RatingEvent.EVENT_FEEDBACK_PERFORMED);
            FeedbackUtil.startFeedbackEmail(getActivity(), packageName, appName,
                    MediaLibrary.getConfig().getSupportEmail(), appName);
            close();
        }
    }

    public final void onNegativeClick() {
        // A no to the first question moves to the feedback question, not away from the prompt.
        if (step == STEP_ENJOYING) {
            sendEvent(RatingEvent.EVENT_FEEDBACK_SELECTED);
            showStep(STEP_FEEDBACK);
        } else {
            answered = true;
            // On either second question a no is final; the step chooses whether a rating or a
            // feedback cancel is reported.
            sendEvent(step == STEP_RATING ? RatingEvent.EVENT_RATING_CANCELED : RatingEvent.EVENT_FEEDBACK_CANCELED);
            close();
        }
    }

    /**
     * The store app's page of this app; the store's web page when no store app is installed.
     */
    public final void openStorePage() {
        // The market scheme is handled by an installed store app; when none is installed,
        // startActivity throws ActivityNotFoundException.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // The fallback is a web link; if nothing can open it either, the exception from this
            // call is not caught.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public final void close() {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, when a plain commit would throw.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public final void sendEvent(RatingEvent event) {
        AppLog.d("RatingBarFragment " + appName + " " + versionName + ": " + event.name());
        // requireContext throws if the fragment has no host, so events can only be sent while it
        // is attached.
        RatingStateManager.getInstance().processEvent(event, requireContext());
    }

    @Override
    public void onDestroy() {
        // onDestroy also runs when the fragment is recreated, so a rotation with no final answer
        // is reported as a close, as is stopping after the first question.
        if (!answered) {
            sendEvent(RatingEvent.EVENT_RATING_ACTIVITY_CLOSED);
        }
        super.onDestroy();
    }
}
