// Stand-in for the net.youmi.android ad SDK's listener.
package net.youmi.android.banner;

public interface AdViewLinstener {
}
