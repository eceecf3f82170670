/*
 * Holds one page of marquee lottery records, plus a flag saying whether more pages exist.
 */
package com.talrera.bean.other;

import java.util.List;

public class ScRcordBean {

    public List<LotteryList> list;//跑马灯
    public boolean more;//是否有更多

    public class LotteryList {
        public String nick; //昵称
        public String avatar;// 头像
        public String dollName;//获奖名称
        public int rewardType;//奖品类型(0=游戏币,1=商品,2=等实物)
    }
}
