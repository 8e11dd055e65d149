/*
 * Shows an edited image with share, details and delete actions, and puts either an ads bar or a
 * promotion bar at the bottom. onCreate reads the image URI and the ad settings from the saved
 * state, or on first launch from the intent extras, then wires the buttons and loads the image.
 * When canSend() on the injected billingManager returns false, onCreate may prepare an
 * interstitial, which the first back press then shows. After that ad closes or fails, exitActivity
 * finishes the activity after a short delay. A deletion made here or in the full-screen viewer
 * closes this screen as well.
 */
package com.pelrivo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.resources2.InjectorHolder;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ads.interstitial.InterstitialAdManager;
import app.editor.management.DeleteConfirmationDialog;
import app.editor.management.ImageDetailsDialog;
import app.ads2.AdsConfiguration;
import app.ads2.DefaultAdsConfiguration;
import app.ads.EditorAdsLoader;
import app.support.SupportConfig;
import app.media.common.transform.RoundedCornersTransform;
import app.imagelist.ImageListManager;
import app.media.model2.ImageInfo;
import app.media.model2.ImageSelection;
import app.filter.FilterDependency;
import app.share.ShareUtils;
import app.util.AppLog;
import app.util.PixelUtil;

import com.media.common.widget.SafeImageView;
import com.util.activity.NoStatusBarActivity;
import com.visover.share.SharingInfo;

import java.util.List;

import javax.inject.Inject;

/**
 * Display the result of an image editing operation.
 */
public class ImageResultActivity extends NoStatusBarActivity implements DeleteConfirmationDialog.DeleteConfirmationListener
{
	/**
	 * Request code for the full-screen viewer; onActivityResult matches it to close this screen
	 * after a deletion there.
	 */
	private static final int REQUEST_VIEW_SINGLE_IMAGE = 16353;

	private static final String BUNDLE_KEY_IMAGE_URI = "ImageURI";
	private static final String BUNDLE_KEY_SHOW_INTERSTITIAL_EXIT = "showInterstitialOnExit";
	private static final String BUNDLE_KEY_IMAGE_EDITOR_CONFIG = "bundle_key_IEditorAdsConfiguration";

	/**
	 * URI string of the shown image; each action looks up the ImageInfo again from it through
	 * ImageListManager.
	 */
	private String imageUri = null;

	/**
	 * Injected in onCreate; supplies either the bottom ads fragment or the premium bar fragment.
	 */
	public FilterDependency adsFragmentProvider;

    /**
     * Injected in onCreate; when canSend() returns false, the class takes the ads path throughout.
     */
    public SupportConfig billingManager;

    /**
     * Read from the saved or launch bundle. The first back press that triggers the interstitial
     * clears it, so a second press goes to the default back handling.
     */
    private boolean showInterstitialOnExit = false;

    /**
     * Created only when an interstitial is expected at exit, and released in onDestroy.
     */
    private InterstitialAdManager interstitialAds = null;
    /**
     * Built only when the bundle holds BUNDLE_KEY_IMAGE_EDITOR_CONFIG; otherwise it stays null and
     * no interstitial is prepared.
     */
    private AdsConfiguration adsConfig = null;

    private ImageButton shareButton;
    private ImageButton detailsButton;
    private ImageButton deleteButton;
    private SafeImageView photoFrame;

	/*
	 * Implementation of DeleteConfirmationDialog.DeleteConfirmationListener interface
	 */
	@Override
	public void onImageDeleted(ImageInfo image)
	{
		// The shared image list is refreshed before leaving, and leaving goes through
		// onBackPressed, so a pending interstitial can still be shown.
		ImageListManager.getInstance().refresh();
		// Close the activity now the image has been deleted
		onBackPressed();
	}

