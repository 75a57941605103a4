/*
 * Drives WebActivity through its WebView shadow. The test calls the view's client and chrome
 * client callbacks directly to play page start, title, link loading and history, then checks the
 * screen's views and started intents after each. Link checks cover an action that goes through
 * InterfaceActivity to the song page, the share and shareButton actions, a link with no action,
 * and the back key against pushed history entries. All steps share one activity, so the share
 * button's visibility carries from one step to the next.
 */
package com.altadex.wyxg.social;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.jump.InterfaceActivity;
import com.altadex.wyxg.app.web.WebActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomePagePlayActivity;
import com.altadex.wyxg.utils.share.ShareDialogActivity;
import com.altadex.wyxg.utils.share.ShareParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app browser: a page with its title and progress, back through its history, wyxg:// actions. */
public class WebTest extends AppTest {

    @Test
    public void pageTitleBackAndLinks() {
        String page = server.url() + "/home/index/banner";
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", page)).setup().get();
        WebView view = web.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(page, shadow.getLastLoadedUrl());
        // onPageStarted is called directly, and the screen must react by showing the progress
        // layout.
        shadow.getWebViewClient().onPageStarted(view, page, null);
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressImage_layout).getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(view, "青春毕业季");
        assertEquals("青春毕业季", ((TextView) web.findViewById(R.id.web_fragment_title)).getText().toString());

        // a wyxg:// link with a known action opens its page through InterfaceActivity
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "wyxg://www.altadex.com/song?action=playSong&code=abc"));
        Intent link = shadowOf(web).getNextStartedActivity();
        // The intent is resolved through the package manager, which checks that the app's manifest
        // routes the link to InterfaceActivity.
        ResolveInfo target = web.getPackageManager().resolveActivity(link, 0);
        assertEquals(InterfaceActivity.class.getName(), target.activityInfo.name);
        // setClass makes the intent explicit so Robolectric can build InterfaceActivity with the
        // link's data; it starts the song page with the code and finishes.
        InterfaceActivity jump = Robolectric.buildActivity(InterfaceActivity.class, link.setClass(web, InterfaceActivity.class)).setup().get();
        Intent play = shadowOf(jump).getNextStartedActivity();
        assertEquals(HomePagePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("abc", play.getStringExtra("code"));
        assertTrue(jump.isFinishing());

        // action=share opens the share sheet; action=shareButton shows the share button, which opens it too
        String share = "wyxg://www.altadex.com/s?action=share&title=T&description=D&img=http%253A%252F%252Fi.example%252Fa.png&url=http%253A%252F%252Fp.example%252F1";
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, share);
        ShareParams params = (ShareParams) shadowOf(web).getNextStartedActivity().getSerializableExtra("PARAM_SHARE");
        assertEquals("http://p.example/1", params.targetUrl);
        assertEquals("http://i.example/a.png", params.imageUrl);
        View button = web.findViewById(R.id.drawer_right_menu);
        assertEquals(View.GONE, button.getVisibility());
        // Only the action changes, and the result is the share button becoming visible.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, share.replace("action=share", "action=shareButton"));
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(ShareDialogActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // an own link without an action hides the button; a share button without an image still shares
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "wyxg://www.altadex.com/about.html"));
        assertEquals(View.GONE, button.getVisibility());
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "wyxg://www.altadex.com/s?action=shareButton&title=T&url=http%253A%252F%252Fp.example%252F1");
        button.performClick();
        assertEquals("http://p.example/1", ((ShareParams) shadowOf(web).getNextStartedActivity().getSerializableExtra("PARAM_SHARE")).targetUrl);

        // back walks the page history before it closes the screen
        shadow.pushEntryToHistory(page);
        shadow.pushEntryToHistory(page + "?p=2");
        // With two history entries the first back key goes back one page, so canGoBack is then
        // false because only the first entry remains.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(web.isFinishing());
        assertFalse(view.canGoBack());
        // With the history at its first entry, a full down-and-up back press finishes the
        // activity.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }
}
