// Stand-in for the backend's public side: sign-in and profile, city and home, catalogue, stores, news.
package stub.server;

import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MFocus;
import com.daltetia.common.proto.MFocusList;
import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.common.proto.MNotify;
import com.daltetia.common.proto.MNotifyList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.MScPriceList;
import com.daltetia.common.proto.MScSn;
import com.daltetia.common.proto.MScSnSon;
import com.daltetia.common.proto.MCouponList;
import com.daltetia.common.proto.MScStore;
import com.daltetia.common.proto.MUser;
import com.daltetia.fx.proto.MAct;
import com.daltetia.fx.proto.MActList;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.fx.proto.MCategoryList;
import com.daltetia.fx.proto.MCity;
import com.daltetia.fx.proto.MCityList;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.fx.proto.MModule;
import com.daltetia.fx.proto.MModuleList;
import com.daltetia.fx.proto.MNews;
import com.daltetia.fx.proto.MNewsCate;
import com.daltetia.fx.proto.MNewsCateList;
import com.daltetia.fx.proto.MNewsComment;
import com.daltetia.fx.proto.MNewsCommentList;
import com.daltetia.fx.proto.MNewsList;
import com.daltetia.fx.proto.MQuickFocus;
import com.daltetia.fx.proto.MQuickShopping;
import com.daltetia.fx.proto.MShopCateList;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.MStoreList;
import com.daltetia.fx.proto.MTopGoods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import stub.server.Db.Rec;
import stub.server.StubServer.Fail;
import stub.server.StubServer.Handler;
import stub.server.StubServer.Req;

import static stub.server.Db.msg;
import static stub.server.Db.need;
import static stub.server.Db.t;
import static stub.server.Db.where;

/** Handlers of the public side (sign-in and profile, city and home, catalogue, stores, news), and the message builders both handler files share. */
final class Shop {

	static final Random RND = new Random();
	/** Credit totals that reach VIP level 1, 2, 3. */
	static final int[] LEVELS = { 500, 2000, 5000 };

