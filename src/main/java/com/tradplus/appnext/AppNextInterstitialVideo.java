/*
 * Loads and shows an Appnext RewardedVideo through the TradPlus reward adapter contract.
 * loadCustomAd reads the placement, reward flag and display name from server extras and a user id
 * from local extras, then asks AppNextInitManager to start the SDK. Once the SDK is ready,
 * requesInterstitialVideo builds the video, routes its callbacks to the load and show listeners,
 * and starts the load. showAd plays the video only after that object exists, and isReady also
 * needs a finished load that hasn't timed out. The hasGrantedReward and isShowCallBack flags are
 * shared across callbacks to decide which show events are sent.
 */
package com.tradplus.appnext;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

public class AppNextInterstitialVideo extends TPRewardAdapter {

    public static final String TAG = "AppNextReward";

    private String mPlacementId;
    private RewardedVideo mRewardedVideo;

    /**
     * Set to true when the video ends, and read in the same callback to decide the reward.
     */
    private boolean hasGrantedReward = false;
    /**
     * True only when the server's always_reward value parses to 1.
     */
    private boolean alwaysRewardUser;

    private String mName;

    private String userId;

    /**
     * Set by adOpened so that videoEnded doesn't send the shown and start events a second time.
     */
    private boolean isShowCallBack = false;

    @Override
    public void loadCustomAd(final Context context, Map<String, Object> localExtras, Map<String, String> serverExtras) {

        // Without a load listener no result could be reported, so the load is skipped.
        if (null == mLoadAdapterListener) {
            return;
        }
        if (null != serverExtras && serverExtras.size() > 0) {
            mPlacementId = serverExtras.get("placementId");

            if (!TextUtils.isEmpty(serverExtras.get("always_reward"))) {
                // A value of "1" turns this on and any other number turns it off. A non-numeric
                // value throws NumberFormatException out of loadCustomAd.
                alwaysRewardUser = Integer.parseInt(serverExtras.get("always_reward")) == 1;
            }

            if (serverExtras.containsKey("name")) {
                mName = serverExtras.get("name");
            }
        }

        if (null != localExtras && localExtras.size() > 0) {
            if (localExtras.containsKey("user_id")) {
                userId = (String) localExtras.get("user_id");

                // A missing or empty id becomes "", so the later isEmpty check skips
                // setRewardsUserId.
                if (TextUtils.isEmpty(userId)) {
                    userId = "";
                }

            }
        }

        // The ad is only created after the SDK starts. A start failure passes its code and message
        // to the load listener instead.
        AppNextInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                requesInterstitialVideo(context);
            }

            @Override
            public void onFailed(String error, String message) {
                if (null != mLoadAdapterListener) {
                    TPError errorCode = new TPError(error);
                    errorCode.setErrorMessage(message);
                    mLoadAdapterListener.loadAdapterLoadFailed(errorCode);
                }
            }
        });

    }

    private void requesInterstitialVideo(Context context) {
        Log.i(TAG, "requesInterstitialVideo: ");

        // The placement id is null here if the server extras had no placementId key.
        mRewardedVideo = new RewardedVideo(context, mPlacementId);
        mRewardedVideo.setShowCta(true);

        if (!TextUtils.isEmpty(userId)) {
            Log.i(TAG, "RewardData: " + "userId : " + userId);
            mRewardedVideo.setRewardsUserId(userId);
        }

        mRewardedVideo.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                Log.i(TAG, "adError: " + error);
                if (null != mLoadAdapterListener) {
                    // The error code text is fixed, and the SDK's error string goes in as the
                    // message.
                    TPError errorCode = new TPError("Third-party network failed to provide an ad.");
                    errorCode.setErrorMessage(error);
                    mLoadAdapterListener.loadAdapterLoadFailed(errorCode);
                }
            }
        });

        mRewardedVideo.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
                Log.i(TAG, "adLoaded: " + s);
                if (null != mLoadAdapterListener) {
                    // The ad object is attached before the loaded callback, which passes null.
                    setNetworkObjectAd(mRewardedVideo);
                    mLoadAdapterListener.loadAdapterLoaded(null);
                }
            }
        });

        mRewardedVideo.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                Log.i(TAG, "videoEnded: ");
                hasGrantedReward = true;

                if (null != mShowListener) {
                    // If adOpened never fired, the shown and start events are sent here, so the
                    // listener still gets them before the end event.
                    if(!isShowCallBack){
                        mShowListener.onAdShown();
                        mShowListener.onAdVideoStart();
                    }
                    // hasGrantedReward is set just above, so onReward fires at each video end
                    // while a show listener exists.
                    if (hasGrantedReward || alwaysRewardUser) {
                        mShowListener.onReward();
                    }
                    mShowListener.onAdVideoEnd();
                }
            }
        });
        mRewardedVideo.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                Log.i(TAG, "adOpened: ");
                isShowCallBack = true;
                if (null != mShowListener) {
                    mShowListener.onAdShown();
                    mShowListener.onAdVideoStart();
                }
            }
        });

        mRewardedVideo.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                Log.i(TAG, "adClicked: ");
                if (null != mShowListener) {
                    mShowListener.onAdClicked();
                }
            }
        });

        mRewardedVideo.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                Log.i(TAG, "onAdClosed: ");
                if (null != mShowListener) {
                    mShowListener.onAdClosed();
                }
            }
        });

        mRewardedVideo.loadAd();

    }

    @Override
    public void showAd() {
        // Without a show listener, even a failure can't be reported, so it returns without a
        // sound.
        if (null == mShowListener) {
            return;
        }

        TPError showError = new TPError("Didn't find valid adv.Show Failed");
        // A null video means the load never reached requesInterstitialVideo, so a video error is
        // reported instead of showing.
        if (mRewardedVideo == null) {
            if (mShowListener != null) {
                showError.setErrorMessage("showFailed: InterstitialAd == null");
                mShowListener.onAdVideoError(showError);
            }
            return;
        }

        Log.i(TAG, "showInterstitial: ");
        mRewardedVideo.showAd();

    }

    @Override
    public void clean() {
        super.clean();
        // Destroy is only called if a video was created.
        if (null != mRewardedVideo) {
            mRewardedVideo.destroy();
        }
    }

    @Override
    public boolean isReady() {
        // The SDK's loaded state and the adapter's timeout are both needed, so an expired load
        // reports not ready.
        return mRewardedVideo != null && mRewardedVideo.isAdLoaded() && !isAdsTimeOut();
    }

    @Override
    public String getNetworkName() {
        // The server's "name" value wins when it is non-empty; otherwise the name is "AppNext".
        return TextUtils.isEmpty(mName) ? "AppNext" : mName;
    }

    @Override
    public String getNetworkVersion() {
        return "2.6.5.473";
    }

    @Override
    public String getAdapterVersion() {
        return BuildConfig.VERSION_NAME + "_" + BuildConfig.NETWORK_VERSION;
    }
}
