/*
 * Lists debug entry points on a plain list screen and opens the one the user taps. onCreate builds
 * a list of TestActivity entries with getData, keeps it in arrayData and shows it through an
 * ArrayAdapter, which labels each row with the entry's toString, that is its name. onListItemClick
 * looks up the entry at the tapped position in that same list and calls its StartActivity.
 * StartActivity picks how to open the entry from which of its fields are set: a fragment hosted in
 * an activity, a plain activity started by Intent, or a photo popup when no class is set.
 */
package com.daltetia.zj.debug;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.frg.multiplephoto.MultiplePhotoSelect;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.zj.act.ActStart;
import com.daltetia.zj.frg.FrgChongzhi;
import com.daltetia.zj.frg.FrgComment;
import com.daltetia.zj.frg.FrgCxHome;
import com.daltetia.zj.frg.FrgErweima;
import com.daltetia.zj.frg.FrgFeedback;
import com.daltetia.zj.frg.FrgFenlei;
import com.daltetia.zj.frg.FrgFroget;
import com.daltetia.zj.frg.FrgFxChooseCity;
import com.daltetia.zj.frg.FrgFxChoujiang;
import com.daltetia.zj.frg.FrgFxChoujiangDetail;
import com.daltetia.zj.frg.FrgFxDuihuanDetail;
import com.daltetia.zj.frg.FrgFxFanliZhuanqu;
import com.daltetia.zj.frg.FrgFxGonggao;
import com.daltetia.zj.frg.FrgFxJifenduihuanHistory;
import com.daltetia.zj.frg.FrgFxJifenshangcheng;
import com.daltetia.zj.frg.FrgFxMain;
import com.daltetia.zj.frg.FrgFxMainShangpingList;
import com.daltetia.zj.frg.FrgFxQiangGou;
import com.daltetia.zj.frg.FrgFxSerach;
import com.daltetia.zj.frg.FrgFxTuijiandian;
import com.daltetia.zj.frg.FrgFxVip;
import com.daltetia.zj.frg.FrgFxVipDetail;
import com.daltetia.zj.frg.FrgFxYouhuiquan;
import com.daltetia.zj.frg.FrgFxZhuanti;
import com.daltetia.zj.frg.FrgFxZhuantiDetail;
import com.daltetia.zj.frg.FrgGeren;
import com.daltetia.zj.frg.FrgGoodsDetail;
import com.daltetia.zj.frg.FrgGoodsl;
import com.daltetia.zj.frg.FrgGoodslist;
import com.daltetia.zj.frg.FraLogin;
import com.daltetia.zj.frg.FrgNewGoods;
import com.daltetia.zj.frg.FrgNews;
import com.daltetia.zj.frg.FrgNewsDetail;
import com.daltetia.zj.frg.FrgPtDetail;
import com.daltetia.zj.frg.FraRegister;
import com.daltetia.zj.frg.FrgRenwu;
import com.daltetia.zj.frg.FrgRollOut;
import com.daltetia.zj.frg.FrgSearch;
import com.daltetia.zj.frg.FrgSetting;
import com.daltetia.zj.frg.FrgShareGoods;
import com.daltetia.zj.frg.FrgShopNearby;
import com.daltetia.zj.frg.FrgShouye;
import com.daltetia.zj.frg.FrgStoreDetail;
import com.daltetia.zj.frg.FrgStoreFenlei;
import com.daltetia.zj.frg.FrgStoreGoodslist;
import com.daltetia.zj.frg.FrgStoreHuodong;
import com.daltetia.zj.frg.FrgStoreJianjie;
import com.daltetia.zj.frg.FrgStorelist;
import com.daltetia.zj.frg.FrgTgcy;
import com.daltetia.zj.frg.FrgTgzy;
import com.daltetia.zj.frg.FrgTuiguang;
import com.daltetia.zj.frg.FrgTuiguangChengyuan;
import com.daltetia.zj.frg.FrgTuiguangshouyi;
import com.daltetia.zj.frg.FrgWd;
import com.daltetia.zj.frg.FrgWode;
import com.daltetia.zj.frg.FrgWodeTuiguangshang;
import com.daltetia.zj.frg.FrgWodeYouhuiquan;
import com.daltetia.zj.frg.FrgWodeshouchang;
import com.daltetia.zj.frg.FrgYaoqing;
import com.daltetia.zj.frg.FrgYue;
import com.daltetia.zj.frg.FrgZhongjiang;

import java.util.ArrayList;
import java.util.List;

public class DebugActivity extends ListActivity {

