package app.ads.adapter;

import android.app.Activity;

import com.dornetor.ad.banner.AdBannerView;
import com.dornetor.ad.banner.AdListener2;

import app.ads.AdAdapter;
import app.ads.AdConfig;
import app.ads.AdContainer;
import app.ads.AdapterRegistry;

// 飞沃广告适配器
public class DornetorAdapter extends AdAdapter implements
        AdListener2 {

    public static void register(AdapterRegistry registry) {
        try {
            // Registers only if the Dornetor banner class is present at runtime.
            Class adViewClass = Class.forName("com.dornetor.ad.banner.AdBannerView");
            if (adViewClass != null) {
                registry.putAdapterClass(DornetorAdapter.getTypeId(), DornetorAdapter.class);
            }
        } catch (ClassNotFoundException e) {
        }
    }

    private static int getTypeId() {
        // Network id that AdConfig.networkId must hold to select this adapter.
        return 8;
    }

    public DornetorAdapter() {

    }

    public void stop() {

    }

    @Override
    public void onAdFailed(AdBannerView adView) {

    }

    /**
     * Ready callback from the SDK is forwarded to the container.
     */
    @Override
    public void onAdReceived(AdBannerView adView) {
        AdContainer container = (AdContainer) this.containerRef.get();
        if (container != null)
            container.notifyAdReady();
    }

    public void start(AdContainer container, AdConfig config) {
        if (container == null)
            return;
        Activity activity = (Activity) container.activityRef.get();
        if (activity == null)
            return;

        // Width follows the portrait screen width; height is fixed at 200.
        AdBannerView adView = new AdBannerView((Activity) container.getContext(), container.getDevWidth(), 200);
        adView.setAppKey(config.appKey);
        adView.setRecevieAdListener(this);
        container.showView(adView);
    }

}
