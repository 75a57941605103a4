/*
 * Checks the user's own personal page, another user's page and the following and fans lists under
 * Robolectric against the seeded server, signed in as user 1. ownPage opens HomeActivity on tab 1
 * and returns the PersonalCenterFragment in its content container; tab reads a counter from the
 * sticky indicator, and row finds a child fragment by class and returns a laid-out item view. The
 * tests act on those views, then poll until server rows, toasts, files or view tags show the
 * result, because the page updates asynchronously. Follow buttons keep their state as a Boolean
 * tag under item_tag_focus, which the tests read instead of the button image.
 */
package com.altadex.wyxg.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserInfoActivity;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.message.EmChatActivity;
import com.altadex.wyxg.app.personal.view.PersonalCenterFragment;
import com.altadex.wyxg.app.personal.view.PersonalFocusFragment;
import com.altadex.wyxg.app.personal.view.PersonalFolllowFragment;
import com.altadex.wyxg.app.personal.view.SinglePersonalCenterActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.altadex.wyxg.songpage.SongPageTest;
import com.altadex.wyxg.utils.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal pages and follows (issue 12), as user 1 of the seed: works 11 and 14, fans 2 and 3, following 2. */
public class PersonalTest extends AppTest {

    /**
     * Only the phone, id and logged-in flag are set; the displayed name must come from the page's
     * own user lookup.
     */
    @Before
    public void loggedInAsUser1() throws Exception {
        UserSession.savePhone("13800000001");
        UserSession.saveUserId("1");
        UserSession.setLoggedIn(true);
    }

    /** Runs the main looper for a while: layout passes and posted work. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * By the seeded counts the tests expect, index 0 counts works (2), index 2 following (1) and
     * index 3 fans (2); index 1 reads 0.
     */
    static String tab(View page, int index) {
        ViewGroup indicator = page.findViewById(R.id.id_stickynavlayout_indicator);
        return ((TextView) indicator.getChildAt(index).findViewById(R.id.personal_indicator_num)).getText().toString();
    }

