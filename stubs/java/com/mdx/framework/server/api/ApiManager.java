// Stand-in for the mdx UI/request framework's ApiManager (the framework is served by no registry).
package com.mdx.framework.server.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.config.ApiConfig;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends request batches to the server (POST {base}api/{name}?params, one HTTP request per UpdateOne, in order, on a
 * daemon thread) and hands each answer back on the main thread.
 */
public class ApiManager {

	/** Receives the answer of a request sent with load(...), on the main thread. */
	public interface Callback {
		void onSon(Son son);
	}

	private static final Wire WIRE = new Wire();
	private static final Map<Activity, ProgressDialog> DIALOGS = new WeakHashMap<Activity, ProgressDialog>();
	private static final Map<Activity, Integer> RUNNING = new WeakHashMap<Activity, Integer>();
	private static final ExecutorService NET = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "mdx-api");
			t.setDaemon(true);
			return t;
		}
	});

	/** One request with its sub-requests, fixed on the calling thread. */
	private static final class Req {
		UpdateOne one;
		String method;
		boolean paged;
		long page;
		long pageSize;
		final List<Req> subs = new ArrayList<Req>();
	}

	/** Sends ones and calls back the public method each one's ApiUpdate names on parent: (X, Son) or (Son). */
	public static void Load(final Context context, final Object parent, UpdateOne[] ones) {
		final List<Req> reqs = new ArrayList<Req>();
		for (UpdateOne one : ones) {
			ApiUpdate api = one.getApi();
			boolean paged = api != null && api.hasPage();
			reqs.add(req(one, paged, paged ? api.getPage() : 1, paged ? api.getPageSize() : 0, true));
		}
		boolean loading = parent instanceof MFragment && ((MFragment) parent).LoadingShow
				|| parent instanceof MActivity && ((MActivity) parent).LoadingShow;
		send(context, reqs, loading, new Callback() {
			int i;

			@Override
			public void onSon(Son son) {
				dispatch(context, parent, reqs.get(i++).method, son);
			}
		});
	}

	/**
	 * Sends one paged request (page and pageSize added, the OnApiInitListener of its ApiUpdate asked with page) and
	 * hands its Son, with the sub-answers in son.sons, to callback on the main thread. A failed request without a
	 * body also shows its error text as a toast.
	 */
	public static void load(final Context context, UpdateOne one, long page, long pageSize, final Callback callback) {
		List<Req> reqs = new ArrayList<Req>();
		reqs.add(req(one, true, page, pageSize, true));
		send(context, reqs, false, new Callback() {
			@Override
			public void onSon(Son son) {
				if (son.error != 0 && son.build == null) {
					toast(context, son);
				}
				callback.onSon(son);
			}
		});
	}

	private static Req req(UpdateOne one, boolean paged, long page, long pageSize, boolean withSubs) {
		Req r = new Req();
		r.one = one;
		ApiUpdate api = one.getApi();
		r.method = api == null ? null : api.getMethod();
		r.paged = paged;
		r.page = page;
		r.pageSize = pageSize;
		if (withSubs && api != null && api.getOnApiInitListener() != null) {
			ApiUpdate[] extra = api.getOnApiInitListener().onApiInitListener(page, one);
			if (extra != null) {
				for (ApiUpdate a : extra) {
					UpdateOne o = a.getUpdateOne();
					r.subs.add(req(o, a.hasPage(), a.getPage(), a.getPageSize(), false));
				}
			}
		}
		return r;
	}

	private static void send(Context context, final List<Req> reqs, boolean loading, final Callback each) {
		Context app = context != null ? context.getApplicationContext() : Frame.getContext();
		final String base = ApiConfig.getUrl();
		final String verify = app == null ? null
				: PreferenceManager.getDefaultSharedPreferences(app).getString("verify", null);
		loading |= context instanceof MActivity && ((MActivity) context).LoadingShow;
		final Activity shown = loading && context instanceof Activity && !((Activity) context).isFinishing()
				&& Looper.myLooper() == Looper.getMainLooper() ? (Activity) context : null;
		if (shown != null) {
			begin(shown);
		}
		NET.execute(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < reqs.size(); i++) {
					final Son son = request(base, verify, reqs.get(i));
					final boolean last = i == reqs.size() - 1;
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							try {
								each.onSon(son);
							} finally {
								if (last && shown != null) {
									end(shown);
								}
							}
						}
					});
				}
			}
		});
	}

	private static Son request(String base, String verify, Req r) {
		Son son = new Son(r.one);
		try {
			StringBuilder q = new StringBuilder();
			if (r.one.params != null) {
				for (String[] p : r.one.params) {
					if (p != null && p.length > 1 && p[0] != null && p[1] != null) {
						param(q, p[0], p[1]);
					}
				}
			}
			if (verify != null) {
				param(q, "verify", verify);
			}
			if (r.paged) {
				param(q, "page", String.valueOf(r.page));
				param(q, "pageSize", String.valueOf(r.pageSize));
			}
			String url = (base.endsWith("/") ? base : base + "/") + "api/" + r.one.name + (q.length() > 0 ? "?" + q : "");
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(10000);
			c.setReadTimeout(30000);
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			byte[] body = new byte[0];
			if (r.one.body instanceof Message) {
				body = ((Message) r.one.body).toByteArray();
				c.setRequestProperty("X-Body-Class", r.one.body.getClass().getName());
			}
			c.setFixedLengthStreamingMode(body.length);
			OutputStream os = c.getOutputStream();
			os.write(body);
			os.close();
			int code = c.getResponseCode();
			byte[] bytes = readAll(code >= 400 ? c.getErrorStream() : c.getInputStream());
			if (code != 200) {
				son.error = code;
				son.errorMsg = "服务器错误 " + code;
			} else {
				String e = c.getHeaderField("X-Error");
				son.error = e == null ? 0 : Integer.parseInt(e.trim());
				String m = c.getHeaderField("X-Error-Msg");
				son.errorMsg = m == null ? null : URLDecoder.decode(m, "UTF-8");
				String cls = c.getHeaderField("X-Message-Class");
				if (cls != null) {
					Class<? extends Message> mc = Class.forName(cls, true, ApiManager.class.getClassLoader())
							.asSubclass(Message.class);
					son.build = WIRE.parseFrom(bytes, mc);
				}
			}
			c.disconnect();
		} catch (Exception e) {
			son.error = -1;
			son.errorMsg = "网络错误";
		}
		for (Req s : r.subs) {
			son.sons.add(request(base, verify, s));
		}
		return son;
	}

	private static void param(StringBuilder q, String k, String v) throws java.io.UnsupportedEncodingException {
		if (q.length() > 0) {
			q.append('&');
		}
		q.append(URLEncoder.encode(k, "UTF-8")).append('=').append(URLEncoder.encode(v, "UTF-8"));
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in == null) {
			return out.toByteArray();
		}
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/** Calls parent's public method named method: (X, Son) always, X = build or null; (Son) only with a body. */
	private static void dispatch(Context context, Object parent, String method, Son son) {
		if (son.error != 0 && son.build == null) {
			toast(context, son);
		}
		if (parent == null || method == null) {
			return;
		}
		for (Method m : parent.getClass().getMethods()) {
			if (!m.getName().equals(method)) {
				continue;
			}
			Class<?>[] t = m.getParameterTypes();
			try {
				if (t.length == 2 && t[1] == Son.class) {
					m.invoke(parent, t[0].isInstance(son.build) ? son.build : null, son);
					return;
				}
				if (t.length == 1 && t[0] == Son.class) {
					if (son.build != null) {
						m.invoke(parent, son);
					}
					return;
				}
			} catch (InvocationTargetException e) {
				Throwable c = e.getCause();
				if (c instanceof Error) {
					throw (Error) c;
				}
				throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static void toast(Context context, Son son) {
		Context c = context != null ? context.getApplicationContext() : Frame.getContext();
		if (c != null) {
			String msg = son.errorMsg == null || son.errorMsg.length() == 0 ? "请求失败" : son.errorMsg;
			Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
		}
	}

	/** Shows the progress dialog of a, or counts one more request under the one shown. */
	private static void begin(Activity a) {
		Integer n = RUNNING.get(a);
		RUNNING.put(a, n == null ? 1 : n + 1);
		if (n == null) {
			ProgressDialog d = new ProgressDialog(a);
			d.setMessage("加载中...");
			d.setCancelable(true);
			d.show();
			DIALOGS.put(a, d);
		}
	}

	private static void end(Activity a) {
		Integer n = RUNNING.get(a);
		if (n == null) {
			return;
		}
		if (n > 1) {
			RUNNING.put(a, n - 1);
			return;
		}
		RUNNING.remove(a);
		ProgressDialog d = DIALOGS.remove(a);
		try {
			d.dismiss();
		} catch (RuntimeException e) {
			// the window of a is gone already
		}
	}
}
