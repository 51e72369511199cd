// Stand-in for the cn.domob.android.ads SDK's error event.
package cn.domob.android.ads;

public class DomobAdEvent {
}
