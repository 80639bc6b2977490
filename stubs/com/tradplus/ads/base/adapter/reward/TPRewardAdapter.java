// Stand-in for the mediation SDK's base of a rewarded-video adapter (the SDK is not served by any
// registry): the host hands in its listeners here and reads back the network object.
package com.tradplus.ads.base.adapter.reward;

import android.content.Context;
import android.os.SystemClock;

import com.tradplus.ads.base.adapter.LoadAdapterListener;

import java.util.Map;

public abstract class TPRewardAdapter {

    /** How long the host takes a loaded ad as fresh, counted from when the network object was set. */
    public static final long AD_TIMEOUT_MILLIS = 60 * 60 * 1000L;

    protected LoadAdapterListener mLoadAdapterListener;
    protected ShowAdListener mShowListener;

    private Object networkObjectAd;
    private long networkObjectSetAt;

    public void setLoadAdapterListener(LoadAdapterListener loadAdapterListener) {
        mLoadAdapterListener = loadAdapterListener;
    }

    public void setShowListener(ShowAdListener showListener) {
        mShowListener = showListener;
    }

    public void setNetworkObjectAd(Object networkObjectAd) {
        this.networkObjectAd = networkObjectAd;
        networkObjectSetAt = SystemClock.elapsedRealtime();
    }

    public Object getNetworkObjectAd() {
        return networkObjectAd;
    }

    public boolean isAdsTimeOut() {
        return null != networkObjectAd && SystemClock.elapsedRealtime() - networkObjectSetAt > AD_TIMEOUT_MILLIS;
    }

    public void clean() {
        mLoadAdapterListener = null;
        mShowListener = null;
        networkObjectAd = null;
    }

    public abstract void loadCustomAd(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras);

    public abstract void showAd();

    public abstract boolean isReady();

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public abstract String getAdapterVersion();
}
