/*
 * Assembles ffmpeg argument arrays that edit, concatenate or mix audio. EditorBuilder turns the
 * audio sources and tracks into FilterInput lists with their effects, and picks a SingleFilter or
 * ConcatFilter for each group. buildCommand then chooses one of three command builders by which
 * groups are non-empty. On the command line, audio sources are listed before tracks, so track
 * filter inputs carry the audio-source count as their index offset. Each command build rebuilds
 * its chains, draws fresh temp labels and stores the chosen output file in outputPath for
 * getOutputPath.
 */
package app.media.edit;

import android.text.TextUtils;

import com.media.common.av.AVInfo;

import app.media.edit.FilterInput.FilterInputBuilder;
import media.audio.filter.FadeInFilter;
import media.audio.filter.FadeOutFilter;
import media.audio.filter.TempoFilter;
import media.audio.filter.VolumeFilter;
import app.media.model.AudioOutputFormat;
import app.media.model.AudioSource;
import app.media.model.SourceCollection;
import media.audio.volume.VolumeShaper;
import app.media.canvas.MediaPlayer2;
import app.media.codec.ContainerFactory;
import app.media.codec.ContainerFormat;
import app.config.ConfigurationManager;
import app.file.FileUtils;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;
import app.util.AppLog;
import app.util.StringUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class FfmpegAudioEditor {

	public SourceCollection audioSources = null;
	public LinkedSource tracks = null;
	public List<FilterInput> primaryInputs;
	public List<FilterInput> secondaryInputs;

	public FilterChain primaryChain;
	public FilterChain secondaryChain;
	
	public String outputPath;
	public AudioOutputFormat editOptions = null;
	public File outputDir = null;
	
	public boolean withVideo = false;
	
	
	public FfmpegAudioEditor() {	
		
	}
	
	/**
	 * Adds one -i input per audio source in collection order, which makes their ffmpeg input
	 * numbers 0 to n-1.
	 */
	public final void addAudioSourceArgs(List<String> args) {
		for (int i = 0; i < audioSources.size(); i++) {
			MediaPlayer2 src = audioSources.get(i);
			args.add("-i");
			args.add(src.getFilePath());
		}
	}
	
	/**
	 * Every track yields exactly one input either way, so the track inputs follow the audio
	 * sources one for one.
	 */
	public final void addTrackArgs(List<String> args) {
		for (int i = 0; i < tracks.size(); i++) {
			MediaPlayer2 src = tracks.get(i);
			if (src.isAudioEnabled()) {
				args.add("-i");
				args.add(src.getFilePath());
			} else {
				// silent input with the track's duration
				args.add("-f");
				args.add("lavfi");
				args.add("-i");
				long duration = src.getDurationMs();
				// A muted track is replaced by six silent channels lasting as long as the track,
				// so the timeline keeps its length when concatenated or mixed; for example 2500 ms
				// gives d=2.500 seconds.
				String arg = String.format(Locale.US, "aevalsrc=0|0|0|0|0|0:d=%.3f", duration/1000.0f);
				args.add(arg);
			}
		}
	}
	
	/**
	 * Used when only audio sources exist. The primary chain's output is mapped as the sole stream
	 * and written as stereo 44.1 kHz to a new file with the edit options' extension, and -y
	 * overwrites any existing file. The edit options must already be set, which
	 * EditorBuilder.build does.
	 */
	public final String[] buildAudioCommand() {
		List<String> args = new LinkedList<String>();
		args.add("ffmpeg");
		addAudioSourceArgs(args);
		
		args.add("-filter_complex");
		primaryChain.buildFilter(primaryInputs);
		args.add(primaryChain.getFilterExpression());
		args.add("-map");
		args.add(primaryChain.getOutputLabel());
		args.add("-ac");
		args.add("2");
		args.add("-ar");
		args.add("44100");

		outputPath = FileUtils.generateFilePath(getEditOptions().extension());
		
		args.add("-y");
		args.add(outputPath);
		AppLog.debug("FFMPEGAudioEditor.generateFFMPEGCommand: " + TextUtils.join(" ", args));
		
		return args.toArray(new String[args.size()]);
	}
	
	// mixes the audio sources with the track audio, optionally copying the video stream
	public final String[] buildMixCommand() {
		List<String> args = new LinkedList<String>();
		args.add("ffmpeg");
		
		addAudioSourceArgs(args);
		addTrackArgs(args);
		
		args.add("-filter_complex");
		
		StringBuilder sb = new StringBuilder();		
		// Both chains are built before either expression is read, because building is what assigns
		// the labels the amix step refers to.
		primaryChain.buildFilter(primaryInputs);
		secondaryChain.buildFilter(secondaryInputs);
		
		String priFil = primaryChain.getFilterExpression();
		if (priFil != null) {
			sb.append(priFil);
			sb.append(";");
		}
		
		String secFil = secondaryChain.getFilterExpression();
		
		if (secFil != null) {
			sb.append(secFil);
			sb.append(";");
		}
		
		String outputName = TempNamePool.getInstance().nextName();
		// Track audio is passed to amix first, so duration=first ties the mix length to the track
		// chain and cuts audio sources that run longer.
		sb.append(secondaryChain.getOutputLabel()).append(primaryChain.getOutputLabel()).append(" amix=inputs=2:duration=first ").append(outputName);
		args.add(sb.toString());
		args.add("-map");
		args.add(outputName);
		
		// With video, the first track's video stream is mapped and copied without re-encoding;
		// buildVideoMap computes its input number.
		if (withVideo) {
			args.add("-map");
			args.add(buildVideoMap());
			args.add("-vcodec");
			args.add("copy");
		}
		
		args.add("-ac");
		args.add("2");
		args.add("-ar");
		// Mix output uses 48 kHz, unlike the 44.1 kHz of the other two commands.
		args.add("48000");
		args.add("-aq");
		args.add("255");
		
		if (withVideo) {
			// Video output takes its name and container from the first track, while audio-only
			// output gets a generic path.
			this.outputPath = buildOutputPath();
		} else {
			this.outputPath = FileUtils.generateFilePath(getEditOptions().extension());
		}
		
		args.add("-y");
		args.add(this.outputPath);
		AppLog.debug("FFMPEGAudioEditor.generateAudioVideoMixFFMPEGCommand: " + TextUtils.join(" ", args));
		
		return args.toArray(new String[args.size()]);
	}
	
	/**
	 * Example: first track /sdcard/clip.mp4 with outputDir /out gives /out/clip_<random
	 * number>.<container extension>, where ContainerFactory chooses the extension from the track's
	 * extension and AV info. Without outputDir, the configured default folder is used.
	 */
	public final String buildOutputPath() {
		VideoSource vid = this.tracks.get(0);
		
		AVInfo info = vid.getAvInfo();
		String fileExt = FileUtils.getFileExtension(vid.getFilePath());
		ContainerFormat cf = ContainerFactory.createContainer(fileExt, info);
		
		String nameFormat = "%s_%s";
		String parentPath = (outputDir != null) ? outputDir.getAbsolutePath() : ConfigurationManager.getInstance().getDefaultDir();
		parentPath += "/";
		
		String name = FileUtils.getFileNameWithoutExtension(vid.getFilePath());
		name = parentPath + name;
		name = String.format(Locale.US, nameFormat, name, StringUtils.randomNumber());
		name += "." + cf.getExtension();
		
		return name;
		
	}

	// concatenates the audio of all tracks
	public final String[] buildConcatCommand() {
		List<String> args = new LinkedList<String>();
		args.add("ffmpeg");
		
		addTrackArgs(args);
		
		args.add("-filter_complex");
		
		// Tracks are the only inputs here, and this branch is reached only with an empty audio
		// collection, so their index offset is 0.
		secondaryChain.buildFilter(secondaryInputs);
		args.add(secondaryChain.getFilterExpression());
		args.add("-map");
		args.add(secondaryChain.getOutputLabel());
		
		this.outputPath = FileUtils.generateFilePath(getEditOptions().extension());
		
		args.add("-ac");
		args.add("2");
		args.add("-ar");
		args.add("44100");
		
		args.add("-y");
		args.add(this.outputPath);
		AppLog.debug("FFMPEGAudioEditor.generateFFMPEGCommand: " + TextUtils.join(" ", args));
		
		return args.toArray(new String[args.size()]);
	}
	
	/**
	 * Picks the builder by which groups exist: sources only, tracks only, or both. Returns null
	 * when both are null or empty.
	 */
	public String[] buildCommand() {
		if (!hasNoAudioSources() && hasNoTracks()) {
			return buildAudioCommand();
		} else if (hasNoAudioSources() && !hasNoTracks()) {
			return buildConcatCommand();
		} else if (!hasNoAudioSources() && !hasNoTracks()) {
			return buildMixCommand();
		}
		
		return null;
	}
	
	
	public final void attachChain(FilterChain chain) {
		
	}
		
	public SourceCollection getAudioSources() {
		return audioSources;
	}
	
	public String getOutputPath() {
		return outputPath;
	}

	public void setPrimaryChain(FilterChain filterChain) {
		this.primaryChain = filterChain;
	}

	public void setAudioSources(SourceCollection audioSources) {
		this.audioSources = audioSources;
	}

	public void setPrimaryInputs(List<FilterInput> inputs) {
		this.primaryInputs = inputs;
	}

	public void setSecondaryInputs(List<FilterInput> inputs) {
		this.secondaryInputs = inputs;
	}

	public AudioOutputFormat getEditOptions() {
		return editOptions;
	}

	public void setEditOptions(AudioOutputFormat editOptions) {
		this.editOptions = editOptions;
	}

	public void setSecondaryChain(FilterChain filterChain) {
		this.secondaryChain = filterChain;
	}

	public LinkedSource getTracks() {
		return tracks;
	}

	public void setTracks(LinkedSource tracks) {
		this.tracks = tracks;
	}
	
	/**
	 * Example: 2 audio sources and a track with audio at index 0 give "2:v". A track without audio
	 * adds 1.
	 */
	public final String buildVideoMap() {
		int nbins = getAudioSources().size();
		MediaPlayer2 track = this.tracks.get(0);
		
		if (track.isAudioEnabled()) {
			return String.format(Locale.US, "%d:v", nbins + track.getIndex());
		} else {
			return String.format(Locale.US, "%d:v", nbins + track.getIndex() + 1);
		}
		
	}
	
	/**
	 * Null and empty collections count the same here and in hasNoTracks.
	 */
	public final boolean hasNoAudioSources() {
		if (audioSources == null) {
			return true;
		}
		
		if (audioSources.isEmpty()) {
			return true;
		}
		
		return false;
	}
	
	public final boolean hasNoTracks() {
		if (tracks == null) {
			return true;
		}
		
		if (tracks.isEmpty()) {
			return true;
		}
		
		return false;
	}

	public boolean isWithVideo() {
		return this.withVideo;
	}
	
	/**
	 * Set the audio sources (non-null, possibly empty) and optionally the tracks, then call build.
	 * build replaces any earlier edit options with a fresh AudioOutputFormat.
	 */
	public static class EditorBuilder {
		public FfmpegAudioEditor editor;
		
		public EditorBuilder() {
			editor = new FfmpegAudioEditor();
		}
		
		public FfmpegAudioEditor build() {
			buildAudioInputs();
			
			if (editor.getTracks() != null) {
				buildTrackInputs();
				if (editor.isWithVideo()) {
					buildVideoTrackInputs();
				}
			}
			
			editor.setEditOptions(new AudioOutputFormat());
			return editor;
		}
		
		/**
		 * Each audio source gets its volume, then fade-in and fade-out only when active.
		 * FilterInputBuilder.build then adds trim first and the pts reset last. The index stays 0
		 * because audio sources occupy the first inputs.
		 */
		public final void buildAudioInputs() {
			SourceCollection sources = editor.getAudioSources();
			List<FilterInput> inputs = new LinkedList<FilterInput>();
			for (int i = 0; i < sources.size(); i++) {
				AudioSource source = sources.get(i);
				FilterInputBuilder fb = new FilterInputBuilder();
				
				fb.setAudioSource(source);
				fb.addEffect(new VolumeFilter(source.getVolume()));
				
				FadeInFilter fadeIn = createFadeIn(source);
				if (fadeIn.isActive()) {
					fb.addEffect(fadeIn);
				}
				
				FadeOutFilter fadeOut = createFadeOut(source);
				if (fadeOut.isActive()) {
					fb.addEffect(fadeOut);
				}
				
				inputs.add(fb.build());
			}

			editor.setPrimaryInputs(inputs);
			
			// Exactly one source uses SingleFilter; any other count uses ConcatFilter.
			if (sources.size() == 1) {
				editor.setPrimaryChain(new SingleFilter());
			} else {
				editor.setPrimaryChain(new ConcatFilter());
			}
		}
		
		public final void buildTrackInputs() {
			// The offset equals the number of audio -i inputs that come before the tracks on the
			// command line.
			int offs = editor.getAudioSources().size();
			LinkedSource tracks = editor.getTracks();
			List<FilterInput> inputs = new LinkedList<FilterInput>();
			
			for (int i = 0; i < tracks.size(); i++) {
				MediaPlayer2 p = tracks.get(i);
				FilterInputBuilder fb = new FilterInputBuilder();
				
				fb.setTrackSource(p);
				fb.setIndex(offs);
				fb.addEffect(new VolumeFilter(p.getVolume()));
				
				// Tempo is applied only when the speed differs from 1.0 by more than 0.01: 1.005
				// is skipped, while 1.5 adds TempoFilter(1.5).
				if (Math.abs(p.getPlaybackSpeed() - 1.0f) > 0.01f) {
					fb.addEffect(new TempoFilter(p.getPlaybackSpeed()));
				}
					
				inputs.add(fb.build());
			}
			editor.setSecondaryInputs(inputs);
			
			if (tracks.size() == 1) {
				editor.setSecondaryChain(new SingleFilter());
			} else {
				editor.setSecondaryChain(new ConcatFilter());
			}
		}
		
		public final void buildVideoTrackInputs() {
			int index = editor.getAudioSources().size();
			LinkedSource tracks = editor.getTracks();
			List<FilterInput> inputs = new LinkedList<FilterInput>();
			
			for (int i = 0; i < tracks.size(); i++) {
				VideoSource p = tracks.get(i);
				FilterInputBuilder fb = new FilterInputBuilder();
				
				fb.setTrackSource(p);
				fb.setIndex(index);							
				inputs.add(fb.build());
			}
			
			if (tracks.size() == 1) {
				editor.attachChain(new SingleFilter());
			} else {
				editor.attachChain(new ConcatFilter());
			}
		}
		
		/**
		 * The fade-in starts at the source's getTrimStartMs value and the fade-out ends at
		 * its getTrimEndMs value.
		 */
		public final FadeInFilter createFadeIn(AudioSource source) {
			VolumeShaper shaper = source.getFadeInShaper();
			return new FadeInFilter(shaper.getDurationMs(), source.getTrimStartMs());
		}
		
		public final FadeOutFilter createFadeOut(AudioSource source) {
			VolumeShaper shaper = source.getFadeOutShaper();
			return new FadeOutFilter(shaper.getDurationMs(), source.getTrimEndMs());
		}
		
		public EditorBuilder setAudioSources(SourceCollection sources) {
			editor.setAudioSources(sources);
			return this;
		}
		
		public EditorBuilder setTracks(LinkedSource tracks) {
			editor.setTracks(tracks);
			return this;
		}
	}

}
