package com.dornetor.ad.banner;

import com.dornetor.ad.banner.c.AdData;

final class DispatchTask implements Runnable {
    private final AdBannerView dispatcher;
    private final AdData item;

    DispatchTask(AdScheduler adScheduler, AdBannerView adBannerView, AdData adData) {
        this.dispatcher = adBannerView;
        this.item = adData;
    }

    @Override
    public final void run() {
        // Runs on whichever thread posts this task, which gets the ad handed over at construction.
        dispatcher.showAd(this.item);
    }
}
