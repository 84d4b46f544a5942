/*
 * Holds three int properties for one sub-entry of PointBigData. isLock is an int, so its meaning
 * rests on the values callers store.
 */
package com.briromex.data;

public class PointSmallData {
	
	private int pointNum;
	private int pointGrade;
	private int isLock;
	
	public int getPointNum() {
		return pointNum;
	}

	public void setPointNum(int pointNum) {
		this.pointNum = pointNum;
	}
	
	public int getPointGrade() {
		return pointGrade;
	}
	public void setPointGrade(int pointGrade) {
		this.pointGrade = pointGrade;
	}
	public int getIsLock() {
		return isLock;
	}
	public void setIsLock(int isLock) {
		this.isLock = isLock;
	}

}