	@Override
	public void onImagesDeleted(List<ImageInfo> images) 
	{
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A negative result code from the viewer, such as RESULT_OK which is -1, is taken to mean
		// the image was deleted there.
		if (requestCode == REQUEST_VIEW_SINGLE_IMAGE && resultCode < 0)
		{
			AppLog.debug("ImageResultActivity.onActivityResult, image deleted!");
			// Image was deleted, so close the result as well
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		AppLog.debug("ImageResultActivity.onBackPressed");

		// On the ads path with an interstitial pending, the first press shows it instead of going
		// back. The flag is cleared at once so a repeat press does not try again.
		if (!billingManager.canSend() && showInterstitialOnExit)
		{
			showInterstitialAtExit(adsConfig);
			showInterstitialOnExit = false;
		}
		else
			super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppLog.debug("ImageResultActivity.onCreate");

		setContentView(LayoutIds.activity_image_result);

        // Inject the dependencies
        InjectorHolder.getInjector().injectImageResult(this);

		EditorAdsLoader.getInstance().init(getString(ResourceIds.admob_unit_id_native_video_editor_runner));

		// On a fresh launch the intent extras stand in for the saved state, so the launching
		// intent must carry extras that hold the image URI.
		if (savedInstanceState == null)
			savedInstanceState = getIntent().getExtras();

		imageUri = savedInstanceState.getString(BUNDLE_KEY_IMAGE_URI);

		// Restore the ads configuration when ads are shown
		if (!billingManager.canSend())
		{
			showInterstitialOnExit = savedInstanceState.getBoolean(BUNDLE_KEY_SHOW_INTERSTITIAL_EXIT, false);
			if (savedInstanceState.containsKey(BUNDLE_KEY_IMAGE_EDITOR_CONFIG))
			{
			    // The configuration starts with defaults and is then overwritten from the nested
			    // bundle, either saved by onSaveInstanceState or passed by the caller.
			    adsConfig = new DefaultAdsConfiguration.Builder().build();
				Bundle adsBundle = savedInstanceState.getBundle(BUNDLE_KEY_IMAGE_EDITOR_CONFIG);
				adsConfig.restoreState(this, adsBundle);
			}
		}

		photoFrame = findViewById(ViewIds.photo_frame_photo);
		shareButton = findViewById(ViewIds.shareButton);
		detailsButton = findViewById(ViewIds.detailsButton);
		deleteButton = findViewById(ViewIds.deleteButton);

		// Runs after photoFrame is looked up, because Glide loads into that view.
		loadImage();

		photoFrame.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(ImageResultActivity.this, ViewSingleImageActivity.class);

				Bundle bundle = new Bundle();
				bundle.putString("imageURI", imageUri);
				intent.putExtras(bundle);

				startActivityForResult(intent, REQUEST_VIEW_SINGLE_IMAGE);
			}
		});

		shareButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The ImageInfo is looked up again from the stored URI on each click rather than
				// kept in a field.
				ImageInfo image = ImageListManager.getInstance().getImageByUri(Uri.parse(imageUri), false);
				// Build the sharing information
				SharingInfo shareData = new SharingInfo("image/*", ShareUtils.getUri(ImageResultActivity.this, image));
				// Share the image
				ShareUtils.shareMultiple(ImageResultActivity.this, new ImageSelection(image), shareData);
			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				deleteImage();
			}
		});

		detailsButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ImageDetailsDialog.newInstance(ImageListManager.getInstance().getImageByUri(Uri.parse(imageUri), false)).showDialog(ImageResultActivity.this);
			}
		});

		// Only show the ads fragment if we are showing ads
		if (!billingManager.canSend())
        {
            addBottomAdsFragment();

            // Ensure we initialise the full screen ad in time for it to load before we need it
            if (showInterstitialOnExit && adsConfig != null)
            {
                interstitialAds = new InterstitialAdManager();
                interstitialAds.init(getApplicationContext(), adsConfig.getInterstitialAdUnitId(), null);
            }
        }
        else
        {
            // No ads...
            addPromotionFragment();
        }
	}

	@Override
	protected void onDestroy()
	{
		AppLog.debug("ImageResultActivity.onDestroy");

		super.onDestroy();

		if (interstitialAds != null)
			interstitialAds.release();
	}

	// When we save the instance state we can save that of the ads configuration so we can restore ad
    // settings on resume
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // A null URI is left out of the state, so onCreate would then read null.
        if (imageUri != null)
        	outState.putString(BUNDLE_KEY_IMAGE_URI, imageUri);

        // The show flag and the ads config are saved together and only on the ads path, matching
        // the condition onCreate restores them under.
        if (!billingManager.canSend() && adsConfig != null)
        {
        	outState.putBoolean(BUNDLE_KEY_SHOW_INTERSTITIAL_EXIT, showInterstitialOnExit);

        	Bundle adsBundle = new Bundle();
        	adsConfig.saveState(adsBundle);
        	outState.putBundle(BUNDLE_KEY_IMAGE_EDITOR_CONFIG, adsBundle);
        }
    }
    
    // Display a dialog asking the user to confirm the deletion
	private void deleteImage()
	{
		// This activity implements the dialog's listener, whose onImageDeleted refreshes the list
		// and closes the screen.
		ImageInfo image = ImageListManager.getInstance().getImageByUri(Uri.parse(imageUri), false);
		// Display a confirmation dialog and delete the image on OK action
		DeleteConfirmationDialog.newInstance(new ImageSelection(image), true).showDialog(this);
	}
    
 	// Finish the activity after a short delay, unless it is already finishing or destroyed
 	private void exitActivity ()
 	{
 		AppLog.debug("ImageResultActivity.exitActivity");

     	// Posted to the main looper 10 ms later. The check inside skips finish when the activity
     	// is already finishing or destroyed, for example when an ad callback arrives late.
     	new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
 		{
             public void run() 
             {
                 if (!ImageResultActivity.super.isDestroyed() && !ImageResultActivity.super.isFinishing())
                 	finish();
             }
         }, 10);
     }

 	/*
	 * Load the selected image
	 */
	private void loadImage()
	{
		// A 4 dp corner radius converted to pixels for the rounded-corner transform.
		int radius = PixelUtil.dpToPx(this, 4);

		// Disk and memory caches are both bypassed, so each load decodes the file at imageUri
		// anew. CenterCrop runs before the rounding, so the corners are cut on the cropped bitmap.
		Glide.with(this)
				.asBitmap()
				.load(imageUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transition(BitmapTransitionOptions.withCrossFade())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransform(radius, 0, RoundedCornersTransform.CornerType.ALL)))
				.into(photoFrame);

		photoFrame.setDimOnPress(true);
	}

	/*
	 * Add the ads fragment
	 */
	private void addBottomAdsFragment()
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	    Fragment adsFragment = adsFragmentProvider.createAdsFragment();
		ft.replace(ViewIds.image_editor_viewer_bottom_container, adsFragment, "MediaEditorAdsFragment");
		// commitAllowingStateLoss lets the transaction go through even after the state was saved;
		// in that case the change is dropped on restore.
		ft.commitAllowingStateLoss();
	}

    /**
	 * Exit the activity. This will display an interstitial ad.
	 */
	private void showInterstitialAtExit(AdsConfiguration config)
	{
		AppLog.debug("ImageResultActivity.showInterstitialAtExit");

		// Without a config or a manager the activity still leaves, just without an ad.
		if (config == null || interstitialAds == null)
		{
			AppLog.warn("ImageResultActivity.showInterstitialAtExit, adsConfig == null || interstitialAdsManager == null ");
			exitActivity();
			return;
		}

		// Stays false when interstitials are disabled in the config, so the exit falls back to
		// exitActivity below. When an ad is shown, the exit waits for its close or failure
		// callback.
		boolean exiting = false;

		// Show a full-screen ad if enabled in the activity's ads config
		if (config.isInterstitialAdsEnabled() && interstitialAds != null)
		{
			exiting = true;
			interstitialAds.showAd(new InterstitialAdManager.ShowListener()
			{
				@Override
				public void onAdClosed()
				{
					AppLog.debug("ImageResultActivity.interstitial.onAdClosed - at exit");
					exitActivity();
				}

				@Override
				public void onAdFailed()
				{
					AppLog.debug("ImageResultActivity.interstitial.onAdFailed - at exit");
					exitActivity();
				}

				@Override
				public void onAdShown()
				{
					AppLog.debug("ImageResultActivity.interstitial.onAdShown - at exit");
				}
			});
		}

		if (!exiting)
		{
			exitActivity();
		}
	}

	/*
	 * Add the promotion fragment
	 */
	private void addPromotionFragment()
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	    // Uses the same container as the ads fragment under a different tag, so only one of the
	    // two bars occupies it.
	    Fragment adsFragment = adsFragmentProvider.createPremiumBarFragment();

		ft.replace(ViewIds.image_editor_viewer_bottom_container, adsFragment, "MediaEditorPromotionFragment");
		ft.commitAllowingStateLoss();
	}
}
