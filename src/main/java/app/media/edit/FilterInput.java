/*
 * Represents one ffmpeg input stream and the chain of audio effects applied to it, rendered as one
 * filtergraph fragment. FilterInputBuilder assembles the effect list in a fixed order and hands it
 * to the input. buildFilter, called later by ConcatFilter or SingleFilter, turns that list into a
 * labelled fragment. The input label adds index, the offset of this group of inputs on the command
 * line, to the source's own index.
 */
package app.media.edit;

import media.audio.filter.AudioFilter;
import media.audio.filter.ResetPtsFilter;
import media.audio.filter.TempoFilter;
import media.audio.filter.TrimFilter;
import media.audio.filter.VolumeFilter;
import app.media.model.AudioSource;
import app.media.canvas.MediaPlayer2;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class FilterInput {

	public String inputLabel;
	public String outputLabel;
	public String filterExpression;
	
	public boolean video = false;
	public MediaPlayer2 source = null;
	public List<AudioFilter> effects;
	public StringBuilder buffer = new StringBuilder(128);
	public int index = 0;

	
	public FilterInput() {
		
	}
	
	public String getFilterExpression() {
		return this.filterExpression;
	}
	
	public MediaPlayer2 getSource() {
		return this.source;
	}
	
	public String getInputLabel() {
		return this.inputLabel;
	}
	
	public String getOutputLabel() {
		return this.outputLabel;
	}
	
	public boolean isVideo() {
		return this.video;
	}
	
	public void buildFilter() {
		// Example: index 2 and source index 1 give [3:a:0], the first audio stream of input 3.
		// setSource and setEffects must have run before this.
		inputLabel = String.format(Locale.US, "[%d:a:0]", index + source.getIndex());
		// With no effects the input passes through: later steps use the raw stream label, and no
		// fragment is emitted.
		if (effects.isEmpty()) {
			outputLabel = inputLabel;
			filterExpression = null;
			return;
		}
		
		buffer.setLength(0);		
		buffer.append(inputLabel);
		
		AudioFilter lastFilter = null;
		if (effects.size() > 1) {
			for (AudioFilter fil : effects) {
				// Between two filters, a labelled previous filter ends the current segment with
				// its label and starts the next segment from it; otherwise a comma chains both
				// filters in one segment.
				if (lastFilter != null) {
					if (lastFilter.getLabel() != null) {
						buffer.append(lastFilter.getLabel()).append(";").append(lastFilter.getLabel());
					} else {
						buffer.append(",");
					}
				}	
				buffer.append(fil.getFilterString());
				lastFilter = fil;
			}
		} else {
			AudioFilter fil = effects.get(0);
			buffer.append(fil.getFilterString());
		}
		
		// A fresh temp name becomes the output pad that the chain or mix step connects to.
		String nextName = TempNamePool.getInstance().nextName();
		outputLabel = nextName;
		buffer.append(nextName);
		filterExpression = buffer.toString();
	}

	public void setEffects(List<AudioFilter> effects) {
		this.effects = effects;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSource(MediaPlayer2 source) {
		this.source = source;
	}
	
	public static class FilterInputBuilder {
		public FilterInput input;
		public List<AudioFilter> effects; 
		public List<AudioFilter> sourceEffects;
		
		public FilterInputBuilder() {
			input = new FilterInput();
			effects = new LinkedList<AudioFilter>();
			sourceEffects = null;
		}
		
		public final void collectEffects() {
			// There is nothing to collect while sourceEffects is null, as the constructor leaves
			// it.
			if (sourceEffects == null) {
				return;
			}
			
			for (AudioFilter fil : sourceEffects) {
				if (fil == null) {
					continue;
				}
				if (!fil.isActive()) {
					continue;
				}
				// tempo filter is added only for non-video inputs
				if (fil instanceof TempoFilter) {					
					if (input.isVideo() == false)
						effects.add(fil);
				} else {
					effects.add(fil);
				}
			}
		}
		
		public final void addNormalizer() {
			effects.add(new ResetPtsFilter());
		}
		
		public final void addTrimEffect() {
			MediaPlayer2 source = input.getSource();
	        
			if (source.isTrimmed()) {
		        effects.add(0, new TrimFilter(
		        		source.getTrimStartMs(), source.getTrimEndMs()));   	
		    }
		}
		
		/**
		 * The final order is TrimFilter inserted at the front when the source is trimmed, then
		 * effects added through addEffect, then active source effects, then ResetPtsFilter last.
		 * So every built input has at least two effects, and the source must be set before this
		 * call.
		 */
		public FilterInput build() {
			addTrimEffect();
			collectEffects();
			
			// add default volume filter with 1.0 gain as minimal effect
			if (effects.size() == 0) {
				effects.add(new VolumeFilter(1.0f));
			}
			
			// append a pts reset filter at the end of the chain
			if (effects.size() > 0) {
				addNormalizer();
			}
			
			input.setEffects(effects);
			return input;
		}
		
		public FilterInputBuilder addEffect(AudioFilter effect) {
			effects.add(effect);
			return this;
		}
		
		public FilterInputBuilder setIndex(int index) {
			input.setIndex(index);
			return this;
		}
		
		public FilterInputBuilder setAudioSource(AudioSource source) {
			input.setSource(source);
			return this;
		}
		
		public FilterInputBuilder setTrackSource(MediaPlayer2 source) {
			input.setSource(source);
			return this;
		}
	}
}
