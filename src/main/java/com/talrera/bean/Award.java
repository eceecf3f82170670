package com.talrera.bean;

import org.simpleframework.xml.Root;

import java.io.Serializable;

/**
 * One prize of a game result (GameResultIq.Hit.awards, ResultInfo.gameTrialAward).
 */
@Root(strict = false)
public class Award implements Serializable {
}
