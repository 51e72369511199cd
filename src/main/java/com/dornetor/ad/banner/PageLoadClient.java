/*
 * Re-enables network image loading each time a page finishes, undoing the block WebViewActivity
 * sets before loading its URL.
 */
package com.dornetor.ad.banner;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageLoadClient extends WebViewClient {
	
	final WebViewActivity activity;
	
	PageLoadClient(WebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.webView.getSettings().setBlockNetworkImage(false);
		super.onPageFinished(view, url);
	}
}
