// Stand-in for the mdx UI/request framework's Util (the framework is served by no registry).
package com.mdx.framework.utility;

public class Util {

	/** A number as a request value: whole numbers without ".0", null stays null (the key is left out). */
	public static String number2String(Double d) {
		if (d == null) {
			return null;
		}
		if (d == Math.rint(d) && !Double.isInfinite(d)) {
			return String.valueOf(d.longValue());
		}
		return String.valueOf(d);
	}
}
