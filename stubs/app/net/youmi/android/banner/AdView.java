// Stand-in for the net.youmi.android ad SDK's banner view: a plain view showing its SDK's name.
package net.youmi.android.banner;

import android.app.Activity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Activity activity, AdSize size) {
		super(activity);
		setText(getClass().getName());
	}

	public void setAdListener(AdViewLinstener listener) {
	}
}
