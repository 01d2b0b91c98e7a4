// Stand-in for the backend's per-user side: cart, orders, addresses, favourites, coupons, points, money, promotion.
package stub.server;

import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MCartToOrder;
import com.daltetia.common.proto.MCartToOrderList;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MCouponList;
import com.daltetia.common.proto.MCreditLog;
import com.daltetia.common.proto.MCreditLogList;
import com.daltetia.common.proto.MExpress;
import com.daltetia.common.proto.MOrder;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.common.proto.MOrderList;
import com.daltetia.common.proto.MPayMixOrder;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.common.proto.MShoppingCartList;
import com.daltetia.common.proto.MStoreCart;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.fx.proto.MCreditGoodsList;
import com.daltetia.fx.proto.MMoney;
import com.daltetia.fx.proto.MMoneyList;
import com.daltetia.fx.proto.MSeller;
import com.daltetia.fx.proto.MSellerList;
import com.daltetia.fx.proto.MTask;
import com.daltetia.fx.proto.MTaskList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Db.Rec;
import stub.server.StubServer.Fail;
import stub.server.StubServer.Handler;
import stub.server.StubServer.Req;

import static stub.server.Db.msg;
import static stub.server.Db.need;
import static stub.server.Db.t;
import static stub.server.Db.where;

/** Handlers of the per-user side: each works on the state of the request's user. */
final class Mine {

