package com.daltetia.shoppingcar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mdx.framework.server.api.Son;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.apis.ApiMAddShopCart;
import com.daltetia.shoppingcar.listener.OnListener2ShangJia;
import com.daltetia.shoppingcar.util.CartAddBack;

import java.util.HashMap;
import java.util.Map;

/**
 * The cart module's static state. The app wires itself in through cartDetailName, goodsClick and
 * mOnListener2ShangJia.
 */
public class F {

	/** The address being edited in AddAddressAct. */
	public static MUserAddress USERADDRESSBUILD;
	/** The storeId of the order card being changed. */
	public static String expressId;
	/** Spec value id to its title and image. */
	public static Map<String, String> titles = new HashMap<String, String>();
	public static Map<String, String> imgs = new HashMap<String, String>();
	/** The app's goods detail page. */
	public static Class<?> cartDetailName;
	public static OnGoodsClick goodsClick;
	public static OnListener2ShangJia mOnListener2ShangJia;

	public interface OnGoodsClick {
		void OnGoodsClick(String id);
	}

	/** Adds num of the goods (with its spec) to the cart; the answer goes to back. */
	public static void addShopCart(Context context, String goodsId, int num, String guigeInfo, String guigeId,
			CartAddBack back) {
		new ApiMAddShopCart().load(context, new AddBack(back), "MAddShopCart", goodsId, (double) num, guigeInfo,
				guigeId);
	}

	public static void hideSoftInput(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/** Receives the add-to-cart answer by name (the request layer calls public methods only). */
	public static class AddBack {
		private final CartAddBack back;

		AddBack(CartAddBack back) {
			this.back = back;
		}

		public void MAddShopCart(MRet data, Son son) {
			back.onCartAddBack(son);
		}
	}
}
