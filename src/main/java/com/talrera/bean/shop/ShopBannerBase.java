/*
 * Response holder for the carousel list of banner items.
 */
package com.talrera.bean.shop;

import java.util.List;

public class ShopBannerBase{
	//轮播图
	public List<ShopBannerInfo>bannerList;
}
