package com.talrera.bean.im;

import org.simpleframework.xml.Root;

/**
 * 任务完成. Only its arrival is used.
 */
@Root(strict = false)
public class TaskFinishIq {
}
