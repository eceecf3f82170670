/*
 * Response holder for the daily recommended list of items.
 */
package com.talrera.bean.shop;

import java.util.List;

public class ShopRecommendBase{
	//今日推荐
	public List<ShopBannerInfo>recommendList;
}
