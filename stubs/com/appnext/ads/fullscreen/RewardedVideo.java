// Stand-in for the ad network SDK's rewarded video (the SDK is not served by any registry, and an
// ad service is not rebuilt). It reports only what its caller did: loadAd, showAd, and the viewer's
// tapCallToAction and close.
package com.appnext.ads.fullscreen;

import android.content.Context;
import android.text.TextUtils;

import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo {

    private final String placementId;
    private boolean showCta;
    private String rewardsUserId;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdOpened onAdOpened;
    private OnVideoEnded onVideoEnded;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private boolean loaded;
    private boolean showing;

    public RewardedVideo(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setShowCta(boolean showCta) {
        this.showCta = showCta;
    }

    public void setRewardsUserId(String rewardsUserId) {
        this.rewardsUserId = rewardsUserId;
    }

    public String getRewardsUserId() {
        return rewardsUserId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdOpenedCallback(OnAdOpened onAdOpened) {
        this.onAdOpened = onAdOpened;
    }

    public void setOnVideoEndedCallback(OnVideoEnded onVideoEnded) {
        this.onVideoEnded = onVideoEnded;
    }

    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
        this.onAdClicked = onAdClicked;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    /**
     * In this stub, loading finishes within this call and makes no request, whereas the real SDK
     * loads over the network and calls back later.
     */
    public void loadAd() {
        if (!Appnext.isInitialized()) {
            reportError("SDK not initialized");
        } else if (TextUtils.isEmpty(placementId)) {
            reportError("Placement id is empty");
        } else {
            loaded = true;
            if (null != onAdLoaded) {
                onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.VIDEO);
            }
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Plays a loaded ad to its end; the viewer may then tap the call to action or close it. */
    public void showAd() {
        if (!loaded || showing) {
            return;
        }
        showing = true;
        // In this stub, opened and video ended fire at once inside this call, whereas the real SDK
        // plays the video in its own screen and reports them later.
        if (null != onAdOpened) {
            onAdOpened.adOpened();
        }
        if (null != onVideoEnded) {
            onVideoEnded.videoEnded();
        }
    }

    /** The viewer taps the call to action of the ad on screen, where one is shown. */
    public void tapCallToAction() {
        if (showing && showCta && null != onAdClicked) {
            onAdClicked.adClicked();
        }
    }

    /** The viewer closes the ad on screen, which uses it up. */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        loaded = false;
        if (null != onAdClosed) {
            onAdClosed.onAdClosed();
        }
    }

    public void destroy() {
        loaded = false;
        showing = false;
    }

    private void reportError(String error) {
        if (null != onAdError) {
            onAdError.adError(error);
        }
    }
}
