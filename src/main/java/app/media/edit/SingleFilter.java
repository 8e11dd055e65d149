/*
 * Chain for exactly one input: it builds only the first list entry and adopts that entry's label
 * and expression. The expression is null when the input has no effects, and an empty list throws.
 */
package app.media.edit;

import java.util.List;

public class SingleFilter implements FilterChain {

	public String outputLabel;
	public String filterExpression;

	@Override
	public String getOutputLabel() {
		return this.outputLabel;
	}
	
	@Override
	public String getFilterExpression() {
		return this.filterExpression;
	}
	
	@Override
	public void buildFilter(List<FilterInput> fs) {
		FilterInput filparam = fs.get(0);
		filparam.buildFilter();
		this.outputLabel = filparam.getOutputLabel();
		this.filterExpression = filparam.getFilterExpression();
	}

}
