/*
 * One delivery address of the user: recipient, phone, full address and default flag.
 */
package com.talrera.bean.address;

/**
 * A delivery address.
 */
public class Address {
    public String addressId;
    public String toname;
    public String phone;
    public String fullAddress;
    public boolean defaultSelection;
}
