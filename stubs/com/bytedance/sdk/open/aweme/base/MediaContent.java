// Stand-in for MediaContent of the Douyin open SDK: what a share carries.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public ImageObject mMediaObject;
}
