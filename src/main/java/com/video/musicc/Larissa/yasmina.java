/*
 * Builds the three-option editing menu from fragment_blank: the add audio, mute and watermark
 * icons each store a mode number in the static guelda.Cat and then call guelda.SelectVideo. It
 * shows the same ads as the home menu: a Facebook native ad in nativeads with an AdMob
 * medium-rectangle fallback on error. It also shows a banner supplied by the host activity, which
 * must be a guelda.
 */
package com.video.musicc.Larissa;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.video.musicc.AriaGenaelle.guelda;
import com.video.musicc.R;
import com.video.musicc.aliemery.CheriaKella;

public class yasmina extends Fragment implements View.OnClickListener {
    /**
     * Option icons, all routed to this fragment's onClick.
     */
    ImageView imgAddAudio,imgMute,imgWaterMark;
    AdView adView;
    RelativeLayout adViewContainer;

    /**
     * Public no-argument constructor, which the framework needs to recreate fragments.
     */
    public yasmina() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);

        // Control lookup failures, such as a host that is not a guelda, are printed so the ad
        // setup below still runs.
        try {
            findControls(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Final so the ad callbacks, which fire after this method returns, can still reach the
            // container.
            final RelativeLayout nativeads = view.findViewById(R.id.nativeads);
            final NativeAd nativeAd = new NativeAd(getContext(), CheriaKella.BG_Native_KEY);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load; fall back to an AdMob banner
                    Log.e("GCMBaseIntentService", "!!! FB Native Ads onError " + adError.getErrorMessage());
                    // An AdMob banner is created and requested as the replacement only after a
                    // Facebook error.
                    final AdView adBGView = new AdView(getContext());
                    adBGView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adBGView.setAdUnitId(CheriaKella.AM_BANNER_ON_HOME_NATIVE);
                    adBGView.loadAd(new AdRequest.Builder().addTestDevice(CheriaKella.TestDeviceID).build());
                    adBGView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            try {
                                Log.e("GCMBaseIntentService", "!!! AM nativebanner Ads onAdLoaded");
                                // Removing existing children first leaves the fallback banner as
                                // the container's only view.
                                nativeads.removeAllViews();
                                nativeads.addView(adBGView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            Log.e("GCMBaseIntentService", "!!! AM Banner Ads onAdFailedToLoad " + errorCode);
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }
                    });
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    View adView = NativeAdView.render(getContext(), nativeAd, NativeAdView.Type.HEIGHT_300);
                    // The Facebook template view is added as is, without clearing the container.
                    nativeads.addView(adView);

                    Log.e("GCMBaseIntentService", "!!! FB Native Ads onAdLoaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }
            });

            // Request an ad
            nativeAd.loadAd();
        } catch (Exception e) {

        }
        // Errors while creating or requesting the native ad are swallowed, so the inflated view is
        // returned regardless.
        return view;
    }

    private void findControls(View view) {

        // The imgButtonImage view from the layout is hidden on this screen.
        view.findViewById(R.id.imgButtonImage).setVisibility(View.GONE);
        imgAddAudio = view.findViewById(R.id.imgAddAudio);
        imgMute = view.findViewById(R.id.imgMute);
        imgWaterMark = view.findViewById(R.id.imgWaterMark);

        imgAddAudio.setOnClickListener(this);
        imgMute.setOnClickListener(this);
        imgWaterMark.setOnClickListener(this);

        // Passes the banner slot to the host activity, cast to guelda; a different host throws
        // ClassCastException, which onCreateView catches.
        adViewContainer = view.findViewById(R.id.adViewContainer);
        ((guelda)getActivity()).displayFBBanner(getActivity(), adViewContainer);

    }

    @Override
    public void onClick(View view) {
        // Each case writes its mode into the static guelda.Cat before calling SelectVideo: 1 for
        // add audio, 2 for mute and 3 for watermark. Ids outside these three do nothing.
        switch(view.getId())
        {
            case R.id.imgAddAudio:
                guelda.Cat=1;
                guelda.SelectVideo();
                break;
            case R.id.imgMute:
                guelda.Cat=2;
                guelda.SelectVideo();
                break;
            case R.id.imgWaterMark:
                guelda.Cat=3;
                guelda.SelectVideo();
                break;

        }
    }

}
