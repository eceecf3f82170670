package com.talrera.bean.live;

/**
 * 飘窗 (bay window) 结果, held in BaseActivity.bayWindowList
 */
public class OpenResult {
}
