/*
 * Holds a post-list response: an integer status plus an ArrayList of PostDetails.
 */
package com.altadex.wyxg.app.xieci.engine.entity;

import java.util.ArrayList;

public class Post {

	public int status;
	public ArrayList<PostDetails> items;


}
