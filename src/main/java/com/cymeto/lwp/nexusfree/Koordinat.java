package com.cymeto.lwp.nexusfree;

/**
 * Points on each pattern image's shape, in scene units (the 800 by 800 scene; the pattern sprite
 * sits at -100,-100). x[i] and y[i] belong to pattern index i of LiveWallpaperService.arrPattern,
 * so indexes 0, 9, 10 and 11 repeat the tables of the files they reuse.
 */
public class Koordinat {
	public static int currentPattern = 1;

	static final int[] circleX = {700, 612, 400, 188, 100, 188, 400, 612}, circleY = {400, 612, 700, 612, 400, 188, 100, 188};
	static final int[] squareX = {100, 400, 700, 700, 700, 400, 100, 100}, squareY = {100, 100, 100, 400, 700, 700, 700, 400};
	static final int[] triangleX = {400, 250, 100, 400, 700, 550}, triangleY = {100, 400, 700, 700, 700, 400};
	static final int[] diamondX = {400, 700, 400, 100, 550, 550, 250, 250}, diamondY = {100, 400, 700, 400, 250, 550, 550, 250};
	static final int[] ringX = {650, 577, 400, 223, 150, 223, 400, 577}, ringY = {400, 577, 650, 577, 400, 223, 150, 223};
	static final int[] crossX = {400, 400, 400, 400, 400, 100, 250, 550, 700}, crossY = {100, 250, 550, 700, 400, 400, 400, 400, 400};
	static final int[] lineX = {0, 200, 400, 600, 800}, lineY = {400, 400, 400, 400, 400};

	public static final int[][] x = {circleX, circleX, squareX, triangleX, diamondX, ringX, crossX, lineX, lineY, circleX, squareX, triangleX};
	public static final int[][] y = {circleY, circleY, squareY, triangleY, diamondY, ringY, crossY, lineY, lineX, circleY, squareY, triangleY};
}
