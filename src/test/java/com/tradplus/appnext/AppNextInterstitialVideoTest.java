/*
 * Runs AppNextInterstitialVideo under Robolectric, where RewardedVideo and Appnext finish loads
 * and shows inside the call, so each test can assert right after. Every listener appends a short
 * tag to events, so one list comparison checks which callbacks fired and in what order.
 */
package com.tradplus.appnext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.base.Appnext;
import com.tradplus.ads.base.adapter.LoadAdapterListener;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.reward.ShowAdListener;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;
import com.tradplus.ads.base.common.TPError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppNextInterstitialVideoTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts with an empty events
     * list and an unused adapter.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final AppNextInterstitialVideo adapter = new AppNextInterstitialVideo();

    private final LoadAdapterListener loadListener = new LoadAdapterListener() {
        @Override
        public void loadAdapterLoaded(Object ad) {
            events.add("loaded");
        }

        @Override
        public void loadAdapterLoadFailed(TPError error) {
            events.add("failed:" + error.getErrorMessage());
        }
    };

    private final ShowAdListener showListener = new ShowAdListener() {
        public void onAdShown() { events.add("shown"); }
        public void onAdVideoStart() { events.add("start"); }
        public void onReward() { events.add("reward"); }
        public void onAdVideoEnd() { events.add("end"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
        public void onAdVideoError(TPError error) { events.add("error:" + error.getErrorMessage()); }
    };

    /**
     * always_reward is fixed at 1 here; the result is null when the adapter kept no network
     * object.
     */
    private RewardedVideo load(String placementId, String userId) {
        Map<String, String> serverExtras = new HashMap<>();
        serverExtras.put("placementId", placementId);
        serverExtras.put("always_reward", "1");
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("user_id", userId);
        adapter.loadCustomAd(context, localExtras, serverExtras);
        return (RewardedVideo) adapter.getNetworkObjectAd();
    }

    @Test
    public void loadsAnAdForThePlacement() {
        adapter.setLoadAdapterListener(loadListener);
        RewardedVideo video = load("placement-1", "user-7");
        assertEquals(List.of("loaded"), events);
        assertTrue(video.isAdLoaded());
        // The user_id from localExtras must reach the SDK object as its rewards user id.
        assertEquals("user-7", video.getRewardsUserId());
    }

    @Test
    public void loadFailsWithTheSdkMessageOrRequestsNothingWithoutListener() {
        // No load listener is set yet, and the show error expected below shows that the adapter
        // then keeps no ad to show.
        load("placement-1", "user-7");
        adapter.setShowListener(showListener);
        adapter.showAd();
        assertEquals(List.of("error:showFailed: InterstitialAd == null"), events);

        events.clear();
        adapter.setLoadAdapterListener(loadListener);
        // An empty placement makes RewardedVideo.loadAd report 'Placement id is empty', and the
        // adapter is expected to keep no network object, so the helper returns null.
        assertNull(load("", null));
        assertEquals(List.of("failed:Placement id is empty"), events);
        assertFalse(adapter.isReady());
    }

    @Test
    public void initialisesTheSdkAndReportsSuccessOnEveryCall() {
        TPInitMediation.InitCallback callback = new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onFailed(String error, String message) {
                events.add("init failed");
            }
        };
        // The second call skips Appnext.init but must still reach onSuccess; null extras are
        // accepted because initSDK never reads them.
        AppNextInitManager.getInstance().initSDK(context, null, null, callback);
        AppNextInitManager.getInstance().initSDK(context, null, null, callback);
        assertTrue(Appnext.isInitialized());
        assertEquals(List.of("success", "success"), events);
    }

    @Test
    public void showForwardsTheEventsInOrder() {
        adapter.setLoadAdapterListener(loadListener);
        RewardedVideo video = load("placement-1", null);
        assertNull(video.getRewardsUserId());
        adapter.setShowListener(showListener);
        adapter.showAd();
        video.tapCallToAction();
        video.close();
        // RewardedVideo.showAd fires opened and then video ended, which the adapter should turn
        // into shown, start, reward and end, with reward given since always_reward is 1; the tap
        // adds clicked and the close adds closed.
        assertEquals(List.of("loaded", "shown", "start", "reward", "end", "clicked", "closed"), events);
    }

    @Test
    public void showWithoutShowListenerShowsNothing() {
        adapter.setLoadAdapterListener(loadListener);
        RewardedVideo video = load("placement-1", null);
        adapter.showAd();
        adapter.setShowListener(showListener);
        video.tapCallToAction();
        video.close();
        // Only loaded is expected: with no show listener at showAd, the adapter must not show the
        // SDK ad, so the later tap and close, which act only on an ad on screen, fire nothing.
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void readyOnlyWhileLoadedFreshAndNotCleaned() {
        adapter.setLoadAdapterListener(loadListener);
        assertFalse(adapter.isReady());
        RewardedVideo video = load("placement-1", null);
        assertTrue(adapter.isReady());
        // AD_TIMEOUT_MILLIS is 3,600,000 ms; moving the clock 3,600,001 ms past the load makes
        // isAdsTimeOut true, so an ad that is still loaded is no longer ready.
        ShadowSystemClock.advanceBy(Duration.ofMillis(TPRewardAdapter.AD_TIMEOUT_MILLIS + 1));
        assertFalse(adapter.isReady());

        // Loading again sets the network object anew, which restarts the freshness clock.
        video = load("placement-2", null);
        assertTrue(adapter.isReady());
        adapter.clean();
        assertFalse(adapter.isReady());
        // clean is expected to destroy the SDK object and clear the stored network object, not
        // only drop the listeners.
        assertFalse(video.isAdLoaded());
        assertNull(adapter.getNetworkObjectAd());
    }

    @Test
    public void reportsNetworkNameAndVersions() {
        adapter.setLoadAdapterListener(loadListener);
        // localExtras is null and the map from Map.of cannot be changed, so the adapter may only
        // read it; an empty name falls back to AppNext.
        adapter.loadCustomAd(context, null, Map.of("name", ""));
        assertEquals("AppNext", adapter.getNetworkName());
        adapter.loadCustomAd(context, null, Map.of("name", "AppNext Rewarded"));
        assertEquals("AppNext Rewarded", adapter.getNetworkName());
        assertEquals("2.6.5.473", adapter.getNetworkVersion());
        assertEquals("36.16.8.0.1_2.7.6.473", adapter.getAdapterVersion());
    }
}
