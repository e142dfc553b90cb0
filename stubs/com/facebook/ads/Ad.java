// Stand-in for Facebook Audience Network's com.facebook.ads.Ad.
package com.facebook.ads;

/**
 * Declares none of the real interface's methods, such as getPlacementId and destroy.
 */
public interface Ad {
}
