/*
 * Holds one lottery win: prize name, image, type, doll id and record id.
 */
package com.talrera.bean.other;

// 抽奖中奖结果信息
public class LotteryResultInfo {
    public String dollName;
    public int rewardType;// 奖品类型(0=游戏币,1=商品,2=等实物)
    public String dollImg;
    public String gameRecordId;
    public String dollId;
}
