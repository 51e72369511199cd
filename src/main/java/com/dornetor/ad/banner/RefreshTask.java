package com.dornetor.ad.banner;

/**
 * One-second tick that keeps the ad view in step with window visibility and counts down to the
 * next ad request.
 */
final class RefreshTask implements Runnable {
	
	private AdBannerView _abv;
	
	RefreshTask(AdBannerView abvf){
		_abv = abvf;
	}
	
	@Override
	public final void run() {
	    // 删除不可见的广告视图
		if (!_abv.attached && _abv.adView != null) {
			_abv.removeAllViews();
			_abv.adView.destroy();
			_abv.adView = null;
		} else if(_abv.attached){
			// is in view.
	        if(_abv.adView == null){
	        	_abv.adView = AdContentView.create(_abv.context);
	        }
	        
	        // 广告视图尚未添加时，显示广告
	        if (_abv.adView != null && _abv.indexOfChild(_abv.adView) == -1 && _abv.adData != null) {
	            try{
		        	_abv.adView.setAd(_abv, _abv.adData);
		    		_abv.addView(_abv.adView);
	            }catch(IllegalStateException e)
	            {
	            	_abv.removeAllViews();
	            	// Only the pending callback is removed; the postDelayed at the end of this run
	            	// schedules the next tick anyway.
	            	_abv.handler.removeCallbacks(this);
	            }
	        }
		}

		// 更新广告显示时间
		// 如果广告数据中存在展示时长，则使用广告数据的配置
		if(_abv.running && _abv.attached && _abv.adData != null && _abv.adData.getDisplayTime() > 0){
			int num = _abv.adData.getDisplayTime() - 1;
			_abv.adData.setDisplayTime(num);
			if (num == 0) {
				AdScheduler.getInstance(_abv.context).requestAd(_abv, _abv.uiHandler);
			}
		}else if (_abv.running && _abv.attached) {
			_abv.countdown--;
			if (_abv.countdown == 0) {
				AdScheduler.getInstance(_abv.context).requestAd(_abv, _abv.uiHandler);
				_abv.countdown = 60;
			}
		}
		
		// Reposting every run keeps the loop alive until the banner leaves its window.
		if(_abv.handler != null){
			_abv.handler.postDelayed(_abv.refreshTask, 1000);
		}
	}
}
