// Stand-in for the cn.domob.android.ads SDK's banner view: a plain view showing its SDK's name.
package cn.domob.android.ads;

import android.app.Activity;
import android.widget.TextView;

public class DomobAdView extends TextView {

	public DomobAdView(Activity activity, String publisherId, String placementId, String size, boolean test) {
		super(activity);
		setText(getClass().getName());
	}

	// The stand-in's ad is there at once, so the listener hears it right away.
	public void setAdEventListener(DomobAdEventListener listener) {
		listener.onDomobAdReturned(this);
	}
}
