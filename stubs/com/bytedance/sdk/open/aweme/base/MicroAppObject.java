// Stand-in for MicroAppObject of the Douyin open SDK: a mini-program card in a share.
package com.bytedance.sdk.open.aweme.base;

public class MicroAppObject {
    public String title;
}
