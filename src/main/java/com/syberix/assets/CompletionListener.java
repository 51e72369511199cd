/*
 * Callback that AssetLoader.update invokes once when loading completes.
 */
package com.syberix.assets;

public interface CompletionListener {
    void onComplete();
}
