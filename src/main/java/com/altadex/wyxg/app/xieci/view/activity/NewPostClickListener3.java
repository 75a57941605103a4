/*
 * Butter Knife click binding for one NewPost view: the debounced click goes to NewPost.onClick
 * with the clicked view.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewPostClickListener3 extends DebouncingOnClickListener {

    final NewPost$$ViewBinder binder;
    final NewPost post;

    NewPostClickListener3(NewPost$$ViewBinder viewBinder, NewPost newPost) {
        binder = viewBinder;
        post = newPost;
    }

    @Override public void doClick(View view) {
        // The view is passed on so that NewPost.onClick can tell which bound control fired.
        post.onClick(view);
    }
}
