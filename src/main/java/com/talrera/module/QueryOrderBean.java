package com.talrera.module;

/**
 * Reply of an order query (IBuyCoinMVP); no field of it is read in the app.
 */
public class QueryOrderBean {
}