	static void register(Map<String, Handler> m) {
		// sign-in and profile
		m.put("MGetMobileMsg", q -> {
			String phone = q.need("mobile");
			if (!phone.matches("1\\d{10}")) {
				throw new Fail(1, "手机号格式错误");
			}
			if (q.i(1, "type") == 1 && Db.first("user", "phone", phone) != null) {
				throw new Fail(1, "该手机号已注册");
			}
			String code = String.format("%06d", RND.nextInt(1000000));
			Db.SMS.put(phone, code);
			// No SMS is sent in this stub: the code is only printed to the console and kept in
			// Db.SMS, where MRegist and MForgetPwd check it and StubServer.smsCode reads it,
			// whereas a real sign-up service delivers the code to the phone.
			System.out.println("[stub] SMS code for " + phone + ": " + code);
			return new MRet(0, "验证码已发送");
		});
		m.put("MRegist", q -> {
			String phone = q.need("phone");
			if (!q.need("code").equals(Db.SMS.get(phone))) {
				throw new Fail(1, "验证码错误");
			}
			if (Db.first("user", "phone", phone) != null) {
				throw new Fail(1, "该手机号已注册");
			}
			Rec parent = q.p("inviteCode") == null ? null : Db.get("user", q.p("inviteCode")); // the inviter's id, as 我的邀请码 shows it
			if (q.p("inviteCode") != null && parent == null) {
				throw new Fail(1, "邀请码无效");
			}
			Db.SMS.remove(phone);
			Rec u = Db.add("user", "phone", phone, "password", q.need("password"), "verify", UUID.randomUUID().toString(),
					"nickName", phone.substring(0, 3) + "****" + phone.substring(7), "headImg", img("head_new"), "sex", 0,
					"credit", 0, "creditCnt", 0, "money", "0.00", "parent", parent == null ? null : parent.s("id"));
			credit(u, 100, "注册赠送");
			return account(u);
		});
		m.put("MLogin", q -> {
			Rec u = Db.first("user", "phone", q.need("phone"));
			if (u == null || !u.s("password").equalsIgnoreCase(q.need("password"))) {
				throw new Fail(1, "用户名或密码错误");
			}
			return account(u);
		});
		m.put("MForgetPwd", q -> {
			String phone = q.need("mobile");
			Rec u = Db.first("user", "phone", phone);
			if (!q.need("code").equals(Db.SMS.get(phone)) || u == null) {
				throw new Fail(1, "验证码错误");
			}
			Db.SMS.remove(phone);
			u.set("password", q.need("password"));
			return new MRet(0, "密码已重置");
		});
		m.put("MOauthLogin", q -> {
			String key = q.need("type") + ":" + q.need("openId");
			Rec u = Db.first("user", "oauth", key);
			if (u == null) {
				u = Db.add("user", "oauth", key, "verify", UUID.randomUUID().toString(), "headImg", img("head_new"), "sex", 0,
						"credit", 0, "creditCnt", 0, "money", "0.00");
				u.set("nickName", "用户" + u.s("id"));
			}
			return account(u);
		});
		m.put("MGetUserInfo", q -> user(q.user()));
		m.put("MUpdateUser", q -> {
			Rec u = q.user();
			if (q.p("nickName") != null) {
				u.set("nickName", q.p("nickName"));
			}
			if (q.p("sex") != null) {
				u.set("sex", q.i(0, "sex"));
			}
			String head = q.p("headImg");
			if (head != null) {
				u.set("headImg", head.startsWith("http") ? head : img(head));
			}
			return user(u);
		});
		m.put("MUploadFile", q -> {
			q.user();
			MFileList files = (MFileList) q.body;
			if (files == null || files.file.isEmpty() || files.file.get(0).file == null) {
				throw new Fail(1, "没有文件");
			}
			String id = "up" + UUID.randomUUID().toString().substring(0, 8);
			MFile f = files.file.get(0);
			Db.UPLOADS.put(id, f.file.toByteArray());
			return new MRet(1, id);
		});

		// city and home
		m.put("MCityMatch", q -> {
			String name = q.p("city");
			for (Rec c : t("city")) {
				if (name != null && (name.contains(c.s("name")) || c.s("name").contains(name))) {
					return new MRet(0, c.s("code") + "," + c.s("name"));
				}
			}
			return new MRet(1, "0,全国");
		});
		m.put("MCityList", q -> {
			MCityList r = new MCityList();
			r.list = Db.msgs(MCity.class, q.page(t("city")));
			return r;
		});
		m.put("MModuleList", q -> {
			MModuleList r = new MModuleList();
			r.list = Db.msgs(MModule.class, t("module"));
			return r;
		});
		m.put("MFocusList", q -> {
			MFocusList r = new MFocusList();
			r.list = Db.msgs(MFocus.class, where("focus", "position", q.need("type")));
			return r;
		});
		m.put("MHasNews", q -> {
			Rec u = q.userOrNull();
			return new MRet(u != null && notices(u, null).stream().anyMatch(n -> !read(u, n)) ? 1 : 0, null);
		});
		m.put("MNotifyList", q -> {
			Rec u = q.user();
			List<Rec> l = q.page(Db.sorted(notices(u, q.p("type")), desc("createTime")));
			MNotifyList r = new MNotifyList();
			r.list = new ArrayList<MNotify>();
			for (Rec n : l) {
				MNotify x = msg(MNotify.class, n);
				x.isRead = read(u, n) ? 1 : 0;
				r.list.add(x);
				if (!read(u, n)) {
					Db.add("read", "user", u.s("id"), "notify", n.s("id"));
				}
			}
			return r;
		});
		m.put("MSysParamByCode", q -> new MRet(0, firstNeed("sysparam", "code", q.need("code")).s("value")));

		// catalogue
		m.put("MCategoryList", q -> {
			MCategoryList r = new MCategoryList();
			r.list = new ArrayList<MCategory>();
			String parent = q.p("parent");
			if (parent == null) {
				for (Rec c : cates(null)) {
					r.list.add(category(c, where("brand", "cate", c.s("id")), "trademark"));
				}
			} else {
				Rec p = need("cate", parent);
				r.themeImg = p.s("themeImg");
				r.themeId = p.s("themeId");
				for (Rec c : cates(parent)) {
					r.list.add(category(c, cates(c.s("id")), "cateCode"));
				}
			}
			return r;
		});
		m.put("MGoodsList", q -> {
			String cate = q.p("cateCode"), key = q.p("keyword"), brand = q.p("trademark");
			boolean hot = q.i(0, "type") == 1;
			return minis(q, sortGoods(goods(g -> (!hot || g.is("hot", "1")) && (cate == null || inCate(g, cate))
					&& (key == null || g.s("title").contains(key) || g.s("remark").contains(key))
					&& (brand == null || g.is("trademark", brand))), q.i(1, "sortType")), null);
		});
		m.put("MGoodsDetail", q -> {
			Rec g = need("goods", q.need("id")).add("viewCnt", 1);
			MScGoods r = msg(MScGoods.class, g);
			r.store = msg(MScStore.class, need("store", g.s("storeId")));
			r.isCollect = collected(q.userOrNull(), "1", g.s("id")) ? 1 : 0;
			r.source = g.s("source") == null ? 1 : g.i("source"); // 1 plain goods, 2 VIP goods
			r.type = g.s("type") == null ? 1 : g.i("type"); // 1 goods to deliver, 2 virtual goods
			r.sn = new ArrayList<MScSn>();
			for (Rec s : where("spec", "goods", g.s("id"))) {
				MScSn sn = msg(MScSn.class, s);
				sn.sons = Db.msgs(MScSnSon.class, where("specval", "spec", s.s("id")));
				r.sn.add(sn);
			}
			r.pl = Db.msgs(MScPriceList.class, where("gprice", "goods", g.s("id")));
			r.tag = Db.msgs(MScSnSon.class, where("gtag", "goods", g.s("id")));
			return r;
		});
		m.put("MCommentList", q -> {
			MGoodsCommentList r = new MGoodsCommentList();
			r.list = Db.msgs(MGoodsComment.class, q.page(Db.sorted(where("comment", "goods", need("goods", q.need("id")).s("id")), desc("time"))));
			return r;
		});
		m.put("MGuessGoodsList", q -> {
			Rec g = need("goods", q.need("id"));
			String c2 = need("cate", g.s("cateCode")).s("parent");
			List<Rec> l = goods(x -> x != g && inCate(x, c2));
			for (Rec x : goods(x -> x != g && x.is("hot", "1"))) {
				if (l.size() < 6 && !l.contains(x)) {
					l.add(x);
				}
			}
			return minis(q, l, null);
		});
		m.put("MCateActList", q -> acts(q, "kind", "topic"));
		m.put("MCateGoodsList", q -> {
			Rec a = need("act", q.need("id"));
			return minis(q, a.s("cateCode") == null ? actGoods(a) : goods(g -> inCate(g, a.s("cateCode"))), a);
		});
		m.put("MActGoodsList", q -> {
			Rec a = need("act", q.need("id"));
			return minis(q, actGoods(a), a);
		});
		m.put("MDayNewGoodsList", q -> minis(q, Db.sorted(goods(g -> g.is("isNew", "1")), desc("time")), null));
		m.put("MDaySaleGoodsList", q -> {
			String cate = q.p("cateCode");
			return minis(q, goods(g -> g.is("daySale", "1") && (cate == null || inCate(g, cate))), null);
		});
		m.put("MDaySalePrice", q -> {
			MCategoryList r = new MCategoryList();
			r.list = new ArrayList<MCategory>();
			for (Rec c : cates(null)) {
				MCategory x = msg(MCategory.class, c);
				x.count = goods(g -> g.is("daySale", "1") && inCate(g, c.s("id"))).size();
				if (x.count > 0) {
					r.list.add(x);
				}
			}
			return r;
		});
		m.put("MQuickShopping", q -> quickShopping());
		m.put("MQuickGoodsList", q -> {
			sessions();
			Rec s = Db.first("quick", "title", q.p("type"));
			return minis(q, goods(g -> s != null && g.is("quick", s.s("id"))), null);
		});
		m.put("MRebateGoodsList", q -> {
			// The rebate zone's buttons send 5 for sales and 2 for newest.
			List<Rec> l = goods(g -> g.d("rebate") > 0);
			int sort = q.i(1, "sortType");
			return minis(q, sort == 2 ? Db.sorted(l, desc("time")) : sortGoods(l, sort == 5 ? 2 : sort), null);
		});
		m.put("MVipActList", q -> acts(q, "kind", "vip"));
		m.put("MVipGoodsList", q -> {
			Rec a = need("act", q.need("id"));
			return minis(q, actGoods(a), a);
		});

		// stores
		m.put("MStoreDetail", q -> store(need("store", q.need("id")), q));
		m.put("MStoreGoodsList", q -> {
			Rec s = need("store", q.need("id"));
			String cate = q.p("cateCode"), key = q.p("keyword");
			boolean fresh = q.i(0, "type") == 2;
			return minis(q, sortGoods(goods(g -> g.is("storeId", s.s("id")) && (!fresh || g.is("isNew", "1"))
					&& (cate == null || inCate(g, cate)) && (key == null || g.s("title").contains(key))), q.i(1, "sortOrder")), null);
		});
		m.put("MStoreRecommendGoods", q -> minis(q, goods(g -> g.is("storeId", need("store", q.need("id")).s("id")) && g.is("recommend", "1")), null));
		m.put("MStoreCategoryList", q -> {
			String sid = q.p("id");
			MCategoryList r = new MCategoryList();
			r.list = new ArrayList<MCategory>();
			for (Rec c2 : t("cate")) {
				if (c2.s("parent") != null && need("cate", c2.s("parent")).s("parent") == null) {
					List<Rec> sons = new ArrayList<Rec>();
					for (Rec c3 : cates(c2.s("id"))) {
						if (!goods(g -> inCate(g, c3.s("id")) && (sid == null || g.is("storeId", sid))).isEmpty()) {
							sons.add(c3);
						}
					}
					if (!sons.isEmpty()) {
						r.list.add(category(c2, sons, "cateCode"));
					}
				}
			}
			return r;
		});
		m.put("MStoreAct", q -> storeActs(need("store", q.need("id")).s("id")));
		m.put("MStoreTicketList", q -> {
			MCouponList r = Mine.coupons(q.page(where("coupon", "storeId", need("store", q.need("id")).s("id"))));
			r.list.forEach(c -> c.styleParam = c.img); // the store's coupon strip shows each coupon's picture
			return r;
		});
		m.put("MNearStoreList", q -> {
			String cate = q.p("cateCode");
			List<Rec> l = new ArrayList<Rec>();
			for (Rec s : t("store")) {
				Rec sc = Db.get("shopcate", s.s("shopcate"));
				if ((cate == null || s.is("shopcate", cate) || sc != null && sc.is("parent", cate)) && (q.p("lat") == null || km(s, q) < 50)) {
					l.add(s);
				}
			}
			int sort = q.i(1, "sortType");
			Comparator<Rec> c = sort == 2 ? (a, b) -> storeSales(b) - storeSales(a)
					: sort == 3 ? (a, b) -> Double.compare(storeScore(b), storeScore(a)) : (a, b) -> Double.compare(km(a, q), km(b, q));
			return stores(q, Db.sorted(l, c));
		});
		m.put("MShopCategoryList", q -> {
			MShopCateList r = new MShopCateList();
			r.list = new ArrayList<MCategory>();
			for (Rec c : cates("shopcate", null)) {
				MCategory x = msg(MCategory.class, c);
				x.sons = new ArrayList<MCate>();
				x.count = 0;
				for (Rec s : cates("shopcate", c.s("id"))) {
					MCate y = msg(MCate.class, s);
					y.count = where("store", "shopcate", s.s("id")).size();
					x.count += y.count;
					x.sons.add(y);
				}
				r.list.add(x);
			}
			return r;
		});
		m.put("MSearchStore", q -> {
			String key = q.need("keyword");
			List<Rec> l = new ArrayList<Rec>(t("store"));
			l.removeIf(s -> !s.s("title").contains(key) && !s.s("remark").contains(key));
			return stores(q, l);
		});
		m.put("MRecommendStoreList", q -> stores(q, q.i(1, "type") == 1 ? where("store", "recommend", "1") : t("store")));

		// news and feedback
		m.put("MNewsCateList", q -> {
			MNewsCateList r = new MNewsCateList();
			r.list = Db.msgs(MNewsCate.class, t("newscate"));
			return r;
		});
		m.put("MNewsList", q -> {
			String cate = q.p("cateId");
			List<Rec> l = cate == null ? t("news") : where("news", "cate", cate);
			MNewsList r = new MNewsList();
			r.list = new ArrayList<MNews>();
			for (Rec n : q.page(Db.sorted(l, desc("time")))) {
				MNews x = msg(MNews.class, n);
				x.commentCnt = where("newscomment", "news", n.s("id")).size();
				r.list.add(x);
			}
			return r;
		});
		m.put("MNewsDetail", q -> new MRet(0, "/news/" + need("news", q.need("id")).add("readCnt", 1).s("id")));
		m.put("MNewsCommentList", q -> {
			MNewsCommentList r = new MNewsCommentList();
			r.list = Db.msgs(MNewsComment.class, q.page(Db.sorted(where("newscomment", "news", need("news", q.need("id")).s("id")), desc("time"))));
			return r;
		});
		m.put("MAddNewsComment", q -> {
			Rec u = q.user(), n = need("news", q.need("id"));
			Db.add("newscomment", "news", n.s("id"), "nickName", u.s("nickName"), "headImg", u.s("headImg"), "time", Db.now(), "content", q.need("content"));
			return new MRet(0, "评论成功");
		});
		m.put("MFeedback", q -> {
			Rec u = q.userOrNull();
			Db.add("feedback", "user", u == null ? null : u.s("id"), "content", q.need("content"), "time", Db.now());
			return new MRet(0, "谢谢您的反馈意见");
		});
	}

