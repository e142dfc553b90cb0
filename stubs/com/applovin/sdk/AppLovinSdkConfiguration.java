// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkConfiguration (the app reads none of it).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
