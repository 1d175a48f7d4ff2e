// Stand-in for the GrowingIO SDK's VdsAgent (the SDK is not served). The app calls these hooks next to
// the real call (the click, show, load or transaction has already happened), so each hook only passes:
// nothing is recorded or sent.
package com.growingio.android.sdk.autoburry;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class VdsAgent {
    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, Object dialog, int which) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void lambdaOnDialogClick(Object dialog, int which) {
    }

    public static void lambdaOnItemClick(Object parent, View view, int position, long id) {
    }

    public static void lambdaOnCheckedChangedCompoundButton(Object button, boolean isChecked) {
    }

    public static void onStopTrackingTouch(Object listener, Object seekBar) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void loadUrl(Object webView, String url) {
    }

    public static void loadDataWithBaseURL(Object webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
    }

    public static void setWebChromeClient(Object webView, Object chromeClient) {
    }

    public static void onProgressChangedStart(Object webView, int progress) {
    }

    public static void onProgressChangedEnd(Object webView, int progress) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onNotify(Object manager, int id, Object notification) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void showAlertDialogBuilder(Object builder, Object dialog) {
    }

    public static void showDialogFragment(Object dialogFragment, Object fragmentManager, String tag) {
    }

    public static void showAsDropDown(Object popupWindow, View anchor, int xoff, int yoff) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerId, Object fragment, String tag,
                                                    Object result) {
    }
}
