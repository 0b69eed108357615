// Stand-in for Google Mobile Ads: the native express view, which the app only declares.
package com.google.android.gms.ads;

public class NativeExpressAdView {
}