    /**
     * Takes the first child fragment of the given class and settles so its RecyclerView lays out
     * rows; returns null if no such fragment exists or the position is not laid out.
     */
    static View row(Fragment host, Class<? extends Fragment> tab, int position) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView list = f.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
                settle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private PersonalCenterFragment ownPage() {
        // The tab extra of 1 makes HomeActivity show the personal page; settle lets the fragment
        // attach before it is looked up.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("tab", 1)).setup().get();
        settle();
        return (PersonalCenterFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /** The next started screen of that class (other starts are skipped). */
    Intent started(android.app.Activity a, Class<?> screen) {
        // The one-element array lets the lambda publish its match; matching stops at the first
        // hit, so later starts stay queued.
        Intent[] found = {null};
        waitUntil(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Seeded user 1 has works 11 and 14, so the work tab starts at 2 and drops to 1 after the
     * deletion below.
     */
    @Test
    public void ownPageCountsItsTabsAndHandlesAWork() {
        PersonalCenterFragment page = ownPage();
        View v = page.getView();
        waitUntil(() -> "2".equals(tab(v, 0)) && "0".equals(tab(v, 1)) && "1".equals(tab(v, 2)) && "2".equals(tab(v, 3)));
        // the name comes from its own user lookup
        waitUntil(() -> ((TextView) v.findViewById(R.id.personal_center_user_name)).length() > 0);
        assertEquals("林小歌", ((TextView) v.findViewById(R.id.personal_center_user_name)).getText().toString());

        // The edit icon must start UserInfoActivity; started fails through waitUntil if it never
        // does.
        v.findViewById(R.id.personal_icon_edit).performClick();
        started(page.getActivity(), UserInfoActivity.class);

        // the newest work (14 雨后) first; a long press opens its menu
        View work = row(page, com.altadex.wyxg.app.personal.view.MusicItemFragment.class, 0);
        assertEquals("雨后", ((TextView) work.findViewById(R.id.home_page_item_name)).getText().toString());
        work.performLongClick();
        // The download must write title-nickname.mp3 under the musicapp folder of external
        // storage, so the title and session nickname set the file name.
        popup().getContentView().findViewById(R.id.music_item_download).performClick();
        File mp3 = new File(StorageUtils.getExternalStoragePath() + "musicapp", "雨后-林小歌.mp3");
        waitUntil(mp3::exists);

        // the ringtone is set from the file just saved (the media store is the song page test's stand-in provider)
        Robolectric.setupContentProvider(SongPageTest.MediaStore.class, "media");
        work.performLongClick();
        popup().getContentView().findViewById(R.id.music_item_ring).performClick();
        waitUntil(() -> ShadowToast.showedToast("设置来电铃声成功！"));

        work.performLongClick();
        popup().getContentView().findViewById(R.id.music_item_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After deletion the count falls to 1, song 14 is gone from the server and work 11 becomes
        // the top row.
        waitUntil(() -> "1".equals(tab(v, 0)));
        assertFalse(server.rows("songs").stream().anyMatch(s -> "14".equals(s.getString("id"))));
        assertEquals("夏夜晚风", ((TextView) row(page, com.altadex.wyxg.app.personal.view.MusicItemFragment.class, 0)
                .findViewById(R.id.home_page_item_name)).getText().toString());
    }

    @Test
    public void anotherUsersPageFollowsUnfollowsAndOpensChat() {
        SinglePersonalCenterActivity other = Robolectric.buildActivity(SinglePersonalCenterActivity.class,
                new Intent().putExtra("userId", "3")).setup().get();
        TextView focus = other.findViewById(R.id.personal_icon_focus);
        // The layout's default text already matches this string, so the wait also requires a FALSE
        // follow tag, which only the page's answer sets.
        String unfocused = other.getString(R.string.unfocus);
        // the layout already says 关注, so wait for the page's answer: the button's follow state
        waitUntil(() -> Boolean.FALSE.equals(focus.getTag(R.id.item_tag_focus)) && unfocused.equals(focus.getText().toString()));

        // Following writes a row with focus_id 3 and follow_id 1 and sends user 3 a type 2
        // message, the follow type the message page lists.
        focus.performClick();
        waitUntil(() -> "已关注".equals(focus.getText().toString()));
        assertTrue(server.rows("follows").stream().anyMatch(f -> "3".equals(f.getString("focus_id")) && "1".equals(f.getString("follow_id"))));
        waitUntil(() -> server.rows("messages").stream().anyMatch(m -> "3".equals(m.getString("receive_id"))
                && "1".equals(m.getString("send_id")) && "2".equals(m.getString("type"))));

        // A second click toggles back, so the follow row must disappear.
        focus.performClick();
        waitUntil(() -> "+关注".equals(focus.getText().toString()));
        assertFalse(server.rows("follows").stream().anyMatch(f -> "3".equals(f.getString("focus_id")) && "1".equals(f.getString("follow_id"))));

        // The chat intent carries the shown name as other_name, so the test waits for the name to
        // load before clicking contact.
        waitUntil(() -> "苏晴".equals(((TextView) other.findViewById(R.id.personal_center_user_name)).getText().toString()));
        other.findViewById(R.id.personal_contact).performClick();
        Intent chat = started(other, EmChatActivity.class);
        assertEquals("3", chat.getStringExtra("username"));
        assertEquals("苏晴", chat.getStringExtra("other_name"));
    }

    @Test
    public void followingAndFansRowsShowUsersAndToggleTheFollow() {
        PersonalCenterFragment page = ownPage();
        View v = page.getView();
        waitUntil(() -> "1".equals(tab(v, 2)) && "2".equals(tab(v, 3)));

        // following: user 2, followed, so the button unfollows
        View following = row(page, PersonalFocusFragment.class, 0);
        // Row binding is asynchronous, so the wait needs both the loaded name and a set follow tag
        // before the button is read.
        waitUntil(() -> "陈木".equals(((TextView) following.findViewById(R.id.item_personal_focus_name)).getText().toString())
                && following.findViewById(R.id.item_personal_focus_btn).getTag(R.id.item_tag_focus) != null);
        assertEquals("喜欢夜里写旋律", ((TextView) following.findViewById(R.id.item_personal_focus_content)).getText().toString());
        ImageView unfollow = following.findViewById(R.id.item_personal_focus_btn);
        // A true tag means user 2 is followed, so the click unfollows and the tag turns FALSE.
        assertEquals(true, unfollow.getTag(R.id.item_tag_focus));
        unfollow.performClick();
        waitUntil(() -> Boolean.FALSE.equals(unfollow.getTag(R.id.item_tag_focus)));
        assertFalse(server.rows("follows").stream().anyMatch(f -> "2".equals(f.getString("focus_id")) && "1".equals(f.getString("follow_id"))));

        // fans: users 2 and 3; 3 is not followed back, so the button follows
        View fan = row(page, PersonalFolllowFragment.class, 1);
        // Position 1 is user 3, the second fan after user 2; not followed back, so the button's
        // tag starts false.
        waitUntil(() -> "苏晴".equals(((TextView) fan.findViewById(R.id.item_personal_focus_name)).getText().toString())
                && fan.findViewById(R.id.item_personal_focus_btn).getTag(R.id.item_tag_focus) != null);
        // User 3 has no bio, so the row shows the default text.
        assertEquals("这个家伙很懒，什么也没留下", ((TextView) fan.findViewById(R.id.item_personal_focus_content)).getText().toString());
        ImageView followBack = fan.findViewById(R.id.item_personal_focus_btn);
        assertEquals(false, followBack.getTag(R.id.item_tag_focus));
        followBack.performClick();
        waitUntil(() -> Boolean.TRUE.equals(followBack.getTag(R.id.item_tag_focus)));
        assertTrue(server.rows("follows").stream().anyMatch(f -> "3".equals(f.getString("focus_id")) && "1".equals(f.getString("follow_id"))));

        // A click on a fan's name opens that user's page with their id.
        fan.findViewById(R.id.item_personal_focus_name).performClick();
        assertEquals("3", started(page.getActivity(), SinglePersonalCenterActivity.class).getStringExtra("userId"));
    }
}
