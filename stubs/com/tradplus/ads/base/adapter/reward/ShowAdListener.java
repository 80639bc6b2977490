// Stand-in for the mediation SDK's listener of a rewarded ad's show (the SDK is not served by any
// registry).
package com.tradplus.ads.base.adapter.reward;

import com.tradplus.ads.base.common.TPError;

public interface ShowAdListener {
    void onAdShown();

    void onAdVideoStart();

    void onReward();

    void onAdVideoEnd();

    void onAdClicked();

    void onAdClosed();

    void onAdVideoError(TPError error);
}
