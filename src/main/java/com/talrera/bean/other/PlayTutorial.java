package com.talrera.bean.other;

import java.io.Serializable;

/**
 * 机台试玩教程, held by the Serializable room info.
 */
public class PlayTutorial implements Serializable {
}
