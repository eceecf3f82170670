package com.talrera.compose.bean;

import java.io.Serializable;

/**
 * 分享内容, passed to the share activity in its Intent.
 */
public class ShareParams implements Serializable {
    public String title;
    public String text;
    public String siteUrl;
    public String imageUrl;
    public String imagePath;
    public boolean isShareToQQFriend;
}
