// Stand-in for the mediation SDK's base of a network's init manager (the SDK is not served by any
// registry).
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.Map;

public abstract class TPInitMediation {

    public interface InitCallback {
        void onSuccess();

        void onFailed(String error, String message);
    }

    public abstract void initSDK(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras, InitCallback initCallback);
}
