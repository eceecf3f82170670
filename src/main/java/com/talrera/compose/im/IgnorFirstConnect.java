package com.talrera.compose.im;

/**
 * A context implementing this skips the first network-connected broadcast of the IM client.
 */
public interface IgnorFirstConnect {
}
