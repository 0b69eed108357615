// Stand-in for the Facebook Audience Network SDK: a plain ad service with no fill.
package com.facebook.ads;

public class AdError {
    /**
     * NO_FILL carries no error code, unlike the SDK's.
     */
    public static final AdError NO_FILL = new AdError("No fill");
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
