/*
 * Tests whether a point lies inside a polygon by ray casting, using one shared instance:
 * setLassoList copies the vertices into two arrays and contains counts edge crossings against
 * them.
 */
package com.talrera.util;

import android.graphics.PointF;
import android.util.Log;

import java.util.List;

/**
 * 套圈圈模式的点是否在渲染区域的判断
 */
public class LassoUtils {
	private final String tag = this.getClass().getSimpleName();
	private int pointCount;
	private float xs[];
	private float ys[];
	private final static LassoUtils instance = new LassoUtils();
	public static LassoUtils getInstance(){
		return instance;
	}
	private LassoUtils(){
		Log.v(tag, "LassoUtils()");
	}
	/*
	* 返回点是否在多边形内的方法
	* */
	public boolean contains(float x, float y) {
		boolean oddNodes=false;
		int j = pointCount - 1;
		// Each edge whose endpoints straddle y and whose crossing lies left of x flips the result;
		// j starts at the last vertex so the closing edge counts, and with no vertices the result
		// is false.
		for (int i = 0; i < pointCount; i++) {
			//筛选出跨越被判断点y坐标的线段
			if (ys[i] < y && ys[j] >= y || ys[j] < y && ys[i] >= y) {
				//线段交点的x坐标小于被判断点的x坐标,说明相交
				if (xs[i] + (y - ys[i]) / (ys[j] - ys[i]) * (xs[j] - xs[i]) < x) {
					oddNodes = !oddNodes;//取反;说明相交,
				}
			}
			//循环迭代;
			j = i;
		}
		return oddNodes;
	}

	/**
	 * 设置多边形的端点
	 * @param lassoList 多边形的各个点
	 */
	public void setLassoList(List<PointF> lassoList){
		this.pointCount = lassoList.size();
		xs = new float[pointCount];
		ys = new float[pointCount];
		for (int i = 0;i < pointCount;i++){
			xs[i] = lassoList.get(i).x;
			ys[i] = lassoList.get(i).y;
		}
	}

}
