/*
 * Turns a list of filter inputs into one filtergraph expression and output label.
 */
package app.media.edit;

import java.util.List;

public interface FilterChain {
	public String getOutputLabel();
	public String getFilterExpression();
	public void buildFilter(List<FilterInput> fs);
}
