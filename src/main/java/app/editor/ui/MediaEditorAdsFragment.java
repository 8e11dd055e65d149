/*
 * Shows a single native ad in the editor and periodically swaps it for a fresh one.
 * onActivityCreated registers for load events and tries to show an ad at once. showNativeAd takes
 * the first ad available from four loaders in a fixed order; after a successful show it posts a
 * delayed main-thread runnable that calls it again. The adLoaded flag separates the first show,
 * which adds the view directly, from later ones, which fade the old view out first. onStop
 * unregisters the listener and cancels the pending refresh.
 */
package app.editor.ui;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ads.BannerAdsLoader;
import app.ads.EditorAdsLoader;
import app.ads.NativeAdsLoader;
import app.ads.NativeAdsUtils;
import app.ads.RunnerActivityAdsLoader;
import app.ads.VideoListAdsLoader;
import app.util.AppLog;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.concurrent.atomic.AtomicBoolean;

public class MediaEditorAdsFragment extends Fragment
		implements NativeAdsLoader.AdLoadedListener
{
	public View rootView;
	/**
	 * Becomes true once an ad view has been added. It is created in onCreateView, before any ad
	 * callback is registered.
	 */
	public AtomicBoolean adLoaded;
	
	public Handler handler = null;
	public Runnable refreshRunnable = null;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(LayoutRes.editor_ads_fragment, container, false);
		adLoaded = new AtomicBoolean(false);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		EditorAdsLoader.getInstance().setAdLoadedListener(this);
		showNativeAd();
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onAdLoaded()
	{
		// After the first ad, load events are ignored, so later ads arrive only through the
		// refresh runnable.
		if(adLoaded.get())
		{
			AppLog.warn("MediaEditorAdsFragment.onAdLoaded, already loaded!");
			return;
		}

		if(!isRemoving() && !isDetached())
		{
			// Posting to rootView runs showNativeAd on the UI thread, where view changes must
			// happen.
			rootView.post(new Runnable()
			{
				@Override
				public void run()
				{
					showNativeAd();
				}
			});
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		EditorAdsLoader.getInstance().setAdLoadedListener(null);
		
		if(handler != null && refreshRunnable != null){ handler.removeCallbacks(refreshRunnable); }
	}
	
	@Override
	public void onDestroyView()
	{
		// The ad view is removed while rootView is still in place, before the base class tears the
		// view down.
		NativeAdsUtils.removeAdView(rootView, ViewIds.runner_unified_native_ad);
		super.onDestroyView();
	}
	
	public final void showNativeAd()
	{
		AppLog.debug("MediaEditorAdsFragment.showNativeAd");
		// Returns early when the fragment is not attached, so a refresh that fires late does
		// nothing.
		if(!isAdded() || isRemoving() || isDetached())
		{
			return;
		}

		final FrameLayout container = rootView.findViewById(ViewIds.native_ads_container);
		// Falls back one loader at a time. With no ad from any of them it returns before
		// scheduling a refresh, so the refresh chain stops here.
		UnifiedNativeAd nativeAd = EditorAdsLoader.getInstance().getNativeAd(getContext());
		if(nativeAd == null)
		{
			nativeAd = RunnerActivityAdsLoader.getInstance().getNativeAd(getContext());
		}
		if(nativeAd == null)
		{
			nativeAd = VideoListAdsLoader.getInstance().getNativeAd(getContext());
		}
		if(nativeAd == null)
		{
			nativeAd = BannerAdsLoader.getInstance().getNativeAd(getContext());
		}
		if(nativeAd == null)
		{
			AppLog.warn("MediaEditorAdsFragment.showNativeAd: No Ads!");
			return;
		}

		//inflate new ad view
		final View adView = getLayoutInflater().inflate(LayoutRes.runner_native_ad_unified_dsgn_02, null);
		UnifiedNativeAdView unifiedNativeAdView = adView.findViewById(ViewIds.runner_unified_native_ad);
		NativeAdsUtils.populateAdView(nativeAd, unifiedNativeAdView);
		
		if(unifiedNativeAdView != null)
		{
			// On a refresh the old view fades out over 300 ms, and only when that animation ends
			// is the container cleared and the new view faded in. If no old view is found, no swap
			// happens.
			if(adLoaded.get())
			{
				UnifiedNativeAdView oldAdView = container.findViewById(ViewIds.runner_unified_native_ad);
				if(oldAdView != null)
				{
					YoYo.with(Techniques.FadeOutDown).duration(300).repeat(0).withListener(new Animator.AnimatorListener()
					{
						@Override
						public void onAnimationCancel(Animator animation)
						{
							AppLog.debug("MediaEditorAdsFragment.onAnimationCancel");
						}

						@Override
						public void onAnimationEnd(Animator animation)
						{
							AppLog.debug("MediaEditorAdsFragment.onAnimationEnd");
							container.removeAllViews();
							container.addView(adView);
							//animate new add view
							YoYo.with(Techniques.FadeInDown).duration(300).repeat(0).playOn(adView);
							adLoaded.set(true);
						}

						@Override
						public void onAnimationRepeat(Animator animation)
						{
							AppLog.debug("MediaEditorAdsFragment.onAnimationRepeat");
						}

						@Override
						public void onAnimationStart(Animator animation)
						{
							AppLog.debug("MediaEditorAdsFragment.onAnimationStart");
						}
					}).playOn(oldAdView);
					
				}
			}
			else
			{
				container.removeAllViews();
				container.addView(adView);
				container.requestLayout();
				adLoaded.set(true);
			}

			//schedule refresh
			if(handler == null)
			{
				// The handler and runnable are created once and reused by every later call.
				handler = new Handler(Looper.getMainLooper());
			}
			if(refreshRunnable == null)
			{
				refreshRunnable = new Runnable()
				{
					public void run()
					{
						try
						{
							// A refresh redisplays only when the editor loader has ads. Errors are
							// logged rather than rethrown and leave no further refresh posted.
							if(EditorAdsLoader.getInstance().hasAds())
							{
								showNativeAd();
							}
						}
						catch(Throwable t)
						{
							AppLog.error("MediaEditorAdsFragment.showNativeAd: " + t.toString());
						}
					}
				};
			}
			// Each successful show posts one more run, which gives a periodic refresh. The rate is
			// in seconds, and multiplying by 1000L makes the product a long, so 60 becomes 60000
			// ms without int overflow.
			handler.postDelayed(refreshRunnable, EditorLibrary.getLibrary().getAttachmentProvider().getAdRefreshRate() * 1000L);
		}
	}
}
