package com.talrera.bean;

/**
 * Reply of a pay-order request (IBuyCoinMVP); no field of it is read in the app.
 */
public class WeiXinPayInfoBean {
}
