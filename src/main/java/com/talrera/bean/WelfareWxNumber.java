package com.talrera.bean;

/**
 * WeChat welfare account held in MyContext.welfareWxNumber; no field of it is read yet.
 */
public class WelfareWxNumber {
}
