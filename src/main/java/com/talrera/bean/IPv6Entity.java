package com.talrera.bean;

/**
 * Reply of the IPv6 probe: ipv6 tells whether ip is an IPv6 address.
 */
public class IPv6Entity {
    public boolean ipv6;
    public String ip;
}
