/*
 * Settles the stored "send_install_list" entry after a send. A successful response with a body
 * replaces it with an empty JSON object, and any failure stores the list this callback was built
 * with.
 */
package com.dornetor.ad.banner;

import android.content.Context;

import com.dornetor.ad.banner.a.AdAnimations;
import com.dornetor.ad.banner.e.ResultCallback;

import org.json.JSONObject;

final class InstallListCallback implements ResultCallback {

    private final Context context;
    /**
     * Kept so that a failed send can write this same list back; on success it is dropped.
     */
    private final JSONObject installList;

    InstallListCallback(AdReceiver adReceiver, Context context, JSONObject installList) {
        this.context = context;
        this.installList = installList;
    }

    @Override
    public final void onResult(boolean ok, String body) {
        // On success the pending list is cleared, otherwise it is kept for a later retry
        if (body != null && ok) {
            AdAnimations.putString(this.context,
                    "dornetor",
                    "send_install_list",
                    new JSONObject().toString(),
                    "12345678");
        } else {
            AdAnimations.putString(this.context,
                    "dornetor",
                    "send_install_list",
                    this.installList.toString(),
                    "12345678");
        }
    }
}
