/*
 * Recommendation floor, typed TYPE_GEXING_TUIJIAN, whose datas list is filled with seven fixed
 * entries on construction rather than from a response.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

import java.util.ArrayList;

//个性推荐
public class GexingTuijianEntity extends HomePageBaseEntity {
	public ArrayList<String> datas = new ArrayList<>();

	public GexingTuijianEntity() {
		datas.add("e50f79bdc16fce3f4e8d6dd4954bbf6b_1");
		datas.add("8b086cd5f90e4c5131528006bd789928_2");
		datas.add("155622e4ef73e67c199cebc667572d4f_1");
		datas.add("02173e66251917ed8c83f539cc887e8c_1");
		datas.add("9687edd840e62351ef0710765d001dde_1");
		datas.add("9688e946a5011bc83b26f58c67a07187_2");
		datas.add("15648199f06a0fd5642a8caa576aecc2_6");
	}

	@Override
	@HomePageType
	public int getType() {
		return TYPE_GEXING_TUIJIAN;
	}
}
