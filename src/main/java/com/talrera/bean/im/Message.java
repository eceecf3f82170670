/*
 * Serves as a chat or system message that Simple XML fills from attributes and child elements and
 * that LitePal can store as a database row. Fields marked Column ignore exist only in memory and
 * are not saved. The static string and int constants name message categories. toString gives a
 * readable dump, and clone gives a shallow copy.
 */
package com.talrera.bean.im;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Message extends LitePalSupport implements Cloneable {

    /**
     * These category names are public static but not final, so any code can reassign them for the
     * whole app.
     */
    public static String Activity = "activity";
    public static String Inform = "notification";
    public static String Order = "logisticsOrder";
    public static String NewDoll = "newDoll";
    /**
     * Numeric category ids that pair with the names above.
     */
    public static int Idinform = 0;
    public static int Idactivity = 1;
    public static int Idorder = 2;

    /**
     * Set when the object is created, not taken from XML, and excluded from storage.
     */
    @Column(ignore = true)
    public long time = System.currentTimeMillis();
    /**
     * The XML attribute named id is mapped to message_id.
     */
    @Attribute(name = "id", required = false)
    public String message_id;
    @Attribute(required = false)
    public String level;               //等级
    @Attribute(required = false)
    public String sex;                 //性别
    @Attribute(required = false)
    public String avatar;              //头像
    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String roomid;
    @Attribute(required = false)
    public String nick;                //昵称
    @Attribute(required = false)
    public String from;
    @Attribute(required = false)
    public String to;
    @Attribute(required = false)
    public String lang;
    @Attribute(required = false)
    public String age;
    @Attribute(required = false)
    public String newstype;        //消息类型
    @Attribute(required = false)
    public String at;

    @Attribute(required = false)
    public String systemMessageType;              //系统消息type

    @Element(required = false)
    public String body;                //消息
    @Element(required = false)
    public String subject;             //标题
    @Element(required = false)
    public String button;              //按钮名
    @Element(required = false)
    public String url;                 //跳转URL
    @Attribute(required = false)
    public String exceptUser;
    @Element(required = false)
    public String orderid;//订单id

    @Element(required = false)
    public boolean isClick;
    @Column(ignore = true)
    public boolean colorAlpha; // 是否透明

    @Element(required = false)
    public String dollName;//娃娃名称

    @Column(ignore = true)
    public boolean showBg = false;

    @Column(ignore = true)
    public boolean showAll = false; // 是否展示全部

    @Element(required = false)
    public String color;
    @Element(required = false)
    public String picture;

    @Attribute(required = false)
    public String anchorId;// 关注娃娃的id
    /**
     * Has no XML annotation, so parsing leaves it false. It carries no ignore marker, so storage
     * does not skip it.
     */
    public boolean activated;//用户是否激活

    /**
     * Starts as the string "0" and is excluded from storage.
     */
    @Column(ignore = true)
    public String giftNum = "0";//礼物的倍数


    /**
     * Prints only some fields. systemMessageType, dollName, color, picture, anchorId, activated,
     * giftNum, showBg and showAll are left out.
     */
    @Override
    public String toString() {
        return "Message{" +
                "time=" + time +
                ", message_id='" + message_id + '\'' +
                ", level='" + level + '\'' +
                ", sex='" + sex + '\'' +
                ", avatar='" + avatar + '\'' +
                ", type='" + type + '\'' +
                ", roomid='" + roomid + '\'' +
                ", nick='" + nick + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", lang='" + lang + '\'' +
                ", age='" + age + '\'' +
                ", newstype='" + newstype + '\'' +
                ", at='" + at + '\'' +
                ", body='" + body + '\'' +
                ", subject='" + subject + '\'' +
                ", button='" + button + '\'' +
                ", url='" + url + '\'' +
                ", exceptUser='" + exceptUser + '\'' +
                ", orderid='" + orderid + '\'' +
                ", isClick=" + isClick +
                ", colorAlpha=" + colorAlpha +
                '}';
    }

    /**
     * Uses Object.clone, which the Cloneable marker permits. The copy is shallow: its fields point
     * to the same String objects as the original.
     */
    @Override
    public Message clone() throws CloneNotSupportedException {
        return (Message) super.clone();
    }
}
