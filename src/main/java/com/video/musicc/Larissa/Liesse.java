/*
 * Builds the home menu screen: it inflates fragment_main, wires four menu icons to onClick and
 * fills a five-column grid from DatabaseAdapter.getAppdata a second after creation. A Facebook
 * native ad is requested into the nativeads container, and if it fails an AdMob medium-rectangle
 * banner is loaded and swapped in. The host activity must be a guelda. It supplies the bottom
 * banner and the interstitial that three of the menu clicks wait on before they replace this
 * fragment or open an activity.
 */
package com.video.musicc.Larissa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.gms.ads.NativeExpressAdView;
import com.video.musicc.AppDataBeans;
import com.video.musicc.AriaGenaelle.guelda;
import com.video.musicc.DatabaseAdapter;
import com.video.musicc.LocalBaseActivity;
import com.video.musicc.Lysenerree.ChadiaPapyonne;
import com.video.musicc.R;
import com.video.musicc.SettingAdapter1;
import com.video.musicc.aliemery.CheriaKella;
import com.video.musicc.micka.Yvette;

import java.util.ArrayList;

public class Liesse extends Fragment implements View.OnClickListener {


    ImageView imgAdd;
    RecyclerView MoreAppRecyclerView;
    FrameLayout template_Container;
    /**
     * List read from the database; both AppData and each click on the ad icon replace it.
     */
    ArrayList<AppDataBeans> appDataBeansArrayList;
    AdView adView;
    RelativeLayout adViewContainer;
    NativeAd nativeAd;
    NativeExpressAdView nativeAdView;
    ImageView menu_mywork, menu_privacy, menu_ad, menu_start;
    /**
     * Screen width in pixels, stored by DesignView.
     */
    int width;

    public Liesse() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // Setup errors, including a host activity that is not a guelda, are printed, and the view
        // is still returned.
        try {
            findControls(view);
            DesignView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Final so the ad callbacks, which run after onCreateView returns, can still add views
            // to this container.
            final RelativeLayout nativeads = view.findViewById(R.id.nativeads);
            // This local ad, not the nativeAd field, is the one that gets loaded and rendered
            // below.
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
                    // Fallback path: a new AdMob banner is built and requested only after the
                    // Facebook ad reports an error.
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
                                // Clearing first leaves the fallback banner as the container's
                                // only child.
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
                    // The rendered Facebook template is appended without clearing the container.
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
        // The empty catch above swallows ad setup failures, so they do not stop the view from
        // being returned.
        return view;
    }

    private void DesignView() {
        // Reads the default display's width, which requires the fragment to be attached to an
        // activity.
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();

    }

    private void findControls(View view) {

        view.findViewById(R.id.imgButtonImage).setVisibility(View.GONE);

        MoreAppRecyclerView = view.findViewById(R.id.MoreAppRecyclerView);

        template_Container = view.findViewById(R.id.template_Container);
        imgAdd = view.findViewById(R.id.imgAdd);

        menu_start = view.findViewById(R.id.img_start);
        menu_mywork = view.findViewById(R.id.img_mywork);
        menu_privacy = view.findViewById(R.id.img_privacy);
        menu_ad = view.findViewById(R.id.img_ad);
        menu_ad.setOnClickListener(this);
        menu_start.setOnClickListener(this);
        menu_mywork.setOnClickListener(this);
        menu_privacy.setOnClickListener(this);
        try {
            // AppData runs one second later on the handler of the calling thread, the UI thread
            // for onCreateView, so the grid fills after the screen appears.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    AppData();
                }
            }, 1000);
        } catch (Exception e) {
        }
        // The host activity is cast to guelda to put a banner into adViewContainer; any other host
        // throws ClassCastException here.
        adViewContainer = view.findViewById(R.id.adViewContainer);
        ((guelda) getActivity()).displayFBBanner(getActivity(), adViewContainer);
    }

    private void AppData() {
        DatabaseAdapter DB = new DatabaseAdapter(getContext());
        appDataBeansArrayList = new ArrayList<AppDataBeans>();
        // Each call opens a new DatabaseAdapter and copies its rows into a fresh list for the
        // adapter.
        appDataBeansArrayList.addAll(DB.getAppdata());
        SettingAdapter1 settingAdapter = new SettingAdapter1(getContext(), appDataBeansArrayList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        MoreAppRecyclerView.setLayoutManager(manager);
        MoreAppRecyclerView.setItemAnimator(new DefaultItemAnimator());
        MoreAppRecyclerView.setAdapter(settingAdapter);
        // This grid manager replaces the linear one set above, so entries are laid out five per
        // row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 5);
        MoreAppRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onClick(View view) {

        // Captured as final so the ad-dismissal callbacks below can commit transactions with it
        // later.
        final FragmentManager fragmentManager = getFragmentManager();

        switch (view.getId()) {

            case R.id.img_ad:
                DatabaseAdapter DB = new DatabaseAdapter(getContext());
                appDataBeansArrayList = new ArrayList<>();
                appDataBeansArrayList.addAll(DB.getAppdata());
                // If entries are stored, ChadiaPapyonne opens with a slide transition. If there
                // are none, CheriaKella.moreApps is called instead.
                if (appDataBeansArrayList.size() != 0) {
                    startActivity(new Intent(getActivity(), ChadiaPapyonne.class));
                    getActivity().overridePendingTransition(R.anim.right_in,
                            R.anim.left_out);
                } else {
                    CheriaKella.moreApps(getActivity());

                }

                break;

            // For the next three icons, navigation happens only inside onAdsDismissed, so it waits
            // until guelda.displayInterstitialAd invokes that callback.
            case R.id.img_start:
                ((guelda) getActivity()).displayInterstitialAd(getActivity(), new LocalBaseActivity.OnAdsListner() {
                    @Override
                    public void onAdsDismissed() {
                        yasmina yasmina = new yasmina();
                        // Replacing MainContainer and adding the transaction to the back stack
                        // lets Back return to this menu.
                        fragmentManager.beginTransaction().replace(R.id.MainContainer, yasmina).addToBackStack(null).commit();
                    }
                });
                break;
            case R.id.img_mywork:
                ((guelda) getActivity()).displayInterstitialAd(getActivity(), new LocalBaseActivity.OnAdsListner() {
                    @Override
                    public void onAdsDismissed() {
                        // Opens Yvette as a separate activity rather than swapping fragments,
                        // using the same slide animation as the app list.
                        Intent intent = new Intent(getActivity(), Yvette.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    }
                });
                break;


            case R.id.img_privacy:
                ((guelda) getActivity()).displayInterstitialAd(getActivity(), new LocalBaseActivity.OnAdsListner() {
                    @Override
                    public void onAdsDismissed() {
                        // Shows the cathie fragment in place of the menu, again on the back stack.
                        cathie privacy = new cathie();
                        fragmentManager.beginTransaction().replace(R.id.MainContainer, privacy).addToBackStack(null).commit();
                    }
                });
                break;
        }
    }
}
