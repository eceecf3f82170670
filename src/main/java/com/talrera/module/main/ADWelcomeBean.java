/*
 * Holds a list of cover entries, each a serializable record of ids, counters, text, image and
 * video strings, and an interval. All state is in plain fields reached through getters and
 * setters. The one rule kept is in setTimeInterval, which stores 0 as -1, so a zero interval and
 * the untouched default read the same. Both classes implement Serializable, so the whole bean can
 * be serialized only if the list implementation it holds is serializable too.
 */
package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

public class ADWelcomeBean implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 6600862476573328785L;
    /**
     * Null until setCoverList is called; getCoverList returns the stored reference as is.
     */
    private List<CoverEntity> coverList;

    /**
     * Static nested class, so entries can be created and serialized without an enclosing
     * ADWelcomeBean instance.
     */
    public static class CoverEntity implements Serializable {
        private int coverId;// 广告ID
        private int hide;
        private int leftTime;// 剩余时间
        private String link;
        private String name;// 广告名称
        private String photos;// 广告图
        private int shows;
        private long timeInterval = -1;// 间隔时间，默认-1
        private String video;// 视频地址

        public int getCoverId() {
            return coverId;
        }

        public int getHide() {
            return hide;
        }

        public int getLeftTime() {
            return leftTime;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getPhotos() {
            return photos;
        }

        public int getShows() {
            return shows;
        }

        public long getTimeInterval() {
            return timeInterval;
        }

        public String getVideo() {
            return video;
        }

        public void setCoverId(int coverId) {
            this.coverId = coverId;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        public void setLeftTime(int leftTime) {
            this.leftTime = leftTime;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public void setShows(int shows) {
            this.shows = shows;
        }

        /**
         * A 0 becomes -1 before storing, so setTimeInterval(0) leaves getTimeInterval() at -1
         * while setTimeInterval(30) stores 30; other negative values pass through unchanged.
         */
        public void setTimeInterval(long timeInterval) {
            if (timeInterval == 0) timeInterval = -1;
            this.timeInterval = timeInterval;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and unset ones print as null, so an empty
            // string and a missing value can be told apart in logs.
            return "CoverEntity{" +
                    "coverId=" + coverId +
                    ", hide=" + hide +
                    ", leftTime=" + leftTime +
                    ", link='" + link + '\'' +
                    ", name='" + name + '\'' +
                    ", photos='" + photos + '\'' +
                    ", shows=" + shows +
                    ", timeInterval=" + timeInterval +
                    ", video='" + video + '\'' +
                    '}';
        }
    }

    public List<CoverEntity> getCoverList() {
        return coverList;
    }

    public void setCoverList(List<CoverEntity> coverList) {
        this.coverList = coverList;
    }

    @Override
    public String toString() {
        // Uses the list's own toString, which calls CoverEntity.toString for each entry; a null
        // list prints coverList=null.
        return "ADWelcomeBean{" +
                "coverList=" + coverList +
                '}';
    }
}
