package org.appcelerator.titanium;

import android.view.View;

/**
 * Stand-in for the Titanium runtime: a size given as "Npx", "Ndp", "Ndip" or a bare number of pixels.
 */
public class TiDimension {
	private final double value;
	private final boolean dip;

	public TiDimension(String value) {
		String s = value.trim();
		dip = s.endsWith("dp") || s.endsWith("dip");
		// Only px, dp and dip are stripped, so units Titanium accepts, such as % or mm, throw
		// NumberFormatException here.
		this.value = Double.parseDouble(s.replaceAll("(px|dip|dp)$", ""));
	}

	public int getAsPixels(View view) {
		return (int) Math.round(dip ? value * view.getResources().getDisplayMetrics().density : value);
	}
}
