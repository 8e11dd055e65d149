/*
 * A final subclass that adds nothing to SvgLoader and inherits all of its behavior.
 */
package graphics.picture;

public final class SvgDrawable extends SvgLoader
{
}
