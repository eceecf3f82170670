/*
 * Describes one personal-menu entry and defines identity and order on it. equals and hashCode use
 * only text and pic. compareTo orders by text, then pic, with nulls first. So sorting and hash
 * sets agree on which entries are the same.
 */
package com.talrera.bean.other;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class MyMenu implements Serializable, Comparable<MyMenu> {

    @DrawableRes
    public int icon;
    @ColorInt
    public int textColor;
    public String text;
    public String pic;
    public String url;
    public boolean show;
    public int redDot;//是否显示红点 服务端确定. 0,1

    public String getPic() {
        return pic;
    }

    public String getText() {
        return text;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * icon, textColor, url, show and redDot are ignored: two entries with text "Coupon" and the
     * same pic are equal even if their urls differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof MyMenu)) {
            return false;
        }

        MyMenu myMenu = (MyMenu) o;

        return Objects.equals(text, myMenu.text) && Objects
                .equals(pic, myMenu.pic);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, pic);
    }

    //如果不保证顺序可忽略
    @Override
    @RequiresApi(api = 24)
    public int compareTo(MyMenu that) {
        // The annotation marks the API 24 floor of Comparator.nullsFirst and naturalOrder used
        // below; the same reference returns 0 at once.
        if (this == that) {
            return 0;
        }

        // A null or subclass argument throws IllegalArgumentException instead of comparing.
        if (that == null || getClass() != that.getClass()) {
            throw new IllegalArgumentException();
        }

        //该段代码基于Java 8
        Comparator<String> comparator = Comparator.nullsFirst(Comparator.naturalOrder());
        // text decides the order first (null before any text); pic only breaks ties.
        int compare = comparator.compare(text, that.text);
        // For example, text "A" against "B" returns a negative value here; when both texts are
        // "A", pic decides, and a null pic sorts before "x".
        if (compare != 0) {
            return compare;
        }

        return comparator.compare(pic, that.pic);
    }
}
