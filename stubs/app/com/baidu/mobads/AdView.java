// Stand-in for the com.baidu.mobads ad SDK's banner view: a plain view showing its SDK's name.
package com.baidu.mobads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {

	public static void setAppSid(Context context, String sid) {
	}

	public static void setAppSec(Context context, String sec) {
	}

	public AdView(Context context) {
		super(context);
		setText(getClass().getName());
	}
}