	static void register(Map<String, Handler> m) {
		// cart
		m.put("MAddShopCart", q -> {
			Rec u = q.user(), g = need("goods", q.need("goodsId"));
			String sns = q.p("guigeId") == null ? "" : q.p("guigeId");
			int num = q.i(1, "num");
			Rec line = null;
			for (Rec l : where("cart", "user", u.s("id"), "goods", g.s("id"), "sns", sns)) {
				line = l;
			}
			int want = num + (line == null ? 0 : line.i("num"));
			checkStock(g, sns, want);
			if (line == null) {
				Db.add("cart", "user", u.s("id"), "goods", g.s("id"), "num", want, "sns", sns, "info", specInfo(sns));
			} else {
				line.set("num", want);
			}
			return new MRet(0, String.valueOf(cartNum(u)));
		});
		m.put("MShopCartList", q -> {
			Rec u = q.user();
			return checkoutList(u, where("cart", "user", u.s("id")));
		});
		m.put("MEditShopCart", q -> {
			Rec line = line(q.user(), q.need("id"));
			int num = q.i(1, "num");
			if (num < 1) {
				throw new Fail(1, "数量至少为1");
			}
			checkStock(need("goods", line.s("goods")), line.s("sns"), num);
			line.set("num", num);
			return new MRet(0, String.valueOf(num));
		});
		m.put("MEditShopCartSn", q -> {
			Rec line = line(q.user(), q.need("id"));
			String sns = q.need("sns");
			checkStock(need("goods", line.s("goods")), sns, line.i("num"));
			line.set("sns", sns).set("info", specInfo(sns));
			return cart(line);
		});
		m.put("MDelShopCart", q -> {
			Rec u = q.user();
			for (String id : Db.split(q.need("ids"))) {
				t("cart").remove(line(u, id));
			}
			return new MRet(0, String.valueOf(cartNum(u)));
		});
		m.put("MShopCartNum", q -> new MRet(0, String.valueOf(cartNum(q.user()))));

		// checkout and orders
		m.put("MCatchGoodsCoupon", q -> {
			Rec u = q.user(), g = need("goods", q.need("goodsId"));
			Rec line = single(g, q.i(1, "num"), q.p("guigeId"));
			return checkout(u, g.s("storeId"), Arrays.asList(line));
		});
		m.put("MCatchStoreCoupon", q -> {
			Rec u = q.user();
			List<Rec> lines = new ArrayList<Rec>();
			for (String id : Db.split(q.need("ids"))) {
				lines.add(line(u, id));
			}
			return checkoutList(u, lines);
		});
		m.put("MAddOrder", q -> {
			Rec u = q.user();
			MCartToOrderList body = (MCartToOrderList) q.body;
			if (body == null || body.store.isEmpty()) {
				throw new Fail(1, "没有要下单的商品");
			}
			Rec addr = address(u, body.addressId);
			List<Rec> orders = new ArrayList<Rec>();
			for (MCartToOrder s : body.store) {
				List<Rec> lines = new ArrayList<Rec>();
				for (MStoreCart c : s.cart) {
					lines.add(line(u, c.id));
				}
				orders.add(order(u, s.storeId, lines, addr, s.expressId, s.payType, s.couponId, s.info, s.time));
			}
			for (MCartToOrder s : body.store) {
				for (MStoreCart c : s.cart) {
					t("cart").remove(line(u, c.id));
				}
			}
			return payMix(orders);
		});
		m.put("MAddSingleOrder", q -> {
			Rec u = q.user(), g = need("goods", q.need("goodsId"));
			Rec line = single(g, q.i(1, "num"), q.p("guigeId"));
			return payMix(Arrays.asList(order(u, g.s("storeId"), Arrays.asList(line), address(u, q.p("addressId")), q.p("expressId"),
					q.i(1, "payType"), q.p("couponId"), q.p("info"), q.p("time"))));
		});
		m.put("MMyOrderList", q -> {
			Rec u = q.user();
			int state = q.i(0, "state");
			List<Rec> os = Db.sorted(where("order", "user", u.s("id")), Shop.desc("time"));
			os.removeIf(o -> state != 0 && o.i("state") != state);
			List<MOrder> l = new ArrayList<MOrder>();
			for (Rec o : q.page(os)) {
				l.add(order(o));
			}
			return new MOrderList(l);
		});
		m.put("MWxPay", q -> {
			Rec u = q.user();
			double sum = 0;
			for (String id : Db.split(q.need("ids"))) {
				Rec o = own(Db.get("recharge", id) != null ? "recharge" : "order", u, id);
				if (o.i("state") != 1) {
					throw new Fail(1, "订单无需支付");
				}
				sum += o.d("price");
			}
			// A prepay request only: the pay service stand-in never confirms, so the orders stay unpaid.
			return new MRet(0, "{\"appid\":\"wx-stub\",\"partnerid\":\"stub\",\"prepayid\":\"prepay-" + Db.money(sum) + "\",\"noncestr\":\"n\","
					+ "\"timestamp\":\"" + System.currentTimeMillis() / 1000 + "\",\"package\":\"Sign=WXPay\",\"sign\":\"stub\"}");
		});
		m.put("MFinishPay", q -> {
			q.user();
			throw new Fail(3, "支付未完成");
		});

		// addresses
		m.put("MMyAddressList", q -> {
			Rec u = q.user();
			MUserAddressList r = new MUserAddressList();
			r.address = Db.msgs(MUserAddress.class, Db.sorted(where("address", "user", u.s("id")), Shop.desc("isDefault")));
			return r;
		});
		m.put("MEditAddress", q -> {
			Rec u = q.user();
			Rec a = q.p("id") == null ? Db.add("address", "user", u.s("id")) : own("address", u, q.p("id"));
			for (String k : new String[] { "area", "address", "phone", "name" }) {
				a.set(k, q.need(k));
			}
			a.set("zipCode", q.p("zipCode"));
			if (q.i(0, "isDefault") == 1 || where("address", "user", u.s("id"), "isDefault", "1").isEmpty()) {
				for (Rec x : where("address", "user", u.s("id"))) {
					x.set("isDefault", x == a ? 1 : 0);
				}
			} else {
				a.set("isDefault", a.i("isDefault"));
			}
			return new MRet(0, a.s("id"));
		});
		m.put("MDelMyAddress", q -> {
			Rec u = q.user(), a = own("address", u, q.need("id"));
			t("address").remove(a);
			List<Rec> left = where("address", "user", u.s("id"));
			if (a.is("isDefault", "1") && !left.isEmpty()) {
				left.get(0).set("isDefault", 1);
			}
			return new MRet(0, a.s("id"));
		});

		// favourites
		m.put("MEditCollect", q -> {
			Rec u = q.user();
			String type = q.need("type"), id = need(type.equals("1") ? "goods" : "store", q.need("id")).s("id");
			List<Rec> have = where("collect", "user", u.s("id"), "type", type, "target", id);
			if (q.i(1, "op") == 1 && have.isEmpty()) {
				Db.add("collect", "user", u.s("id"), "type", type, "target", id);
			} else if (q.i(1, "op") == 2) {
				t("collect").removeAll(have);
			}
			return new MRet(0, q.i(1, "op") == 1 ? "收藏成功" : "已取消收藏");
		});
		m.put("MGoodsCollectList", q -> Shop.minis(q, collects(q.user(), "1", "goods"), null));
		m.put("MStoreCollectList", q -> Shop.stores(q, collects(q.user(), "2", "store")));

		// coupons
		m.put("MSysTicketList", q -> {
			List<Rec> l = new ArrayList<Rec>(t("coupon"));
			l.removeIf(c -> c.s("storeId") != null);
			return coupons(q.page(l));
		});
		m.put("MMyCouponList", q -> {
			Rec u = q.user();
			int type = q.i(0, "type");
			MCouponList r = new MCouponList();
			r.list = new ArrayList<MCoupon>();
			List<Rec> l = where("ucoupon", "user", u.s("id"));
			l.removeIf(uc -> type != 0 && (type == 2) != uc.is("state", "0"));
			for (Rec uc : q.page(l)) {
				r.list.add(userCoupon(uc));
			}
			return r;
		});
		m.put("MGetTicket", q -> {
			Rec u = q.user(), c = need("coupon", q.need("id"));
			List<Rec> mine = where("ucoupon", "user", u.s("id"), "coupon", c.s("id"));
			if (c.i("total") <= 0) {
				throw new Fail(1, "优惠券已领完");
			}
			for (Rec uc : mine) {
				if (c.i("flag") == 1 || c.i("flag") == 2 && uc.s("time").startsWith(Db.today()) || c.i("flag") == 3 && uc.is("state", "0")) {
					throw new Fail(1, c.i("flag") == 1 ? "账号限兑1张" : c.i("flag") == 2 ? "每日限兑1张" : "用完可再领");
				}
			}
			if (c.i("exchangeType") == 3) {
				Rec o = Db.add("ticketorder", "user", u.s("id"), "coupon", c.s("id"), "price", c.s("exchangeValue"), "state", 1, "time", Db.now());
				return new MRet(0, o.s("id"));
			}
			if (c.i("exchangeType") == 2) {
				spend(u, c.i("exchangeValue"), "兑换优惠券 " + c.s("info"));
			}
			c.add("total", -1);
			Rec uc = Db.add("ucoupon", "user", u.s("id"), "coupon", c.s("id"), "state", 0, "time", Db.now());
			return new MRet(0, uc.s("id"));
		});
		m.put("MPayTicketOrder", q -> {
			Rec u = q.user(), o = own("ticketorder", u, q.need("id"));
			double online = o.d("price") - (q.i(0, "useMoney") == 1 ? Math.min(u.d("money"), o.d("price")) : 0);
			if (online <= 0 || q.i(0, "type") != 3) {
				throw new Fail(3, "支付未完成，订单 " + o.s("id") + " 未支付");
			}
			// Type 3 WeChat: a prepay request for what the balance leaves; the pay service stand-in never confirms it.
			return new MRet(0, "{\"appid\":\"wx-stub\",\"partnerid\":\"stub\",\"prepayid\":\"prepay-" + Db.money(online) + "\",\"noncestr\":\"n\","
					+ "\"timestamp\":\"" + System.currentTimeMillis() / 1000 + "\",\"package\":\"Sign=WXPay\",\"sign\":\"stub\"}");
		});

		// points and rewards
		m.put("MCreditGoodsList", q -> creditGoods(q, where("creditgoods", "kind", "1")));
		m.put("MCreditGoods", q -> {
			Rec u = q.userOrNull(), g = need("creditgoods", q.need("id"));
			MCreditGoods r = msg(MCreditGoods.class, g);
			r.state = u == null || where("exchange", "user", u.s("id"), "goods", g.s("id")).isEmpty() ? 0 : 1;
			return r;
		});
		m.put("MCreditExchange", q -> {
			Rec u = q.user(), g = need("creditgoods", q.need("id"));
			if (g.i("total") <= 0 || g.i("isOver") == 1) {
				throw new Fail(1, "已兑完");
			}
			spend(u, g.i("credit"), "兑换" + g.s("title"));
			g.add("total", -1);
			Db.add("exchange", "user", u.s("id"), "goods", g.s("id"), "name", q.need("name"), "phone", q.need("phone"),
					"address", q.need("address"), "time", Db.now());
			return new MRet(0, "兑换成功");
		});
		m.put("MCreditExchangeList", q -> {
			MCreditGoodsList r = new MCreditGoodsList();
			r.list = new ArrayList<MCreditGoods>();
			for (Rec x : q.page(Db.sorted(where("exchange", "user", q.user().s("id")), Shop.desc("time")))) {
				MCreditGoods g = msg(MCreditGoods.class, need("creditgoods", x.s("goods")));
				g.id = x.s("id");
				g.endTime = x.s("time");
				r.list.add(g);
			}
			return r;
		});
		m.put("MCreditLogList", q -> {
			Rec u = q.user();
			String type = "0".equals(q.p("type")) ? null : q.p("type");
			List<Rec> l = Db.sorted(type == null ? where("creditlog", "user", u.s("id")) : where("creditlog", "user", u.s("id"), "type", type), Shop.desc("time"));
			MCreditLogList r = new MCreditLogList();
			r.list = Db.msgs(MCreditLog.class, q.page(l));
			return r;
		});
		m.put("MLotteryGoodsList", q -> creditGoods(q, where("creditgoods", "kind", "2")));
		m.put("MLottery", q -> {
			Rec u = q.user(), g = need("creditgoods", q.need("id"));
			if (!g.is("kind", "2")) {
				throw new Fail(1, "不是抽奖商品");
			}
			spend(u, g.i("credit"), "抽奖" + g.s("title"));
			boolean win = g.i("total") > 0 && Shop.RND.nextInt(100) < g.i("chance");
			if (win) {
				g.add("total", -1);
				Db.add("lottery", "user", u.s("id"), "goods", g.s("id"), "state", 0, "time", Db.now());
			}
			return new MRet(win ? 1 : 0, win ? "恭喜中奖" : "未中奖");
		});
		m.put("MUserLotteryList", q -> {
			MCreditGoodsList r = new MCreditGoodsList();
			r.list = new ArrayList<MCreditGoods>();
			for (Rec l : q.page(Db.sorted(where("lottery", "user", q.user().s("id")), Shop.desc("time")))) {
				MCreditGoods x = msg(MCreditGoods.class, need("creditgoods", l.s("goods")));
				x.id = l.s("id");
				x.state = l.i("state");
				x.endTime = l.i("state") == 0 ? x.endTime : l.s("claimTime");
				r.list.add(x);
			}
			return r;
		});
		m.put("MLotteryUserInfo", q -> {
			Rec u = q.user(), l = own("lottery", u, q.need("id"));
			if (l.i("state") != 0) {
				throw new Fail(1, "奖品已领取");
			}
			l.set("state", 1).set("claimTime", Db.now()).set("name", q.need("name")).set("phone", q.need("phone")).set("address", q.need("address"));
			return new MRet(0, "提交成功");
		});
		m.put("MActivateCard", q -> {
			Rec u = q.user(), c = Db.first("card", "code", q.need("exchangeCode").trim());
			if (c == null || c.s("user") != null) {
				throw new Fail(1, c == null ? "兑换码无效" : "兑换码已使用");
			}
			c.set("user", u.s("id"));
			if (c.i("credit") > 0) {
				Shop.credit(u, c.i("credit"), "兑换码 " + c.s("code"));
			}
			if (c.d("money") > 0) {
				income(u, "moneylog", c.d("money"), "兑换码 " + c.s("code"));
			}
			return new MRet(0, "兑换成功");
		});
		m.put("MUserSign", q -> {
			Rec u = q.user();
			if (!where("sign", "user", u.s("id"), "date", Db.today()).isEmpty()) {
				throw new Fail(1, "今天已签到");
			}
			Db.add("sign", "user", u.s("id"), "date", Db.today());
			int n = need("task", "1001").i("credit");
			Shop.credit(u, n, "每日签到");
			return new MRet(0, "+" + n);
		});
		m.put("MMyTasks", q -> {
			Rec u = q.user();
			MTaskList r = new MTaskList();
			r.list = new ArrayList<MTask>();
			for (Rec k : t("task")) {
				MTask x = msg(MTask.class, k);
				x.nowCnt = Math.min(x.total, taskCount(u, k.s("kind")));
				x.state = x.nowCnt >= x.total ? 1 : 0;
				r.list.add(x);
			}
			return r;
		});
		m.put("MShareSuccess", q -> {
			Rec u = q.user(), k = Db.first("task", "kind", "share");
			Db.add("share", "user", u.s("id"), "date", Db.today());
			if (k != null && taskCount(u, "share") <= k.i("total")) {
				Shop.credit(u, k.i("credit"), "分享奖励");
			}
			return new MRet(0, "分享成功");
		});

		// money
		m.put("MMyMoney", q -> new MRet(0, q.user().s("money")));
		m.put("MMyMoneyLog", q -> money(q, "moneylog", q.user().s("money")));
		m.put("MRecharge", q -> {
			double money = Double.parseDouble(q.need("money"));
			if (money <= 0) {
				throw new Fail(1, "请输入充值金额");
			}
			Rec o = Db.add("recharge", "user", q.user().s("id"), "price", Db.money(money), "state", 1, "time", Db.now());
			return new MPayMixOrder(o.s("price"), o.s("id"), 0);
		});
		m.put("MRollOut", q -> {
			Rec u = q.user();
			double money = Double.parseDouble(q.need("money"));
			if (money <= 0 || money > u.d("money")) {
				throw new Fail(1, money <= 0 ? "请输入转出金额" : "余额不足");
			}
			u.set("money", Db.money(u.d("money") - money));
			Rec l = Db.add("moneylog", "user", u.s("id"), "time", Db.now(), "remark", "转出至 " + q.need("name") + " " + q.need("account"),
					"price", "-" + Db.money(money), "totalPrice", u.s("money"), "type", 2, "img", "1");
			return new MRet(0, l.s("id"));
		});
		m.put("MMyIncomeLog", q -> {
			double sum = 0;
			for (Rec r : where("income", "user", q.user().s("id"))) {
				sum += r.d("price");
			}
			return money(q, "income", Db.money(sum));
		});

		// promotion
		m.put("MApplyStoreSeller", q -> {
			Rec u = q.user(), s = need("store", q.need("id"));
			List<Rec> have = where("seller", "user", u.s("id"), "store", s.s("id"));
			if (!have.isEmpty()) {
				return new MRet(have.get(0).i("state"), null);
			}
			double spent = 0;
			for (Rec o : where("order", "user", u.s("id"), "storeId", s.s("id"))) {
				spent += o.d("price");
			}
			if (spent < s.d("sellerMin")) {
				return new MRet(2, "1," + s.s("sellerMin"));
			}
			Db.add("seller", "user", u.s("id"), "store", s.s("id"), "state", 1, "time", Db.now());
			return new MRet(1, "已提交申请");
		});
		m.put("MUserStoreList", q -> {
			List<Rec> l = new ArrayList<Rec>();
			for (Rec x : where("seller", "user", q.user().s("id"), "state", "0")) {
				l.add(need("store", x.s("store")));
			}
			return Shop.stores(q, l);
		});
		m.put("MUserLevelList", q -> {
			Rec u = q.user();
			MSellerList r = new MSellerList();
			r.list = Db.msgs(MSeller.class, q.page(where("user", "parent", u.s("id"))));
			Rec up = Db.get("user", u.s("parent"));
			r.superior = up == null ? null : msg(MSeller.class, up);
			return r;
		});
		m.put("MShareGoods", q -> {
			Rec u = q.userOrNull();
			for (String id : Db.split(q.need("ids"))) {
				need("goods", id);
			}
			return new MRet(0, StubServer.BASE + "share/goods?ids=" + q.p("ids") + (u == null ? "" : "&u=" + u.s("id")));
		});
		m.put("MShareStore", q -> {
			Rec u = q.userOrNull(), s = need("store", q.need("id"));
			return new MRet(0, StubServer.BASE + "share/store/" + s.s("id") + (u == null ? "" : "?u=" + u.s("id")));
		});
		m.put("MEditVirtualStore", q -> {
			Rec u = q.user();
			for (String id : Db.split(q.need("ids"))) {
				need("goods", id);
				List<Rec> have = where("vstore", "user", u.s("id"), "goods", id);
				if (q.i(1, "op") == 2) {
					t("vstore").removeAll(have);
				} else if (have.isEmpty()) {
					Db.add("vstore", "user", u.s("id"), "goods", id);
				}
			}
			return new MRet(0, String.valueOf(where("vstore", "user", u.s("id")).size()));
		});
		m.put("MVirtualStore", q -> {
			List<Rec> l = new ArrayList<Rec>();
			for (Rec v : where("vstore", "user", q.user().s("id"))) {
				l.add(need("goods", v.s("goods")));
			}
			return Shop.minis(q, l, null);
		});
	}

