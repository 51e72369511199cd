/*
 * Shows the page named by the launching intent's "url" extra in a full-screen WebView with a
 * bottom button bar. onCreate builds the layout in code, placing the WebView above the bar, whose
 * buttons are dispatched by onClick. PageLoadClient keeps a reference to this activity so it can
 * unblock images once a page finishes. An exception while building the views calls finish().
 */
package com.dornetor.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dornetor.ad.banner.c.ScreenInfo;

public class WebViewActivity extends Activity implements View.OnClickListener{
	WebView webView;
	int timeoutSeconds = 60;
	private RelativeLayout layout;
	private Context context = this;
	
	 @Override
	public void onClick(View v) {
	        // The ids come from the bar built in onCreate, where each button gets 991 plus its
	        // index in words: 991 Close, 992 Back, 993 Forward, 994 Browser.
	        switch (v.getId()) {
				case 994 :
					// Hands the current page to another app through an ACTION_VIEW intent; nothing
					// happens without a URL, and a failure to start the intent is ignored.
					if (webView.getUrl()!=null && !webView.getUrl().equals("")){
						try{
							Uri uri = Uri.parse(webView.getUrl());
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
							startActivity(intent);
						}catch (Exception e) {}
					}
					break;
				case 993 :
					if (webView != null && webView.canGoForward()) {
						webView.goForward();
					}
					break;
				case 992 :
					if (webView != null && webView.canGoBack()) {
						webView.goBack();
					}
					break;
				case 991 :
					if (webView != null) {
						webView.clearView();
					}
					finish();
					break;
	        }
	    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new RelativeLayout(this); 
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        
		try {
			Intent intent = this.getIntent();
			try {
				webView = new WebView(this);
			} catch (Exception e) {
				webView = new WebView(this);
			}
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setUseWideViewPort(true);

			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			webSettings.setCacheMode(0);
			webSettings.setBlockNetworkImage(true);
			webSettings.setSupportZoom(true);
			webSettings.setBuiltInZoomControls(true);
	
			webView.setHorizontalScrollBarEnabled(false);
			webView.setVerticalScrollBarEnabled(false);
		
			// A missing extras bundle throws here, and the outer catch finishes the activity.
			String url = intent.getExtras().getString("url");
	
			webView.setWebChromeClient(new WebChromeClient());
			webView.setWebViewClient(new PageLoadClient(this));
	        try {
				webView.loadUrl(url);
			} catch (Exception e) {
				finish();
			}
			
		    RelativeLayout.LayoutParams barParams = null;
			
		    // A screen wider than 480, as ScreenInfo reports it, lets the bar wrap its buttons; a
		    // narrower one gets a fixed 40-pixel bar.
		    if (ScreenInfo.getInstance(this).getWidth() > 480) {
		    	barParams = new RelativeLayout.LayoutParams(
			    		RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
       	 	} else {
       	 		barParams = new RelativeLayout.LayoutParams(
       	 			RelativeLayout.LayoutParams.FILL_PARENT, 40);
       	 	}
		    barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	
		    RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		    // 100 is the bar's id, set below; RelativeLayout resolves the rule at layout time, so
		    // the WebView fills the space above the bar.
		    webParams.addRule(RelativeLayout.ABOVE, 100);
		    layout.addView(webView, webParams);

		    // Bottom bar: close, back, forward and open in browser, handled in onClick.
		    LinearLayout bar = new LinearLayout(this);
		    bar.setId(100);
		    String[] words = {"Close", "Back", "Forward", "Browser"};
		    for (int i = 0; i < words.length; i++) {
		    	Button button = new Button(this);
		    	button.setId(991 + i);
		    	button.setText(words[i]);
		    	button.setOnClickListener(this);
		    	bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1));
		    }
		    layout.addView(bar, barParams);

		} catch (Exception e) {
			finish();
		}
	        setContentView(layout); 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the page history first and closes the activity only when there is none; the
		// key is consumed either way.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView != null) {
				webView.clearView();
			}
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	
}
