/*
 * Combines several filter inputs into one ffmpeg filtergraph that ends in an audio-only concat
 * filter. buildFilter first builds each input, then feeds their labels to the concat step in list
 * order. The result is read back through getOutputLabel and getFilterExpression.
 */
package app.media.edit;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ConcatFilter implements FilterChain {

	public String outputLabel;
	public String filterExpression;
	public StringBuilder builder;
	public int totalDurationMs = 0;

	public ConcatFilter() {
		builder = new StringBuilder(256);
	}
	
	@Override
	public String getOutputLabel() {
		return outputLabel;
	}
	
	@Override
	public String getFilterExpression() {
		return filterExpression;
	}
	
	@Override
	public void buildFilter(List<FilterInput> fs) {
		totalDurationMs = 0; // reset first
		
		builder.setLength(0);
		String pre = null;
		
		List<String> premodified = new LinkedList<String>();
		for (FilterInput filparam : fs) {
			filparam.buildFilter();
			if (filparam.getFilterExpression() != null) {
				premodified.add(filparam.getFilterExpression());
			}
		}
		// Example with two inputs whose expressions are A and B and whose labels are [X] and [Y]:
		// the result is A;B;[X][Y]concat=n=2:v=0:a=1[Z], where [Z] is a fresh temp name.
		if (premodified.size() > 1) {
			pre = TextUtils.join(";", premodified);
		} else if (premodified.size() == 1) {
			pre = premodified.get(0);
		}
		
		if (pre != null) {
			builder.append(pre);
			builder.append(";");
		}
		
		// sum up the durations of all inputs and append their labels
		for (FilterInput input : fs) {
			totalDurationMs += input.getSource().getDurationMs();
			if (input.getOutputLabel() != null) {
				builder.append(input.getOutputLabel());
			} else {
				builder.append(input.getInputLabel());
			}
		}
		builder.append(String.format(Locale.US, "concat=n=%d:v=0:a=1", fs.size()));
		// add temp output name
		String outputName = TempNamePool.getInstance().nextName();
		builder.append(outputName);
		this.outputLabel = outputName;
		this.filterExpression = builder.toString();
	}

}
