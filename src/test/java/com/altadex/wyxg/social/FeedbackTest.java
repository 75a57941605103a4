/*
 * Drives the feedback screen opened from the home drawer: each test fills the content and contact
 * fields, taps submit, and then checks either the row that reaches the server's feedback table or
 * the invalid-contact toast. The @Before step must run first, because submit looks up fields that
 * exist only once the screen is shown.
 */
package com.altadex.wyxg.social;

import android.os.Looper;
import android.widget.EditText;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 意见反馈: the text goes to the server with the contact and the device; the contact must be an e-mail or 11-digit phone. */
public class FeedbackTest extends AppTest {
    private HomeActivity home;

    @Before
    public void openFeedback() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Tap.on(home.findViewById(R.id.drawer_item_yijian));
        // Running the main looper's queued tasks lets the drawer click finish switching to the
        // feedback screen before any test looks up its fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(String content, String contact) {
        ((EditText) home.findViewById(R.id.feedback_content)).setText(content);
        ((EditText) home.findViewById(R.id.input_number)).setText(contact);
        Tap.on(home.findViewById(R.id.submit_feedback));
    }

    @Test
    public void feedbackIsSentWithTheDevice() {
        submit("希望能加入更多伴奏", "fan@example.com");
        waitUntil(() -> server.rows("feedback").size() == 1);
        List<JSONObject> rows = server.rows("feedback");
        assertEquals("希望能加入更多伴奏", rows.get(0).getString("content"));
        assertEquals("fan@example.com", rows.get(0).getString("contact"));
        assertTrue(JSON.parseObject(rows.get(0).getString("device")).containsKey("os"));
        // The test waits here instead of asserting at once, because the content field is checked
        // as empty only after the server's row has arrived.
        waitUntil(() -> ((EditText) home.findViewById(R.id.feedback_content)).getText().length() == 0);
    }

    @Test
    public void contactMustBeAnEmailOrAnElevenDigitPhone() {
        // Each rejected contact fails a different way: five digits, eleven digits starting with 0,
        // an e-mail with no domain, and ten digits.
        for (String bad : new String[]{"12345", "01380000000", "fan@", "1380000000"}) {
            submit("内容", bad);
            waitUntil(() -> home.getString(R.string.social_contact_invalid).equals(ShadowToast.getTextOfLatestToast()));
            // Resetting clears the latest toast, so the next bad contact has to raise its own
            // message rather than match the one before.
            ShadowToast.reset();
        }
        submit("内容", "13800000001");
        waitUntil(() -> server.rows("feedback").size() == 1);
    }
}
