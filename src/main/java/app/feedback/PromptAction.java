/*
 * Lists prompt outcomes: none, show the rating dialog, or show the purchase dialog.
 */
package app.feedback;

public enum PromptAction {
    NO_ACTION(1),
    SHOW_RATING_DLG(2),
    SHOW_BUY_PRO_DLG(3);
    PromptAction(int value) {
    }
}