	// ---- shared builders

	static String img(String name) {
		return StubServer.BASE + "img/" + name + ".png";
	}

	static MAccount account(Rec u) {
		return new MAccount(u.s("id"), u.s("verify"));
	}

	static MUser user(Rec u) {
		MUser r = msg(MUser.class, u);
		int cnt = u.i("creditCnt"), vip = 0;
		while (vip < LEVELS.length && cnt >= LEVELS[vip]) {
			vip++;
		}
		r.vip = vip;
		r.nextLevelCredit = vip < LEVELS.length ? LEVELS[vip] - cnt : 0;
		r.isSign = Db.where("sign", "user", u.s("id"), "date", Db.today()).isEmpty() ? 0 : 1;
		return r;
	}

	/** Adds (or with n < 0 spends) points and logs it. */
	static void credit(Rec u, int n, String title) {
		u.add("credit", n);
		if (n > 0) {
			u.add("creditCnt", n);
		}
		Db.add("creditlog", "user", u.s("id"), "title", title, "time", Db.now(), "type", n >= 0 ? 1 : 2, "credit", Math.abs(n));
	}

	static Rec firstNeed(String kind, String k, String v) {
		Rec r = Db.first(kind, k, v);
		if (r == null) {
			throw new Fail(1, "找不到 " + v);
		}
		return r;
	}

