/*
 * Keeps one shared manager that calls Appnext.init only on the first initSDK call, while every
 * call ends in onSuccess; the extras maps are never read, so null is accepted for them, but
 * initCallback must not be null.
 */
package com.tradplus.appnext;

import android.content.Context;
import android.util.Log;

import com.appnext.base.Appnext;
import com.tradplus.ads.base.adapter.TPInitMediation;

import java.util.Map;

/**
 * Initialises the AppNext SDK on the first call; every call then reports success to its callback.
 */
public class AppNextInitManager extends TPInitMediation {

    public static final String TAG = "AppNext";

    private static AppNextInitManager sInstance;

    /**
     * Lives in the singleton, so it stays set for the rest of the process.
     */
    private boolean isInited = false;

    public synchronized static AppNextInitManager getInstance() {
        if (null == sInstance) {
            sInstance = new AppNextInitManager();
        }
        return sInstance;
    }

    @Override
    public void initSDK(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras, InitCallback initCallback) {
        if (!isInited) {
            Log.i(TAG, "initSDK: ");
            Appnext.init(context);
            isInited = true;
        }
        initCallback.onSuccess();
    }
}
