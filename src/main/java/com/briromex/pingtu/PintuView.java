/*
 * Draws and plays the puzzle board. The constructor cuts the bitmap into rowNum by rowNum blocks,
 * puts them in the shared Cache array and shuffles them until they are out of order. Each block's
 * id is its home place, and its index is the place it stands at now. setPlace keeps the index and
 * pixel coordinates in step with the array slot after every move. A swap that puts every block
 * home calls PingtuMain.onSolved.
 */
package com.briromex.pingtu;

import java.util.Random;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.briromex.data.Cache;
import com.briromex.data.PintuBlockData;

/**
 * 拼图面板. Cache.pintuBlockData holds the blocks by the place they stand at now; a tap on one
 * block and then on another swaps them.
 */
public class PintuView extends View {
	private PingtuMain mMain;
	private int mRowNum;
	private int mSelected = -1;
	private Paint mPaint = new Paint();

	public PintuView(PingtuMain main, Bitmap bitmap, int rowNum) {
		super(main);
		mMain = main;
		mRowNum = rowNum;
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(4);
		mPaint.setColor(Color.YELLOW);
		// Uses integer division, so with a 1080-pixel bitmap and 4 rows each block is 270 wide;
		// leftover pixels are not drawn.
		int width = bitmap.getWidth() / rowNum;
		int height = bitmap.getHeight() / rowNum;
		PintuBlockData[] blocks = new PintuBlockData[rowNum * rowNum];
		// The array is published before the loop because setPlace reads the block from Cache, not
		// from a parameter.
		Cache.pintuBlockData = blocks;
		for (int i = 0; i < blocks.length; i++) {
			PintuBlockData block = new PintuBlockData();
			block.setId(i);
			block.setRowNum(i / rowNum);
			block.setColNum(i % rowNum);
			block.setWidth(width);
			block.setHeight(height);
			block.setBitmap(Bitmap.createBitmap(bitmap, block.getColNum() * width, block.getRowNum() * height, width, height));
			blocks[i] = block;
			setPlace(i);
		}
		// 打乱, 不能一开始就是拼好的
		Random random = new Random();
		// Runs a Fisher–Yates shuffle and repeats it if it happens to leave every block at home.
		do {
			for (int i = blocks.length - 1; i > 0; i--) {
				swap(i, random.nextInt(i + 1));
			}
		} while (isSolved());
	}

	private void setPlace(int place) {
		PintuBlockData block = Cache.pintuBlockData[place];
		block.setIndex(place);
		block.setCoordX(place % mRowNum * block.getWidth());
		block.setCoordY(place / mRowNum * block.getHeight());
	}

	private void swap(int a, int b) {
		PintuBlockData block = Cache.pintuBlockData[a];
		Cache.pintuBlockData[a] = Cache.pintuBlockData[b];
		Cache.pintuBlockData[b] = block;
		setPlace(a);
		setPlace(b);
	}

	private boolean isSolved() {
		for (PintuBlockData block : Cache.pintuBlockData) {
			if (block.getId() != block.getIndex()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Finds the cell from the touch point: with 270-pixel blocks, a tap at x 600 gives
			// column 2. Taps below the board give a row of rowNum or more and are ignored by the
			// check that follows.
			int col = (int) event.getX() / Cache.pintuBlockData[0].getWidth();
			int row = (int) event.getY() / Cache.pintuBlockData[0].getHeight();
			if (col < mRowNum && row < mRowNum) {
				int place = row * mRowNum + col;
				// The first tap marks a place and the second swaps with it. Tapping the same place
				// twice swaps it with itself and only clears the mark.
				if (mSelected < 0) {
					mSelected = place;
				} else {
					swap(mSelected, place);
					mSelected = -1;
					if (isSolved()) {
						mMain.onSolved();
					}
				}
				invalidate();
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (PintuBlockData block : Cache.pintuBlockData) {
			canvas.drawBitmap(block.getBitmap(), block.getCoordX(), block.getCoordY(), null);
		}
		// The yellow outline marks the first tap; mSelected holds a place, not a block id.
		if (mSelected >= 0) {
			PintuBlockData block = Cache.pintuBlockData[mSelected];
			canvas.drawRect(block.getCoordX(), block.getCoordY(), block.getCoordX() + block.getWidth(), block.getCoordY() + block.getHeight(), mPaint);
		}
	}
}
