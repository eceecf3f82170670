package com.talrera.bean.im;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The xmlns of the IQ query a bean is parsed from, e.g. "jabber:iq:doll:gameResult".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NameSpace {
    String desc();
}
