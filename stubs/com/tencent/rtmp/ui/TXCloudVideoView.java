// Stand-in for TXCloudVideoView of Tencent's LiteAV live SDK: the view a player renders into,
// here a plain FrameLayout (no video is decoded on this host).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the view when its page goes: nothing is rendered here, so it only empties it. */
    public void onDestroy() {
        removeAllViews();
    }
}
