package com.talrera.bean.live;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * @Description 直播通知. Passed in Intents.
 */
@Root(strict = false)
public class LiveNoticeIq implements Serializable {
}
