/*
 * Records a click on an ad. Under AdScheduler.lock it adds one to the ad's count in the
 * "click_list" JSON and writes that JSON back. It then passes the click to AdScheduler.recordClick
 * with the banner, position and source it was built with.
 */
package com.dornetor.ad.banner;

import com.dornetor.ad.banner.a.AdAnimations;
import com.dornetor.ad.banner.c.AdData;

import org.json.JSONException;
import org.json.JSONObject;

final class ClickCountTask implements Runnable {
    private   AdScheduler scheduler;
    private final AdData ad;
    private final int position;
    private final AdBannerView banner;
    private final String source;

    ClickCountTask(AdScheduler adScheduler, AdData adData, AdBannerView adBannerView, int position, String source) {
        this.scheduler = adScheduler;
        this.ad = adData;
        this.banner = adBannerView;
        this.position = position;
        this.source = source;
    }

    @Override
    public final void run() {
        // The lock stops another click from running its read, increment and write at the same
        // time, which could otherwise lose a count.
        synchronized (AdScheduler.lock) {
            // Increment the stored click count for this ad
            int count = AdAnimations.getInt(this.scheduler.context,
                    "dornetor",
                    "click_list",
                    String.valueOf(this.ad.getId()),
                    0) + 1;
            // Example: a stored value of 2 for ad id 7 gives count 3, which is put back under the
            // key "7" as the string "3".
            JSONObject clicks = AdAnimations.getJson(this.scheduler.context,
                    "dornetor",
                    "click_list");
            try {
                clicks.put(String.valueOf(this.ad.getId()), String.valueOf(count));
            } catch (JSONException e) {
                System.out.println(">> error " + e.getMessage());
            }
            AdAnimations.putString(this.scheduler.context,
                    "dornetor",
                    "click_list",
                    clicks.toString(),
                    "12345678");
            scheduler.recordClick(banner, this.position, this.ad, this.source);
        }
    }
}
