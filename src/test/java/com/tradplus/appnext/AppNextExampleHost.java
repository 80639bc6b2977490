/*
 * Drives one AppNextInterstitialVideo through load, a readiness check, show, a simulated viewer
 * tap and close, and then clean. Each step is printed before it runs, so every callback line lands
 * under the step that caused it. The property defaults let it run with no settings, and the
 * network object is cast to the SDK's RewardedVideo so the host can act as the viewer.
 */
package com.tradplus.appnext;

import android.content.Context;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.tradplus.ads.base.adapter.LoadAdapterListener;
import com.tradplus.ads.base.adapter.reward.ShowAdListener;
import com.tradplus.ads.base.common.TPError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The example host: does the mediation SDK's part on one adapter and prints every callback.
 * Started on its own by the README; reads placementId, always_reward, name and user_id from
 * system properties.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNextExampleHost {

    @Test
    public void run() {
        // Robolectric keeps android.util.Log output in memory by default; streaming it to
        // System.out shows the init manager's log line among the host's prints.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();

        Map<String, String> serverExtras = new HashMap<>();
        serverExtras.put("placementId", System.getProperty("placementId", "example-placement"));
        serverExtras.put("always_reward", System.getProperty("always_reward", "0"));
        // The tests expect an empty name to give the network name AppNext.
        serverExtras.put("name", System.getProperty("name", ""));
        Map<String, Object> localExtras = new HashMap<>();
        // user_id travels in localExtras, the map of Objects, not with the server values.
        localExtras.put("user_id", System.getProperty("user_id", "example-user"));

        AppNextInterstitialVideo adapter = new AppNextInterstitialVideo();
        adapter.setLoadAdapterListener(new LoadAdapterListener() {
            @Override
            public void loadAdapterLoaded(Object ad) {
                System.out.println("host: loadAdapterLoaded");
            }

            @Override
            public void loadAdapterLoadFailed(TPError error) {
                System.out.println("host: loadAdapterLoadFailed " + describe(error));
            }
        });
        adapter.setShowListener(new ShowAdListener() {
            public void onAdShown() { System.out.println("host: onAdShown"); }
            public void onAdVideoStart() { System.out.println("host: onAdVideoStart"); }
            public void onReward() { System.out.println("host: onReward"); }
            public void onAdVideoEnd() { System.out.println("host: onAdVideoEnd"); }
            public void onAdClicked() { System.out.println("host: onAdClicked"); }
            public void onAdClosed() { System.out.println("host: onAdClosed"); }
            public void onAdVideoError(TPError error) { System.out.println("host: onAdVideoError " + describe(error)); }
        });

        System.out.println("host: loadCustomAd " + serverExtras + " " + localExtras);
        adapter.loadCustomAd(context, localExtras, serverExtras);
        System.out.println("host: isReady " + adapter.isReady());
        System.out.println("host: network " + adapter.getNetworkName() + " " + adapter.getNetworkVersion()
                + ", adapter " + adapter.getAdapterVersion());

        System.out.println("host: showAd");
        adapter.showAd();
        // This is null after a failed load, as the empty-placement test expects, so the viewer
        // steps are then skipped.
        RewardedVideo video = (RewardedVideo) adapter.getNetworkObjectAd();
        if (null != video) {
            System.out.println("viewer: taps the call to action");
            // RewardedVideo reports a click only while its ad is on screen, so the tap must come
            // after showAd.
            video.tapCallToAction();
            System.out.println("viewer: closes the ad");
            video.close();
        }

        System.out.println("host: clean");
        // The tests expect clean to leave isReady false and no network object.
        adapter.clean();
        System.out.println("host: isReady " + adapter.isReady());
    }

    /**
     * TPError's message stays null unless it is set, and the quotes keep a null or empty value
     * visible.
     */
    private static String describe(TPError error) {
        return "code=\"" + error.getErrorCode() + "\" message=\"" + error.getErrorMessage() + "\"";
    }
}
