// Stand-in for SubAliasStatus of the Meizu push SDK: the answer's code and message.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus extends BasicPushStatus {
}
