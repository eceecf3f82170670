// Stand-in for SubTagsStatus of the Meizu push SDK: the answer's code and message.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus extends BasicPushStatus {
}
