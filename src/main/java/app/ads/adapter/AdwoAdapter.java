package app.ads.adapter;

import android.app.Activity;

import com.adwo.adsdk.k;

import app.ads.AdAdapter;
import app.ads.AdConfig;
import app.ads.AdContainer;
import app.ads.AdapterRegistry;

// Adwo广告适配器
public class AdwoAdapter extends AdAdapter implements
        com.adwo.adsdk.d {

    public static void register(AdapterRegistry registry) {
        try {
            // Registration is keyed on the presence of the SDK view class f.
            Class adViewClass = Class.forName("com.adwo.adsdk.f");
            if (adViewClass != null) {
                registry.putAdapterClass(
                        getTypeId(), AdwoAdapter.class);
            }
        } catch (ClassNotFoundException e) {
        }
    }

    private static int getTypeId() {
        // Network id that AdConfig.networkId must hold to select this adapter.
        return 2;
    }

    public void stop() {

    }

    /**
     * Ready callback from the SDK is forwarded to the container.
     */
    public void a(com.adwo.adsdk.f adView) {
        AdContainer container = (AdContainer) this.containerRef.get();
        if (container != null)
            container.notifyAdReady();
    }

    public void a(com.adwo.adsdk.f adView,
                                  k error) {
    }

    public void start(AdContainer container, AdConfig config) {
        if (container == null)
            return;
        Activity activity = (Activity) container.activityRef.get();
        if (activity == null)
            return;

        // The container's context is cast to Activity, which holds because it was built from one.
        com.adwo.adsdk.f adView = new com.adwo.adsdk.f(
                (Activity) container.getContext(), config.appKey, false, 30);
        adView.setListener(this);
        container.showView(adView);
    }

}
