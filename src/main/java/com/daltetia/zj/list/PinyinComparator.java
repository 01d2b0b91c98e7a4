package com.daltetia.zj.list;

import java.util.Comparator;

/**
 * Orders index groups by letter, A to Z, with "#" and any other non-letter group last.
 */
public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		boolean l1 = o1.getSortLetters().matches("[A-Z]");
		boolean l2 = o2.getSortLetters().matches("[A-Z]");
		if (l1 != l2) {
			return l1 ? -1 : 1;
		}
		return o1.getSortLetters().compareTo(o2.getSortLetters());
	}
}
