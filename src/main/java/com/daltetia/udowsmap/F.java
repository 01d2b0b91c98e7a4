package com.daltetia.udowsmap;

/**
 * The route of the map pages: my position (from), the store (go) and its name. isChange true
 * routes me to the store, false the store to me.
 */
public class F {

	public static double fromlat, fromlog;
	public static double golat, golog;
	public static String storeName;
	public static boolean isChange = true;
}
