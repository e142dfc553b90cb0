// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd.
package com.applovin.mediation;

/**
 * Declares none of the real interface's getters, such as getAdUnitId.
 */
public interface MaxAd {
}
