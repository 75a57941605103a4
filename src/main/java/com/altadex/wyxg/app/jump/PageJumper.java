/*
 * Static helpers that each build an explicit Intent for one screen, fill its extras and start it
 * from the given context. Bundle-taking variants copy every key of the caller's bundle into the
 * intent, so the target activity decides which keys it reads; convenience variants such as
 * openPlayPageByCode and openTopicDetail build that bundle and delegate. No intent here adds
 * FLAG_ACTIVITY_NEW_TASK, so callers are expected to pass an Activity context.
 */
package com.altadex.wyxg.app.jump;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.altadex.wyxg.app.homeV2.view.GoodLyricActivity;
import com.altadex.wyxg.app.homeV2.view.NewTopicActivity;
import com.altadex.wyxg.app.homeV2.view.TopicDeatilActivity;
import com.altadex.wyxg.app.latest.ClassicActivity;
import com.altadex.wyxg.app.login.UserInfoActivity;
import com.altadex.wyxg.app.message.EmChatActivity;
import com.altadex.wyxg.app.personal.view.SinglePersonalCenterActivity;
import com.altadex.wyxg.app.rank.RankActivity;
import com.altadex.wyxg.app.web.WebActivity;
import com.altadex.wyxg.app.xieci.view.activity.AboutActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomePagePlayActivity;
import com.altadex.wyxg.app.xieci.view.activity.MusicScenceActivity;
import com.altadex.wyxg.app.xieci.view.activity.XieciActivity;
import com.altadex.wyxg.app.zy.ZyInfo;
import com.altadex.wyxg.app.zy.ZyXieciActivity;
import com.altadex.wyxg.draft.ZyDraftDatabase;
import com.altadex.wyxg.draft.ZyDraftEntity;

public class PageJumper {
    /**
     * 打开主页
     */
    public static void openHome(Context context,int tab){
        Intent intent=new Intent(context, HomeActivity.class);
        intent.putExtra("tab",tab);
        // setFlags replaces any flags set before; CLEAR_TOP finishes the activities above an
        // existing HomeActivity in the task so home ends up on top, and the tab extra says which
        // tab to show.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openPlayPage(Context context,Bundle bundle){
        Intent intent=new Intent(context, HomePagePlayActivity.class);
        // Every key in the bundle, such as code from openPlayPageByCode, reaches
        // HomePagePlayActivity as an extra.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openPlayPageByCode(Context context,String code){
        Intent intent=new Intent(context, HomePagePlayActivity.class);
        Bundle bundle=new Bundle();
        // Only the code key is set; the bundle is then started through openPlayPage.
        bundle.putString("code",code);
        openPlayPage(context,bundle);
    }

    public static void openPersonalCenterById(Context context,String userId){
        Bundle bundle=new Bundle();
        // Uses the key userId; JumpRouter's otherPersonalCenter reaches the same activity with a
        // caller-built bundle.
        bundle.putString("userId",userId);
        openPersonalCenter(context,bundle);
    }

    public static void openPersonalCenter(Context context,Bundle bundle){
        Intent intent=new Intent(context, SinglePersonalCenterActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openUserInfo(Context context){
        Intent intent=new Intent(context, UserInfoActivity.class);
        intent.putExtra("CAN_GO_BACK",true);
        context.startActivity(intent);
    }

    public static void openWeb(Context context,Bundle bundle){
        Intent intent=new Intent(context, WebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openXieciDraft(Context context,String draftId){
        Intent intent=new Intent(context, XieciActivity.class);
        // Only the draft id is passed, so XieciActivity receives the id rather than the draft
        // itself.
        intent.putExtra("draftId",draftId);
        context.startActivity(intent);
    }

    public static void openZyXieciDraft(Context context,String draftId){
        Intent intent=new Intent(context, ZyXieciActivity.class);
        // Reads the draft on the calling thread; if getDraft returns null, reading its item below
        // throws NullPointerException.
        ZyDraftEntity zyDraftEntity= ZyDraftDatabase.getInstance().getDraft(draftId);
        ZyInfo zyInfo=new ZyInfo();
        // Drafts reopen as editable, with lyric copied into description and title into name.
        zyInfo.isEditable=true;
        zyInfo.item=zyDraftEntity.item;
        zyInfo.description=zyDraftEntity.lyric;
        zyInfo.name=zyDraftEntity.title;
        // ZyInfo goes as a single extra under zy_info, so it must be Serializable or Parcelable
        // for this putExtra overload.
        intent.putExtra("zy_info",zyInfo);
        context.startActivity(intent);
    }

    public static void openSetting(Context context){
        // SettingActivity lives in this package, so it needs no import.
        Intent intent=new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void openAbout(Context context){
        Intent intent=new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public static void openNewTopic(Context context){
        Intent intent=new Intent(context, NewTopicActivity.class);
        context.startActivity(intent);
    }

    public static void openRank(Context context){
        Intent intent=new Intent(context, RankActivity.class);
        context.startActivity(intent);
    }

    public static void openHotSongs(Context context){
        Intent intent=new Intent(context, ClassicActivity.class);
        // PARAM_TYPE picks the list ClassicActivity shows: 1 here, 3 for character songs, 4 for
        // man-made songs and 5 for a named playlist.
        intent.putExtra("PARAM_TYPE",1);
        context.startActivity(intent);
    }

    public static void openCharacterSongs(Context context){
        Intent intent=new Intent(context, ClassicActivity.class);
        intent.putExtra("PARAM_TYPE",3);
        context.startActivity(intent);
    }

    public static void openGoodLyric(Context context){
        Intent intent=new Intent(context, GoodLyricActivity.class);
        context.startActivity(intent);
    }
    public static void openManMadeSongs(Context context){
        Intent intent=new Intent(context, ClassicActivity.class);
        intent.putExtra("PARAM_TYPE",4);
        context.startActivity(intent);
    }

    public static void openTopicDetail(Context context,String id,String img,String title){
        // Builds the id, img and title keys itself; JumpRouter's activityDetail passes its args
        // straight to openTopicDetailBundle instead.
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        bundle.putString("img",img);
        bundle.putString("title",title);
        openTopicDetailBundle(context,bundle);
    }

    public static void openTopicDetailBundle(Context context,Bundle bundle){
        Intent intent=new Intent(context, TopicDeatilActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openGedanClassic(Context context,String gedanName,String gedanId){
        Intent intent=new Intent(context, ClassicActivity.class);
        intent.putExtra("PARAM_TYPE",5);
        // Type 5 also carries PARAM_NAME and PARAM_GEDAN_ID, taken from gedanName and gedanId.
        intent.putExtra("PARAM_NAME",gedanName);
        intent.putExtra("PARAM_GEDAN_ID",gedanId);
        context.startActivity(intent);
    }

    public static void openChat(Context context,String username,String otherImg,String otherName){
        Intent intent = new Intent(context, EmChatActivity.class);
        intent.putExtra("other_img", otherImg);
        intent.putExtra("other_name", otherName);
        intent.putExtra("username", username);
        context.startActivity(intent);
    }

    public static void openMusicScene(Context context){
        Intent intent=new Intent(context, MusicScenceActivity.class);
        context.startActivity(intent);
    }
}
