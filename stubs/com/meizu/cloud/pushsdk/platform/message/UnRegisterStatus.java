// Stand-in for UnRegisterStatus of the Meizu push SDK: the answer's code and message.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus extends BasicPushStatus {
}
