// Stand-in for the backend's store: in-memory tables seeded from seed.txt, with small helpers for the handlers.
package stub.server;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Tables of records (string maps) by kind; seed lines read "kind | key=value | key=value ...". */
final class Db {

	static final Map<String, List<Rec>> TABLES = new HashMap<String, List<Rec>>();
	static final Map<String, String> SMS = new HashMap<String, String>();
	static final Map<String, byte[]> UPLOADS = new HashMap<String, byte[]>();
	private static int nextId;

	/** One record: a map of string fields. */
	static class Rec extends LinkedHashMap<String, String> {
		String s(String k) {
			return get(k);
		}

		int i(String k) {
			String v = get(k);
			return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
		}

		double d(String k) {
			String v = get(k);
			return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
		}

		boolean is(String k, String v) {
			return v != null && v.equals(get(k));
		}

		Rec set(String k, Object v) {
			if (v == null) {
				remove(k);
			} else {
				put(k, String.valueOf(v));
			}
			return this;
		}

		Rec add(String k, int n) {
			return set(k, i(k) + n);
		}
	}

	static synchronized void load() {
		TABLES.clear();
		SMS.clear();
		UPLOADS.clear();
		nextId = 1000;
		try (InputStream in = StubServer.class.getResourceAsStream("seed.txt")) {
			BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String line; (line = r.readLine()) != null;) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				String[] parts = line.split("\\|");
				Rec rec = new Rec();
				for (int i = 1; i < parts.length; i++) {
					String kv = parts[i].trim();
					int eq = kv.indexOf('=');
					rec.put(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim().replace("{base}", StubServer.BASE));
				}
				t(parts[0].trim()).add(rec);
			}
		} catch (Exception e) {
			throw new RuntimeException("seed.txt", e);
		}
	}

	static List<Rec> t(String kind) {
		List<Rec> l = TABLES.get(kind);
		if (l == null) {
			TABLES.put(kind, l = new ArrayList<Rec>());
		}
		return l;
	}

	static Rec get(String kind, String id) {
		return id == null ? null : first(kind, "id", id);
	}

	/** The record of that id; none is an error. */
	static Rec need(String kind, String id) {
		Rec r = get(kind, id);
		if (r == null) {
			throw new StubServer.Fail(1, "找不到 " + kind + " " + id);
		}
		return r;
	}

	static Rec first(String kind, String k, String v) {
		for (Rec r : t(kind)) {
			if (r.is(k, v)) {
				return r;
			}
		}
		return null;
	}

	/** Records whose fields equal the given key/value pairs. */
	static List<Rec> where(String kind, String... kv) {
		List<Rec> out = new ArrayList<Rec>();
		for (Rec r : t(kind)) {
			boolean ok = true;
			for (int i = 0; i < kv.length; i += 2) {
				ok &= r.is(kv[i], kv[i + 1]);
			}
			if (ok) {
				out.add(r);
			}
		}
		return out;
	}

	/** Adds a record made of key/value pairs; it gets a fresh id when none is given. */
	static Rec add(String kind, Object... kv) {
		Rec r = new Rec();
		r.put("id", kind + (++nextId));
		for (int i = 0; i < kv.length; i += 2) {
			r.set((String) kv[i], kv[i + 1]);
		}
		t(kind).add(r);
		return r;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String today() {
		return now().substring(0, 10);
	}

	static String money(double d) {
		return String.format("%.2f", d);
	}

	static List<String> split(String s) {
		return s == null || s.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(s.split(",")));
	}

	static <T> List<T> sorted(List<T> l, Comparator<T> c) {
		List<T> out = new ArrayList<T>(l);
		Collections.sort(out, c);
		return out;
	}

	/** Sets the message's string, integer and string-list fields from the record's same-named keys. */
	static <M extends Message> M fill(M m, Map<String, String> r) {
		try {
			for (Field f : m.getClass().getFields()) {
				String v = r.get(f.getName());
				if (v == null || f.getAnnotation(ProtoField.class) == null) {
					continue;
				}
				if (f.getType() == String.class) {
					f.set(m, v);
				} else if (f.getType() == Integer.class) {
					f.set(m, v.isEmpty() ? 0 : (int) Double.parseDouble(v));
				} else if (f.getType() == List.class && f.getAnnotation(ProtoField.class).type() == Message.Datatype.STRING) {
					f.set(m, split(v));
				}
			}
			return m;
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** A new message of that class filled from the record. */
	static <M extends Message> M msg(Class<M> c, Map<String, String> r) {
		try {
			return fill(c.newInstance(), r);
		} catch (InstantiationException | IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	static <M extends Message> List<M> msgs(Class<M> c, List<Rec> rs) {
		List<M> out = new ArrayList<M>();
		for (Rec r : rs) {
			out.add(msg(c, r));
		}
		return out;
	}
}
