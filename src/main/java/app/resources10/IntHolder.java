/*
 * Wraps a single int given to the constructor and read back through getValue.
 */
package app.resources10;

import java.util.ArrayList;

public class IntHolder {

  public int value;

  public IntHolder(int v) {
    value = v;
    new ArrayList<>();
  }

  public int getValue() {
    return value;
  }
}
