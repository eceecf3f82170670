/*
 * Holds the new-user gift package parsed from XML, together with a flag for whether it has been
 * received.
 */
package com.talrera.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class UserRegisterGift {

    @Element(required = false)
    public RegisterPackage registerPackage;

    public boolean hasRecive;//是否领取过新人礼包


    /**
     * True only when both a package is present and hasRecive is set. With a null package, it
     * returns false whatever the flag says.
     */
    public boolean canPush(){
        //领取过新人礼在再提示
        return  registerPackage != null && hasRecive;
    }

    /**
     * Resets both fields, so canPush returns false until they are set again.
     */
    public void clear(){
        registerPackage=null;
        hasRecive = false;
    }

}
