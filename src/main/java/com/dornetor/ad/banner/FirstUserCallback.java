package com.dornetor.ad.banner;

import com.dornetor.ad.banner.a.AdAnimations;
import com.dornetor.ad.banner.e.ResultCallback;

final class FirstUserCallback implements ResultCallback {

    private   AdScheduler manager;

    FirstUserCallback(AdScheduler adScheduler) {
        this.manager = adScheduler;
    }

    @Override
    public final void onResult(boolean result, String res) {
        // Only a successful response clears the first-user flag
        if (res != null && result) {
            AdAnimations.putBoolean(this.manager.context, "dornetor", "firstuser",
                    false, "12345678");
        } else {
            AdAnimations.putBoolean(this.manager.context, "dornetor", "firstuser",
                    true, "12345678");
        }
    }
}
