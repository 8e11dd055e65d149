/*
 * Immutable, serializable width and height with a rotation angle; the constructors that take only
 * a size set the angle to 0.
 */
package app.util;

import android.util.Size;

import java.io.Serializable;

public class FrameSize implements Serializable {

  public final int angle;
  public final int width;
  public final int height;

  public int getAngle() {
    return angle;
  }

  public int getHeight() {
    return height;
  }

  public String describe() {
    StringBuilder sb = new StringBuilder(64);
    sb.append("Angle: ").append(angle);
    sb.append(" Width: ").append(width);
    sb.append(" Height: ").append(height);
    return sb.toString();
  }

  public int getWidth() {
    return width;
  }

  public FrameSize(int width, int height) {
    this.angle = 0;
    this.width = width;
    this.height = height;
  }

  public FrameSize(int angle, int width, int height) {
    this.angle = angle;
    this.width = width;
    this.height = height;
  }

  public FrameSize(Size size) {
    this.angle = 0;
    this.width = size.getWidth();
    this.height = size.getHeight();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact-class check, so a subclass instance never compares equal to a FrameSize.
    if (o == null || FrameSize.class != o.getClass()) return false;

    FrameSize frameSize = (FrameSize) o;

    // Only width and height decide equality; 1920x1080 at angle 0 and at angle 90 compare equal.
    if (height != frameSize.height) return false;
    return width == frameSize.width;
  }

  @Override
  public int hashCode() {
    int result = width;
    // Uses the same fields as equals, so equal objects hash alike: 1920x1080 gives 1920*31+1080 =
    // 60600.
    result = 31 * result + height;
    return result;
  }
}
