/*
 * Holder of personal-centre menu items, each with link, picture, title and recommend flag.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * @Description 个人中心菜单
 */
public class CenterMenuInfo {
    public List<CenterMenuItemInfo> menu;

    public class CenterMenuItemInfo {
        public String link;
        public String pic;
        public boolean recommend;
        public String title;
    }
}
