/*
 * Shows the progress of a video edit that a background engine service renders, then hands off to
 * the result screen. onCreate rebuilds a VideoEditorFragment from saved state or intent extras,
 * and onStart loads a thumbnail, binds the service and registers this activity as its
 * EngineEventListener. When the service connects, onConnected sends it the intents for reopening
 * this runner and the result screen, and submits the edit once when runnerAction is 0. The service
 * callbacks then set processingStatus and update the UI. A confirmed cancel asks the service to
 * stop and schedules finishRunnable as a fallback that ends the screen 3 seconds later.
 */
package com.calvalia.videokit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.feedback.RatingEvent;
import app.feedback.RatingStateManager;
import app.feedback.FeedbackUtil;
import app.ads.EditorAdsLoader;
import app.file.TempFileManager;
import app.lifecycle.LifecycleEvent;
import app.media.library.util.ScreenTracker;
import app.resources6.VideoEditor;
import app.resources6.VideoEditorFragment;
import app.ads2.AdsConfiguration;
import app.video.settings.LinkedSource;
import app.codec.MediaCodecUtils;
import app.media.common.transform.RoundedCornersTransform;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.PixelUtil;
import app.videoengine.EngineEventListener;
import app.videoengine.VideoEngineServiceCommunicator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.media.common.widget.SafeImageView;
import com.calvalia.R;
import com.calvalia.CalvaLiaApplication;
import com.util.activity.NoStatusBarActivity;
import com.zaldeto.VideoFailureCardView;

import java.io.File;

public class VideoEditorCalvaLiaRunnerActivity extends NoStatusBarActivity implements EngineEventListener {

    public TextView progressText = null;
    public ProgressBar progressBar;
    public SafeImageView thumbnailView;
    public VideoEditor videoProcessor = null;
    /**
     * Output file path checked by deleteUnusedVideoFile; while it is null that cleanup returns at
     * once.
     */
    public String videoPath;

    /**
     * Bound to the main looper so finishRunnable runs on the UI thread, where finish() and the
     * views may be touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fallback run after a confirmed cancel; it calls onCancelled itself unless the activity is
     * already finishing or destroyed.
     */
    public Runnable finishRunnable;


    /**
     * we define the video Uri when completed
     */

    public Uri videoUri = null;

    /**
     * define the current status of the processing
     */
    public int processingStatus = 0;
    /**
     * processingStatus above takes 0 before any event, 1 once progress arrives, 2 completed, 3
     * failed and 4 cancelled. runnerAction takes 0 when the edit still has to be sent to the
     * service, 1 once it has been sent, and 2 when a finished video URI is passed in and only the
     * result is shown.
     */
    public int runnerAction = 0;


