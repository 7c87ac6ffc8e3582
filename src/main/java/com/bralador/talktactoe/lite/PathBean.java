package com.bralador.talktactoe.lite;

/**
 * Holds one path string. getPath returns null until setPath has been called.
 */
public class PathBean {
	String pathName;

	public String getPath() {
		return pathName;
	}

	public void setPath(final String pathName) {
		this.pathName = pathName;
	}
}
