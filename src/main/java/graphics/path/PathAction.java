/*
 * A persistable path segment that can replay itself into a Path and have its points mapped by a
 * Matrix.
 */
package graphics.path;

import android.graphics.Matrix;
import android.graphics.Path;

import persist.bundle.Persistable;

public interface PathAction extends Persistable
{
   public void appendTo(Path path);
   public void transform(Matrix matrix);
}
