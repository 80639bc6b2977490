// Stand-in for the ad network SDK's callback (the SDK is not served by any registry).
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
