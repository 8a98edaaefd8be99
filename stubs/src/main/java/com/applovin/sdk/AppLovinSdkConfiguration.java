package com.applovin.sdk;

/** Plain stand-in for the AppLovin SDK's configuration (not served here). */
public class AppLovinSdkConfiguration {
}