	static Comparator<Rec> desc(String k) {
		return (a, b) -> String.valueOf(b.s(k)).compareTo(String.valueOf(a.s(k)));
	}

	/** The goods p takes. VIP goods (source 2) are listed in their VIP areas alone. */
	static List<Rec> goods(Predicate<Rec> p) {
		List<Rec> l = new ArrayList<Rec>();
		for (Rec g : t("goods")) {
			if (!g.is("source", "2") && p.test(g)) {
				l.add(g);
			}
		}
		return l;
	}

	/** Whether the goods is in that category or below it. */
	static boolean inCate(Rec g, String cate) {
		for (Rec c = Db.get("cate", g.s("cateCode")); c != null; c = Db.get("cate", c.s("parent"))) {
			if (c.is("id", cate)) {
				return true;
			}
		}
		return false;
	}

	/** 1 as listed, 2 sales, 3 price up, 4 price down, 5 rebate. */
	static List<Rec> sortGoods(List<Rec> l, int sort) {
		switch (sort) {
		case 2:
			return Db.sorted(l, (a, b) -> b.i("sellCnt") - a.i("sellCnt"));
		case 3:
			return Db.sorted(l, (a, b) -> Double.compare(a.d("price"), b.d("price")));
		case 4:
			return Db.sorted(l, (a, b) -> Double.compare(b.d("price"), a.d("price")));
		case 5:
			return Db.sorted(l, (a, b) -> Double.compare(b.d("rebate"), a.d("rebate")));
		default:
			return l;
		}
	}

