/*
 * Response holder whose acts list reuses the banner item shape.
 */
package com.talrera.bean.shop;

import java.util.List;

public class ShopAcBase{
	//梦幻派对
	public List<ShopBannerInfo>acts;
}
