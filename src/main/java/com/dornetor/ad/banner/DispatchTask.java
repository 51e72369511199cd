/*
 * Wraps one banner.showAd call with a fixed ad, so the call can be passed around as a Runnable and
 * run later.
 */
package com.dornetor.ad.banner;

import com.dornetor.ad.banner.c.AdData;

final class DispatchTask implements Runnable {
    private final AdBannerView banner;
    private final AdData ad;

    DispatchTask(AdScheduler adScheduler, AdBannerView adBannerView, AdData adData) {
        this.banner = adBannerView;
        this.ad = adData;
    }

    @Override
    public final void run() {
        banner.showAd(this.ad);
    }
}
