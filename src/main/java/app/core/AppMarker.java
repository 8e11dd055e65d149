/*
 * Empty implementation of the Marker interface that adds no members.
 */
package app.core;

import app.common.Marker;

public class AppMarker implements Marker {
}
