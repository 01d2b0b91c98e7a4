/*
 * Builds the order confirmation screen and submits the order, either for several cart stores at
 * once or for a single item bought directly. initView reads the intent extras and starts up to two
 * requests: the address list when isVirtual is 1, and a coupon lookup that depends on whether cart
 * ids came in. The string passed to each load matches the handler method here that takes its Son
 * result; these handlers turn responses into cards in listcard and into the total label.
 * disposeMsg changes those cards from codes sent by other parts of the app. doSubmit reads the
 * cards back, checks them and sends the order, and the order handlers then open PayTypeAct or
 * close the screen.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MCartToOrder;
import com.daltetia.common.proto.MCartToOrderList;
import com.daltetia.common.proto.MPayMixOrder;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.common.proto.MShoppingCartList;
import com.daltetia.common.proto.MStoreCart;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.common.proto.apis.ApiMAddOrder;
import com.daltetia.common.proto.apis.ApiMCatchGoodsCoupon;
import com.daltetia.common.proto.apis.ApiMCatchStoreCoupon;
import com.daltetia.common.proto.apis.ApiMFinishPay;
import com.daltetia.common.proto.apis.ApiMMyAddressList;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.card.DeliveryAddressCard;
import com.daltetia.shoppingcar.card.ItemConfirmOrderCard;
import com.daltetia.shoppingcar.card.OrderAddressCard;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAct extends MActivity implements View.OnClickListener {
	private ListView mlistv;
	private Button btn_confirm;
	private TextView tv_jine;
	private List<Card<?>> listcard;
	private ItemCartHeadLayout head;
	/**
	 * strIds decides the flow: null or empty means a single goods purchase, otherwise a cart
	 * order. strCouponId and strMsg are overwritten by each store card in doSubmit, so the last
	 * card's values are the ones the single-order call sends.
	 */
	private String strIds, strCouponId = "", strMsg = "", fid = "",
			strGoodsId;
	private String guige = "", guigeId = "",goodNum="1";// 商品规格
	private ApiMMyAddressList apiaddress;
	private ApiMCatchStoreCoupon apistore;
	private ApiMFinishPay apifinish;
	private ApiMAddOrder apiaddorder;
	private ApiMCatchGoodsCoupon apigoods;
	/**
	 * strExpressId also carries over between cards in doSubmit and is set by message 201, so a
	 * card without its own express id can fall back to it.
	 */
	private String strAddressId,strExpressId;//strAddressId 地址id,strExpressId配送id
	/**
	 * Holds the pay type of the last card doSubmit read (1 online, 2 otherwise); only the
	 * single-order request sends it.
	 */
	private int payType;
	private boolean isOffline;
	/**
	 * Read from the extra "isvirtual" with a default of 1; at 1 the screen loads addresses and
	 * requires an address and a delivery method before submitting.
	 */
	private int isVirtual;
	private String peiSong_time="";
	@Override
	public void create(Bundle savedInstanceState) {
		setId("ConfirmOrderAct");
		setContentView(R.layout.act_confirmorder);
		initView();
	}

	/**
	 * Keeps the last store coupon response from MCatchStoreCoupon.
	 */
	private MShoppingCartList builders;
	private List<MCartToOrder> listCartBuilders;

	public void initView() {
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("确认订单");
		head.getmTextView_right().setVisibility(View.GONE);
		head.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		strIds = getIntent().getStringExtra("ids");
		fid = getIntent().getStringExtra("fid");
		strGoodsId = getIntent().getStringExtra("goods");
		guige = getIntent().getStringExtra("guige");
		guigeId = getIntent().getStringExtra("guigeId");
		goodNum=getIntent().getStringExtra("goodNum");
		isVirtual=getIntent().getIntExtra("isvirtual", 1);
		mlistv = (ListView) findViewById(R.id.confirmorder_listv);
		tv_jine = (TextView) findViewById(R.id.confirmorder_tvheji);
		btn_confirm = (Button) findViewById(R.id.confirmorder_btntijiao);
		btn_confirm.setOnClickListener(this);
		listcard = new ArrayList<Card<?>>();
		// Raised before the requests start; each success handler lowers it again.
		LoadingShow = true;
		apiaddress = ApisFactory.getApiMMyAddressList();
		apifinish = ApisFactory.getApiMFinishPay();
		// The address request is skipped for any other isVirtual value, so no address card is
		// added.
		if (isVirtual==1) {
			apiaddress.load(getActivity(), this, "MMyAddressList");
		}

		// Without cart ids the goods coupon lookup uses the single item's id, quantity and spec;
		// otherwise the store lookup uses the id string as received.
		if (strIds == null || strIds.equals("")) {
			apigoods = ApisFactory.getApiMCatchGoodsCoupon();
			apigoods.load(getActivity(), this, "MCatchGoodsCoupon",
					strGoodsId, Double.valueOf(goodNum), guigeId, guige);
		} else {
			apistore = ApisFactory.getApiMCatchStoreCoupon();
			apistore.load(getActivity(), this, "MCatchStoreCoupon", strIds);
		}

	}

	@Override
	public void onClick(View v) {
		// Any exception from doSubmit is only printed, so the screen stays as it is and nothing is
		// sent.
		if (v.getId() == R.id.confirmorder_btntijiao) {
			try {
				doSubmit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Walks the cards in the adapter, so it needs a coupon response to have set the adapter first.
	 * The address card supplies the address id. Each ItemConfirmOrderCard becomes one
	 * MCartToOrder. Any failed check shows a toast and returns before a request is sent.
	 */
	public void doSubmit() {
		MCartToOrderList orderlistbuilder = new MCartToOrderList();
		isOffline = false;
		for (int i = 0; i < ((CardAdapter) mlistv.getAdapter()).getList()
				.size(); i++) {
			// An address card with status 0 is the placeholder from MMyAddressList, and the order
			// is blocked until a real address replaces it.
			if (isVirtual==1) {
				if (((CardAdapter) mlistv.getAdapter()).getList().get(
						i) instanceof OrderAddressCard) {
					if (((OrderAddressCard) ((CardAdapter) mlistv.getAdapter())
							.getList().get(i)).getAddressStatus() == 0) {
						Toast.makeText(this, "请添加地址", Toast.LENGTH_LONG).show();
						return;
					}
					orderlistbuilder.showName = 0;
					strAddressId = ((OrderAddressCard) ((CardAdapter) mlistv.getAdapter())
							.getList().get(i)).getData().id;
					orderlistbuilder.addressId = ((OrderAddressCard) ((CardAdapter) mlistv.getAdapter())
							.getList().get(i)).getData().id;
				}
			}
			
			
			// Each store card adds one entry to orderlistbuilder.store, in list order.
			if (((CardAdapter) mlistv.getAdapter()).getList().get(
					i) instanceof ItemConfirmOrderCard) {
				MCartToOrder orderbuilder = new MCartToOrder();
				orderbuilder.storeId = ((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter())
						.getList().get(i)).getData().storeId;
				// A null message leaves info unset, and strMsg keeps whatever the previous card
				// held.
				if (((ItemConfirmOrderCard) ((CardAdapter) mlistv
						.getAdapter()).getList().get(i)).getStr_liuyan() != null) {
					orderbuilder.info = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getStr_liuyan();
					strMsg = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getStr_liuyan();
				}
				
				if (isVirtual==1) {
					// The card's own express id wins. If it is missing, an id left from an earlier
					// card or from message 201 is accepted. Only with neither does the submit
					// stop. Example: card one has express "e1" and card two has none, so card two
					// is also sent with "e1".
					if (((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getExpressId() != null &&  !((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getExpressId().equals("")) {
						strExpressId = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(i)).getExpressId();
					}else if (strExpressId == null || strExpressId.equals("")) {
						Toast.makeText(ConfirmOrderAct.this, "请选择配送方式", Toast.LENGTH_LONG).show();
						return;
					}
				}
				
				
				// A cart with a nonzero isTime requires a delivery time. The time is stored on the
				// order entry and in peiSong_time for the single-order call.
				if (((ItemConfirmOrderCard) ((CardAdapter) mlistv
						.getAdapter()).getList().get(i)).getCart().isTime != 0) {
					if (((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getTime().equals("")) {
						Toast.makeText(ConfirmOrderAct.this, "请添加配送时间", Toast.LENGTH_LONG)
								.show();
						return;
					}
					peiSong_time=orderbuilder.time = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getTime();
				}
				
		
				if (isVirtual==1) {
					if (((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getExpressId() != null && !((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getExpressId()
							.equals("")) {
						orderbuilder.expressId = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(i)).getExpressId();
					} else if (!strExpressId.equals("")) {
						orderbuilder.expressId = strExpressId;
					}
				}
				
				// The pay type comes from the label text, which the coupon handlers or message 100
				// set. The text "在线支付" maps to 1 and any other text maps to 2.
				if (((ItemConfirmOrderCard) ((CardAdapter) mlistv
						.getAdapter()).getList().get(i)).getStr_paytype().equals(
						"在线支付")) {
					// 在线支付
					orderbuilder.payType = 1;
					payType = 1;
					isOffline = true;
				} else {
					orderbuilder.payType = 2;
					payType = 2;
				}

				// A coupon is attached only when the card's coupon id is non-empty. The last such
				// id also goes into strCouponId.
				if (((ItemConfirmOrderCard) ((CardAdapter) mlistv
						.getAdapter()).getList().get(i)).getData().coupon.id != null
						&& !((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(i)).getData().coupon.id
								.equals("")) {
					strCouponId = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getData().coupon.id;
					orderbuilder.couponId = ((ItemConfirmOrderCard) ((CardAdapter) mlistv
							.getAdapter()).getList().get(i)).getData().coupon.id;
				}
				// Only the cart line id is copied into each MStoreCart.
				for (MCart cartbuilder : ((ItemConfirmOrderCard) ((CardAdapter) mlistv
						.getAdapter()).getList().get(i)).getData().goods) {
					MStoreCart storecartbuilder = new MStoreCart();
					storecartbuilder.id = cartbuilder.id;
					orderbuilder.cart.add(storecartbuilder);
				}
				orderlistbuilder.store.add(orderbuilder);
			}
		}

		// The single path sends the scalar fields collected in the loop instead of
		// orderlistbuilder.
		if (strIds == null || strIds.equals("")) {
			LoadingShow = true;
			ApisFactory.getApiMAddSingleOrder().load(getActivity(), this, "MAddSingleOrder",
					Double.valueOf(payType), strGoodsId, Double.valueOf(goodNum),
					strCouponId, 0.0, strAddressId, guige, strMsg,
					strExpressId,guigeId,peiSong_time);
		} else {
			LoadingShow = true;
			apiaddorder = ApisFactory.getApiMAddOrder();
			apiaddorder.load(getActivity(), this, "MAddOrder",
					orderlistbuilder);
		}

	}

	/**
	 * Success needs error 0 and a non-null body. A positive price opens PayTypeAct with the order
	 * ids, the price, the offline flag and the shown total without its ￥ sign. For example,
	 * "￥25.5" becomes "25.5". A price of zero or less only shows a toast and closes the screen.
	 */
	public void MAddOrder(Son son) {
		if (son.getError() == 0&&son.getBuild()!=null) {
			MPayMixOrder builder = (MPayMixOrder)son.getBuild();
			LoadingShow = false;
			if (Double.parseDouble(builder.price) > 0) {
				Intent it = new Intent();
				it.setClass(this, PayTypeAct.class);
				it.putExtra("ids", builder.ids);
				it.putExtra("price", builder.price);
				it.putExtra("offline", builder.offline);
				it.putExtra("alltotal", tv_jine
						.getText().toString().trim()
						.replace("￥", ""));
				startActivity(it);
				getActivity().finish();
			} else {
				Helper.toast("下单成功，货到请付款",getContext());
				// 货到付款
				getActivity().finish();
			}
			// In both branches ShoppingCarAct is sent message 2 after a successful order.
			Frame.HANDLES.sentAll("ShoppingCarAct", 2, null);
		}

	}

	/**
	 * Closes the screen when the pay finish request succeeds.
	 */
	public void MFinishPay(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			finish();
		}
	}

	/**
	 * Handles the single-order response in the same way as MAddOrder, including the PayTypeAct
	 * extras and the message to ShoppingCarAct.
	 */
	public void MAddSingleOrder(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MPayMixOrder builder = (MPayMixOrder)son.getBuild();
			
			LoadingShow = false;
			if (Double.parseDouble(builder.price) > 0) {
				Intent it = new Intent();
				it.setClass(this, PayTypeAct.class);
				it.putExtra("ids", builder.ids);
				it.putExtra("price", builder.price);
				it.putExtra("offline", builder.offline);
				it.putExtra("alltotal", tv_jine
						.getText().toString().trim()
						.replace("￥", ""));
				startActivity(it);
				getActivity().finish();
			} else {
				Helper.toast("下单成功，货到请付款",getContext());
				// 货到付款
				getActivity().finish();
			}
			Frame.HANDLES.sentAll("ShoppingCarAct", 2, null);
		}
	}

	/**
	 * The first pass only checks whether any address is default. The second pass puts a card for
	 * each default address at index 0 and replaces an existing address card there, so reloads from
	 * messages 3000 and 3001 do not stack cards. If several addresses are default, the last one
	 * stays. The adapter is refreshed only if a coupon handler has already set it. Otherwise the
	 * card waits in listcard until that handler calls setAdapter.
	 */
	public void MMyAddressList(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			LoadingShow = false;
			MUserAddressList builder = (MUserAddressList)son.getBuild();
			boolean hasDefault = false;
			for (MUserAddress info : builder.address) {
				hasDefault = hasDefault || info.isDefault == 1;
			}
			if (hasDefault) {
				for (MUserAddress info : builder.address) {
					if (info.isDefault == 1) {
						OrderAddressCard card = new OrderAddressCard(info, 1);
						if (listcard.size() > 0
								&& listcard.get(0) instanceof OrderAddressCard) {
							listcard.remove(0);
						}
						listcard.add(0, card);
						card.setAddressStatus(1);
						if (mlistv.getAdapter() != null) {
							((CardAdapter) mlistv.getAdapter()).clear();
							((CardAdapter) mlistv.getAdapter()).AddAll(listcard);
							((MAdapter) mlistv.getAdapter())
									.notifyDataSetChanged();
						}
					}
				}
			} else {
				// With no saved address, or none marked default, a placeholder with status 0 is
				// shown. doSubmit refuses to send while it is there.
				OrderAddressCard card = new OrderAddressCard(null, 0);
				if (listcard.size() > 0
						&& listcard.get(0) instanceof OrderAddressCard) {
					listcard.remove(0);
				}
				listcard.add(0, card);
				card.setAddressStatus(0);
				if (mlistv.getAdapter() != null) {
					((CardAdapter) mlistv.getAdapter()).clear();
					((CardAdapter) mlistv.getAdapter()).AddAll(listcard);
					((MAdapter) mlistv.getAdapter()).notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Builds the single goods card. The first payType entry chooses the label: 1 gives online
	 * payment and anything else gives cash on delivery, so the list must not be empty. A new
	 * CardAdapter is set over listcard, which may already hold the address card.
	 */
	public void MCatchGoodsCoupon(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MShoppingCart builder = (MShoppingCart)son.getBuild();
			LoadingShow = false;
			
			ItemConfirmOrderCard orderCard = new ItemConfirmOrderCard(builder, isVirtual);
			listcard.add(orderCard);

			
			if (builder.payType.get(0)==1) {
				orderCard.setStr_paytype("在线支付");
			}else {
				orderCard.setStr_paytype("货到付款");
			}
			orderCard.setBuysingle(true);
			orderCard.setListExpressBuilders(builder.express);
			orderCard.setGoodsTotal(Double.valueOf(builder.total));
			
			mlistv.setAdapter(new CardAdapter(getActivity(), listcard));
			
			// Adds the price of a default express to the goods total. Example: total "30" with a
			// default express priced "8" gives 38, shown as "￥38.0".
			double alltotal = 0;
			for (int i = 0; i < ((CardAdapter) mlistv.getAdapter()).getList()
					.size(); i++) {
				double total = 0;
				
				if (((CardAdapter) mlistv.getAdapter()).getList().get(
						i) instanceof ItemConfirmOrderCard) {
					if (builder.express.size() > 0) {
						// With no default express the card total is the goods total alone.
						total = Double.valueOf(builder.total);
						// If several express entries are default, the last one sets the label,
						// price, id and total.
						for (int j = 0; j < builder.express.size(); j++) {
							if (builder.express.get(j).isDefault==1) {
								orderCard.setStr_express(builder.express
										.get(j).name
										+ "("
										+ builder.express.get(j).price
										+ ")");
								orderCard.setExpressprice(Double
										.valueOf(builder.express.get(j).price));
								orderCard.setExpressId(builder.express
										.get(j).id);
								total = Double
										.valueOf(((ItemConfirmOrderCard) ((CardAdapter) mlistv
												.getAdapter()).getList()
												.get(i)).getData().express
												.get(j).price)
										+ Double.valueOf(((ItemConfirmOrderCard) ((CardAdapter) mlistv
												.getAdapter()).getList()
												.get(i)).getData().total);
							}
						}
					} else {
						total = Double
								.valueOf(((ItemConfirmOrderCard) ((CardAdapter) mlistv
										.getAdapter()).getList().get(i))
										.getData().total);
					}
					alltotal = alltotal + total;
				}
			}

			
			// Multiplying by 100, rounding and dividing by 100d keeps two decimals. For example,
			// 12.345 becomes 12.35.
			tv_jine.setText("￥" + (Math.round((alltotal) * 100) / 100d));
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();

		}

	}

	/**
	 * Makes one card per store cart and uses the default express of each cart for its label, price
	 * and id. Only the default express prices are summed. The label shows builder.total plus that
	 * sum, for example "100" with express prices 5 and 0 gives "￥105.0".
	 */
	public void MCatchStoreCoupon(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MShoppingCartList builder = (MShoppingCartList)son.getBuild();
			LoadingShow = false;
			builders = builder;
			double expresstotal = 0;

			for (MShoppingCart cart : builder.cart) {
				double expressprice = 0;
				ItemConfirmOrderCard orderCard = new ItemConfirmOrderCard(cart, isVirtual);
				listcard.add(orderCard);
				
				for (int i = 0; i < cart.express.size(); i++) {
					if (cart.express.get(i).isDefault == 1) {
						orderCard.setStr_express(cart.express.get(i).name + "("
								+ cart.express.get(i).price + ")");
						orderCard.setExpressprice(Double
								.valueOf(cart.express.get(i).price));
						orderCard.setExpressId(cart.express.get(i).id);
						// With more than one default express in a cart, the last default's price
						// counts.
						expressprice = Double
								.valueOf(cart.express.get(i).price);
					}
				}
				
				expresstotal = expresstotal + expressprice;

				// As in the single flow, the first payType entry decides the label, so each cart
				// needs a non-empty payType list.
				if (cart.payType.get(0)==1) {
					orderCard.setStr_paytype("在线支付");
				}else {
					orderCard.setStr_paytype("货到付款");
				}
				orderCard.setGoodsTotal(Double.valueOf(cart.total));
				orderCard.setListExpressBuilders(cart.express);

			}
			mlistv.setAdapter(new CardAdapter(getActivity(), listcard));
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();
			tv_jine.setText("￥"
					+ (Math
							.round((Double.valueOf(builder.total) + expresstotal) * 100) / 100d));
		}

	}

	/**
	 * Changes only the card whose storeId equals the shared F.expressId for codes 100, 200 and
	 * 201. Each case notifies the adapter afterwards, so the adapter must already be set.
	 */
	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 100:// 拿到支付方式
			for (int i = 0; i < ((CardAdapter) mlistv.getAdapter()).getList()
					.size(); i++) {
				if (((CardAdapter) mlistv.getAdapter()).getList().get(
						i) instanceof ItemConfirmOrderCard) {
					if (((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter()).getList().get(i)).getData().storeId
							.equals(F.expressId)) {
						((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(i))
								.setStr_paytype(obj.toString());
					}
				}
			}
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();

			break;
		case 200:// 拿到配送方式
			for (int i = 0; i < ((CardAdapter) mlistv.getAdapter()).getList()
					.size(); i++) {
				if (((CardAdapter) mlistv.getAdapter()).getList().get(
						i) instanceof ItemConfirmOrderCard) {
					if (((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter()).getList().get(i)).getData().storeId
							.equals(F.expressId)) {
						((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(i))
								.setStr_express(obj.toString());
					}
				}
			}
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();

			break;
		// obj is read as "price,id". For example, "8,e2" gives the matching store express id e2
		// and express price 8, and its total becomes 8 plus the store's goods total. Other cards
		// add their own getTotal, and the sum is shown rounded to two decimals.
		case 201:// 拿到配送方式信息和商品总价

			// Storing the id here also makes it the fallback that doSubmit uses for cards without
			// an express id.
			strExpressId = obj.toString().split(",")[1];

			double alltotal = 0;

			for (int i = 0; i < ((CardAdapter) mlistv.getAdapter()).getList()
					.size(); i++) {
				double total = 0;

				if (((CardAdapter) mlistv.getAdapter()).getList().get(
						i) instanceof ItemConfirmOrderCard) {
					if (((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter()).getList().get(i)).getData().storeId
							.equals(F.expressId)) {
						((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(i))
								.setExpressId(strExpressId);
						total = Double.valueOf(obj.toString().split(",")[0])
								+ Double.valueOf(((ItemConfirmOrderCard) ((CardAdapter) mlistv
										.getAdapter()).getList().get(i))
										.getData().total);
						((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(i))
								.setGoodsTotal(Double
										.valueOf(((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter()).getList().get(i)).getData().total));
						((ItemConfirmOrderCard) ((CardAdapter) mlistv
								.getAdapter()).getList().get(i))
								.setExpressprice(Double
										.valueOf(obj.toString().split(",")[0]));
					} else {
						total = ((ItemConfirmOrderCard) ((CardAdapter) mlistv.getAdapter()).getList().get(i)).getTotal();
					}

					alltotal = alltotal + total;
				}
			}
			tv_jine.setText("￥" + (Math.round((alltotal) * 100) / 100d));
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();
			break;
		// Copies the chosen DeliveryAddressCard's data into every address card in the list.
		case 1000:// 选取地址
			for (int i = 0; i < ((CardAdapter) mlistv.getAdapter()).getList()
					.size(); i++) {
				if (((CardAdapter) mlistv.getAdapter()).getList().get(
						i) instanceof OrderAddressCard) {
					((OrderAddressCard) ((CardAdapter) mlistv.getAdapter())
							.getList().get(i))
							.setAddressinfo(((DeliveryAddressCard) obj)
									.getData());
				}
			}
			((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();
			break;
		case 1001:
			finish();
			break;
		case 1008:// 收起软键盘
			F.hideSoftInput(getActivity(), head);
			break;
		// Clears the cards and reloads the address and goods coupon data for the new quantity.
		// This relies on apigoods, which is only created in the single-goods flow.
		case 3000: // 拿到商品数量
			goodNum=obj.toString();
			listcard.clear();
			LoadingShow = true;
			if (isVirtual==1) {
				apiaddress.load(getActivity(), this, "MMyAddressList");
			}
			apigoods.load(getActivity(), this, "MCatchGoodsCoupon",
					strGoodsId, Double.valueOf(goodNum), guigeId, guige);
			break;
		// Reloads addresses only. MMyAddressList then replaces the card at index 0.
		case 3001:// 重新加载地址
			LoadingShow = true;
			apiaddress.load(getActivity(), this, "MMyAddressList");
			break;
		default:
			break;
		}
	}
}
