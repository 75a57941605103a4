/*
 * A home-page floor entity that carries a fixed list of code strings, added in one set order, and
 * reports the integer type 4 through getType.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

import java.util.ArrayList;

public class TopicFloorEntity extends HomePageBaseEntity {

    /**
     * Filled in the constructor. TopicHolder.bindData shows at most the first two entries.
     */
    public ArrayList<String> codeList = new ArrayList<>();

    /**
     * Each new instance builds its own list of the same 24 entries in the same order. Since
     * bindData takes entries by index from the front, this order decides which ones are shown.
     */
    public TopicFloorEntity() {
        codeList.add("2501d594332da76b9d77643bed7ab3a8_2");
        codeList.add("9ce325197061495f689ed71ab2fcd004_3");
        codeList.add("2b57ff94ed67efb87b3844d14bed9fe9_1");
        codeList.add("b476ca163b36824dbad3f4f1f7d93a91_1");
        codeList.add("783fc2159f5ed7d87e7187ab3e32cac9_4");
        codeList.add("400069fa48d4a2414f27e4293e97923a_7");
        codeList.add("f56fe82be129f6620e31872a902b31fe_5");
        codeList.add("e8d3f48948bc8ab6ac8b558e86d22789_2");
        codeList.add("3689f2ffa53737bb29d28148627cd0d8_4");
        codeList.add("45e18a67917a768877ec07b47f3e458f_10");
        codeList.add("f4efefe67798c8c562b3c1b1c0fcca7c_1");
        codeList.add("1098a3f08071bb0f8d3be4f812d8523d_1");
        codeList.add("fd0c08fd964ffb5926dda21d00da534d_5");
        codeList.add("0a810c4f987755bd237252a3a608fbdc_1");
        codeList.add("9941fa2da09b634c4f247243bd85b427_1");
        codeList.add("40467c46f7f9d9e6b32132a5bdb607a5_1");
        codeList.add("f5d53edf2c74fcaa1387fe955ba1ae28_2");
        codeList.add("fccfb021a70b1191df65f74dbc753aba_7");
        codeList.add("0ba356df1ea3577e3b9942eebe112100_1");
        codeList.add("a5930a54518364dffc03d1283e6424e3_5");
        codeList.add("88b3dcc7984b54742b8db1cfe1d5f08f_4");
        codeList.add("6f9647aaf991ca879ec1c51c27d3175c_1");
        codeList.add("9dcb1a6d4906c152b76d96d0f378bb50_36");
        codeList.add("4e5a512c0afae368b266bbdf928beaa2_8");

    }

    @Override
    public int getType() {
        // This is a constant 4 for every instance, whatever the list holds.
        return 4;
    }
}
