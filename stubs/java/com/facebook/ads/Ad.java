// Stand-in for the Facebook Audience Network SDK: a plain ad service with no fill.
package com.facebook.ads;

/**
 * Empty, while the SDK's Ad declares methods such as destroy.
 */
public interface Ad {
}