	static MMiniGoods mini(Rec g) {
		MMiniGoods m = msg(MMiniGoods.class, g);
		m.logo = g.s("img");
		m.storeName = need("store", g.s("storeId")).s("title");
		m.allCnt = g.i("total") + g.i("sellCnt");
		return m;
	}

	static MMiniGoodsList minis(Req q, List<Rec> goods, Rec act) {
		MMiniGoodsList r = new MMiniGoodsList();
		r.list = new ArrayList<MMiniGoods>();
		for (Rec g : q.page(goods)) {
			r.list.add(mini(g));
		}
		r.act = act == null ? null : act(act, new ArrayList<Rec>());
		return r;
	}

	static List<Rec> actGoods(Rec a) {
		String id = a.s("id");
		if (a.is("kind", "vip")) {
			List<Rec> l = new ArrayList<Rec>();
			for (Rec g : t("goods")) {
				if (Db.split(g.s("vip")).contains(id)) {
					l.add(g);
				}
			}
			return l;
		}
		return goods(g -> Db.split(g.s("acts")).contains(id) || a.s("cateCode") != null && inCate(g, a.s("cateCode")));
	}

	static MAct act(Rec a, List<Rec> goods) {
		MAct r = msg(MAct.class, a);
		r.list = new ArrayList<MMiniGoods>();
		for (Rec g : goods) {
			r.list.add(mini(g));
		}
		return r;
	}

