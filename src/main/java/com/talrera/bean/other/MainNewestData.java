/*
 * Holds the newest theme list; each theme gives its showType as the adapter item type and can copy
 * it onto its cover dolls.
 */
package com.talrera.bean.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrera.bean.MainDolls;

import java.util.List;

/**
 * Description:最新主题列表
 */
public class MainNewestData {
    public List<ThematicList> list;


    public static class ThematicList implements MultiItemEntity {
        public int layoutType;
        public String thematicId;
        public String slogen;
        public String bgPic;
        public int showType;

        public int preSale;//预售
        public long preSaleTime;


        public String title;
        public String titleColor;
        public String subtitle;
        public String subtitleColor;
        public String icon;
        public String banner;

        public List<MainDolls> coverPicList;

        /**
         * The multi-type adapter picks the row layout from this value, so themes with equal
         * showType share a layout.
         */
        @Override
        public int getItemType() {
            return showType;
        }

        /**
         * Copies showType onto every cover doll so they use the same item type; throws
         * NullPointerException if coverPicList is null, so call it only after the list is filled.
         */
        public void setType() {
            for (MainDolls dolls : coverPicList
            ) {
                dolls.itemType = showType;
            }
        }
    }
}
