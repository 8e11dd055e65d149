/*
 * Empty subclass of EditorPagerAdapter that adds no fields or behavior of its own.
 */
package app.calvalia.core;

import app.resources8.EditorPagerAdapter;

public class CalvaLiaBaseComponent extends EditorPagerAdapter {

}