	/** A store's activities (MStore.actCnt counts them): its own, and the topics that hold its goods, each with the store's goods. */
	static MActList storeActs(String id) {
		MActList r = new MActList();
		r.list = new ArrayList<MAct>();
		for (Rec a : t("act")) {
			List<Rec> l = actGoods(a);
			l.removeIf(g -> !g.is("storeId", id));
			if (a.is("store", id) || a.is("kind", "topic") && !l.isEmpty()) {
				r.list.add(act(a, l));
			}
		}
		return r;
	}

	static MActList acts(Req q, String k, String v) {
		MActList r = new MActList();
		r.list = new ArrayList<MAct>();
		for (Rec a : q.page(where("act", k, v))) {
			List<Rec> l = actGoods(a);
			r.list.add(act(a, l.subList(0, Math.min(4, l.size()))));
		}
		return r;
	}

	static List<Rec> cates(String parent) {
		return cates("cate", parent);
	}

	static List<Rec> cates(String kind, String parent) {
		List<Rec> l = new ArrayList<Rec>();
		for (Rec c : t(kind)) {
			if (parent == null ? c.s("parent") == null : c.is("parent", parent)) {
				l.add(c);
			}
		}
		return l;
	}

	/** A category with its sons (sub-categories, or brands when key is trademark) and goods counts. */
	static MCategory category(Rec c, List<Rec> sons, String key) {
		MCategory x = msg(MCategory.class, c);
		x.count = goods(g -> inCate(g, c.s("id"))).size();
		x.sons = new ArrayList<MCate>();
		for (Rec s : sons) {
			MCate y = msg(MCate.class, s);
			y.count = key.equals("trademark") ? goods(g -> g.is("trademark", s.s("id"))).size() : goods(g -> inCate(g, s.s("id"))).size();
			x.sons.add(y);
		}
		return x;
	}

	static boolean collected(Rec u, String type, String id) {
		return u != null && !where("collect", "user", u.s("id"), "type", type, "target", id).isEmpty();
	}

	static List<Rec> notices(Rec u, String type) {
		List<Rec> l = new ArrayList<Rec>();
		for (Rec n : t("notify")) {
			if ((n.s("user") == null || n.is("user", u.s("id"))) && (type == null || n.is("type", type))) {
				l.add(n);
			}
		}
		return l;
	}