    /**
     * Chooses its source by whether state was saved: a recreated activity reads its own bundle, a
     * fresh one reads the intent extras. Both paths build a new VideoEditorFragment and restore it
     * from a "videoEditor" bundle when one is present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.info("VideoEditorCalvaLiaRunnerActivity.onCreate");
        super.onCreate(savedInstanceState);
        ScreenTracker.getInstance().trackScreen("VideoEditorCalvaLiaRunnerActivity", LifecycleEvent.ON_CREATE);

        setContentView(R.layout.activity_video_editor_shot_motion_runner);


        thumbnailView = findViewById(R.id.calvalia_runner_thumbnail);

        progressBar = findViewById(R.id.calvalia_video_progress_bar);
        progressText = findViewById(R.id.calvalia_video_progress_text);
        progressText.setText("0%");

        ImageButton cancelButton = findViewById(R.id.calvalia_cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCancel(VideoEditorCalvaLiaRunnerActivity.this);
            }
        });

        // Checking the activity first keeps a late callback from running the cancel cleanup on an
        // activity that has already closed.
        finishRunnable = new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                onCancelled();
            }
        };

        if (savedInstanceState != null) {
            processingStatus = savedInstanceState.getInt("processingStatus", 0);
            // Defaults to 1, so a recreated runner with no saved action is treated as already
            // submitted and never sends the edit again in onConnected.
            runnerAction = savedInstanceState.getInt("runnerAction", 1);
            videoProcessor = new VideoEditorFragment(getApplicationContext());


            videoUri = savedInstanceState.getParcelable("video_uri_bundle_key");


            //restore the Video Editor object if existing
            Bundle videoEditorBundle = savedInstanceState.getBundle("videoEditor");
            if (videoEditorBundle != null) {
                videoProcessor.restoreState(this, videoEditorBundle);
            }


            // A saved status of 2 means the video was already finished before recreation. The
            // screen goes straight to the result, and showVideoResult also finishes this activity.
            if (processingStatus == 2) {
                if (videoUri != null) {
                    showVideoResult(videoUri);
                }
            }

        } else {

            //check if we receive a video file through the intent
            if (getIntent().getData() != null) {
                // Runs only when the intent carries a data URI, such as a video opened from
                // outside the editor.
                CalvaLiaApplication.getComponentFactory().initializeWithActivity(this);
            }

            Bundle extras = getIntent().getExtras();
            // Reads from the extras bundle with no null check. A missing runnerAction means 0,
            // which makes onConnected submit the edit.
            runnerAction = extras.getInt("runnerAction", 0);

            videoProcessor = new VideoEditorFragment(getApplicationContext());


            // Only action 2 carries a finished video URI. Every other action leaves videoUri null
            // here.
            if (runnerAction == 2) {
                videoUri = extras.getParcelable("video_uri_bundle_key");
            }
            //restore the Video Editor object if existing
            Bundle videoEditorBundle = extras.getBundle("videoEditor");
            if (videoEditorBundle != null) {
                videoProcessor.restoreState(this, videoEditorBundle);
            }


            if (runnerAction == 2) {
                if (videoUri != null) {
                    showVideoResult(videoUri);
                }
            }

        }

        AppLog.debug("VideoEditorCalvaLiaRunnerActivity.onCreate processingStatus: " + processingStatus + " runnerAction: " + runnerAction);

        // Ads are set up only for users without the premium purchase.
        if (! CalvaLiaApplication.getAppStore().isPremiumPurchased()) {

            //setup and load the In Content Ads
            AdsConfiguration adsConfiguration = videoProcessor.getAdConfiguration();
            // If there is no ad configuration, the case is logged and reported, but the ads
            // fragment is still added below.
            if (adsConfiguration != null) {
                EditorAdsLoader.getInstance().init(adsConfiguration.getNativeRunnerAdUnitId());
                EditorAdsLoader.getInstance().prepareAd(this.getApplicationContext());
            }
            else {
                AppLog.error("VideoEditorCalvaLiaRunnerActivity.onCreate,  adsConfiguration is Null!");
                CrashlyticsWrapper.recordException(new NullPointerException("AlvovanVideoEditorRunnerActivity adsConfiguration is Null!"));
            }

            showAdsFragment();
        }
    }

    /**
     * Static entry used by the cancel button listener. It only forwards to the confirmation
     * dialog.
     */
    public static void requestCancel(VideoEditorCalvaLiaRunnerActivity activity) {
        activity.showCancelConfirmation();
    }

    /**
     * Static entry used by the dialog's YES listener to restart the 3-second fallback timer.
     */
    public static void rescheduleFinishCheck(VideoEditorCalvaLiaRunnerActivity activity) {
        activity.scheduleFinishCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds from the service and drops the communicator singleton, so the next start binds
        // afresh.
        releaseVideoProcessing();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


        // Stores the editor state under "videoEditor", the key onCreate reads back.
        if (videoProcessor != null) {
            Bundle videoEditorBundle = new Bundle();
            videoProcessor.saveState(videoEditorBundle);
            outState.putBundle("videoEditor", videoEditorBundle);
        }

        outState.putInt("runnerAction", runnerAction);
        outState.putInt("processingStatus", processingStatus);

        // Saved only once a URI is known, so onCreate's restore can find it when status is 2.
        if (videoUri != null) {
            outState.putParcelable("video_uri_bundle_key", videoUri);
        }
    }

