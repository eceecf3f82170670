package com.talrera.bean.other;

import java.util.List;

/**
 * 明日福利
 */
public class TomorrowWelfareInfo {
    public List<TWelfareInnerInfo> list;

    /**
     * type -2 任务中心, -1 其他福利, 1 to 3 开通类, 4 福利中心 with leftTime in seconds.
     */
    public static class TWelfareInnerInfo {
        public int type;
        public int status;// 0 未开通/待领取
        public String name;
        public String desc;
        public String target;
        public String count;
        public long leftTime;
    }
}
