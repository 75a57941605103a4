/*
 * Connects each view field of a HomePagePlayActivity to its view in the inflated layout, and
 * routes clicks from eighteen of those views to the activity's single onClick method. bind looks
 * up each id through the ButterKnife Finder, casts the view to the field's declared type and
 * stores it on the target. For clickable views it then attaches a DebouncingOnClickListener that
 * forwards the clicked view, so onClick tells the views apart by id. unbind clears all forty-four
 * fields again, so bind must run before any field is read.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.view.view.ArcButton;
import com.altadex.wyxg.utils.ui.MyScrollView;
import com.altadex.wyxg.utils.ui.XGSeekBar;

/**
 * The type parameter lets the same binder fill a HomePagePlayActivity or any subclass of it. Every
 * field it writes is reached directly on the target, so those fields cannot be private.
 */
public class HomePagePlayActivity$$ViewBinder<T extends HomePagePlayActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Lookups run in the order below. The first required id that is missing, or whose view has the
   * wrong type, throws and stops binding: fields before it stay set and fields after it stay
   * untouched. The quoted description names the field and method, so that error says which binding
   * failed. The single local view is reused for every id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.demo_play_back, "field 'demoPlayBack' and method 'onClick'");
    target.demoPlayBack = finder.castView(view, R.id.demo_play_back, "field 'demoPlayBack'");
    // The listener is attached only after the field is stored. DebouncingOnClickListener drops
    // further clicks on any debounced view until the main thread has run the re-enable task it
    // posts, then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener, such as these title and time labels, only get their field
    // set.
    view = finder.findRequiredView(source, R.id.demo_play_title, "field 'demoPlayTitle'");
    target.demoPlayTitle = finder.castView(view, R.id.demo_play_title, "field 'demoPlayTitle'");
    view = finder.findRequiredView(source, R.id.play_bar_current_time, "field 'currentTime'");
    target.currentTime = finder.castView(view, R.id.play_bar_current_time, "field 'currentTime'");
    // The seek bar is stored as the app's XGSeekBar type. The activity registers itself as its
    // change listener only in onCreate, not here.
    view = finder.findRequiredView(source, R.id.play_seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.play_seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.play_bar_total_time, "field 'totalTime'");
    target.totalTime = finder.castView(view, R.id.play_bar_total_time, "field 'totalTime'");
    view = finder.findRequiredView(source, R.id.play_demo_title, "field 'playDemoTitle'");
    target.playDemoTitle = finder.castView(view, R.id.play_demo_title, "field 'playDemoTitle'");
    view = finder.findRequiredView(source, R.id.play_demo_num, "field 'playDemoNum'");
    target.playDemoNum = finder.castView(view, R.id.play_demo_num, "field 'playDemoNum'");
    view = finder.findRequiredView(source, R.id.play_demo_content, "field 'playDemoContent'");
    target.playDemoContent = finder.castView(view, R.id.play_demo_content, "field 'playDemoContent'");
    view = finder.findRequiredView(source, R.id.play_demo_scrollview, "field 'playScrollView'");
    target.playScrollView = finder.castView(view, R.id.play_demo_scrollview, "field 'playScrollView'");
    // Tapping the cover image also goes to onClick, where it toggles playback.
    view = finder.findRequiredView(source, R.id.play_demo_img, "field 'playDemoImg' and method 'onClick'");
    target.playDemoImg = finder.castView(view, R.id.play_demo_img, "field 'playDemoImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.demo_play_btn, "field 'demoPlayBtn'");
    target.demoPlayBtn = finder.castView(view, R.id.demo_play_btn, "field 'demoPlayBtn'");
    view = finder.findRequiredView(source, R.id.play_dislike_num, "field 'likeNum'");
    target.likeNum = finder.castView(view, R.id.play_dislike_num, "field 'likeNum'");
    view = finder.findRequiredView(source, R.id.play_current_lyric, "field 'currentLyric'");
    target.currentLyric = finder.castView(view, R.id.play_current_lyric, "field 'currentLyric'");
    view = finder.findRequiredView(source, R.id.play_demo_header, "field 'header'");
    target.header = finder.castView(view, R.id.play_demo_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.header_bg, "field 'headerBg'");
    target.headerBg = finder.castView(view, R.id.header_bg, "field 'headerBg'");
    view = finder.findRequiredView(source, R.id.play_comment_container, "field 'commentContainer'");
    target.commentContainer = finder.castView(view, R.id.play_comment_container, "field 'commentContainer'");
    view = finder.findRequiredView(source, R.id.play_send_comment, "field 'sendComment' and method 'onClick'");
    target.sendComment = finder.castView(view, R.id.play_send_comment, "field 'sendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_comment_content, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.play_comment_content, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.play_dislike, "field 'dislike'");
    target.dislike = finder.castView(view, R.id.play_dislike, "field 'dislike'");
    view = finder.findRequiredView(source, R.id.empty_comment, "field 'emptyComment'");
    target.emptyComment = finder.castView(view, R.id.empty_comment, "field 'emptyComment'");
    // The shield is stored without castView because its field is a plain View, so no type check is
    // needed.
    view = finder.findRequiredView(source, R.id.frame_sheild, "field 'sheild'");
    target.sheild = view;
    view = finder.findRequiredView(source, R.id.play_demo_root, "field 'root'");
    target.root = finder.castView(view, R.id.play_demo_root, "field 'root'");
    view = finder.findRequiredView(source, R.id.play_demo_share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.play_demo_share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_comment_num, "field 'commentTv'");
    target.commentTv = finder.castView(view, R.id.play_comment_num, "field 'commentTv'");
    // This is the comment input row. The activity uses its window token when hiding the soft
    // keyboard.
    view = finder.findRequiredView(source, R.id.ll_send_comment, "field 'll_send_com'");
    target.ll_send_com = finder.castView(view, R.id.ll_send_comment, "field 'll_send_com'");
    view = finder.findRequiredView(source, R.id.dislike_container, "field 'dislikeContainer' and method 'onClick'");
    target.dislikeContainer = finder.castView(view, R.id.dislike_container, "field 'dislikeContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_more_container, "field 'moreContainer' and method 'onClick'");
    target.moreContainer = finder.castView(view, R.id.play_more_container, "field 'moreContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The danmaku view is cast to the IDanmakuView interface rather than a concrete class, so any
    // view in the layout that implements it satisfies the binding.
    view = finder.findRequiredView(source, R.id.dmk, "field 'mDanmakuView'");
    target.mDanmakuView = finder.castView(view, R.id.dmk, "field 'mDanmakuView'");
    // The switch icon gets no listener. Only the text view bound next receives clicks, and onClick
    // shows or hides this icon along with the danmaku.
    view = finder.findRequiredView(source, R.id.iv_danmuku_switch, "field 'ivDanmuSwitch'");
    target.ivDanmuSwitch = finder.castView(view, R.id.iv_danmuku_switch, "field 'ivDanmuSwitch'");
    view = finder.findRequiredView(source, R.id.tv_dammu_homeplay, "field 'tvDanmuSwitch' and method 'onClick'");
    target.tvDanmuSwitch = finder.castView(view, R.id.tv_dammu_homeplay, "field 'tvDanmuSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_fanchang_container, "field 'fanchang' and method 'onClick'");
    target.fanchang = finder.castView(view, R.id.play_fanchang_container, "field 'fanchang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head image, follow icon and name view of each of the three creator rows all forward to
    // onClick, which reads the user id from the clicked view's tag.
    view = finder.findRequiredView(source, R.id.iv_play_singer_head, "field 'iv_singer_head' and method 'onClick'");
    target.iv_singer_head = finder.castView(view, R.id.iv_play_singer_head, "field 'iv_singer_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play_ci_head, "field 'iv_ci_head' and method 'onClick'");
    target.iv_ci_head = finder.castView(view, R.id.iv_play_ci_head, "field 'iv_ci_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play_qu_head, "field 'iv_qu_head' and method 'onClick'");
    target.iv_qu_head = finder.castView(view, R.id.iv_play_qu_head, "field 'iv_qu_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play_singer_add_focus, "field 'iv_singer_add' and method 'onClick'");
    target.iv_singer_add = finder.castView(view, R.id.iv_play_singer_add_focus, "field 'iv_singer_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play_ci_add_focus, "field 'iv_ci_add' and method 'onClick'");
    target.iv_ci_add = finder.castView(view, R.id.iv_play_ci_add_focus, "field 'iv_ci_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play_qu_add_focus, "field 'iv_qu_add' and method 'onClick'");
    target.iv_qu_add = finder.castView(view, R.id.iv_play_qu_add_focus, "field 'iv_qu_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_play_singer_name, "field 'tv_singer_name' and method 'onClick'");
    target.tv_singer_name = finder.castView(view, R.id.tv_play_singer_name, "field 'tv_singer_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_play_ci_name, "field 'tv_ci_name' and method 'onClick'");
    target.tv_ci_name = finder.castView(view, R.id.tv_play_ci_name, "field 'tv_ci_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_play_qu_name, "field 'tv_qu_name' and method 'onClick'");
    target.tv_qu_name = finder.castView(view, R.id.tv_play_qu_name, "field 'tv_qu_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three short badge labels take no clicks. The activity relabels them when it reorders
    // the creator rows.
    view = finder.findRequiredView(source, R.id.tv_play_sing, "field 'tv_sing'");
    target.tv_sing = finder.castView(view, R.id.tv_play_sing, "field 'tv_sing'");
    view = finder.findRequiredView(source, R.id.tv_play_ci, "field 'tv_ci'");
    target.tv_ci = finder.castView(view, R.id.tv_play_ci, "field 'tv_ci'");
    view = finder.findRequiredView(source, R.id.tv_play_qu, "field 'tv_qu'");
    target.tv_qu = finder.castView(view, R.id.tv_play_qu, "field 'tv_qu'");
    view = finder.findRequiredView(source, R.id.iv_home_play_gift, "field 'iv_gift' and method 'onClick'");
    target.iv_gift = finder.castView(view, R.id.iv_home_play_gift, "field 'iv_gift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field bound above back to null, so the target stops holding view references.
   * Listeners attached in bind are not removed, so a view that outlives this call can still call
   * onClick on the target.
   */
  @Override public void unbind(T target) {
    target.demoPlayBack = null;
    target.demoPlayTitle = null;
    target.currentTime = null;
    target.seekBar = null;
    target.totalTime = null;
    target.playDemoTitle = null;
    target.playDemoNum = null;
    target.playDemoContent = null;
    target.playScrollView = null;
    target.playDemoImg = null;
    target.demoPlayBtn = null;
    target.likeNum = null;
    target.currentLyric = null;
    target.header = null;
    target.headerBg = null;
    target.commentContainer = null;
    target.sendComment = null;
    target.commentContent = null;
    target.dislike = null;
    target.emptyComment = null;
    target.sheild = null;
    target.root = null;
    target.share = null;
    target.commentTv = null;
    target.ll_send_com = null;
    target.dislikeContainer = null;
    target.moreContainer = null;
    target.mDanmakuView = null;
    target.ivDanmuSwitch = null;
    target.tvDanmuSwitch = null;
    target.fanchang = null;
    target.iv_singer_head = null;
    target.iv_ci_head = null;
    target.iv_qu_head = null;
    target.iv_singer_add = null;
    target.iv_ci_add = null;
    target.iv_qu_add = null;
    target.tv_singer_name = null;
    target.tv_ci_name = null;
    target.tv_qu_name = null;
    target.tv_sing = null;
    target.tv_ci = null;
    target.tv_qu = null;
    target.iv_gift = null;
  }
}
