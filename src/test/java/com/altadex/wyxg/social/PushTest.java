/*
 * Calls the click handler held by the push agent twice: once with a message whose extras carry a
 * link, and once with an empty message. A link yields an InterfaceActivity start whose data is
 * that link, and no link yields no start at all.
 */
package com.altadex.wyxg.social;

import android.app.Application;
import android.content.Intent;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.app.jump.InterfaceActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification opens its link through InterfaceActivity. */
public class PushTest extends AppTest {

    @Test
    public void notificationLinkOpensInterfaceActivity() {
        Application app = RuntimeEnvironment.getApplication();
        UMessage msg = new UMessage();
        msg.extra.put("link", "wyxg://www.altadex.com/rank?action=rankList");
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, msg);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(InterfaceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("wyxg://www.altadex.com/rank?action=rankList", opened.getDataString());

        // No link is put into this message's extras, so the handler must start nothing, and the
        // null result shows that no activity was queued.
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, new UMessage());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
