/*
 * Stand-in for the LabelView widget library (ds.labelview, not served by a registry): a TextView,
 * which is all the timeline's position label uses of it.
 */
package ds.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelView extends TextView {
    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
