/*
 * Drives the spec picker for one goods item: a summary row lists the spec group titles, and
 * tapping it or a ShowGuiGe broadcast opens a bottom dialog where the user picks one item per
 * group and a quantity. Each pick updates maps keyed by group index (picked position, remaining
 * titles, picked names and ids). Through updateView it also stores the price rows holding that id,
 * then rebuilds the list so that getSingleView greys out items that no row pairs with the other
 * groups' picks. Once every group has a pick, the picked ids are matched against each price row's
 * "-"-joined sns to set price, stock and the globals F.GuiGeId and F.GuiGeInfo, which the confirm
 * button reads together with addOrbuy. set must run before showDialog, and showDialog before any
 * pick, because picks use the dialog's views and adapter.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.MScPriceList;
import com.daltetia.common.proto.MScSn;
import com.daltetia.common.proto.MScSnSon;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;
import com.daltetia.shoppingcar.util.CartAddBack;
import com.daltetia.shoppingcar.widget.FixGridLayout;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgGoodsDetail;
import com.daltetia.zj.view.ModelMap;
import com.daltetia.zj.view.MyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holder kept as the inflated row's tag; one instance keeps all pick state for its goods across
 * every dialog it opens.
 */
public class GoodsGuige extends BaseItem {

	public RelativeLayout clkrel_guige;
	public TextView tv_guige;
	/**
	 * Spec groups taken from the goods' sn, in order; the index in this list is the group index
	 * used as the key of every map below.
	 */
	private List<MScSn> guige = new ArrayList<MScSn>();
	private MScGoods good;
	/**
	 * Price rows from the goods' pl; each row's sns holds one item id per group joined by "-", and
	 * its price and total apply to exactly that combination.
	 */
	private List<MScPriceList> mMScPriceLists = new ArrayList<MScPriceList>();

	/**
	 * These dialog views are reassigned on every showDialog call, so pick handlers always write
	 * into the most recently opened dialog.
	 */
	public MyListView lv_guige;
	public MImageView iv_theme;
	public TextView tv_gg, tv_kucun, tv_price, tv_num;
	public LinearLayout lin_jia, lin_jian;
	private Dialog mDialog;
	/**
	 * Id of the latest pick, written by updateView and used there only to filter price rows.
	 */
	private String click_id="";
	private int position_dangqian=-1;

	/**
	 * Per group, a ModelMap built from the price rows that contain that group's picked id, or null
	 * when the group has no pick; getSingleView reads it to grey out items of the other groups.
	 */
	private Map<Integer, ModelMap> map_data = new HashMap<Integer, ModelMap>(); // 规格不同id对应的数据源
	/**
	 * Group index to selected item index, with -1 meaning nothing is chosen. Keys 0 to 2 are
	 * seeded in initView and one per group in set, and the state survives across dialogs.
	 */
	private Map<Integer, Integer> map_position = new HashMap<Integer, Integer>();
	/**
	 * Holds the group title while the group is unpicked and an empty string once it is picked, so
	 * joining the non-empty entries lists the groups still to pick.
	 */
	private Map<Integer, String> map_bt = new HashMap<Integer, String>(); // 保存title
	/**
	 * This map and map_id gain a key for a group on its first pick and are blanked, not removed,
	 * on deselect.
	 */
	private Map<Integer, String> map_gg = new HashMap<Integer, String>(); // 保存子规格
	private Map<Integer, String> map_id = new HashMap<Integer, String>(); // 保存子规格的id

