package com.talrera.bean;

/**
 * Payload of a home dialog, handed on to its dialog as is.
 */
public class AdServiceInnerInfo {
}
