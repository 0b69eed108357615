/*
 * Shows a privacy policy page in a WebView with JavaScript enabled and sets the activity title.
 * Every followed link stays inside the same view.
 */
package com.video.musicc.Larissa;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.video.musicc.R;

public class cathie extends Fragment {
    private static final String TAG = "Main";

    private ProgressDialog progressBar;

    private class MyBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacy_policy, container, false);
        getActivity().setTitle("Privacy Policy");

        WebView webView = view.findViewById(R.id.webView);

        // JavaScript is switched on before loading so the page's scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new MyBrowser());

        webView.loadUrl("https://policy.example/home");
        return view;
    }
}