	// ---- helpers

	/** The user's own record of that kind and id; another's or none is an error. */
	static Rec own(String kind, Rec u, String id) {
		Rec r = Db.get(kind, id);
		if (r == null || !r.is("user", u.s("id"))) {
			throw new Fail(1, "找不到 " + id);
		}
		return r;
	}

	static Rec line(Rec u, String id) {
		return own("cart", u, id);
	}

	static int cartNum(Rec u) {
		int n = 0;
		for (Rec l : where("cart", "user", u.s("id"))) {
			n += l.i("num");
		}
		return n;
	}

	/** The price row of a spec choice: its ids match the row's ids in any order. */
	static Rec priceRow(Rec g, String sns) {
		if (sns == null || sns.isEmpty()) {
			return null;
		}
		for (Rec p : where("gprice", "goods", g.s("id"))) {
			if (new HashSet<String>(Arrays.asList(p.s("sns").split("-"))).equals(new HashSet<String>(Arrays.asList(sns.split("-"))))) {
				return p;
			}
		}
		throw new Fail(1, "规格不存在");
	}

	static double price(Rec g, String sns) {
		Rec p = priceRow(g, sns);
		return p == null ? g.d("price") : p.d("price");
	}

	static void checkStock(Rec g, String sns, int num) {
		if (g.i("hasSn") == 1 && (sns == null || sns.isEmpty())) {
			throw new Fail(1, "请选择规格");
		}
		Rec p = priceRow(g, sns);
		if (num > (p == null ? g.i("total") : p.i("total"))) {
			throw new Fail(1, "库存不足");
		}
		if (g.i("max") > 0 && num > g.i("max")) {
			throw new Fail(1, "每人限购" + g.i("max") + "件");
		}
	}

