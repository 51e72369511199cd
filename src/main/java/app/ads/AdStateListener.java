package app.ads;

// 广告状态监听器
public interface AdStateListener {
  // 通知广告已经准备好，最简单的实现方式为首次调用时将自动更新之类的功能启用
  public void onAdReady();

  // 通知广告被点击
  public void onAdTouched();
}
