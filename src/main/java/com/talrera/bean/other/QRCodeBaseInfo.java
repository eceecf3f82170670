package com.talrera.bean.other;

/**
 * 二维码信息
 */
public class QRCodeBaseInfo {
}
