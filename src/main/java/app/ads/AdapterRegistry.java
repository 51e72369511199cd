package app.ads;

import android.util.SparseArray;

import app.ads.adapter.DornetorAdapter;
import app.ads.adapter.AdwoAdapter;
import app.ads.adapter.BaiduAdapter;
import app.ads.adapter.DomobAdapter;
import app.ads.adapter.GoogleAdapter;
import app.ads.adapter.MobisageAdapter;
import app.ads.adapter.YoumiAdapter;

/**
 * Holds one adapter class per network id; built once on first use and shared process-wide.
 */
public class AdapterRegistry {
  // 单键类
  private static AdapterRegistry instance = null;
  // 广告商列表
  private SparseArray adapters = null;

  private AdapterRegistry() {
    adapters = new SparseArray();
  }

  /**
   * Not synchronized, so concurrent first calls can each build a registry; only the last
   * assignment is kept.
   */
  public static AdapterRegistry getInstance() {
    if (AdapterRegistry.instance == null) {
      AdapterRegistry.instance = new AdapterRegistry();
      AdapterRegistry.instance.registerAdapters();
    }
    return AdapterRegistry.instance;
  }

  // 注册广告商
  private void registerAdapters() {
    // Each register call sits in its own try so a LinkageError from one missing SDK does not stop
    // the remaining networks registering.
    try {
      BaiduAdapter.register(this);
    } catch (Error e) {
    }
    try {
      GoogleAdapter.register(this);
    } catch (Error e) {
    }
    try {
      AdwoAdapter.register(this);
    } catch (Error e) {
    }
    try {
      DomobAdapter.register(this);
    } catch (Error e) {
    }
    try {
      MobisageAdapter.register(this);
    } catch (Error e) {
    }
    try {
      YoumiAdapter.register(this);
    } catch (Error e) {
    }
    try {
      DornetorAdapter.register(this);
    } catch (Error e) {
    }
  }

  public Class getAdapterClass(Integer id) {
    return (Class) this.adapters.get(id);
  }

  public void putAdapterClass(Integer id, Class adapterClass) {
    // A later put with the same id replaces the earlier class.
    this.adapters.put(id, adapterClass);
  }
}
