/*
 * Holds one game's outcome: status codes, close code, catch flag, prizes, postage, doll icon, play
 * id and time left.
 */
package com.talrera.bean.other;

import com.talrera.bean.Award;

import java.io.Serializable;
import java.util.List;

// 游戏结果信息
public class ResultInfo implements Serializable {

    public int resultCode;// 状态码
    public String postage;
    public String catchType;// 0未抓取 1抓到了
    public List<Award> gameTrialAward;//奖品信息
    public String dollIcon;//娃娃图标
    public int closeCode;//DollHitType1：自定义关闭xml抓取\n99：用户手动退出\n200 正常到时间结束
    public String catchId;//玩法ID
    public int leftTime;
    public int result;
}
