/*
 * Shows a produced video, whose uri comes from the saved state or the intent extra under
 * "video_uri_bundle_key". showVideoResult looks the uri up in VideoListManager, finishing if it is
 * unknown, fills the name and info text, and binds the edit, share, delete, details and play
 * buttons to that VideoInfo. onStart loads a rounded thumbnail for the same uri with Glide. Users
 * without premium see an upgrade button that opens the membership screen. A rating fragment may be
 * placed in the bottom container, and a finished deletion closes the screen.
 */
package com.calvalia.videokit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.editor.management.AnalyticsHelper;
import app.rating.RatingBarFragment;
import app.feedback.FeedbackUtil;
import app.file.FileUtils;
import app.lifecycle.LifecycleEvent;
import app.media.library.util.ScreenTracker;
import app.feedback.PromptAction;
import app.feedback.RatingStateManager;
import app.media.common.transform.RoundedCornersTransform;
import app.video.list.VideoListManager;
import app.video.settings.VideoSelection;
import app.share.ShareUtils;
import app.calvalia.core.VideoFeatureRouter;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.PixelUtil;
import app.video.dialog.VideoDeletionDialog;
import app.video.dialog.VideoDetailsDialog;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.media.common.widget.SafeImageView;
import com.media.video.data.VideoInfo;
import com.calvalia.R;
import com.calvalia.CalvaLiaApplication;
import com.util.activity.NoStatusBarActivity;
import com.visover.share.SharingInfo;

import java.io.FileNotFoundException;

public class CalvaLiaVideoResultActivity extends NoStatusBarActivity implements VideoDeletionDialog.DeleteListener {
  public TextView fileNameView;
  public TextView videoInfoView;
  public SafeImageView playButtonView;

  public Uri outputVideoUri = null;
  public VideoFeatureRouter videoActionHelper;

  /**
   * onCreate calls this after showVideoResult, which may already have called finish for an unknown
   * video, so a finishing screen gets no rating dialog. Only the SHOW_RATING_DLG action does
   * anything.
   */
  public final void checkAndShowRating() {
    if (this.isFinishing()) {
      AppLog.w("CalvaLiaVideoResultActivity.checkAndShowRating, do nothing! Activity is finishing");
      return;
    }
    PromptAction ratingAction = RatingStateManager.getInstance().getAction();
    if (ratingAction == PromptAction.SHOW_RATING_DLG) {
      AppLog.d("CalvaLiaVideoResultActivity.checkAndShowRating, Rating Action is SHOW_RATING_DLG");
      RatingBarFragment ratingDlg = RatingBarFragment.newInstance("com.calvalia", CalvaLiaApplication.getSdkConfig().getAppName(), FeedbackUtil.getAppVersion(this, getPackageName()));
      FragmentTransaction tran = this.getSupportFragmentManager().beginTransaction();
      // replace, not add, keeps at most one fragment in the bottom container.
      tran.replace(R.id.calvalia_video_editor_result_bottom_container, ratingDlg);
      tran.commit();
    }
  }

