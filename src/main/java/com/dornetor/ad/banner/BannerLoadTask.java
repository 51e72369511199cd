/*
 * Defers AdScheduler.loadBanner for one banner and handler until run is called, and holds
 * AdScheduler.lock so the load cannot overlap a ClickCountTask, which takes the same lock.
 */
package com.dornetor.ad.banner;

import android.os.Handler;

final class BannerLoadTask implements Runnable {
    private   AdScheduler scheduler;
    private final AdBannerView banner;
    private final Handler handler;

    BannerLoadTask(AdScheduler adScheduler, AdBannerView adBannerView, Handler handler) {
        this.scheduler = adScheduler;
        this.banner = adBannerView;
        this.handler = handler;
    }

    @Override
    public final void run() {
        synchronized (AdScheduler.lock) {
            scheduler.loadBanner(this.banner, handler);
        }
    }
}
