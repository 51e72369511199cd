package com.dornetor.ad.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dornetor.ad.banner.a.AdAnimations;
import com.dornetor.ad.banner.b.AdConfig;
import com.dornetor.ad.banner.c.AdData;
import com.dornetor.ad.banner.f.StatsReporter;

import java.util.Random;

/**
 * Banner container that shows one ad at a time and, through RefreshTask, asks AdScheduler for a
 * new ad on a one-second tick.
 */
public final class AdBannerView extends RelativeLayout {
	
	//
	// Start of constructors
	//
	
	/**
	 * Create a AdBannerView given a context.
	 */
	public AdBannerView(Context context) {
		this(context, null, 0);
	}
	
	public AdBannerView(Context context, int width, int height) {
		this(context);
		
		// These are static, so the size set by the last constructed banner applies to every
		// banner.
		AdConfig.adWidth = width;
		AdConfig.adHeight = height;
	}
	
	public AdBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		adData = null;
		this.context = context;
		this.uiHandler = new Handler();
		
		// Reporting starts as soon as the view is built, before any app key is set.
		StatsReporter.start(context, 3);
	}
	
	//
	// Start of public methods
	//

	/**
	 * Stores the app key, asks the scheduler for an ad and starts
	 * the refresh task if it is not running yet.
	 */
	private void start(String appKey, boolean running) {
		this.running = running;
		
		this.appKey = appKey;
		
		// Ask the scheduler for an ad.
		AdScheduler.getInstance(context).requestAd(this, uiHandler);
		
		// The refresh loop is started once per view; later calls to setAppKey only request a new
		// ad.
		if (handler == null) {
			handler = new Handler();
			handler.post(refreshTask);
		}
		
		// 获取屏幕尺寸
		DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE); 
        wm.getDefaultDisplay().getMetrics(dm);
        
        // Stored statically, so every banner reads the width measured by the most recent start.
        AdConfig.screenWidth = dm.widthPixels;
	}
	
	//
	// Start of protected methods
	//

	/**
	 * We override this method to keep track of whether our window is visible.
	 */
	@Override
	protected final void onWindowVisibilityChanged(int visibility) {
		// Hiding the window drops the ad view; RefreshTask rebuilds it from adData when the window
		// is visible again.
		switch (visibility) {
		case View.VISIBLE:
			windowVisible = true;
			break;
		case View.INVISIBLE:
			windowVisible = false;
			removeAllViews();
			if (adView != null) adView.destroy();
			adView = null;
			break;
		case View.GONE:
			windowVisible = false;
			removeAllViews();
			if (adView != null) adView.destroy();
			adView = null;
			break;
		default:
			break;
		}
	}
	
	/**
	 * The banner's screen is closed: the refresh loop stops, so it no longer holds this view.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (handler != null) {
			handler.removeCallbacks(refreshTask);
			handler = null;
		}
	}

	/**
	 * Shown again after a detach: the refresh loop starts again.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (appKey != null && handler == null) {
			handler = new Handler();
			handler.post(refreshTask);
		}
	}

	//
	// Start of Visibility methods
	//
	
	/**
	 * Whether the window containing this view is visible.
	 */
	boolean windowVisible = false;
	
	//
	// Start of Stats reporting
	//

	final void report(int what, AdData ad, String symbol){
		
		// The current adData field is reported, not the ad argument.
		AdScheduler.getInstance(context).report(this, what, adData, symbol);
	}
	
	//
	// Start of ad view management
	//

	/**
	 * The view that currently shows the ad.
	 */
	AdContentView adView;
	final void showAd(AdData ad) {

		// A null ad counts as a failure and leaves the current ad on screen.
		if (ad == null) {
			if(this.listener != null){
				this.listener.onAdFailed(this);
			}
			return;
		}
		

		this.adData = ad;		

		try{
			// The old view is taken out before its replacement is added, so at most one ad view is
			// a child.
			if (adView != null) {
				this.removeView(adView);
				adView.clearFocus();
				adView.destroy();
			}
	
			// adData is already updated at this point, so RefreshTask can still show it later.
			if (context == null) {
				if(this.listener != null){
					this.listener.onAdFailed(this);
				}
				return;
			}
			
			this.adView = AdContentView.create(context);
			adView.setAd(this, ad);
	
			this.addView(adView);
			
			// 随机
			switch (new Random().nextInt(3)) {
			case 0:
				AdAnimations.scaleIn(this);
				break;
			case 1:
				AdAnimations.fadeIn(this);
				break;
			case 2:
				AdAnimations.slideIn(this);
				break;
			default:
				AdAnimations.slideIn(this);
				break;
			}
			
			if(this.listener != null){
				this.listener.onAdReceived(this);
			}
		}catch(IllegalStateException e)
		{
			// On IllegalStateException the banner is left empty; RefreshTask builds a new view on
			// its next visible tick.
			removeAllViews();
			adView.destroy();
			adView = null;
		}
	}

	/**
	 * The ad data behind my currently visible ad.  Might be
	 * null if there is no visible ad.
	 */
	AdData adData;
	
	/**
	 * Pointer to our current context.
	 */
	Context context;

	/**
	 * Handler that runs the refresh task.
	 */
	Handler handler;

	/**
	 * Handler handed to the scheduler along with ad requests.
	 */
	Handler uiHandler;
	
	/**
	 * Pointer to a task for refreshing our view periodically.
	 */
	Runnable refreshTask = new RefreshTask(this);
	
	/**
	 * Whether this AdView is running and should be refreshing ads.
	 */
	boolean running = false;
	
	/**
	 * Counts down to when we should go fetch a new ad.
	 */
	int countdown = 60;

	public final void setAppKey(java.lang.String key) {
		this.start(key, true);
	}

	public final java.lang.String getAppKey() {
		return this.appKey;
	}

	private String appKey;

	private boolean showNotification = true;

	public final void setShowNotification(boolean showNotification) {
		this.showNotification = showNotification;
	}

	public final boolean getShowNotification() {
		return this.showNotification;
	}
	
	private boolean destroyed = false;

	/**
	 * The currently set listener is notified of state changes in the adView.
	 */
	private AdListener2 listener;

	public final void setRecevieAdListener(AdListener2 listener) {
		this.listener = listener;
	}
}