  public final void setupDeleteButton(VideoInfo videoInfo) {
    ImageButton delBtn = findViewById(R.id.deleteButton);
    delBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // onDeleteFinished, below, is this activity's DeleteListener callback and closes the
        // screen.
        VideoDeletionDialog frag = VideoDeletionDialog.newInstance(new VideoSelection(videoInfo), true, true);
        frag.showDialog(CalvaLiaVideoResultActivity.this);
      }
    });
  }

  public final void setupDetailsButton(VideoInfo videoInfo) {
    ImageButton detailsBtn = findViewById(R.id.detailsButton);
    detailsBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VideoDetailsDialog frag = VideoDetailsDialog.newInstance(videoInfo);
        frag.showDialog(CalvaLiaVideoResultActivity.this);
      }
    });
  }

  public final void setupEditButton(VideoInfo videoInfo) {
    ImageButton editBtn = findViewById(R.id.calvalia_edit_button);
    editBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsHelper.logVideoEditorRunnerMenuClick(CalvaLiaVideoResultActivity.this, "Edit");
        videoActionHelper.openVideoEditor(CalvaLiaVideoResultActivity.this, videoInfo);
      }
    });
  }

  public final void setupShareButton(VideoInfo videoInfo) {
    ImageButton shareBtn = findViewById(R.id.shareButton);
    shareBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The VideoInfo's own uri is preferred. A file uri built from fullPath is the fallback
        // when it is null.
        Uri theUri = videoInfo.uri;
        if (theUri == null) {
          theUri = FileUtils.getFileUri(CalvaLiaVideoResultActivity.this, videoInfo.fullPath);
        }
        SharingInfo sharingInfo = new SharingInfo("video/*", theUri);
        ShareUtils.shareVideo(CalvaLiaVideoResultActivity.this, videoInfo, sharingInfo);
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shot_motion_video_result);
    videoActionHelper = new VideoFeatureRouter();
    ScreenTracker.getInstance().trackScreen("CalvaLiaVideoResultActivity", LifecycleEvent.ON_CREATE);

    fileNameView = findViewById(R.id.file_name);
    videoInfoView = findViewById(R.id.video_info);
    playButtonView = findViewById(R.id.playButton);

    // Restore path: the uri saved in onSaveInstanceState is used again, and a null one finishes
    // the screen.
    if (savedInstanceState != null) {
      outputVideoUri = savedInstanceState.getParcelable("video_uri_bundle_key");
      if (outputVideoUri != null) {
        showVideoResult(outputVideoUri);
      } else {
        AppLog.w("CalvaLiaVideoResultActivity.onCreate, outputVideoUri is null!");
        finish();
      }
    } else {
      // The router is initialised only when the intent carries a data uri, which is separate from
      // the extra read below.
      if (getIntent().getData() != null) {
        videoActionHelper.initializeWithActivity(CalvaLiaVideoResultActivity.this);
      }
      // On a fresh start the uri comes from the intent extras. A null uri here, as from an intent
      // without extras, leaves the views empty instead of finishing.
      outputVideoUri = getIntent().getParcelableExtra("video_uri_bundle_key");
      if (outputVideoUri != null) {
        showVideoResult(outputVideoUri);
      }
    }
    View upgradePremiumBtn = this.findViewById(R.id.calvalia_videoresult_upgrade);
    // The button keeps its layout visibility for premium users. The click listener is attached
    // either way.
    if (!CalvaLiaApplication.getAppStore().isPremiumPurchased()) {
      upgradePremiumBtn.setVisibility(View.VISIBLE);
    }
    upgradePremiumBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(CalvaLiaVideoResultActivity.this, CalvaLiaPremiumMembershipActivity.class);
        CalvaLiaVideoResultActivity.this.startActivity(intent);
      }
    });

    checkAndShowRating();
  }

  @Override
  public void onStart() {
    super.onStart();
    // load the video thumbnail with rounded corners
    final SafeImageView videoThumbImageView = this.findViewById(R.id.video_thumb);
    videoThumbImageView.setDimOnPress(true);
    // The 4 dp radius is converted to pixels so the rounding looks the same across screen
    // densities.
    int cornerRadius = PixelUtil.dpIntToPx(this, 4);
    RequestBuilder<Bitmap> thumbRequest = Glide.with(this).asBitmap();
    thumbRequest.load(outputVideoUri);
    // The memory cache is skipped, so each onStart reloads the thumbnail from Glide's disk cache
    // or from the source.
    RequestBuilder<Bitmap> styledRequest = thumbRequest.diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.alvovan_md_primary_background_dark).skipMemoryCache(true);
    styledRequest.transition(BitmapTransitionOptions.withCrossFade());
    // Center crop comes before rounding, so the corners are cut from the cropped image.
    CenterCrop centerCrop = new CenterCrop();
    RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(cornerRadius, 0, RoundedCornersTransform.CornerType.ALL);
    styledRequest.transform(new MultiTransformation<>(centerCrop, roundedCornersTransform))
        .into(videoThumbImageView);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saving the uri lets a recreated activity take the restore path in onCreate instead of
    // re-reading the intent.
    outState.putParcelable("video_uri_bundle_key", outputVideoUri);
  }

  @Override
  public void onDeleteFinished(int deletedSourceCount, int deletedTargetCount) {
    /** close this activity on delete */
    finish();
  }

  public final void showVideoResult(Uri videoUri) {
    // An unknown uri is logged, a FileNotFoundException is recorded and the screen is closed, so
    // the lookup below always returns info.
    if (VideoListManager.getInstance().getVideoInfoByUri(videoUri, false) == null) {
      AppLog.e("CalvaLiaVideoResultActivity.showVideoResult, cannot get video info for videoUri: " + videoUri);
      CrashlyticsWrapper.recordException(new FileNotFoundException());
      finish();
      return;
    }
    final VideoInfo videoInfo = VideoListManager.getInstance().getVideoInfoByUri(videoUri, false);
    fileNameView.setText(videoInfo.displayName);
    videoInfoView.setText(videoInfo.buildInfoString(true, true, false, true));

    /** set up the listeners for each button */
    setupEditButton(videoInfo);
    setupShareButton(videoInfo);
    setupDeleteButton(videoInfo);
    setupDetailsButton(videoInfo);

    playButtonView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The player receives the info as a bundle under "video_info", and
        // CalvaliaVideoResultPlayerActivity restores it from that key.
        Intent intent = new Intent(CalvaLiaVideoResultActivity.this, CalvaliaVideoResultPlayerActivity.class);
        Bundle bundle = new Bundle();
        videoInfo.saveState(bundle);
        intent.putExtra("video_info", bundle);
        startActivity(intent);
      }
    });
  }
}
