package com.rendavia.android.kooleffects.pro.bean;

/**
 * One entry of the effect catalogue: its name, the full image, its thumbnail and the flag drawable
 * (R.drawable.proflag marks a pro effect).
 */
public class EffectBean {

	private String name;
	private int resourceId;
	private int thumbnail;
	private int proFlag;

	public EffectBean(String name, int resourceId, int thumbnail, int proFlag) {
		this.name = name;
		this.resourceId = resourceId;
		this.thumbnail = thumbnail;
		this.proFlag = proFlag;
	}

	public String getName() {
		return name;
	}

	public int getResourceId() {
		return resourceId;
	}

	public int getThumbnail() {
		return thumbnail;
	}

	public int getProFlag() {
		return proFlag;
	}

}
