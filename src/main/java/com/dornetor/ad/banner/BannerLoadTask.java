package com.dornetor.ad.banner;

import android.os.Handler;

final class BannerLoadTask implements Runnable {
    private   AdScheduler manager;
    private final AdBannerView adItem;
    private final Handler handler;

    BannerLoadTask(AdScheduler adScheduler, AdBannerView adBannerView, Handler aHandler) {
        this.manager = adScheduler;
        this.adItem = adBannerView;
        this.handler = aHandler;
    }

    @Override
    public final void run() {
        // Runs under the same lock as the click tasks, so loading never interleaves with a
        // click-count update.
        synchronized (AdScheduler.lock) {
            manager.loadBanner(this.adItem, handler);
        }
    }
}
