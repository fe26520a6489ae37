/*
 * Contract that turns an integer level into a short message string for display.
 */
package com.att.data;

public interface Conclusion {
	public String getConclusion(int lvl);
}
