/*
 * Prize pool of a lottery: the draws left, pool stock and size, and its prize tiers; static
 * helpers turn a tier's rewardType into its label and its badge drawable.
 */
package com.talrera.bean.other;

import com.chaojijia.shenzhen.R;

import java.util.List;

/**
 * 欧气赏赏池
 */
public class ShangChiBean {
    public int lotteryNum;// 剩余抽奖次数
    public int poolStock;
    public int poolSize;
    public List<LotteryVos> list;

    public static class LotteryVos {
        public String dollName;
        public String dollImg;
        public int rewardType;// -1 First, -2 Last, n 第n档 (A, B, ...)
        public int stock;
        public int totalStock;
    }

    /**
     * -1 "First", -2 "Last"; 0 and 1 give "A", n the nth letter. Other values give "".
     */
    public static String getTypeString(int rewardType) {
        if (rewardType == -1) return "First";
        if (rewardType == -2) return "Last";
        if (rewardType == 0) return "A";
        // Letters run from 1 as A to 26 as Z: rewardType 3 gives 'A' + 3 - 1, that is 'C'.
        if (rewardType > 0 && rewardType <= 26) return String.valueOf((char) ('A' + rewardType - 1));
        return "";
    }

    public static int getTypeIcon(int rewardType) {
        // Negative types (First, Last) get the special badge; zero and above get the normal one,
        // even types whose label is empty.
        return rewardType < 0 ? R.drawable.shang_type_special : R.drawable.shang_type;
    }

    public static int getTypeIconBig(int rewardType) {
        return rewardType < 0 ? R.drawable.shang_type_special_big : R.drawable.shang_type_big;
    }
}
