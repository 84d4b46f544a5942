/*
 * Holds the state of one puzzle block as a plain bean with paired getters and setters. None of
 * them validate or derive anything, so callers must keep the block's place, size and coordinates
 * consistent themselves.
 */
package com.briromex.data;

import android.graphics.Bitmap;

public class PintuBlockData {
	
	/**
	 * The setter stores the caller's reference, so later changes to that bitmap show up here.
	 */
	private Bitmap bitmap;
	private int id;
	private int rowNum;
	private int colNum;
	private int index;		// 当前索引
	private int width;
	private int height;
	private int coordX;
	private int coordY;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	
	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	
	public int getRowNum() {
		return rowNum;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public int getColNum() {
		return colNum;
	}

	public void setColNum(int colNum) {
		this.colNum = colNum;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getCoordX() {
		return coordX;
	}

	public void setCoordX(int coordX) {
		this.coordX = coordX;
	}

	public int getCoordY() {
		return coordY;
	}

	public void setCoordY(int coordY) {
		this.coordY = coordY;
	}
	
}
