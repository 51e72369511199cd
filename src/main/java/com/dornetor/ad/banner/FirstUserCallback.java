/*
 * Sets the stored "firstuser" flag from a request result. It becomes false only after a successful
 * response with a body, and true otherwise.
 */
package com.dornetor.ad.banner;

import com.dornetor.ad.banner.a.AdAnimations;
import com.dornetor.ad.banner.e.ResultCallback;

final class FirstUserCallback implements ResultCallback {

    private   AdScheduler scheduler;

    FirstUserCallback(AdScheduler adScheduler) {
        this.scheduler = adScheduler;
    }

    @Override
    public final void onResult(boolean ok, String body) {
        // Only a successful response clears the first-user flag
        if (body != null && ok) {
            AdAnimations.putBoolean(this.scheduler.context, "dornetor", "firstuser",
                    false, "12345678");
        } else {
            // A null body counts as a failure even when ok is true.
            AdAnimations.putBoolean(this.scheduler.context, "dornetor", "firstuser",
                    true, "12345678");
        }
    }
}
