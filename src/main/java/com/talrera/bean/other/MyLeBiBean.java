package com.talrera.bean.other;

/**
 * 我的乐币; the response carries Data.
 */
public class MyLeBiBean {

    public static class Data {
        /**
         * Current coin balance, kept as text like Data.amount of the account.
         */
        public String coin;
    }
}
