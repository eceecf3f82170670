package com.talrera.bean;

import java.util.List;

/**
 * Live anchors of a shop.
 */
public class MainLiveData {
    public List<LiveInfo> liveList;
    /** The next live shows, while none is on. */
    public List<PreviewInfo> previewList;

    public static class LiveInfo {
        public String anchorId;
    }

    /** A planned live show; previewTime in seconds. */
    public static class PreviewInfo {
        public String anchorId;
        public String previewId;
        public Long previewTime;
    }
}