	static String specInfo(String sns) {
		StringBuilder b = new StringBuilder();
		for (String id : sns == null || sns.isEmpty() ? new String[0] : sns.split("-")) {
			Rec v = need("specval", id);
			b.append(b.length() > 0 ? " " : "").append(need("spec", v.s("spec")).s("title")).append(":").append(v.s("title"));
		}
		return b.toString();
	}

	/** A transient cart line for buying one goods now. */
	static Rec single(Rec g, int num, String sns) {
		checkStock(g, sns, num);
		Rec r = new Rec();
		return r.set("id", "").set("goods", g.s("id")).set("num", num).set("sns", sns == null ? "" : sns).set("info", specInfo(sns));
	}

	static MCart cart(Rec line) {
		Rec g = need("goods", line.s("goods"));
		MCart c = msg(MCart.class, g);
		c.id = line.s("id");
		c.goodsId = g.s("id");
		c.num = line.i("num");
		c.sns = line.s("sns");
		c.info = line.s("info");
		c.nowPrice = Db.money(price(g, line.s("sns")));
		Rec p = priceRow(g, line.s("sns"));
		c.total = p == null ? g.i("total") : p.i("total");
		c.isExist = c.total > 0 ? 1 : 0;
		return c;
	}

	static MShoppingCartList checkoutList(Rec u, List<Rec> lines) {
		Map<String, List<Rec>> byStore = new LinkedHashMap<String, List<Rec>>();
		for (Rec l : lines) {
			String s = need("goods", l.s("goods")).s("storeId");
			if (!byStore.containsKey(s)) {
				byStore.put(s, new ArrayList<Rec>());
			}
			byStore.get(s).add(l);
		}
		MShoppingCartList r = new MShoppingCartList();
		r.cart = new ArrayList<MShoppingCart>();
		double sum = 0;
		for (Map.Entry<String, List<Rec>> e : byStore.entrySet()) {
			MShoppingCart c = checkout(u, e.getKey(), e.getValue());
			sum += Double.parseDouble(c.total);
			r.cart.add(c);
		}
		r.total = Db.money(sum);
		return r;
	}