	/**
	 * Stays -1 until a full pick matches a price row, then holds that row's total; plus and minus
	 * refuse to act while it is -1, and every tap resets it.
	 */
	public int num = -1;
	/**
	 * Quantity shown in tv_num; the minus button keeps it at 1 or more and each pick resets it to
	 * 1.
	 */
	public int buyNum = 1;
	private String guigeId = "";
	/**
	 * Chooses what confirm does: 0 closes the dialog, 1 adds to the cart, 2 opens ConfirmOrderAct,
	 * and any other value does nothing after the checks. It keeps its last value, so a dialog
	 * opened from the summary row reuses the mode of the previous broadcast.
	 */
	private int addOrbuy = 0;
	/**
	 * Stock of the matched price row; it caps the plus button and is checked on confirm, and it is
	 * written only when a row matches.
	 */
	private int kucun=0;
	private BroadcastReceiver showGuiGe = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The dialog opens before addOrbuy is read from the "type" extra; that order works
			// because addOrbuy is only read by the confirm button, at click time.
			if (intent.getAction().equals("ShowGuiGe")) {
				showDialog();
				addOrbuy = intent.getExtras().getInt("type");
			}
		}
	};

	/**
	 * Captures the row view and its context, both needed by initView.
	 */
	public GoodsGuige(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();

	}

	/**
	 * Inflates with no parent, so the layout params on the layout's root are dropped; callers
	 * reach the holder through the view's tag.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.item_goods_guige, null);
		contentView.setTag(new GoodsGuige(contentView));
		return contentView;
	}

	private void initView() {
		// Each instance registers its own receiver on the view's context while it is shown, so
		// every shown item reacts to a ShowGuiGe broadcast.
		contentview.setTag(this);
		clkrel_guige = (RelativeLayout) contentview.findViewById(R.id.clkrel_guige);
		tv_guige = (TextView) contentview.findViewById(R.id.tv_guige);

		// Tapping the summary row reaches showDialog through onClick.
		clkrel_guige.setOnClickListener(this);
		// Three group indices are pre-seeded here and the rest in set; getSingleView styles groups
		// 0 to 2 only.
		map_position.put(0, -1);
		map_position.put(1, -1);
		map_position.put(2, -1);
		registerWhileShown(showGuiGe, "ShowGuiGe");
	}

	/**
	 * Stores the goods, its groups and its price rows, and adds a -1 pick only for group indices
	 * not yet in map_position, so earlier picks keep their positions. Example with groups 颜色 and
	 * 尺码: map_bt becomes {0: 颜色, 1: 尺码} and the summary reads 选择  颜色，尺码.
	 */
	public void set(MScGoods item) {
		good = item;
		guige = item.sn;
		mMScPriceLists = item.pl;

		String groupTitles = "";
		for (int i = 0; i < item.sn.size(); i++) {
			if (!map_position.containsKey(i)) {
				map_position.put(i, -1);
			}
			map_bt.put(i, item.sn.get(i).title);
			// The full-width comma goes between titles and never after the last one.
			if (i + 1 < item.sn.size()) {
				groupTitles = groupTitles + item.sn.get(i).title + "，";
			} else {
				groupTitles = groupTitles + item.sn.get(i).title;
			}
		}
		tv_guige.setText("选择  " + groupTitles);
	}

	@Override
	public void onClick(View v) {		
		switch (v.getId()) {
		case R.id.clkrel_guige:
			showDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * 弹出规格对话框
	 */
	public void showDialog() {
		// Each call inflates a new dialog and rebinds the view fields, while the pick maps
		// persist, so a reopened dialog shows earlier picks as selected; the new adapter over
		// guige calls getSingleView for every item.
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_guige, null);

		lv_guige = (MyListView) dialogView.findViewById(R.id.lv_guige);
		iv_theme = (MImageView) dialogView.findViewById(R.id.iv_theme);
		tv_gg = (TextView) dialogView.findViewById(R.id.tv_gg);
		tv_kucun = (TextView) dialogView.findViewById(R.id.tv_kucun);
		tv_price = (TextView) dialogView.findViewById(R.id.tv_price);
		tv_num = (TextView) dialogView.findViewById(R.id.tv_num);
		lin_jia = (LinearLayout) dialogView.findViewById(R.id.lin_jia);
		lin_jian = (LinearLayout) dialogView.findViewById(R.id.lin_jian);
		Button btn_close = (Button) dialogView.findViewById(R.id.btn_close);
		Button btn_queding = (Button) dialogView
				.findViewById(R.id.btn_queding);

		// Kept in a final local so the anonymous handlers below can close it.
		final Dialog mDialog = new Dialog(context, R.style.dialog);
		mDialog.setContentView(dialogView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The cast requires the context to be an Activity; the window is stretched to the full
		// display width and pinned to the bottom edge.
		WindowManager windowManager = ((Activity) context).getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		LayoutParams lp = mDialog.getWindow().getAttributes();
		lp.width = display.getWidth(); // 设置宽度
		lp.gravity = Gravity.BOTTOM;
		mDialog.getWindow().setAttributes(lp);

		mDialog.show();
		mDialog.setCanceledOnTouchOutside(true);
		// The adapter is attached after show; getSingleView, and with it any first-open auto
		// picks, runs as the list builds its rows.
		lv_guige.setAdapter(new GuigGeAdapter(context, guige));

		// Header text, price and stock start from the goods' base values; later picks, including
		// first-open auto picks, overwrite them.
		String groupTitles = "";
		for (int i = 0; i < good.sn.size(); i++) {
			if (i + 1 < good.sn.size()) {
				groupTitles = groupTitles + good.sn.get(i).title + "，";
			} else {
				groupTitles = groupTitles + good.sn.get(i).title;
			}
		}
		tv_gg.setText("请选择： " + groupTitles);
		tv_price.setText("￥" + good.price);
		tv_kucun.setText("库存：" + good.total);
		iv_theme.setObj(good.img);

		// 关闭对话框
		btn_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mDialog.dismiss();
			}
		});

		// 点击购买数量加号
		lin_jia.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Plus needs a matched combination (num not -1). It stops once buyNum reaches
				// kucun: with kucun 3, buyNum 2 goes to 3, but at 3 the test 3 > 2 shows the stock
				// toast. A good.max of 0 means no limit; otherwise the same test caps buyNum at
				// max.
				if (num == -1) {
					Helper.toast("请选择规格", context);
				} else {
					if (buyNum > kucun-1) {
						Helper.toast("已超过库存量",context);
					}else {
						if (good.max!=0) {
							if (buyNum > good.max-1) {
								Helper.toast("已超过最大购买量", context);
							}else {
								buyNum += 1;
								tv_num.setText("" + buyNum);
							}
						}else {
							buyNum += 1;
							tv_num.setText("" + buyNum);
						}
					}
				}
			}
		});

		// 点击购买数量减号
		lin_jian.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Minus also needs a matched combination and never goes below 1; at 1 it does
				// nothing and shows no toast.
				if (num == -1) {
					Helper.toast("请选择规格", context);
				} else {
					if (buyNum > 1) {
						buyNum -= 1;
						tv_num.setText("" + buyNum);
					}
				}
			}
		});

		// 确定按钮
		btn_queding.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The quantity is read back from tv_num into the global F.Num and parsed later for
				// the cart call. F.GuiGeId stays empty until every group is picked, so this check
				// blocks partial picks.
				F.Num = tv_num.getText().toString();
				if (TextUtils.isEmpty(F.GuiGeId)) {
					Helper.toast("请选择商品规格", context);
				} else {
					// Both the goods' total and the matched row's stock must be at least 1. The
					// max test here uses >, so a buyNum equal to max passes, matching the ceiling
					// the plus button enforces.
					if (good.total>=1&&kucun >= 1) {
						//如果最大购买量不为0
						if (good.max!=0) {
							if (buyNum > good.max) {
								Helper.toast("已超过最大购买量", context);
							}else {
								// Mode 0 only closes the dialog; mode 2 starts ConfirmOrderAct
								// with the goods id, picked names, sns and quantity and leaves
								// this dialog open.
								switch (addOrbuy) {
								case 0:
									mDialog.dismiss();
									break;
								case 1:

									// The dialog closes and FrgGoodsDetail handlers get message
									// 100 only when son.getError() returns 0; on any other result
									// the dialog stays open and no message is sent.
									com.daltetia.shoppingcar.F.addShopCart(context,
											good.id,
											Integer.parseInt(F.Num),
											F.GuiGeInfo, F.GuiGeId,
											new CartAddBack() {

												@Override
												public void onCartAddBack(
														Son son) {
													if (son.getError() == 0) {
														Helper.toast(
																"添加购物车成功",
																context);
														mDialog.dismiss();
														Frame.HANDLES
																.sentAll(
																		"FrgGoodsDetail",
																		100, "");
													}
												}
											});
									break;
								case 2:
									Intent intent = new Intent(context,
											ConfirmOrderAct.class);
									intent.putExtra("goods", good.id);
									intent.putExtra("guige", F.GuiGeInfo);
									intent.putExtra("guigeId", F.GuiGeId);
									intent.putExtra("goodNum", F.Num);
									context.startActivity(intent);
									break;
								}
							}
						}else {
							//后台返回为0 意味着没有限制最大购买量
							switch (addOrbuy) {
							case 0:
								mDialog.dismiss();
								break;
							case 1:

								com.daltetia.shoppingcar.F.addShopCart(context,
										good.id,
										Integer.parseInt(F.Num),
										F.GuiGeInfo, F.GuiGeId,
										new CartAddBack() {

											@Override
											public void onCartAddBack(
													Son son) {
												if (son.getError() == 0) {
													Helper.toast(
															"添加购物车成功",
															context);
													mDialog.dismiss();
													Frame.HANDLES
															.sentAll(
																	"FrgGoodsDetail",
																	100, "");
												}
											}
										});
								break;
							case 2:
								Intent intent = new Intent(context,
										ConfirmOrderAct.class);
								intent.putExtra("goods", good.id);
								intent.putExtra("guige", F.GuiGeInfo);
								intent.putExtra("guigeId", F.GuiGeId);
								intent.putExtra("goodNum", F.Num);
								context.startActivity(intent);
								break;
							}
						}
					}else {
						Helper.toast("库存不足！", context);
					}
				}
			}
		});
	}

	/**
	 * One list row per spec group; each row shows the group title and a FixGridLayout of item
	 * views from getSingleView, with the row's position passed as the group index.
	 */
	public class GuigGeAdapter extends BaseAdapter {
		private List<MScSn> list;
		private Context context;

		public GuigGeAdapter(Context context, List<MScSn> list) {
			this.context = context;
			this.list = list;
		}

		public void update() {
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, but their grid is emptied and refilled on every call, so
			// each item view and its listener are rebuilt from the current maps after every
			// update.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_guige, null);
			}
			TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			FixGridLayout mFixGridLayout = (FixGridLayout) convertView.findViewById(R.id.mFixGridLayout);
			tv_title.setText(list.get(position).title);
			tv_title.setTag(list.get(position).id);

			mFixGridLayout.removeAllViews();
			// The last argument is always true here, since the loop body only runs when sons has
			// at least one item.
			for (int i = 0; i < list.get(position).sons.size(); i++) {
				//单个规格内部子集
				mFixGridLayout.addView(getSingleView(list.get(position).sons.get(i), position, i, list.get(position).sons.size() >= 1));
			}
			return convertView;
		}
	}
	public int guige_num=0;
	/**
	 * 单个规格内部子项的视图
	 */
	public View getSingleView(final MScSnSon son, final int position_dangqian, final int position,
			boolean hasItems) {
		// Builds one tappable item view for the given group index and item index. The picked item
		// gets the red background; for groups 0 to 2 the others are enabled or greyed by panduan
		// or panduan2 from the other two groups' map_data, and items in group 3 or later keep the
		// layout's default look.
		View view = View.inflate(context, R.layout.item_single_guige, null);
		final TextView tv_guige = (TextView) view.findViewById(R.id.tv_guige);
		tv_guige.setText(son.title);
		// The Integer from the map is unboxed for ==, so positions compare by value; a group index
		// missing from the map would throw on unboxing, which set prevents by seeding every group.
		if (map_position.get(position_dangqian) == position) {
			tv_guige.setBackgroundResource(R.drawable.zj_bj_reqinghong_n);
			tv_guige.setTextColor(context.getResources().getColor(R.color.E1));
		} else {
			// For group 0: with groups 1 and 2 both picked, only rows holding both picks count;
			// with one of them picked, rows holding that pick count; with neither, the item keeps
			// the neutral blue style. Groups 1 and 2 mirror this with their own two other groups.
			if (position_dangqian == 0) {
				if (map_data.get(1) != null && map_data.get(2) != null) {
					panduan2(son.id, tv_guige, map_data.get(1), map_data.get(2));
				} else {
					if (map_data.get(1) != null && map_data.get(2) == null) {
						panduan(map_data.get(1).getData(), son.id, tv_guige);
					} else {
						if (map_data.get(1) == null && map_data.get(2) != null) {
							panduan(map_data.get(2).getData(), son.id, tv_guige);
						} else {
							tv_guige.setBackgroundResource(R.drawable.fxmb_bj_tianlan_n);
							tv_guige.setTextColor(context.getResources().getColor(R.color.E5));
						}
					}
				}
				Log.e("position_dangqian", "0");
			} else {
				if (position_dangqian == 1) {
					if (map_data.get(0) != null && map_data.get(2) != null) {
						panduan2(son.id, tv_guige, map_data.get(0), map_data.get(2));
					} else {
						if (map_data.get(0) != null && map_data.get(2) == null) {
							panduan(map_data.get(0).getData(), son.id, tv_guige);
						} else {
							if (map_data.get(0) == null && map_data.get(2) != null) {
								panduan(map_data.get(2).getData(), son.id, tv_guige);
							} else {
								tv_guige.setBackgroundResource(R.drawable.fxmb_bj_tianlan_n);
								tv_guige.setTextColor(context.getResources().getColor(R.color.E5));
							}
						}
					}
					Log.e("position_dangqian", "1");
				} else {
					if (position_dangqian == 2) {
						if (map_data.get(0) != null && map_data.get(1) != null) {
							panduan2(son.id, tv_guige, map_data.get(0), map_data.get(1));
						} else {
							if (map_data.get(0) != null && map_data.get(1) == null) {
								panduan(map_data.get(0).getData(), son.id, tv_guige);
							} else {
								if (map_data.get(0) == null && map_data.get(1) != null) {
									panduan(map_data.get(1).getData(), son.id, tv_guige);
								} else {
									tv_guige.setBackgroundResource(R.drawable.fxmb_bj_tianlan_n);
									tv_guige.setTextColor(context.getResources().getColor(R.color.E5));
								}
							}
						}
						Log.e("position_dangqian", "2");
					}
				}
			}
		}

		// Any tap clears firstOpen, so later rebuilds make no auto picks, and it resets num and
		// the quantity because the old combination no longer applies.
		tv_guige.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FrgGoodsDetail.firstOpen=false;
				num = -1;
				buyNum = 1;
				tv_num.setText("1");
				// 如果点击的跟保存的一样 就清空 然后还原之前的规格
				if (map_position.get(position_dangqian) == position) {
					// Deselecting puts the group title back into map_bt so it reappears in the
					// to-pick text, and blanks the stored name and id.
					map_position.put(position_dangqian, -1);
					map_bt.put(position_dangqian, guige.get(position_dangqian).title);
					map_gg.put(position_dangqian, "");
					map_id.put(position_dangqian, "");
					iv_theme.setObj(good.img);					
				} else {
					// A picked item with its own image replaces the main image; otherwise the
					// goods image is shown.
					if (TextUtils.isEmpty(son.img)) {
						iv_theme.setObj(good.img);
					}else {
						iv_theme.setObj(son.img);
					}
					map_position.put(position_dangqian, position);
					map_bt.put(position_dangqian, "");
					map_gg.put(position_dangqian, tv_guige.getText().toString());
					map_id.put(position_dangqian, son.id);
				}
				// updateView refreshes the list, so this item view is discarded and rebuilt;
				// everything below reads the maps, not this view.
				updateView(son.id, position_dangqian, tv_guige.getText().toString());

				List<String> bt = new ArrayList<String>();
				List<String> gg = new ArrayList<String>();
				List<String> id = new ArrayList<String>();
				// Lists are built by index from 0 up to each map's size; map_bt has one key per
				// group from set, so bt holds each group's title or a blank.
				for (int i = 0; i < map_bt.size(); i++) {
					bt.add(map_bt.get(i));
				}
				for (int i = 0; i < map_gg.size(); i++) {
					gg.add(map_gg.get(i));
				}
				for (int i = 0; i < map_id.size(); i++) {
					id.add(map_id.get(i));
				}
				// 还有未选的规格
				if (!TextUtils.isDigitsOnly(listToString(bt))) {
					tv_gg.setText("请选择：" + listToString(bt));
					GoodsGuige.this.tv_guige.setText("请选择：" + listToString(bt));
					tv_price.setText(good.price);
					tv_kucun.setText("库存：" + good.total);
					F.GuiGeId = "";
					F.GuiGeInfo = "";
				} else {
					tv_gg.setText("已选：" + listToString(gg));
					GoodsGuige.this.tv_guige.setText("已选：" + listToString(gg));
					// Each price row's sns is split on "-" and compared with the picked ids in any
					// order: picks [5, 1] and sns "1-5" both sort to [1, 5] and match. A match
					// sets price, stock, num, kucun and the globals; when several rows match, the
					// last one wins.
					for (int i = 0; i < mMScPriceLists.size(); i++) {
						String[] tiaojian = mMScPriceLists.get(i).sns.split("-");
						List<String> tiaojians = new ArrayList<String>();
						for (int j = 0; j < tiaojian.length; j++) {
							tiaojians.add(tiaojian[j]);
						}
						if (compare(id, tiaojians)) {
							tv_price.setText(mMScPriceLists.get(i).price);
							tv_kucun.setText("库存："+ mMScPriceLists.get(i).total + "");
							num = mMScPriceLists.get(i).total;
							kucun=mMScPriceLists.get(i).total;
							F.GuiGeId = mMScPriceLists.get(i).sns;
							F.GuiGeInfo = listToString(gg);
						}
					}
				}
			}
		});
		// 第一次打开弹窗: each group's first item is chosen once; the rebuild that follows finds it
		// chosen and does not refresh the list again.
				if (FrgGoodsDetail.firstOpen) {
					// Only a group's first item qualifies, and only while that group's pick
					// differs from it; because each group's first item passes this test once,
					// every group ends up with its first item picked as the rows are built.
					if (hasItems && position == 0 && map_position.get(position_dangqian) != position) {
						num = -1;
						buyNum = 1;
						tv_num.setText("1");
						if (TextUtils.isEmpty(son.img)) {
							iv_theme.setObj(good.img);
						}else {
							iv_theme.setObj(son.img);
						}						
						map_position.put(position_dangqian, position);
						map_bt.put(position_dangqian, "");
						map_gg.put(position_dangqian, tv_guige.getText().toString());
						map_id.put(position_dangqian, son.id);
						updateView(son.id, position_dangqian, tv_guige.getText().toString());

						List<String> bt = new ArrayList<String>();
						List<String> gg = new ArrayList<String>();
						List<String> id = new ArrayList<String>();
						for (int i = 0; i < map_bt.size(); i++) {
							bt.add(map_bt.get(i));
						}
						Log.e("map_bt", map_bt.size() + "");
						for (int i = 0; i < map_gg.size(); i++) {
							gg.add(map_gg.get(i));
						}
						Log.e("map_gg", map_gg.size() + "");
						for (int i = 0; i < map_id.size(); i++) {
							id.add(map_id.get(i));
						}
						Log.e("map_id", map_id.size() + "");

						// 还有未选的规格
						if (!TextUtils.isDigitsOnly(listToString(bt))) {
							tv_gg.setText("请选择：" + listToString(bt));
							// Outside the listener, this.tv_guige is the field, the summary row on
							// the item, not the local item view.
							this.tv_guige.setText("请选择：" + listToString(bt));
							tv_price.setText(good.price);
							tv_kucun.setText("库存：" + good.total);
							F.GuiGeId = "";
							F.GuiGeInfo = "";
						} else {
							tv_gg.setText("已选：" + listToString(gg));
							this.tv_guige.setText("已选：" + listToString(gg));
							for (int i = 0; i < mMScPriceLists.size(); i++) {
								String[] tiaojian = mMScPriceLists.get(i).sns
										.split("-");
								List<String> tiaojians = new ArrayList<String>();
								for (int j = 0; j < tiaojian.length; j++) {
									tiaojians.add(tiaojian[j]);
								}
								if (compare(id, tiaojians)) {
									tv_price.setText(mMScPriceLists.get(i).price);
									tv_kucun.setText("库存："
											+ mMScPriceLists.get(i).total + "");
									kucun=mMScPriceLists.get(i).total;
									num = mMScPriceLists.get(i).total;
									F.GuiGeId = mMScPriceLists.get(i).sns;
									F.GuiGeInfo = listToString(gg);
								}
							}
						}
					}
				}
		return view;
	}

	/**
	 * Collects every id in the given rows without duplicates and enables the item in the blue
	 * style if its id is among them; otherwise it disables and greys the item, so it no longer
	 * responds to taps. Example: with rows {1,5} and {1,6}, an item with id 5 is enabled and one
	 * with id 7 is greyed. Null data leaves the view as inflated.
	 */
	private void panduan(List<String[]> data, String id, TextView tv_guige) {
		if (data != null) {
			List<String> ids = new ArrayList<String>();
			for (int i = 0; i < data.size(); i++) {
				for (int j = 0; j < data.get(i).length; j++) {
					if (!ids.contains(data.get(i)[j])) {
						ids.add(data.get(i)[j]);
					}
				}
			}
			if (ids.contains(id)) {
				tv_guige.setEnabled(true);
				tv_guige.setBackgroundResource(R.drawable.fxmb_bj_tianlan_n);
				tv_guige.setTextColor(context.getResources().getColor(R.color.E5));
			} else {
				tv_guige.setEnabled(false);
				tv_guige.setBackgroundResource(R.drawable.fxmb_bj_graycm_n);
				tv_guige.setTextColor(context.getResources().getColor(R.color.E1));
			}
		}
	}

	/**
	 * Keeps only rows, from either map's data, that contain both maps' ids, then collects their
	 * ids and enables the item if its id is among them. Example: ids 1 and 5 with rows {1,5,8},
	 * {1,6,9} in the first map and {1,5,8}, {2,5,9} in the second leave {1,5,8}, so item 8 is
	 * enabled and item 9 greyed.
	 */
	private void panduan2(String id, TextView tv_guige, ModelMap mModelMap1, ModelMap mModelMap2) {
		List<String> data_teshu = new ArrayList<String>();
		for (int i = 0; i < mModelMap1.getData().size(); i++) {
			if (Arrays.asList((mModelMap1.getData().get(i))).contains(mModelMap1.getId()) && Arrays.asList((mModelMap1.getData().get(i))).contains(mModelMap2.getId())) {
				for (int j = 0; j < (mModelMap1.getData().get(i)).length; j++) {
					if (!data_teshu.contains((mModelMap1.getData().get(i))[j])) {
						data_teshu.add((mModelMap1.getData().get(i))[j]);
					}
				}
			}
		}
		for (int i = 0; i < mModelMap2.getData().size(); i++) {
			if (Arrays.asList((mModelMap2.getData().get(i))).contains(mModelMap1.getId()) && Arrays.asList((mModelMap2.getData().get(i))).contains(mModelMap2.getId())) {
				for (int j = 0; j < (mModelMap2.getData().get(i)).length; j++) {
					if (!data_teshu.contains((mModelMap2.getData().get(i))[j])) {
						data_teshu.add((mModelMap2.getData().get(i))[j]);
					}
				}
			}
		}
		if (data_teshu.contains(id)) {
			tv_guige.setEnabled(true);
			tv_guige.setBackgroundResource(R.drawable.fxmb_bj_tianlan_n);
			tv_guige.setTextColor(context.getResources().getColor(R.color.E5));
		} else {
			tv_guige.setEnabled(false);
			tv_guige.setBackgroundResource(R.drawable.fxmb_bj_graycm_n);
			tv_guige.setTextColor(context.getResources().getColor(R.color.E1));
		}
	}

	/**
	 * For a chosen item, this stores the rows whose "-"-separated sns holds the id as one part,
	 * split into parts. For a deselected item it stores null. It then refreshes the
	 * group list.
	 */
	private void updateView(String id, int position_dangqian, String ms) {
		// A non-negative position means the group holds a pick, so this branch runs after a pick
		// and not after a deselect. Example: id 5 keeps rows 1-5 and 2-5 but not 1-6, because only
		// whole parts are compared.
		if (map_position.get(position_dangqian) >= 0) {
			click_id = id;
			List<String[]> tiaojians = new ArrayList<String[]>();
			for (int i = 0; i < mMScPriceLists.size(); i++) {
				if (Arrays.asList(mMScPriceLists.get(i).sns.split("-")).contains(click_id)) {
					String[] tiaojian = mMScPriceLists.get(i).sns.split("-");
					tiaojians.add(tiaojian);
				}
			}
			// Stores the rows, the id and the item name per group; panduan and panduan2 read them
			// back through getData and getId.
			ModelMap mModelMap = new ModelMap(tiaojians, id, ms);
			map_data.put(position_dangqian, mModelMap);
		} else {
			// Both branches end by refreshing the list adapter, so lv_guige must hold the
			// GuigGeAdapter set by showDialog before this runs.
			map_data.put(position_dangqian, null);
		}
		((GuigGeAdapter) lv_guige.getAdapter()).update();
	}

	/**
	 * Joins the non-empty strings with a full-width comma: [红, "", XL] gives 红，XL. A null list
	 * gives null, and a null element would throw at equals.
	 */
	public static String listToString(List<String> stringList) {
		if (stringList == null) {
			return null;
		} else {
			StringBuilder result = new StringBuilder();
			boolean flag = false;
			for (String string : stringList) {
				if (!string.equals("")) {
					if (flag) {
						result.append("，");
					} else {
						flag = true;
					}
					result.append(string);
				}
			}
			return result.toString();
		}
	}

	/**
	 * Lists of equal size are sorted in place, which reorders both caller lists, then compared
	 * element by element; lists of different sizes return false without sorting.
	 */
	public static <T extends Comparable<T>> boolean compare(List<T> first,
			List<T> second) {
		if (first.size() == second.size()) {
			Collections.sort(first);
			Collections.sort(second);
			for (int i = 0; i < first.size(); i++) {
				if (!first.get(i).equals(second.get(i))) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	// 单个规格内部子集
	public class SingleGuigGeAdapter extends BaseAdapter {
		/**
		 * Renders the items of one group, the one at position_dangqian, as list rows, with the
		 * same picked styling and tap handling as getSingleView, except that unconstrained items
		 * use bt_guige_n in colour E4 and a tap does not touch firstOpen or kucun.
		 */
		private List<MScSnSon> list;
		private Context context;
		private int position_dangqian = -1;

		public SingleGuigGeAdapter(Context context, List<MScSnSon> list, int position_dangqian) {
			this.context = context;
			this.list = list;
			this.position_dangqian = position_dangqian;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_single_guige, null);
			}

			final TextView tv_guige = (TextView) convertView.findViewById(R.id.tv_guige);
			tv_guige.setText(list.get(position).title);

			// Same decision table as in getSingleView: the picked item is red, and other items in
			// groups 0 to 2 are judged against the other two groups' map_data.
			if (map_position.get(position_dangqian) == position) {
				tv_guige.setBackgroundResource(R.drawable.zj_bj_reqinghong_n);
				tv_guige.setTextColor(GoodsGuige.this.context.getResources().getColor(R.color.E1));
			} else {
				if (position_dangqian == 0) {
					if (map_data.get(1) != null && map_data.get(2) != null) {
						panduan2(list.get(position).id, tv_guige, map_data.get(1), map_data.get(2));
					} else {
						if (map_data.get(1) != null && map_data.get(2) == null) {
							panduan(map_data.get(1).getData(), list.get(position).id, tv_guige);
						} else {
							if (map_data.get(1) == null && map_data.get(2) != null) {
								panduan(map_data.get(2).getData(), list.get(position).id, tv_guige);
							} else {
								tv_guige.setBackgroundResource(R.drawable.bt_guige_n);
								tv_guige.setTextColor(GoodsGuige.this.context.getResources().getColor(R.color.E4));
							}
						}
					}
				} else {
					if (position_dangqian == 1) {
						if (map_data.get(0) != null && map_data.get(2) != null) {
							panduan2(list.get(position).id, tv_guige, map_data.get(0), map_data.get(2));
						} else {
							if (map_data.get(0) != null && map_data.get(2) == null) {
								panduan(map_data.get(0).getData(), list.get(position).id, tv_guige);
							} else {
								if (map_data.get(0) == null && map_data.get(2) != null) {
									panduan(map_data.get(2).getData(), list.get(position).id, tv_guige);
								} else {
									tv_guige.setBackgroundResource(R.drawable.bt_guige_n);
									tv_guige.setTextColor(GoodsGuige.this.context.getResources().getColor(R.color.E4));
								}
							}
						}
					} else {
						if (position_dangqian == 2) {
							if (map_data.get(0) != null && map_data.get(1) != null) {
								panduan2(list.get(position).id, tv_guige, map_data.get(0), map_data.get(1));
							} else {
								if (map_data.get(0) != null && map_data.get(1) == null) {
									panduan(map_data.get(0).getData(), list.get(position).id, tv_guige);
								} else {
									if (map_data.get(0) == null && map_data.get(1) != null) {
										panduan(map_data.get(1).getData(), list.get(position).id, tv_guige);
									} else {
										tv_guige.setBackgroundResource(R.drawable.bt_guige_n);
										tv_guige.setTextColor(GoodsGuige.this.context.getResources().getColor(R.color.E4));
									}
								}
							}
						}
					}
				}
			}

			tv_guige.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					num = -1;
					buyNum = 1;
					tv_num.setText("1");

					// 如果点击的跟保存的一样 就清空 然后还原之前的规格
					if (map_position.get(position_dangqian) == position) {
						map_position.put(position_dangqian, -1);
						map_bt.put(position_dangqian, guige.get(position_dangqian).title);
						map_gg.put(position_dangqian, "");
						map_id.put(position_dangqian, "");
						iv_theme.setObj(good.img);
					} else {
						if (TextUtils.isEmpty(list.get(position).img)) {
							iv_theme.setObj(good.img);
						}else {
							iv_theme.setObj(list.get(position).img);
						}
						map_position.put(position_dangqian, position);
						map_bt.put(position_dangqian, "");
						map_gg.put(position_dangqian, tv_guige.getText().toString());
						map_id.put(position_dangqian, list.get(position).id);
					}
					updateView(list.get(position).id, position_dangqian, tv_guige.getText().toString());

					List<String> bt = new ArrayList<String>();
					List<String> gg = new ArrayList<String>();
					List<String> id = new ArrayList<String>();
					for (int i = 0; i < map_bt.size(); i++) {
						bt.add(map_bt.get(i));
					}
					for (int i = 0; i < map_gg.size(); i++) {
						gg.add(map_gg.get(i));
					}
					for (int i = 0; i < map_id.size(); i++) {
						id.add(map_id.get(i));
					}
					// 还有未选的规格
					if (!TextUtils.isDigitsOnly(listToString(bt))) {
						tv_gg.setText("请选择：" + listToString(bt));
						GoodsGuige.this.tv_guige.setText("请选择：" + listToString(bt));
						tv_price.setText(good.price);
						tv_kucun.setText("库存：" + good.total);
						F.GuiGeId = "";
						F.GuiGeInfo = "";
					} else {
						tv_gg.setText("已选：" + listToString(gg));
						GoodsGuige.this.tv_guige.setText("已选：" + listToString(gg));
						for (int i = 0; i < mMScPriceLists.size(); i++) {
							String[] tiaojian = mMScPriceLists.get(i).sns.split("-");
							List<String> tiaojians = new ArrayList<String>();
							for (int j = 0; j < tiaojian.length; j++) {
								tiaojians.add(tiaojian[j]);
							}
							if (compare(id, tiaojians)) {
								tv_price.setText(mMScPriceLists.get(i).price);
								tv_kucun.setText("库存：" + mMScPriceLists.get(i).total + "");
								num = mMScPriceLists.get(i).total;
								F.GuiGeId = mMScPriceLists.get(i).sns;
								F.GuiGeInfo = listToString(gg);
							}
						}
					}
				}
			});
			return convertView;
		}
	}
}
