/*
 * Empty marker interface that FontPresenter.attach takes as its view.
 */
package app.resources4;

public interface FontListItem {}