	static double subtotal(List<Rec> lines) {
		double sum = 0;
		for (Rec l : lines) {
			Rec g = need("goods", l.s("goods"));
			sum += price(g, l.s("sns")) * l.i("num");
		}
		return sum;
	}

	/** One store's lines with express ways, pay types, the best coupon that applies and the total after it. */
	static MShoppingCart checkout(Rec u, String storeId, List<Rec> lines) {
		MShoppingCart c = new MShoppingCart();
		c.storeId = storeId;
		c.storeName = need("store", storeId).s("title");
		c.goods = new ArrayList<MCart>();
		for (Rec l : lines) {
			c.goods.add(cart(l));
		}
		c.payType = new ArrayList<Integer>(Arrays.asList(1, 2));
		c.express = Db.msgs(MExpress.class, t("express"));
		double sub = subtotal(lines);
		Rec uc = bestCoupon(u, storeId, sub);
		c.coupon = uc == null ? new MCoupon() : userCoupon(uc);
		c.total = Db.money(Math.max(0, sub - (uc == null ? 0 : need("coupon", uc.s("coupon")).d("value"))));
		return c;
	}

	static Rec bestCoupon(Rec u, String storeId, double sub) {
		Rec best = null;
		for (Rec uc : where("ucoupon", "user", u.s("id"), "state", "0")) {
			Rec c = need("coupon", uc.s("coupon"));
			if ((c.s("storeId") == null || c.is("storeId", storeId)) && c.d("full") <= sub
					&& (best == null || c.d("value") > need("coupon", best.s("coupon")).d("value"))) {
				best = uc;
			}
		}
		return best;
	}

