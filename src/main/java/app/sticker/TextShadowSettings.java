/*
 * Holds the text shadow options (an on flag, x and y offsets, a blur radius and a color) and
 * copies them to and from a Bundle under fixed keys. TextSticker2 scales these raw values by the
 * font size before handing them to its paint.
 */
package app.sticker;

import android.graphics.Color;
import android.os.Bundle;

public class TextShadowSettings
{
  /**
   * Opaque black, parsed once when the class loads.
   */
  public static final int DEFAULT_COLOR = Color.parseColor("#000000");
	public boolean shadowEnabled = false;
	public float dx = 0.22f;
	public float dy = 0.22f;
	public float radius = 50f;
	public int color = DEFAULT_COLOR;

	public int getColor()
	{
		return color;
	}

	public float getDx()
	{
		return dx;
	}

	public float getDy()
	{
		return dy;
	}

	public float getRadius()
	{
		return radius;
	}

	public boolean isShadowEnabled()
	{
		return shadowEnabled;
	}

	/* Bundle related */
	public void readFromBundle(Bundle in)
	{
		// These defaults match the field initializers. A Bundle missing a key therefore resets
		// that field to its initial value instead of keeping its current one.
		dx  = in.getFloat("TextShadowSettings.dx", 0.22f);
		dy  = in.getFloat("TextShadowSettings.dy", 0.22f);
    radius  = in.getFloat("TextShadowSettings.radius", 50f);
    color  = in.getInt("TextShadowSettings.color", DEFAULT_COLOR);
    shadowEnabled  = in.getBoolean("TextShadowSettings.shadowEnabled", false);
	}

	public void writeToBundle(Bundle out)
	{
		out.putFloat("TextShadowSettings.dx", dx);
		out.putFloat("TextShadowSettings.dy", dy);
		out.putFloat("TextShadowSettings.radius", radius);
		out.putInt("TextShadowSettings.color", color);
		out.putBoolean("TextShadowSettings.shadowEnabled", shadowEnabled);
	}

	public void setColor(int color)
	{
		this.color = color;
	}

	public void setDx(float dx)
	{
		this.dx = dx;
	}

	public void setDy(float dy)
	{
		this.dy = dy;
	}

	public void setRadius(float radius)
	{
		this.radius = radius;
	}

	public void setShadowEnabled(boolean shadowEnabled)
	{
		this.shadowEnabled = shadowEnabled;
	}

	@Override
	public String toString()
	{
		return "TextShadowSettings{" +
			   "shadowEnabled=" + shadowEnabled +
			   ", dx=" + dx +
			   ", dy=" + dy +
			   ", radius=" + radius +
			   ", color=" + color +
			   '}';
	}
}