	static boolean read(Rec u, Rec n) {
		return !where("read", "user", u.s("id"), "notify", n.s("id")).isEmpty();
	}

	/** The flash-sale sessions, titled with their starting hour: the current hour plus their offset. */
	static List<Rec> sessions() {
		for (Rec x : t("quick")) {
			x.set("title", (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + x.i("offset")) % 24);
		}
		return t("quick");
	}

	/** Sessions start at their hour: the first title is the running or next one; seconds < 0 is time into it. */
	static MQuickShopping quickShopping() {
		Calendar c = Calendar.getInstance();
		int now = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
		List<Rec> s = sessions();
		int first = 0, day = 86400;
		while (first < s.size() && now >= s.get(first).i("title") * 3600 + s.get(first).i("minutes") * 60) {
			first++;
		}
		if (first == s.size()) {
			first = 0;
		} else {
			day = 0;
		}
		MQuickShopping r = new MQuickShopping();
		r.title = new ArrayList<String>();
		for (int i = 0; i < s.size(); i++) {
			r.title.add(s.get((first + i) % s.size()).s("title"));
		}
		r.minutes = s.get(first).i("minutes");
		r.seconds = s.get(first).i("title") * 3600 + day - now;
		r.imgs = new ArrayList<String>();
		List<Rec> quick = goods(g -> g.s("quick") != null);
		for (Rec g : quick.size() < 4 ? new ArrayList<Rec>() : quick.subList(0, 4)) {
			r.imgs.add(g.s("img"));
		}
		r.focus = Db.msgs(MQuickFocus.class, where("focus", "position", "31"));
		return r;
	}

	/** A store as MStore: its counts, top goods, and for the request's user/location collect state and distance. */
	static MStore store(Rec s, Req q) {
		MStore r = msg(MStore.class, s);
		String id = s.s("id");
		List<Rec> gs = sortGoods(goods(g -> g.is("storeId", id)), 2);
		r.goodsCnt = gs.size();
		r.newCnt = goods(g -> g.is("storeId", id) && g.is("isNew", "1")).size();
		r.actCnt = storeActs(id).list.size();
		r.tops = new ArrayList<MTopGoods>();
		for (Rec g : gs.subList(0, Math.min(3, gs.size()))) {
			r.tops.add(new MTopGoods(g.s("id"), g.s("title"), g.s("img"), g.s("price")));
		}
		Rec u = q.userOrNull();
		r.isCollect = collected(u, "2", id) ? 1 : 0;
		List<Rec> seller = u == null ? null : where("seller", "user", u.s("id"), "store", id);
		r.sellerState = u == null ? -1 : seller.isEmpty() ? 0 : seller.get(0).i("state") == 0 ? 2 : 1;
		r.sonCnt = u == null ? 0 : where("user", "parent", u.s("id")).size();
		if (r.qrMsg == null) {
			r.qrMsg = StubServer.BASE + "share/store/" + id;
		}
		if (q.p("lat") != null) {
			double km = km(s, q);
			r.distance = km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
		}
		return r;
	}

	static MStoreList stores(Req q, List<Rec> l) {
		MStoreList r = new MStoreList();
		r.list = new ArrayList<MStore>();
		for (Rec s : q.page(l)) {
			r.list.add(store(s, q));
		}
		return r;
	}

	static double km(Rec s, Req q) {
		if (q.p("lat") == null || q.p("lng") == null) {
			return 0;
		}
		double la1 = Math.toRadians(s.d("lat")), la2 = Math.toRadians(Double.parseDouble(q.p("lat")));
		double dl = Math.toRadians(s.d("lng") - Double.parseDouble(q.p("lng")));
		double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	static int storeSales(Rec s) {
		int n = 0;
		for (Rec g : where("goods", "storeId", s.s("id"))) {
			n += g.i("sellCnt");
		}
		return n;
	}

	static double storeScore(Rec s) {
		double sum = 0;
		int n = 0;
		for (Rec g : where("goods", "storeId", s.s("id"))) {
			for (Rec c : where("comment", "goods", g.s("id"))) {
				sum += c.d("score");
				n++;
			}
		}
		return n == 0 ? 0 : sum / n;
	}
}