	static Rec address(Rec u, String id) {
		if (id == null || id.isEmpty()) {
			throw new Fail(1, "请选择收货地址");
		}
		return own("address", u, id);
	}

	/** Makes an order of one store's lines: takes the stock, uses the coupon; online pay waits unpaid (1), cash on delivery waits to ship (2). */
	static Rec order(Rec u, String storeId, List<Rec> lines, Rec addr, String expressId, Integer payType, String couponId, String info, String time) {
		Rec ex = expressId == null || expressId.isEmpty() ? Db.first("express", "isDefault", "1") : need("express", expressId);
		double sub = subtotal(lines), off = 0;
		if (couponId != null && !couponId.isEmpty()) {
			Rec uc = own("ucoupon", u, couponId), c = need("coupon", uc.s("coupon"));
			if (!uc.is("state", "0") || c.d("full") > sub || c.s("storeId") != null && !c.is("storeId", storeId)) {
				throw new Fail(1, "优惠券不可用");
			}
			uc.set("state", 1);
			off = c.d("value");
		}
		for (Rec l : lines) {
			checkStock(need("goods", l.s("goods")), l.s("sns"), l.i("num"));
		}
		int pay = payType == null ? 1 : payType;
		Rec o = Db.add("order", "user", u.s("id"), "storeId", storeId, "state", pay == 2 ? 2 : 1, "payType", pay, "address", addr.s("id"),
				"express", ex.s("id"), "expressPrice", ex.s("price"), "price", Db.money(Math.max(0, sub - off) + ex.d("price")),
				"time", Db.now(), "info", info, "expressTime", time, "couponInfo", off > 0 ? "优惠" + Db.money(off) + "元" : null);
		o.set("code", "ZJ" + o.s("id"));
		int n = 0;
		for (Rec l : lines) {
			Rec g = need("goods", l.s("goods")), p = priceRow(g, l.s("sns"));
			if (p != null) {
				p.add("total", -l.i("num"));
			}
			g.add("total", -l.i("num")).add("sellCnt", l.i("num"));
			Db.add("oline", "order", o.s("id"), "goods", g.s("id"), "num", l.i("num"), "price", Db.money(price(g, l.s("sns"))), "info", l.s("info"));
			n += l.i("num");
		}
		return o.set("total", n);
	}

