package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

// 广告容器
public class AdContainer extends RelativeLayout {
    public AdConfig config;

    /**
     * Weak so the view does not keep the activity alive; get() may return null later.
     */
    public final WeakReference activityRef;

    public WeakReference containerRef;

    public final Handler handler;

    private int maxWidth;

    private int maxHeight;

    private int devWidth = 240;
    //手机屏幕像素
    private int devHeight = 320;

    public AdContainer(Activity activity) {
        super(activity);
        this.activityRef = new WeakReference(activity);
        this.containerRef = new WeakReference(this);
        this.handler = new Handler();
        initProperties();
    }


    private void initProperties() {
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        // Width and height are stored as portrait: on a 800x480 landscape screen devWidth is 480
        // and devHeight 800.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) activityRef.get()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels > dm.heightPixels) {
            this.devWidth = dm.heightPixels;
            this.devHeight = dm.widthPixels;
        } else {
            //获取屏幕的分辨率
            this.devWidth = dm.widthPixels;
            this.devHeight = dm.heightPixels;
        }
        // 设置控件宽
        setMaxWidth(devWidth);
        // 设置控件高
        setMaxHeight(400);
    }

    /**
     * Returns false when there is no active network; getActiveNetworkInfo needs the network-state
     * permission.
     */
    public static boolean isNetworkAvailable(Context context) {

          ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo info = connectivity.getActiveNetworkInfo();
          if (info != null) {
              return info.isAvailable();
          }
        return false;
    }

    // 通知广告已准备好
    public void notifyAdReady() {
        // Calls are ignored until loadAd has set a config.
        if (this.config == null)
            return;
        if (this.listener != null)
            this.listener.onAdReady();
    }

    public void loadAd(AdConfig config) {
        this.config = config;
        // Config is kept even when offline, so later notifications still pass the config check.
        if (!isNetworkAvailable(getContext())) return;
        
        try {
            // Any Throwable from an SDK is swallowed so ad failures cannot crash the host.
            AdAdapter.load(this, config);
        } catch (Throwable e) {
        }
    }

    public void showView(View childView) {
        // Replaces whatever was shown before with the child, centered at its wrapped size.
        RelativeLayout container = (RelativeLayout) this.containerRef.get();
        if (container != null) {
            container.removeAllViews();
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(childView, params);
        }
    }

    // 广告状态监听器
    public AdStateListener listener;

    // 设置状态监听器
    public void setAdViewInterface(AdStateListener vi) {
        this.listener = vi;
    }

    // 通知广告被点击
    public void notifyAdTouched() {
        if (this.config == null)
            return;
        if (this.listener != null) {
            this.listener.onAdTouched();
        }
    }

    public int getDevHeight() {
        return devHeight;
    }

    public int getDevWidth() {
        return devWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ids 6, 1 and 5 are skipped here; their touches are not reported through this
                // path.
                if (this.config != null && this.config.networkId != 6 && this.config.networkId != 1 && this.config.networkId != 5) {
                    notifyAdTouched();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the touch for the child views.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Clamps only when the offered size exceeds a positive limit; a limit of 0 means
        // unbounded.
        if (this.maxWidth > 0 && width > this.maxWidth)
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxWidth,
                    MeasureSpec.AT_MOST);

        if (this.maxHeight > 0 && height > this.maxHeight)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight,
                    MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

}
