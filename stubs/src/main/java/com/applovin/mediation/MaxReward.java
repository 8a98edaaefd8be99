package com.applovin.mediation;

/** Plain stand-in for the AppLovin MAX type of this name (not served here). */
public class MaxReward {
}
