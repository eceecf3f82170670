package com.talrera.compose.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * IM signal: code 0 凭证过期, 1 静默刷新SID, 2 通知登录小程序.
 */
@Root(strict = false)
public class IMSignalInfo {
    @Element(required = false)
    public int code;
}
