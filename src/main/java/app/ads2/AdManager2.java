package app.ads2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.AdConfig;
import app.ads.AdContainer;
import com.syberix.fruitclear.R;

// 游戏使用的广告管理
public class AdManager2 {

    private static Activity activity;

    private static AdConfig config;

    // Null before setContainer and after release; every call is then ignored.
    private static AdContainer container;

    public static void init(Activity act, AdConfig cfg) {
        activity = act;
        config = cfg;
    }

    public static void setContainer(AdContainer adContainer) {
        container = adContainer;
        container.loadAd(config);
    }

    public static void hideAd() {
        show(false);
    }

    public static void moveAdToBottom() {
        show(true);
    }

    // Called from the game loop, so the change runs on the container's handler.
    private static void show(final boolean visible) {
        final AdContainer target = container;
        if (target == null)
            return;
        target.handler.post(new Runnable() {
            public void run() {
                if (visible)
                    ((RelativeLayout.LayoutParams) target.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                target.setVisibility(visible ? View.VISIBLE : View.GONE);
                target.requestLayout();
            }
        });
    }

    public static void release() {
        if (container != null)
            container.removeAllViews();
        container = null;
        activity = null;
    }

    // 分享
    public static void shareScore() {
        if (container == null)
            return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
