// Stand-in for the ad network's SDK entry (the SDK is not served by any registry): it only
// remembers that the SDK was initialised.
package com.appnext.base;

import android.content.Context;

public class Appnext {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return null != sContext;
    }
}