	static MPayMixOrder payMix(List<Rec> orders) {
		double online = 0;
		StringBuilder ids = new StringBuilder();
		int offline = 0;
		for (Rec o : orders) {
			ids.append(ids.length() > 0 ? "," : "").append(o.s("id"));
			if (o.i("payType") == 2) {
				offline = 1;
			} else {
				online += o.d("price");
			}
		}
		return new MPayMixOrder(Db.money(online), ids.toString(), offline);
	}

	static MOrder order(Rec o) {
		MOrder r = msg(MOrder.class, o);
		Rec s = need("store", o.s("storeId"));
		r.storeName = s.s("title");
		r.storeImg = s.s("logo");
		r.address = Db.get("address", o.s("address")) == null ? null : msg(MUserAddress.class, Db.get("address", o.s("address")));
		r.press = Db.get("express", o.s("express")) == null ? null : msg(MExpress.class, Db.get("express", o.s("express")));
		r.detail = new ArrayList<MOrderGoods>();
		for (Rec l : where("oline", "order", o.s("id"))) {
			Rec g = need("goods", l.s("goods"));
			MOrderGoods x = msg(MOrderGoods.class, l);
			x.id = l.s("id") == null ? o.s("id") + "-" + g.s("id") : l.s("id");
			x.goodsId = g.s("id");
			x.title = g.s("title");
			x.img = g.s("img");
			x.oldPrice = l.s("price");
			x.detailType = g.i("detailType");
			x.hasComment = where("comment", "goods", g.s("id"), "order", o.s("id")).isEmpty() ? 0 : 1;
			r.detail.add(x);
		}
		return r;
	}

