package app.ads;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

// 广告商基类
public abstract class AdAdapter {

    // 广告容器的弱引用
    protected WeakReference containerRef;

    // 广告配置
    protected AdConfig config;

    // 加载后的广告
    static AdAdapter current;

    // 根据适配器类型构造广告适配器并初始化
    private static AdAdapter createAdapter(Class adapterClass, AdContainer container, AdConfig config) {
        // Stays null if reflection fails, so callers get null instead of an exception.
        AdAdapter adapter = null;

        try {
            // Needs a public no-arg constructor; without it NoSuchMethodException is swallowed and
            // null results.
            Constructor constructor = adapterClass.getConstructor();
            adapter = (AdAdapter) constructor.newInstance();
            adapter.init(container, config);
        } catch (SecurityException e) {

        } catch (NoSuchMethodException e) {

        } catch (InvocationTargetException e) {

        } catch (IllegalAccessException e) {

        } catch (InstantiationException e) {

        }

        return adapter;
    }

    // 初始化
    public void init(AdContainer container, AdConfig config) {
        this.containerRef = new WeakReference(container);
        this.config = config;
    }

    // 开始加载
    public abstract void start(AdContainer container, AdConfig config);

    public static void load(AdContainer container, AdConfig config) {
        // Only one adapter is live at a time; the previous one is stopped before a new one is
        // looked up.
        if (current != null) {
            current.stop();
            current = null;
        }

        current = findAdapter(container, config);
        if (current != null) {
            current.start(container, config);
        }
    }

    // 根据广告配置生成相应的适配器
    private static AdAdapter findAdapter(AdContainer container, AdConfig config) {
        // Unknown or unregistered networkId yields null and nothing is started.
        Class adapterClass = AdapterRegistry.getInstance().getAdapterClass(
                config.networkId);
        if (adapterClass != null) {
            return createAdapter(adapterClass, container, config);
        } else {
            return null;
        }
    }

    // 停止广告显示
    public abstract void stop();

}
