package com.talrera.bean.im;

import org.simpleframework.xml.Root;

/**
 * 霸机恢复. Only its arrival is used.
 */
@Root(strict = false)
public class BajiRestoreIq {
}
