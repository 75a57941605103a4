/*
 * Home-page response built on RequestData from a machine code; items holds mixed floor entities,
 * each telling its kind through getType.
 */
package com.altadex.wyxg.app.homeV2.common.response;

import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;
import com.altadex.wyxg.lib.mvp.request.RequestData;

import java.util.List;

public class HomePageResponse extends RequestData {
	public List<HomePageBaseEntity> items;

	public HomePageResponse(String machineCode) {
		super(machineCode);
	}
}
