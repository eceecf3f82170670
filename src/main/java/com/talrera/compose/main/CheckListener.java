package com.talrera.compose.main;

/**
 * Called once the device ids are known.
 */
public interface CheckListener {
    void doNext(String ids);
}