	static List<Rec> collects(Rec u, String type, String kind) {
		List<Rec> l = new ArrayList<Rec>();
		for (Rec c : where("collect", "user", u.s("id"), "type", type)) {
			l.add(need(kind, c.s("target")));
		}
		return l;
	}

	static MCoupon coupon(Rec c) {
		MCoupon x = msg(MCoupon.class, c);
		x.storeName = c.s("storeId") == null ? "平台" : need("store", c.s("storeId")).s("title");
		return x;
	}

	/** A user's coupon: the coupon under the user coupon's id. */
	static MCoupon userCoupon(Rec uc) {
		MCoupon x = coupon(need("coupon", uc.s("coupon")));
		x.id = uc.s("id");
		return x;
	}

	static MCouponList coupons(List<Rec> l) {
		MCouponList r = new MCouponList();
		r.list = new ArrayList<MCoupon>();
		for (Rec c : l) {
			r.list.add(coupon(c));
		}
		return r;
	}

	static void spend(Rec u, int credit, String title) {
		if (u.i("credit") < credit) {
			throw new Fail(1, "积分不足");
		}
		Shop.credit(u, -credit, title);
	}

	static void income(Rec u, String kind, double money, String remark) {
		u.set("money", Db.money(u.d("money") + money));
		Db.add(kind, "user", u.s("id"), "time", Db.now(), "remark", remark, "price", "+" + Db.money(money), "totalPrice", u.s("money"), "type", 1);
	}

	static MCreditGoodsList creditGoods(Req q, List<Rec> l) {
		MCreditGoodsList r = new MCreditGoodsList();
		r.list = Db.msgs(MCreditGoods.class, q.page(l));
		return r;
	}

	static MMoneyList money(Req q, String kind, String money) {
		MMoneyList r = new MMoneyList();
		r.list = Db.msgs(MMoney.class, q.page(Db.sorted(where(kind, "user", q.user().s("id")), Shop.desc("time"))));
		r.money = money;
		return r;
	}

	static int taskCount(Rec u, String kind) {
		String id = u.s("id");
		switch (kind) {
		case "sign":
			return where("sign", "user", id, "date", Db.today()).size();
		case "share":
			return where("share", "user", id, "date", Db.today()).size();
		case "order":
			return where("order", "user", id).size();
		case "collect":
			return where("collect", "user", id, "type", "1").size();
		default:
			return where("user", "parent", id).size();
		}
	}
}
