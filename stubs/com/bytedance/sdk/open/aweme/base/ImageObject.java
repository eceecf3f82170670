// Stand-in for ImageObject of the Douyin open SDK: pictures (local paths) in a share.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageObject {
    public ArrayList<String> mImagePaths;
}
