// Stand-in for Google Mobile Ads: ad sizes in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    /**
     * Keeps neither dimension, unlike Google's AdSize.
     */
    public AdSize(int width, int height) {
    }
}
