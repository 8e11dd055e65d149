package alvovan.res;

import android.app.Activity;

public class SeekSizes {
	static int handleSize = 100;
	static int trackPadding = 4;
	static int trackHeight = 4;
	
	/**
	 * Until this runs, the defaults are raw pixels, not dp. Large screens get 108/6/6 dp and
	 * others 72/4/4 dp.
	 */
	public static void applyScreenSizes(Activity c) {
		if (c.getResources().getBoolean(BoolRes.is_large_screen)) 
		{
			handleSize = DisplayUtils.dpToPx(c, 108);
			trackHeight = DisplayUtils.dpToPx(c, 6);
			trackPadding = DisplayUtils.dpToPx(c, 6);
		}  else  {
			handleSize = DisplayUtils.dpToPx(c, 72);
			trackHeight = DisplayUtils.dpToPx(c, 4);
			trackPadding = DisplayUtils.dpToPx(c, 4);
		}		
	}
}
