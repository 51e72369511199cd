/*
 * Runs once a second on the banner's handler. While the window is hidden it drops the ad view, and
 * when the window is shown it re-adds a view for the current ad. It also counts down to the next
 * ad request, using the ad's own display time when that is positive and the banner's 60-tick
 * counter otherwise.
 */
package com.dornetor.ad.banner;

final class RefreshTask implements Runnable {
	
	private AdBannerView banner;
	
	RefreshTask(AdBannerView banner){
		this.banner = banner;
	}
	
	@Override
	public final void run() {
	    // 删除不可见的广告视图
		if (!banner.windowVisible && banner.adView != null) {
			banner.removeAllViews();
			banner.adView.destroy();
			banner.adView = null;
		} else if(banner.windowVisible){
			// is in view.
	        if(banner.adView == null){
	        	banner.adView = AdContentView.create(banner.context);
	        }
	        
	        // 广告视图尚未添加时，显示广告
	        if (banner.adView != null && banner.indexOfChild(banner.adView) == -1 && banner.adData != null) {
	            try{
		        	banner.adView.setAd(banner, banner.adData);
		    		banner.addView(banner.adView);
	            }catch(IllegalStateException e)
	            {
	            	banner.removeAllViews();
	            	banner.handler.removeCallbacks(this);
	            }
	        }
		}

		// 更新广告显示时间
		// 如果广告数据中存在展示时长，则使用广告数据的配置
		if(banner.running && banner.windowVisible && banner.adData != null && banner.adData.getDisplayTime() > 0){
			// The display time is decremented in place, so an ad with display time 3 requests a
			// new ad on its third visible tick; after that it is 0 and the fixed countdown takes
			// over.
			int remaining = banner.adData.getDisplayTime() - 1;
			banner.adData.setDisplayTime(remaining);
			if (remaining == 0) {
				AdScheduler.getInstance(banner.context).requestAd(banner, banner.uiHandler);
			}
		}else if (banner.running && banner.windowVisible) {
			banner.countdown--;
			if (banner.countdown == 0) {
				AdScheduler.getInstance(banner.context).requestAd(banner, banner.uiHandler);
				// Resetting after each request gives one request per 60 visible ticks.
				banner.countdown = 60;
			}
		}
		
		// Reposting every run keeps the loop alive until the banner leaves its window.
		if(banner.handler != null){
			banner.handler.postDelayed(banner.refreshTask, 1000);
		}
	}
}
