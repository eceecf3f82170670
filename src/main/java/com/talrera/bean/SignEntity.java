package com.talrera.bean;

/**
 * The new-user sign-in of today: signId, empty when there is none to claim.
 */
public class SignEntity {
    public String signId;
}
