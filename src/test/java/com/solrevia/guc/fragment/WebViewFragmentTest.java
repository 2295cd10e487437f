/*
 * Opens the shop web page two ways, through GUCManager.showShop from the start activity and
 * through the user centre's shop button, and checks the URL each one loads. It then calls the
 * page's WebViewClient directly, rather than through a page load, to check how special links are
 * routed. It also checks that a load error swaps the web view for the error view, and that tapping
 * it swaps them back with one reload.
 */
package com.solrevia.guc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrevia.guc.AppConfig;
import com.solrevia.guc.GUCManager;
import com.solrevia.guc.Pages;
import com.solrevia.guc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    private static WebView web(Activity page) {
        return (WebView) page.findViewById(R.id.webview);
    }

    // showShop and the user centre's shop button open the web page on their URL; a dial link
    // asks first, then opens the dialer.
    @Test
    public void shopPagesLoadTheirUrlAndDialLinkAsksToCall() {
        Activity start = Pages.start("");
        GUCManager.showShop(start);
        Activity shop = Pages.next(start).get();
        // showShop loads AppConfig.URL_SHOP, while the user centre's button is checked against its
        // own fixed address.
        assertEquals(AppConfig.URL_SHOP, shadowOf(web(shop)).getLastLoadedUrl());

        Activity center = Pages.userCenter("13800000000").get();
        Activity page = Pages.open(center, R.id.btn_shop).get();
        assertEquals("http://app.gamecenter.example:9448/mgame/shop/index.php",
                shadowOf(web(page)).getLastLoadedUrl());

        WebViewClient client = shadowOf(web(page)).getWebViewClient();
        // Returning true means the page handles the link itself; a dial link first posts a confirm
        // dialog, so the looper is idled before the dialog is read.
        assertTrue(client.shouldOverrideUrlLoading(web(page), "box:tel/123"));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("马上联系客服?", shadowOf(ask).getMessage().toString());
        // Confirming starts the dialer with the part after "box:tel/", so "box:tel/123" becomes
        // "tel:123".
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:123", call.getDataString());
    }

    // A QQ link opens outside, a plain link stays in the page; a load error shows the error view,
    // whose tap reloads.
    @Test
    public void linksAndLoadErrorRetry() {
        Activity start = Pages.start("");
        GUCManager.showShop(start);
        Activity page = Pages.next(start).get();
        WebView web = web(page);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A chat-scheme link is taken over and started as an intent with the same data string. A
        // plain http link returns false, so the WebView loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "mqqwpa://im/chat?uin=1"));
        assertEquals("mqqwpa://im/chat?uin=1", shadowOf(page).getNextStartedActivity().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(web, "http://shop.example:9448/item"));

        // A host-lookup error hides the web view and shows the error layout.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", AppConfig.URL_SHOP);
        View error = page.findViewById(R.id.lay_net_err);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // Tapping the view with id empty hides the error layout again, shows the web view and
        // calls reload exactly once.
        page.findViewById(R.id.empty).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
