/*
 * Holds pixel sizes for seek graphics in static fields shared by every graphic. The numeric
 * defaults apply until applyScreenSizes converts dp values for large or other screens.
 */
package alvovan.res;

import app.resources2.BoolRes;
import app.util.PixelUtil;

import android.app.Activity;

public class SeekSizes {
	public static int handleSize = 100;
	public static int trackPadding = 4;
	public static int trackHeight = 4;
	
	/**
	 * Large screens get a 108 dp handle and 6 dp track and padding; others get 72, 4 and 4. Track
	 * height equals padding in both cases.
	 */
	public static void applyScreenSizes(Activity c) {
		if (c.getResources().getBoolean(BoolRes.is_large_screen)) 
		{
			handleSize = PixelUtil.dpIntToPx(c, 108);
			trackHeight = PixelUtil.dpIntToPx(c, 6);
			trackPadding = PixelUtil.dpIntToPx(c, 6);
		}  else  {
			handleSize = PixelUtil.dpIntToPx(c, 72);
			trackHeight = PixelUtil.dpIntToPx(c, 4);
			trackPadding = PixelUtil.dpIntToPx(c, 4);
		}		
	}
}
