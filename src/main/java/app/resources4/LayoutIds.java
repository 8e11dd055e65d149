package app.resources4;

import com.calvalia.R;

public final class LayoutIds {
    public static final int fpick_activity_font_list = R.layout.fpick_activity_font_list;
    public static final int fpick_activity_online_font_list = R.layout.fpick_activity_online_font_list;
}
