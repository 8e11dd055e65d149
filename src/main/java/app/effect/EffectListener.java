/*
 * Callback contract through which a VideoEffect reports selection, cancellation and dismissal.
 */
package app.effect;

public interface EffectListener {
    void onEffectSelected(VideoEffect effectDesc);

    void onCancel2();

    void onDismiss();
}
