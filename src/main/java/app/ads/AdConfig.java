package app.ads;

// 广告配置实体
public class AdConfig {
  // 广告类型
  public int networkId = 0;
  // 广告商的站点
  public String appKey = "";
  // 广告商的密钥
  public String appSecret = "";
  // 广告商的广告位的唯一主键
  public String placementId = "";
}
