package app.ads.adapter;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import app.ads.AdAdapter;
import app.ads.AdConfig;
import app.ads.AdContainer;
import app.ads.AdapterRegistry;

// GoogleAdapter广告适配器
public class GoogleAdapter extends AdAdapter implements AdListener {

    private AdView adView;

    public static void register(AdapterRegistry registry) {
        try {
            // Registers only if the Google Ads SDK class is present at runtime.
            Class adViewClass = Class.forName("com.google.ads.AdView");
            if (adViewClass != null) {
                registry.putAdapterClass(
                        getTypeId(), GoogleAdapter.class);
            }
        } catch (ClassNotFoundException e) {
        }
    }

    private static int getTypeId() {
        return 7;
    }

    /**
     * Returns an empty request; overriding lets a subclass add request options.
     */
    protected AdRequest createAdRequest(AdContainer container) {
        return new AdRequest();
    }

    @Override
    public void stop() {
        // The listener is cleared before destroy so no callback reaches a stopped adapter.
        if (adView != null) {
            adView.setAdListener(null);
            adView.destroy();
        }
        adView = null;
    }

    @Override
    public void start(AdContainer container, AdConfig config) {
        if (container == null)
            return;
        Activity activity = (Activity) container.activityRef.get();
        if (activity == null)
            return;

        // config.appKey is passed as the ad unit id.
        adView = new AdView(activity, AdSize.SMART_BANNER, config.appKey);
        adView.setAdListener(this);
        adView.loadAd(createAdRequest(container));
        container.showView(adView);
    }

    public void onDismissScreen(Ad ad) {

    }

    public void onFailedToReceiveAd(Ad ad,
                                    AdRequest.ErrorCode errorCode) {
    }

    public void onLeaveApplication(Ad ad) {

    }

    public void onPresentScreen(Ad ad) {

    }

    public void onReceiveAd(Ad ad) {
        AdContainer container = (AdContainer) this.containerRef.get();
        if (container != null)
            container.notifyAdReady();
    }
}
