/*
 * Rebuilds the VideoInfo from the "video_info" bundle, sets up the inherited player view and plays
 * the file uri built from the info's full path. The back control only finishes the activity.
 */
package com.calvalia.videokit;

import android.os.Bundle;
import android.view.View;

import app.file.FileUtils;

import com.pelrivo.activity.SimpleExoPlayerActivity;
import com.media.video.data.VideoInfo;
import com.calvalia.R;

/**
 * Player for the result video. It expects a "video_info" bundle in the intent, as
 * CalvaLiaVideoResultActivity puts there.
 */
public class CalvaliaVideoResultPlayerActivity extends SimpleExoPlayerActivity {

  private void onBackButtonClicked(View view) {
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calvalia_video_result_player);
    Bundle bundle = this.getIntent().getBundleExtra("video_info");
    VideoInfo videoInfo = new VideoInfo();
    videoInfo.restoreFromBundle(bundle);

    super.initPlayerView(R.id.video_result_videoview, true, false, true, Integer.MAX_VALUE);
    // The source is always built from fullPath. The VideoInfo's uri field is not used here.
    super.setVideoSource(FileUtils.getFileUri(this, videoInfo.fullPath));
    findViewById(R.id.video_result_video_player_back).setOnClickListener(touchedView -> {
      onBackButtonClicked(touchedView);
    });
  }
}
