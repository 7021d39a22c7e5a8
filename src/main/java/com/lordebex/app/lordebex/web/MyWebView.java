package com.lordebex.app.lordebex.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView of activity_webview: runs the pages' JavaScript (the "android" interface), keeps links
 * inside the view, and opens a file chooser whose result the activity hands back through
 * onActivityResult.
 */
public class MyWebView extends WebView {
    /**
     * Request code of the file chooser. onActivityResult matches results on it.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x5746;
    private ValueCallback<Uri[]> filePathCallback;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // startActivityForResult needs an Activity. Returning false tells the WebView this
                // callback will not be called.
                if (!(getContext() instanceof Activity)) {
                    return false;
                }
                // Only one request is kept. An earlier one is answered with null so that page is
                // not left waiting.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                try {
                    ((Activity) getContext()).startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                } catch (ActivityNotFoundException e) {
                    // No app can pick files, so the callback is dropped and false returned.
                    filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Passes a file chooser result to the page that asked for it; any other result is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests, or a second delivery, are ignored.
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        // Each callback takes one value. Clearing it lets the next chooser start fresh.
        filePathCallback = null;
    }
}
