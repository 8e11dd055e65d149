/*
 * After the click-text flash ends, hides the click text and shows the button row again, returning
 * the watermark container to its layout before the flash.
 */
package app.drawable;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

class WatermarkRevertCallback implements YoYo.AnimatorCallback{
    private final WatermarkFlashCallback $scope;

    public WatermarkRevertCallback(WatermarkFlashCallback $scope) {
        this.$scope = $scope;
    }

    @Override
    public void call(Animator animator) {
        $scope.clickText.setVisibility(View.GONE);
        $scope.buttonLayout.setVisibility(View.VISIBLE);
    }
}
