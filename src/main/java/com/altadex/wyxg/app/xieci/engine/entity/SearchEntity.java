/*
 * Holds a search response through plain getters and setters: a status plus lists of SongsEntity
 * and UsersEntity records. Nothing creates the lists, so getSongs and getUsers return null until
 * their setters run.
 */
package com.altadex.wyxg.app.xieci.engine.entity;

import java.util.List;

public class SearchEntity {

	private int status;

	private List<SongsEntity> songs;

	private List<UsersEntity> users;

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSongs(List<SongsEntity> songs) {
		this.songs = songs;
	}

	public void setUsers(List<UsersEntity> users) {
		this.users = users;
	}

	public int getStatus() {
		return status;
	}

	public List<SongsEntity> getSongs() {
		return songs;
	}

	public List<UsersEntity> getUsers() {
		return users;
	}

}
