/*
 * Ends the first watermark flash by hiding the button row, showing the click text and flashing it
 * once for 2 seconds, after which WatermarkRevertCallback restores both views.
 */
package app.drawable;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class WatermarkFlashCallback implements YoYo.AnimatorCallback{
    /**
     * Package-private so WatermarkRevertCallback can restore both views.
     */
    final View buttonLayout;
    final View clickText;

    public WatermarkFlashCallback(VideoEditorViewerFragment $scope, View buttonLayout, View clickText) {
        this.buttonLayout = buttonLayout;
        this.clickText = clickText;
    }


    @Override
    public void call(Animator animator) {
        buttonLayout.setVisibility(View.GONE);
        clickText.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.Flash)
                .duration(2000)
                .repeat(0)
                .onEnd(new WatermarkRevertCallback(this))
                .playOn(clickText);
    }
}
