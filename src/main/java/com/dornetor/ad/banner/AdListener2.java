package com.dornetor.ad.banner;

/**
 * 用户可以指定一个AdListener2的实例，来监听广告是否加载成功。
 */
public abstract interface AdListener2
{
	/**
	 * 广告下载完成并已展示。
	 * 如果广告需要被暂停或者去除时，需要在这里同时实现setVisibility接口
	 * @param abv
	 */
	public abstract void onAdReceived(AdBannerView abv);
	
	/**
	 * 广告下载失败
	 * 如果广告需要被暂停或者去除时，需要在这里同时实现setVisibility接口
	 * @param abv
	 */
	public abstract void onAdFailed(AdBannerView abv);
}
