package com.dornetor.ad.banner;

import com.dornetor.ad.banner.a.AdAnimations;
import com.dornetor.ad.banner.c.AdData;

import org.json.JSONException;
import org.json.JSONObject;

final class ClickCountTask implements Runnable {
    private   AdScheduler manager;
    private final AdData item;
    private final int position;
    private final AdBannerView dispatcher;
    private final String source;

    ClickCountTask(AdScheduler adScheduler, AdData adData, AdBannerView adBannerView, int count, String str) {
        this.manager = adScheduler;
        this.item = adData;
        this.dispatcher = adBannerView;
        this.position = count;
        this.source = str;
    }

    @Override
    public final void run() {
        // Holding the shared lock across read, update and write keeps two click tasks from both
        // reading the same count and losing one increment.
        synchronized (AdScheduler.lock) {
            // Increment the stored click count for this ad
            int count = AdAnimations.getInt(this.manager.context,
                    "dornetor",
                    "click_list",
                    String.valueOf(this.item.getId()),
                    0) + 1;
            JSONObject jSONObject = AdAnimations.getJson(this.manager.context,
                    "dornetor",
                    "click_list");
            // If put fails, the JSON is still written back below without this click's update.
            try {
                jSONObject.put(String.valueOf(this.item.getId()), String.valueOf(count));
            } catch (JSONException e) {
                System.out.println(">> error " + e.getMessage());
            }
            AdAnimations.putString(this.manager.context,
                    "dornetor",
                    "click_list",
                    jSONObject.toString(),
                    "12345678");
            // Recorded after the count is saved, still inside the same lock.
            manager.recordClick(dispatcher, this.position, this.item, this.source);
        }
    }
}
