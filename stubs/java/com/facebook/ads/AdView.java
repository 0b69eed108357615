// Stand-in for the Facebook Audience Network SDK: a banner view of a plain ad service with no
// fill. loadAd fills nothing, so the view stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    /**
     * Drops placementId and adSize, which the SDK's view uses.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