	/**
	 * Kept as a field so onListItemClick can index the very list the adapter displays; row
	 * positions and list indexes match only because the list is not changed after onCreate.
	 */
	private List<TestActivity> arrayData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		arrayData = getData();
		// simple_list_item_1 is a single TextView row, and ArrayAdapter fills it from each item's
		// toString, so the row text is TestActivity.name.
		ArrayAdapter<TestActivity> adapter = new ArrayAdapter<DebugActivity.TestActivity>(
				this, android.R.layout.simple_list_item_1, arrayData);
		setListAdapter(adapter);

	}

	/**
	 * Builds the menu in display order. The constructor used decides the launch path: (name,
	 * Class) sets activity, so StartActivity starts it with an Intent, while (name, Class, null)
	 * sets fragment only, so the class is opened inside TitleAct. The three-argument form takes
	 * the fragment before the activity.
	 */
	private List<TestActivity> getData() {
		List<TestActivity> data = new ArrayList<TestActivity>();
		// Two-argument form, so DebugAdaActivity is started as an activity and not as a fragment.
		data.add(new TestActivity("Card Test", DebugAdaActivity.class));
		data.add(new TestActivity("frg_chongzhi.xml", FrgChongzhi.class, null));
		data.add(new TestActivity("frg_comment.xml", FrgComment.class, null));
		data.add(new TestActivity("frg_cx_home.xml", FrgCxHome.class, null));
		data.add(new TestActivity("frg_erweima.xml", FrgErweima.class, null));
		data.add(new TestActivity("frg_feedback.xml", FrgFeedback.class, null));
		data.add(new TestActivity("frg_fenlei.xml", FrgFenlei.class, null));
		data.add(new TestActivity("frg_froget.xml", FrgFroget.class, null));
		data.add(new TestActivity("frg_fx_choose_city.xml",
				FrgFxChooseCity.class, null));
		data.add(new TestActivity("frg_fx_choujiang.xml",
				FrgFxChoujiang.class, null));
		data.add(new TestActivity("frg_fx_choujiang_detail.xml",
				FrgFxChoujiangDetail.class, null));
		data.add(new TestActivity("frg_fx_duihuan_detail.xml",
				FrgFxDuihuanDetail.class, null));
		data.add(new TestActivity("frg_fx_fanli_zhuanqu.xml",
				FrgFxFanliZhuanqu.class, null));
		data.add(new TestActivity("frg_fx_gonggao.xml", FrgFxGonggao.class,
				null));
		data.add(new TestActivity("frg_fx_jifenduihuan_history.xml",
				FrgFxJifenduihuanHistory.class, null));
		data.add(new TestActivity("frg_fx_jifenshangcheng.xml",
				FrgFxJifenshangcheng.class, null));
		data.add(new TestActivity("frg_fx_main.xml", FrgFxMain.class, null));
		data.add(new TestActivity("frg_fx_main_shangping_list.xml",
				FrgFxMainShangpingList.class, null));
		data.add(new TestActivity("frg_fx_qiang_gou.xml", FrgFxQiangGou.class,
				null));
		data.add(new TestActivity("frg_fx_serach.xml", FrgFxSerach.class, null));
		data.add(new TestActivity("frg_fx_tuijiandian.xml",
				FrgFxTuijiandian.class, null));
		data.add(new TestActivity("frg_fx_vip.xml", FrgFxVip.class, null));
		data.add(new TestActivity("frg_fx_vip_detail.xml",
				FrgFxVipDetail.class, null));
		data.add(new TestActivity("frg_fx_youhuiquan.xml",
				FrgFxYouhuiquan.class, null));
		data.add(new TestActivity("frg_fx_zhuanti.xml", FrgFxZhuanti.class,
				null));
		data.add(new TestActivity("frg_fx_zhuanti_detail.xml",
				FrgFxZhuantiDetail.class, null));
		data.add(new TestActivity("frg_geren.xml", FrgGeren.class, null));
		data.add(new TestActivity("frg_goodsl.xml", FrgGoodsl.class, null));
		data.add(new TestActivity("frg_goodslist.xml", FrgGoodslist.class, null));
		data.add(new TestActivity("frg_goods_detail.xml", FrgGoodsDetail.class,
				null));
		// The labels are only strings and the class beside each one decides what opens, so
		// FraLogin and FraRegister can sit under frg_ labels.
		data.add(new TestActivity("frg_login.xml", FraLogin.class, null));
		data.add(new TestActivity("frg_news.xml", FrgNews.class, null));
		data.add(new TestActivity("frg_news_detail.xml", FrgNewsDetail.class,
				null));
		data.add(new TestActivity("frg_new_goods.xml", FrgNewGoods.class, null));
		data.add(new TestActivity("frg_pt_detail.xml", FrgPtDetail.class, null));
		data.add(new TestActivity("frg_register.xml", FraRegister.class, null));
		data.add(new TestActivity("frg_renwu.xml", FrgRenwu.class, null));
		data.add(new TestActivity("frg_roll_out.xml", FrgRollOut.class, null));
		data.add(new TestActivity("frg_search.xml", FrgSearch.class, null));
		data.add(new TestActivity("frg_setting.xml", FrgSetting.class, null));
		data.add(new TestActivity("frg_share_goods.xml", FrgShareGoods.class,
				null));
		data.add(new TestActivity("frg_shop_nearby.xml", FrgShopNearby.class,
				null));
		data.add(new TestActivity("frg_shouye.xml", FrgShouye.class, null));
		data.add(new TestActivity("frg_storelist.xml", FrgStorelist.class, null));
		data.add(new TestActivity("frg_store_detail.xml",
				FrgStoreDetail.class, null));
		data.add(new TestActivity("frg_store_fenlei.xml",
				FrgStoreFenlei.class, null));
		data.add(new TestActivity("frg_store_goodslist.xml",
				FrgStoreGoodslist.class, null));
		data.add(new TestActivity("frg_store_huodong.xml",
				FrgStoreHuodong.class, null));
		data.add(new TestActivity("frg_store_jianjie.xml",
				FrgStoreJianjie.class, null));
		data.add(new TestActivity("frg_tgcy.xml", FrgTgcy.class, null));
		data.add(new TestActivity("frg_tgzy.xml", FrgTgzy.class, null));
		data.add(new TestActivity("frg_tuiguang.xml", FrgTuiguang.class, null));
		data.add(new TestActivity("frg_tuiguangshouyi.xml",
				FrgTuiguangshouyi.class, null));
		data.add(new TestActivity("frg_tuiguang_chengyuan.xml",
				FrgTuiguangChengyuan.class, null));
		data.add(new TestActivity("frg_wd.xml", FrgWd.class, null));
		data.add(new TestActivity("frg_wode.xml", FrgWode.class, null));
		data.add(new TestActivity("frg_wodeshouchang.xml",
				FrgWodeshouchang.class, null));
		data.add(new TestActivity("frg_wode_tuiguangshang.xml",
				FrgWodeTuiguangshang.class, null));
		data.add(new TestActivity("frg_wode_youhuiquan.xml",
				FrgWodeYouhuiquan.class, null));
		data.add(new TestActivity("frg_yaoqing.xml", FrgYaoqing.class, null));
		data.add(new TestActivity("frg_yue.xml", FrgYue.class, null));
		data.add(new TestActivity("frg_zhongjiang.xml", FrgZhongjiang.class,
				null));

		// Two-argument form again: ActStart has no fragment, so it takes the final Intent branch
		// of StartActivity.
		data.add(new TestActivity("act_start.xml", ActStart.class));

		// MultiplePhotoSelect is passed in the fragment slot with a null activity, so it is hosted
		// by TitleAct like the screens above.
		data.add(new TestActivity("chosePhotos", MultiplePhotoSelect.class,
				null));
		// Both classes are null, so StartActivity takes its first branch and shows the photo popup
		// instead of starting any activity.
		data.add(new TestActivity("selectPhoto", null, null));

		return data;
	}

	/**
	 * One menu row: a label plus what it should open. It is an inner class, not static, so
	 * StartActivity can use DebugActivity.this, getWindow and startActivity of the enclosing
	 * screen.
	 */
	public class TestActivity {
		public String name = "";
		public Class<?> activity;
		public Class<?> fragment;
		/**
		 * Set only by the (String, Dialog) constructor; the other two constructors leave it null.
		 */
		public Dialog dialog;

		public TestActivity(String name, Dialog dialog) {
			this.dialog = dialog;
			this.name = name;
		}

		public TestActivity(String name, Class<?> activity) {
			this.name = name;
			this.activity = activity;
		}

		/**
		 * Argument order is fragment, then activity; passing null as activity means TitleAct is
		 * chosen as the host when the row is tapped.
		 */
		public TestActivity(String name, Class<?> fragment, Class<?> activity) {
			this.name = name;
			this.activity = activity;
			this.fragment = fragment;
		}

		/**
		 * Checks the fields in a fixed order: no classes at all, then a fragment, then a dialog,
		 * then a plain activity. Each branch returns, so only one path runs per tap.
		 */
		public void StartActivity() {
			if (fragment == null && activity == null) {
				// No target class: show the photo picker popup
				PopUpdataPhoto pop = new PopUpdataPhoto(DebugActivity.this,
						getWindow().getDecorView());
				pop.show();
				return;
			} else if (fragment != null) {
				// A fragment with no host activity falls back to TitleAct; every frg_ entry from
				// getData lands here.
				if (activity == null) {
					Helper.startActivity(DebugActivity.this, fragment,
							TitleAct.class);
				} else {
					Helper.startActivity(DebugActivity.this, fragment, activity);
				}
				return;
			} else if (dialog != null) {
				dialog.show();
				return;
			} else {

				// Reached only when fragment is null, dialog is null and, because the first check
				// ruled out both classes being null, activity is non-null, so the Intent always
				// has a target class.
				Intent i = new Intent(DebugActivity.this, activity);
				startActivity(i);
				return;
			}
		}

		/**
		 * ArrayAdapter calls this to get each row's text, so changing it changes the menu labels.
		 */
		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * position is the row index, which equals the index in arrayData because the adapter was built
	 * from that list; super is called first so ListActivity's own handling still runs.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		arrayData.get(position).StartActivity();
	}
}
