package com.talrera.bean.shop;

/**
 * A single shop entry: id, image, link and title strings.
 */
public class ShopBannerInfo{
	public int id;
	public String image;
	public String link;
	public String title;
}
