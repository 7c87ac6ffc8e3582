/*
 * Holds three package-visible static image path strings, each starting as null.
 */
package com.bralador.talktactoe.lite;

public class Global {
	static String ImagePathCam = null;
	static String ImagePathCam1 = null;
	static String ImagePathCam2 = null;
}
