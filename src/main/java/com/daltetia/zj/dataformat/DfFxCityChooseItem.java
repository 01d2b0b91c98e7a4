/*
 * Groups an MCityList into SortModel buckets keyed by an upper-cased letter, sorts the buckets
 * with PinyinComparator and returns an AdaFxCityChooseItem over them. Before returning, getAdapter
 * broadcasts the full, ungrouped city list to "FrgFxChooseCity" with code 0. The list comes in one
 * response, so hasNext never asks for more.
 */
package com.daltetia.zj.dataformat;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MCityList;
import com.daltetia.zj.ada.AdaFxCityChooseItem;
import com.daltetia.zj.list.CharacterParser;
import com.daltetia.zj.list.PinyinComparator;
import com.daltetia.zj.list.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("DefaultLocale")
public class DfFxCityChooseItem implements DataFormat {
	/**
	 * Never reassigned here, so it stays 1.
	 */
	int size = 1;
	/**
	 * Reused across calls: it is cleared at the start of every getAdapter and then refilled.
	 */
	List<SortModel> mSortModels = new ArrayList<SortModel>();

	@Override
	public boolean hasNext() {
		// 1 is never at least Integer.MAX_VALUE, so this always returns false and no second page
		// is loaded.
		return size >= Integer.MAX_VALUE;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		// Without clearing, a reload would append the same cities a second time to the existing
		// buckets.
		mSortModels.clear();
		for (int i = 0; i < ((MCityList) son.getBuild()).list.size(); i++) {
			// The group key is the first character of getSpelling's result for the name's first
			// character, upper-cased. An empty name makes charAt(0) throw.
			String sortString = CharacterParser.getInstance().getSpelling("" + ((MCityList) son.getBuild()).list.get(i).name.charAt(0)).substring(0, 1).toUpperCase();
			// Linear search over the buckets built so far; a city whose letter already has a
			// bucket joins it, otherwise a new bucket is created for it.
			boolean isNewLetter = true;
			for (int j = 0; j < mSortModels.size(); j++) {
				if (mSortModels.get(j).getSortLetters().equals(sortString.toUpperCase())) {
					mSortModels.get(j).getmMCitys().add(((MCityList) son.getBuild()).list.get(i));
					isNewLetter = false;
					break;
				}
			}
			if (isNewLetter) {
				SortModel mSortModel = new SortModel();
				mSortModel.getmMCitys().add(((MCityList) son.getBuild()).list.get(i));
				mSortModel.setSortLetters(sortString.toUpperCase());
				mSortModels.add(mSortModel);
			}
		}
		// Sorting happens after grouping, so buckets appear in the order the server sent them
		// until this line reorders them.
		Collections.sort(mSortModels, new PinyinComparator());
		// Sends the raw response list, not the grouped buckets, to the handlers registered under
		// "FrgFxChooseCity".
		Frame.HANDLES.sentAll("FrgFxChooseCity", 0, ((MCityList) son.getBuild()).list);
		return new AdaFxCityChooseItem(context, mSortModels);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
	}

}
