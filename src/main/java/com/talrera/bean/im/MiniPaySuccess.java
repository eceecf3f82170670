package com.talrera.bean.im;

import org.simpleframework.xml.Root;

/**
 * 小程序支付成功. Only its arrival is used.
 */
@Root(strict = false)
public class MiniPaySuccess {
}
