// Stand-in for the mediation SDK's listener of an adapter's load (the SDK is not served by any
// registry).
package com.tradplus.ads.base.adapter;

import com.tradplus.ads.base.common.TPError;

public interface LoadAdapterListener {
    void loadAdapterLoaded(Object ad);

    void loadAdapterLoadFailed(TPError error);
}
