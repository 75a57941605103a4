/*
 * Part of the server replacement (see AppServer): the seed, the content that no flow in the app creates (users to
 * follow, a few songs, banners, topics, playlists, tune templates, a post), as JSON. Ids and codes are fixed here;
 * the media files (covers, avatars, audio, lrc, mid, time files) are made from it at start (see Media).
 * The seven song codes are the ones GexingTuijianEntity lists. Templates: "lyric" lines split on ","; "~" holds a note.
 * Users 1-4 (phones 1380000000<id>), songs 11-17, topics 21-22, playlists 31-33, templates 41-42, banners 51-53, posts 61-62;
 * song 11 (AppServer.SONG_CODE) has comments and a like; song 16 (AppServer.TEMPLATE_SONG_CODE) is on template 41 (time file
 * "0,4800"), sung by the built-in voice -1, has two comments and a gift.
 */
package com.altadex.wyxg.server;

class Seed {
    static final String JSON = """
{
 "users": [
  {"id": "1", "phone": "13800000001", "name": "林小歌", "gender": "0", "signature": "写歌是一种心情", "location": "北京", "recommend": "1", "lyric": "晚风吹过小河边"},
  {"id": "2", "phone": "13800000002", "name": "陈木", "gender": "1", "signature": "喜欢夜里写旋律", "location": "上海", "recommend": "1", "lyric": "城市的灯亮起来"},
  {"id": "3", "phone": "13800000003", "name": "苏晴", "gender": "0", "signature": "", "location": "杭州", "recommend": "1", "lyric": "折一只纸飞机"},
  {"id": "4", "phone": "13800000004", "name": "阿杰", "gender": "1", "signature": "改编爱好者", "location": "成都"}
 ],
 "songs": [
  {"id": "11", "code": "e50f79bdc16fce3f4e8d6dd4954bbf6b_1", "user_id": "1", "title": "夏夜晚风", "lyric": "晚风吹过小河边,星光落在你肩上,我们慢慢走回家",
   "play_count": "320", "up_count": "1", "is_recommended": "1", "is_haogeci": "1", "gedan_id": "31", "activity_id": "21", "create_time": "2016-06-01 20:10:00"},
  {"id": "12", "code": "8b086cd5f90e4c5131528006bd789928_2", "user_id": "2", "title": "城市的灯", "lyric": "城市的灯亮起来,照着回家的路~,你在窗前等我",
   "play_count": "210", "sing": "1", "is_recommended": "1", "gedan_id": "31", "yanchang_id": "2", "create_time": "2016-06-02 21:00:00"},
  {"id": "13", "code": "155622e4ef73e67c199cebc667572d4f_1", "user_id": "3", "title": "纸飞机", "lyric": "折一只纸飞机,飞过操场和树林,带走我的小秘密",
   "play_count": "150", "is_haogeci": "1", "gedan_id": "32", "activity_id": "21", "create_time": "2016-06-03 09:30:00"},
  {"id": "14", "code": "02173e66251917ed8c83f539cc887e8c_1", "user_id": "1", "title": "雨后", "lyric": "雨停了天空很蓝,街角的花又开了",
   "play_count": "90", "sing": "1", "gedan_id": "32", "yanchang_id": "1", "create_time": "2016-06-04 16:45:00"},
  {"id": "15", "code": "9687edd840e62351ef0710765d001dde_1", "user_id": "2", "title": "远方的信", "lyric": "写一封信给远方,告诉你这里的月光",
   "play_count": "480", "up_count": "1", "is_recommended": "1", "is_haogeci": "1", "gedan_id": "33", "activity_id": "22", "create_time": "2016-06-05 22:15:00"},
  {"id": "16", "code": "9688e946a5011bc83b26f58c67a07187_2", "user_id": "4", "title": "弯弯太阳", "lyric": "太阳圆圆挂山上,照着小鸟飞回乡",
   "play_count": "60", "gai": "1", "template_id": "41", "gedan_id": "33", "yanchang_id": "-1", "create_time": "2016-06-06 08:20:00"},
  {"id": "17", "code": "15648199f06a0fd5642a8caa576aecc2_6", "user_id": "3", "title": "蓝色的梦", "lyric": "我有一个蓝色的梦,梦里有海也有风",
   "play_count": "130", "sing": "1", "is_recommended": "1", "yanchang_id": "3", "create_time": "2016-06-07 19:05:00"}
 ],
 "templates": [
  {"id": "41", "name": "弯弯月亮", "lyric": "月亮弯弯挂天上,照着小船去远方", "user_id": "1", "singer": "1", "create_time": "2016-05-01 10:00:00"},
  {"id": "42", "name": "青草地", "lyric": "青青的草地~,开满小红花,小羊跑过来", "user_id": "2", "singer": "2", "create_time": "2016-05-02 10:00:00"}
 ],
 "banners": [
  {"id": "51", "url": "http://www.lyricsapp.example/home/index/banner"},
  {"id": "52", "url": "http://www.lyricsapp.example/home/index/banner"},
  {"id": "53", "url": "http://www.lyricsapp.example/home/index/banner"}
 ],
 "activities": [
  {"id": "21", "name": "青春毕业季", "description": "写一首歌送给毕业的自己", "create_time": "2016-05-20 10:00:00"},
  {"id": "22", "name": "写给远方", "description": "把想念写成歌", "create_time": "2016-05-25 10:00:00"}
 ],
 "gedans": [
  {"id": "31", "name": "夏日清新"},
  {"id": "32", "name": "校园时光"},
  {"id": "33", "name": "温柔人声"}
 ],
 "follows": [
  {"focus_id": "1", "follow_id": "2"},
  {"focus_id": "2", "follow_id": "1"},
  {"focus_id": "1", "follow_id": "3"}
 ],
 "likes": [
  {"user_id": "2", "song_id": "11"},
  {"user_id": "3", "song_id": "15"}
 ],
 "comments": [
  {"song_id": "11", "user_id": "2", "parent": "", "content": "旋律好好听", "up_count": "1", "create_time": "2016-06-01 21:00:00"},
  {"song_id": "11", "user_id": "3", "parent": "", "content": "喜欢这句歌词", "create_time": "2016-06-02 08:00:00"},
  {"song_id": "16", "user_id": "1", "parent": "", "content": "改得真有趣", "create_time": "2016-06-06 09:00:00"},
  {"song_id": "16", "user_id": "2", "parent": "林小歌", "content": "同意", "up_count": "2", "create_time": "2016-06-06 10:00:00"}
 ],
 "messages": [
  {"receive_id": "1", "send_id": "2", "type": "0", "song_id": "11", "content": "", "is_read": "0", "create_time": "2016-06-01 20:30:00"},
  {"receive_id": "1", "send_id": "2", "type": "1", "song_id": "11", "content": "旋律好好听", "is_read": "0", "create_time": "2016-06-01 21:00:00"},
  {"receive_id": "1", "send_id": "3", "type": "2", "song_id": "", "content": "", "is_read": "0", "create_time": "2016-06-02 07:00:00"},
  {"receive_id": "1", "send_id": "3", "type": "3", "song_id": "11", "content": "谢谢你的回复", "is_read": "1", "create_time": "2016-06-02 08:30:00"},
  {"receive_id": "1", "send_id": "4", "type": "4", "song_id": "", "content": "欢迎来到写歌社区", "is_read": "1", "create_time": "2016-06-03 09:00:00"}
 ],
 "gifts": [
  {"song_id": "16", "user_id": "4", "pay_user_id": "1", "gift_type": "1", "create_time": "2016-06-06 12:00:00"}
 ],
 "posts": [
  {"id": "61", "user_id": "2", "content": "今天写了一首新歌，大家来听听", "is_top": "1", "create_time": "2016-06-05 10:00:00"},
  {"id": "62", "user_id": "3", "content": "求推荐好听的民谣", "is_top": "0", "img": "/music/png/post62.png", "create_time": "2016-06-06 11:00:00"}
 ],
 "postComments": [
  {"post_id": "61", "user_id": "1", "parent": "", "content": "已听，很棒", "create_time": "2016-06-05 12:00:00"}
 ]
}
""";
}
