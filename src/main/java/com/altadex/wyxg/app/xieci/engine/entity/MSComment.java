/*
 * Holds a comment-list response: an integer status plus its MSCommentDetail items.
 */
package com.altadex.wyxg.app.xieci.engine.entity;

import java.util.List;

public class MSComment {

	public int status;

	public List<MSCommentDetail> items;


}
