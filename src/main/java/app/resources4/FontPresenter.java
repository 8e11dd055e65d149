/*
 * Contract to attach a FontListItem and handle one font action at a position.
 */
package app.resources4;

import com.peldalio.PeldaLioInfo;
import com.peldalio.PeldaLioListActivity;

public interface FontPresenter {
    void attach(FontListItem view);
    void onFontAction(PeldaLioListActivity activity, PeldaLioInfo font, int position);
}