    @Override
    public void onStart() {
        AppLog.debug("VideoEditorCalvaLiaRunnerActivity.onStart");
        super.onStart();

        //load thumbnail into image view
        final int THUMBNAIL_CORNER_RADIUS = PixelUtil.dpIntToPx(this, 4);

        //load image thumbnail from url
        RequestBuilder<Bitmap> thumbRequestBuilder = Glide.with(this).asBitmap();
        // The thumbnail comes from the first video source, so the editor state must hold at least
        // one source.
        thumbRequestBuilder
                .load(videoProcessor.getVideoSourceConfig().get(0).getUri());
        thumbRequestBuilder = thumbRequestBuilder
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.alvovan_md_primary_background_dark)
                .skipMemoryCache(true);
        thumbRequestBuilder
                .transition(BitmapTransitionOptions.withCrossFade())
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(),
                        new RoundedCornersTransform(THUMBNAIL_CORNER_RADIUS, 0,
                                RoundedCornersTransform.CornerType.ALL)))
                .into(this.thumbnailView);

        //bind the activity to the background service
        bindProcessingService();
        //report the service the Activity is starting to display
        VideoEngineServiceCommunicator.getInstance().hideNotification();
    }


    @Override
    public void onStop() {
        AppLog.debug("VideoEditorCalvaLiaRunnerActivity.onStop");
        super.onStop();
        if (processingStatus == 1) {
            VideoEngineServiceCommunicator.getInstance().showNotification();
        }
    }

    @Override
    public void onBackPressed() {
        AppLog.debug("VideoEditorCalvaLiaRunnerActivity.onBackPressed");

        // While status is 1, back asks for cancel confirmation. In any other state it closes the
        // screen normally.
        if (processingStatus == 1) {
            //only show a confirmation dialog if processing and not completed
              showCancelConfirmation();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * we bind our activity to the background service
     * and register to process related notifications
     */
    public final void bindProcessingService() {
        //bind to the background service
        if (!VideoEngineServiceCommunicator.getInstance().isBound()) {
            VideoEngineServiceCommunicator.getInstance().bindService(this.getApplicationContext());
        } else {
            VideoEngineServiceCommunicator.getInstance().requestStatus();
        }
        //register the current activity to get
        //progress update during video processing
        VideoEngineServiceCommunicator.getInstance().registerListener(this);
    }

    public final void scheduleFinishCheck() {
        // Clearing any pending check first leaves only one fallback queued. Each confirmed cancel
        // restarts the full 3000 ms wait.
        handler.removeCallbacks(finishRunnable);
        handler.postDelayed(finishRunnable, 3000);
    }

    /**
     * called when the Progress Service we joined is connected
     */
    @Override
    public void onConnected() {
        AppLog.info("VideoEditorCalvaLiaRunnerActivity.onVideoProcessingServiceConnected");
        // Sends the service the intent it can use to reopen this runner with runnerAction 1,
        // followed by the result screen intent.
        restartRunner();
        this.openResultScreen();
        // A runner opened by the editor (runnerAction 0) hands the edit to the service once.
        if (runnerAction == 0) {
            Bundle videoEditorBundle = new Bundle();
            videoProcessor.saveState(videoEditorBundle);
            VideoEngineServiceCommunicator.getInstance().runAction(getApplicationContext(), videoEditorBundle);
            // Setting 1 right after submitting stops a later reconnect, or a recreation through
            // onSaveInstanceState, from sending the edit twice.
            runnerAction = 1;
        }
        // Asks for the current status so the UI catches up with work already under way.
        VideoEngineServiceCommunicator.getInstance().requestStatus();
    }

    @Override
    public void onProgress(int percentProgress) {
        // Progress arriving after the activity has closed is ignored.
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }

        updateProgress(percentProgress);

        // Setting 1 here means onStop will show the notification and back will ask for
        // confirmation.
        processingStatus = 1;
    }

    @Override
    public void onCancelled() {
        AppLog.info("VideoEditorCalvaLiaRunnerActivity.onVideoProcessingCanceled");
        // Reached from the service or from finishRunnable. It releases the service, removes a
        // leftover output file, clears pending temp files and closes the screen.
        processingStatus = 4;
        releaseVideoProcessing();
        //delete unused video file
        deleteUnusedVideoFile();
        //delete any other pending for deletion file
        TempFileManager.getInstance().deletePendingFiles();
        finish();
    }

    @Override
    public void onCompleted(Uri uri) {
        //we have successfully completed the processing
        // get notified from the ProgressService we are bound to
        AppLog.info("VideoEditorCalvaLiaRunnerActivity.onVideoProcessingSuccessfullyCompleted, " + uri.toString());
        //check if we are still active
        if ((!this.isFinishing()) && (!this.isDestroyed())) {
            // The status and URI are stored before showVideoResult finishes the activity.
            processingStatus = 2;
            videoUri = uri;
            showCompletedStatus();
            showVideoResult(uri);
            //add a user rating event
            RatingStateManager.getInstance().processEvent(RatingEvent.EVENT_FILE_PROCESSED, getApplicationContext());

            if (videoProcessor != null) {
                // After success, the session is saved only when session saving is enabled in the
                // editor configuration.
                if (videoProcessor.getEditorConfiguration().isSessionSaveEnabled()) {
                    videoProcessor.saveSession();
                }
            }
        }
    }

    @Override
    public void onFailed() {
        // The status and the output file deletion are set before the liveness check, so they still
        // run when the activity is already closing.
        processingStatus = 3;
        //delete unused video file
        deleteUnusedVideoFile();

        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }

        AppLog.warn("VideoEditorCalvaLiaRunnerActivity.onVideoProcessingFailed");
        // Swaps the progress card for the failure card, logs the encoder capabilities and saves
        // the session whatever the session setting is.
        showFailureCard();
        MediaCodecUtils.logEncoderCapabilities();
        if (videoProcessor != null) {
            videoProcessor.saveSession();
        }
    }

    /**
     * deletes the video file if got created and
     * does not match any of the input video file
     */
    public final void deleteUnusedVideoFile() {
        if (videoPath == null) {
            return;
        }

        // An empty output file is always deleted. A non-empty one is deleted only when its path
        // matches none of the source file paths, so an output that equals an input file is kept,
        // and nothing is deleted while videoProcessor is null.
        File videoFile = new File(videoPath);
        if (!videoFile.exists()) {
            return;
        }
        if (videoFile.length() == 0) {
            videoFile.delete();
            return;
        }
        if (videoProcessor != null) {
            boolean isVideoExported = false;
            LinkedSource linkedSources = videoProcessor.getVideoSourceConfig();
            for (int i = 0; i < linkedSources.size(); i++) {
                if (linkedSources.get(i).getFilePath().contentEquals(videoPath)) {
                    isVideoExported = true;
                    break;
                }
            }
            if (!isVideoExported) {
                videoFile.delete();
            }
        }
    }

    public final void releaseVideoProcessing() {
        // The order is unbind, then stop listening, then discard the communicator singleton.
        VideoEngineServiceCommunicator.getInstance().unbindService(this.getApplicationContext());
        VideoEngineServiceCommunicator.getInstance().unregisterListener(this);
        VideoEngineServiceCommunicator.destroyInstance();
    }


    public final void restartRunner() {

        // Built for the service to relaunch this screen with runnerAction 1, so a relaunch never
        // submits again. The flags bring an existing instance to the front instead of stacking a
        // new one.
        Intent runnerIntent = new Intent(getApplicationContext(), VideoEditorCalvaLiaRunnerActivity.class);
        runnerIntent.putExtra("runnerAction", 1);

        Bundle videoEditorBundle = new Bundle();
        videoProcessor.saveState(videoEditorBundle);
        runnerIntent.putExtra("videoEditor", videoEditorBundle);
        runnerIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        VideoEngineServiceCommunicator.getInstance().sendRunnerActivityInfo(runnerIntent);

    }

    /**
     * hands the result screen intent to the service
     */
    public final void openResultScreen() {
        // The result intent has no extras, unlike the one built in showVideoResult.
        Intent resultIntent = new Intent(getApplicationContext(), CalvaLiaVideoResultActivity.class);
        VideoEngineServiceCommunicator.getInstance().sendResultActivityInfo(resultIntent);
    }

    /**
     * update the current processing progress
     */
    public final void updateProgress(int progress) {
        try {
            // The int percentage is passed through the float rounding unchanged, for example 42
            // stays 42. Any exception while updating the views is logged and reported rather than
            // thrown back into the callback.
            progressBar.setProgress(Math.round(progress * 1.0f));
            progressText.setText(progress + "%");
            progressBar.setProgress(Math.round(progress * 1.0f));
            progressText.setText(progress + "%");
        } catch (Throwable t) {
            AppLog.error("VideoEditorCalvaLiaRunnerActivity.onProgressChange, " + t.toString());
            CrashlyticsWrapper.recordException(t);
        }
    }

    public final void showCompletedStatus() {
        //check if we are still active
        if ((!this.isFinishing() && (!this.isDestroyed()))) {
            AppLog.info("VideoEditorCalvaLiaRunnerActivity.onActionSuccessfullyCompleted");
            // The text is hidden and then faded in. The final state is "100%" with the bar full.
            progressText.setVisibility(View.INVISIBLE);
            progressText.setText(R.string.COMPLETED);
            Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fadein);
            progressText.startAnimation(animation);
            //fade-in
            progressText.setVisibility(View.VISIBLE);
            progressText.setText("100%");
            progressBar.setProgress(100);
        } else {
            AppLog.warn("VideoEditorCalvaLiaRunnerActivity.onActionCompleted, already detached! Do nothing!");
        }
    }


    /**
     * display the Fragment Ads panel at the bottom of the Activity
     */
    public final void showAdsFragment() {
        AppLog.debug("VideoEditorCalvaLiaRunnerActivity.showAdsFragment");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Any fragment already in the bottom container is removed in its own transaction before
        // the replace, so a recreated activity does not keep its old ads fragment.
        Fragment mediaEditorAdsFragment = CalvaLiaApplication.getComponentRegistry().createAdsFragment();

        Fragment existingFragment = fragmentManager.findFragmentById(R.id.calvalia_video_editor_runner_bottom_container);

        if (existingFragment != null) {
            FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
            removeTransaction.remove(existingFragment);
            removeTransaction.commit();
        }
        fragmentTransaction.replace(R.id.calvalia_video_editor_runner_bottom_container, mediaEditorAdsFragment, "MediaEditorAdsFragment");
        fragmentTransaction.commit();
    }


    public final void showFailureCard() {
        AppLog.info("VideoEditorCalvaLiaRunnerActivity.showFailure");

        // Hides the progress card and shows the failure card, whose feedback action opens a
        // support email.
        View cardView = findViewById(R.id.calvalia_runner_cardView);
        VideoFailureCardView failureCardView = (VideoFailureCardView) findViewById(R.id.video_failure_card);
        cardView.setVisibility(View.GONE);
        failureCardView.setVisibility(View.VISIBLE);

        failureCardView.setVisibility(View.VISIBLE);
        failureCardView.setOnEventsListener(new VideoFailureCardView.EventsListener() {
            @Override
            public void onFeedbackClicked() {
                openShareDialog();
            }
        });
    }

    public final void showCancelConfirmation() {
        // YES asks the service to cancel and starts the 3-second fallback. NO only closes the
        // dialog and processing continues.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.WARNING)
                .setMessage(R.string.CANCEL_CONFIRMATION)
                .setPositiveButton(R.string.YES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VideoEngineServiceCommunicator.getInstance().cancelVideoProcessing();
                        rescheduleFinishCheck(VideoEditorCalvaLiaRunnerActivity.this);
                    }
                })
                .setNegativeButton(R.string.NO, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }


    public final void showVideoResult(Uri outVideoUri) {
        AppLog.info("VideoEditorCalvaLiaRunnerActivity.showVideoResult");
        // The URI is passed under the same key that onCreate reads. Finishing keeps back
        // navigation from returning to the finished runner.
        Intent intent = new Intent(this, CalvaLiaVideoResultActivity.class);
        intent.putExtra("video_uri_bundle_key", outVideoUri);
        startActivity(intent);
        finish();
    }

    public void openShareDialog() {
        // Builds a feedback email from the package name and the SDK configuration's app name and
        // support address.
        FeedbackUtil.startFeedbackEmail(this,
                getPackageName(),
                CalvaLiaApplication.getSdkConfig().getAppName(),
                CalvaLiaApplication.getSdkConfig().getSupportEmail(),
                CalvaLiaApplication.getSdkConfig().getAppName()
        );
    }
}
