/*
 * Holds the data for one entry of Cache.pointBigData through plain getters and setters, including
 * an array of PointSmallData entries that callers fill one slot at a time.
 */
package com.briromex.data;

public class PointBigData {
	private int id;
	private int itemNum;
	private int score;
	private int starCount;
	private String name;
	private String imgPath;
	private PointSmallData[] pointSmallData;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public String getImgPath() {
		return imgPath;
	}
	
	
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public PointSmallData[] getPointSmallData() {
		return pointSmallData;
	}
	public void setPointSmallData(PointSmallData[] pointSmallData) {
		this.pointSmallData = pointSmallData;
	}
	
	/**
	 * Replaces one slot of the existing array. setPointSmallData(array) must first set an array
	 * longer than index, or this throws.
	 */
	public void setPointSmallData(PointSmallData pointSmallData, int index) {
		this.pointSmallData[index] = pointSmallData;
	}

	public int getScore() {
		return score;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	public int getStarCount() {
		return starCount;
	}
	
	public void setStarCount(int starCount) {
		this.starCount = starCount;
	}
	/**
	 * GameSubmenuActivity reads this as the number of grid positions that may be opened for this
	 * entry.
	 */
	public int getItemNum() {
		return itemNum;
	}
	public void setItemNum(int itemNum) {
		this.itemNum = itemNum;
	}

}
