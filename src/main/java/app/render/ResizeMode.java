/*
 * Names resize choices by width, by height, or none, with no behavior attached.
 */
package app.render;

public enum ResizeMode
{
    RESIZE_FIT_WIDTH,
    RESIZE_FIT_HEIGHT,
    RESIZE_NONE
}
