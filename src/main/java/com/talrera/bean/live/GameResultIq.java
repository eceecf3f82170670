/*
 * Maps a game-result IQ message, registered under the doll gameResult namespace, onto Java fields
 * through Simple XML. Child elements fill flow, hit, guaranteeCatch, shareAwardNumber and
 * integral. The nested Hit takes its per-game data from attributes on the hit element, plus an
 * awards list. The root and Hit are non-strict and every binding is optional, so unknown or
 * missing parts of a message are skipped rather than failing the parse.
 */
package com.talrera.bean.live;

import com.talrera.bean.Award;
import com.talrera.bean.im.GameStartSendIq;
import com.talrera.bean.im.NameSpace;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * @Description 游戏结果
 */
@NameSpace(desc = "jabber:iq:doll:gameResult")
@Root(strict = false)
public class GameResultIq implements Serializable {

    @Element(required = false)
    public String flow;

    /**
     * Prints only flow and hit, and Hit has no toString of its own, so hit shows as class name and
     * hash.
     */
    @Override
    public String toString() {
        return "GameResultIq{" +
                "flow='" + flow + '\'' +
                ", hit=" + hit +
                '}';
    }

    @Element(required = false)
    public Hit hit;

    /**
     * Reuses the guarantee type nested in GameStartSendIq, so a change there alters how this
     * element is read.
     */
    @Element(required = false)
    public GameStartSendIq.GuaranteeCatch guaranteeCatch;


    /**
     * Primitive ints such as this keep 0 when the element is missing.
     */
    @Element(required = false)
    public int shareAwardNumber;

    /**
     * 积分
     */
    @Element(required = false)
    public int integral;

    /**
     * Not annotated, so Simple XML neither reads nor writes it; only Java code sets it, though
     * Java serialization still carries it.
     */
    public boolean isFormFragment;

    /**
     * Bound to the hit child element; leftTime and fanShangType carry no annotation, so the parse
     * leaves them at 0 for Java code to set.
     */
    @Root(strict = false)
    public static class Hit implements Serializable {

        /**
         * Stays null when the message has no awards list, so check before iterating.
         */
        @ElementList(required = false)
        public List<Award> awards;

        @Attribute(required = false)
        public String roomid;

        @Attribute(required = false)
        public String userid;

        @Attribute(required = false)
        public String catchNum;

        /**
         * A missing attribute leaves ret false.
         */
        @Attribute(required = false)
        public boolean ret;

        /**
         * =DollHitType
         * 1：自定义关闭xml抓取
         * 99：用户手动退出
         * 200 正常到时间结束
         */
        @Attribute(required = false)
        public int closeCode;

        /**
         * 状态 0 未抓取 1 抓到了
         */
        @Attribute(required = false)
        public String catchType;

        @Attribute(required = false)
        public String postage;

        @Attribute(required = false)
        public String isLiveShow;

        /**
         * 本局游戏结果状态码
         */
        @Attribute(required = false)
        public int resultCode;

        /**
         * 玩法ID
         */
        @Attribute(required = false)
        public String catchId;

        /**
         * 房间内首超排名
         */
        @Attribute(required = false)
        public String firstRank;

        /**
         * 房间内首爪 为了弹窗用
         */
        @Attribute(required = false)
        public String roomFirstCaught;


        /**
         * 后台发送的剩余时间 服务器时间
         */
        public int leftTime;

        /**
         * 周排行首超
         */
        @Attribute(required = false)
        public String weekRank;

        /**
         * 本局游戏中的娃娃id
         */
        @Attribute(required = false)
        public String dollId;

        /**
         * 娃娃名字
         */
        @Attribute(required = false)
        public String dollname;

        /**
         * 娃娃图标
         */
        @Attribute(required = false)
        public String dollicon;

        /**
         * 头像
         */
        @Attribute(required = false)
        public String avatar;

        /**
         * 昵称
         */
        @Attribute(required = false)
        public String nick;

        /**
         * 翻赏类型
         */
        public int fanShangType;
    }
}
