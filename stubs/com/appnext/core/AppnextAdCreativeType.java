// Stand-in for the ad network SDK's creative type (the SDK is not served by any registry).
package com.appnext.core;

public enum AppnextAdCreativeType {
    VIDEO
}
