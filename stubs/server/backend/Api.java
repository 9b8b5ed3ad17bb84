// Part of the stand-in for the app's backend, which can't be had: its state (seeded from
// /backend/seed.json, then kept in memory) and the endpoints of shared/server-api.md, each answer
// computed from that state in the shape the screens under src/main/java read. Numbers go out as
// strings. Not thread-safe by itself: Backend calls it under a lock.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class Api {
	static final int PAGE_SIZE = 10;
	/** int_intergral_types as stored; the screens filter with the words "rice" and "millet". */
	static final String RICE = "1";
	static final String MILLET = "2";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final String[] GOODS_KEYS = {"goo_id", "goo_name", "goo_headpic", "goo_integral", "goo_stock",
			"goo_detailed", "goo_state", "goo_addtime", "goo_browse_num"};

	/** A file part of a multipart request. */
	record Part(String filename, String type, byte[] data) {
	}

	/** One request: endpoint name, form fields, file parts, the caller's PHPSESSID (or null). */
	static final class Call {
		final String name;
		final Map<String, String> params;
		final Map<String, Part> files;
		final String session;
		/** Set by login: the session cookie to hand out. */
		String newSession;

		Call(String name, Map<String, String> params, Map<String, Part> files, String session) {
			this.name = name;
			this.params = params;
			this.files = files;
			this.session = session;
		}

		String p(String key) {
			String v = params.get(key);
			return v == null ? "" : v.trim();
		}
	}

	/** A refused call: its non-200 code and the Chinese message the screen shows. */
	private static final class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final String code;

		Fail(String code, String msg) {
			super(msg, null, false, false);
			this.code = code;
		}
	}

	private final JSONObject settings;
	private final JSONObject server;
	private final JSONObject rewards;
	private final List<JSONObject> users = new ArrayList<>();
	private final List<JSONObject> goods = new ArrayList<>();
	private final List<JSONObject> banners = new ArrayList<>();
	private final List<JSONObject> messages = new ArrayList<>();
	private final List<JSONObject> spreadPics = new ArrayList<>();
	/** Investments (cu_*), each with its returns, paid ("paid":"1") or due. */
	private final List<JSONObject> cases = new ArrayList<>();
	/** The point log (int_*): income and expense of rice and millet. */
	private final List<JSONObject> logs = new ArrayList<>();
	/** Withdrawals (for_*): for_type 1 balance, 2 millet. */
	private final List<JSONObject> forwards = new ArrayList<>();
	/** Referral rewards (det_*): to use_id, for det_source_id registering, through det_via_id (level 1 user). */
	private final List<JSONObject> details = new ArrayList<>();
	private final Map<String, String> sessions = new HashMap<>();
	/** phone|type → {code, expiry millis}. */
	private final Map<String, String[]> codes = new HashMap<>();
	/** The SMS gateway's sent messages: {phone, type, code}. */
	private final List<String[]> outbox = new ArrayList<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Map<String, Integer> lastIds = new HashMap<>();
	private final SecureRandom random = new SecureRandom();

	Api(JSONObject seed) throws JSONException {
		settings = seed.getJSONObject("settings");
		server = seed.getJSONObject("server");
		rewards = seed.getJSONObject("rewards");
		load(goods, seed.getJSONArray("goods"), "goo_id");
		load(banners, seed.getJSONArray("banners"), "ban_id");
		load(messages, seed.getJSONArray("messages"), "mes_id");
		load(spreadPics, seed.getJSONArray("spread_pics"), "sha_id");
		load(users, seed.getJSONArray("users"), "use_id");
		for (JSONObject u : users) {
			take(u, "cases", cases, "cu_id");
			take(u, "logs", logs, "int_id");
			take(u, "forwards", forwards, "for_id");
			if (u.optJSONArray("read") == null) {
				set(u, "read", new JSONArray());
			}
		}
		for (JSONObject cu : cases) {
			JSONArray returns = cu.getJSONArray("returns");
			for (int k = 0; k < returns.length(); k++) {
				seen("log_id", s(returns.getJSONObject(k), "log_id"));
			}
		}
		for (JSONObject u : users) {
			JSONObject parent = byPhone(s(u, "parent_phone"));
			u.remove("parent_phone");
			set(u, "parent_id", parent == null ? "" : s(parent, "use_id"));
			set(u, "use_qrcode_pic", qrcode(s(u, "use_phone")));
		}
	}

	// ---- read access for Backend ----

	String lastCode(String phone) {
		for (int k = outbox.size() - 1; k >= 0; k--) {
			if (outbox.get(k)[0].equals(phone)) {
				return outbox.get(k)[2];
			}
		}
		return null;
	}

	void setting(String key, String value) {
		set(settings, key, value);
	}

	JSONObject user(String phone) {
		return copy(byPhone(phone));
	}

	void setUser(String phone, String key, String value) {
		set(byPhone(phone), key, value);
	}

	JSONObject goods(String id) {
		return copy(find(goods, "goo_id", id));
	}

	void setGoods(String id, String key, String value) {
		set(find(goods, "goo_id", id), key, value);
	}

	void review(String forId, String state) {
		JSONObject f = set(find(forwards, "for_id", forId), "for_state", state);
		if ("1".equals(state)) {
			set(f, "for_reach_account_time", now());
		}
	}

	/** The bytes of a seeded page/picture or an upload at this path, or null. */
	byte[] file(String path) {
		String p = path.startsWith("/") ? path.substring(1) : path;
		if (p.isEmpty() || p.contains("..") || p.contains("\\") || p.endsWith("/")) {
			return null;
		}
		byte[] upload = uploads.get(p);
		if (upload != null) {
			return upload;
		}
		try (InputStream in = Api.class.getResourceAsStream("/backend/public/" + p)) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	// ---- endpoints ----

	JSONObject call(Call c) {
		try {
			return obj("code", "200", "msg", "请求成功", "result", dispatch(c));
		} catch (Fail f) {
			return obj("code", f.code, "msg", f.getMessage(), "result", new JSONObject());
		}
	}

	private JSONObject dispatch(Call c) {
		return switch (c.name) {
			case "sendCode" -> sendCode(c);
			case "register" -> register(c);
			case "login" -> login(c);
			case "updatePassword" -> updatePassword(c);
			case "userInfo" -> userInfo(c);
			case "updateUser" -> updateUser(c);
			case "upload" -> upload(c);
			case "getMiscellaneous" -> getMiscellaneous(c);
			case "homeBanner" -> obj("list", all(banners, b -> pick(b, "ban_id", "ban_pic", "ban_url")));
			case "goods" -> obj("list", page(filter(goods, g -> "1".equals(s(g, "goo_state"))), c, g -> pick(g, GOODS_KEYS)));
			case "goodsInfo" -> goodsInfo(c);
			case "getUserAddress" -> info(me(c).optJSONObject("address"));
			case "updateUserAddress" -> updateUserAddress(c);
			case "addOrder" -> addOrder(c);
			case "message" -> message(c);
			case "intPutExcDetailed" -> intPutExcDetailed(c);
			case "milletUpdate" -> milletUpdate(c);
			case "getUserBindBankCard" -> info(me(c).optJSONObject("card"));
			case "bindBankCard" -> bindBankCard(c);
			case "submitPutForward" -> submitPutForward(c);
			case "putForwardLog" -> putForwardLog(c);
			case "caseUser" -> caseUser(c);
			case "returnMoneyDetailed" -> returnMoneyDetailed(c);
			case "childrenUser" -> childrenUser(c);
			case "returnMilletDetailed" -> returnMilletDetailed(c);
			case "spreadPic" -> obj("list", all(spreadPics, p -> pick(p, "sha_id", "sha_pic")));
			case "getUserSharePic" -> obj("share_pic", s(me(c), "use_qrcode_pic"));
			default -> throw new Fail("404", "接口不存在");
		};
	}

	private JSONObject sendCode(Call c) {
		String phone = c.p("phone");
		String type = c.p("type");
		checkPhone(phone);
		boolean known = byPhone(phone) != null;
		switch (type) {
			case "1" -> {
				if (known) {
					throw fail("手机号已注册");
				}
			}
			case "2", "3" -> {
				if (!known) {
					throw fail("手机号未注册");
				}
			}
			case "4" -> {
			}
			default -> throw fail("验证码类型错误");
		}
		String code = String.format("%06d", random.nextInt(1_000_000));
		long ttl = Long.parseLong(server.optString("code_ttl_seconds", "600")) * 1000;
		codes.put(phone + "|" + type, new String[] {code, String.valueOf(System.currentTimeMillis() + ttl)});
		outbox.add(new String[] {phone, type, code});
		System.out.println("[sms] " + phone + " " + type + " " + code);
		return new JSONObject();
	}

	private JSONObject register(Call c) {
		String phone = c.p("phone");
		String password = c.p("password");
		String parentPhone = c.p("parent_phone");
		checkPhone(phone);
		if (password.isEmpty()) {
			throw fail("密码不能为空");
		}
		if (byPhone(phone) != null) {
			throw fail("手机号已注册");
		}
		JSONObject parent = parentPhone.isEmpty() ? null : byPhone(parentPhone);
		if (!parentPhone.isEmpty() && parent == null) {
			throw fail("邀请人不存在");
		}
		useCode(phone, "1", c.p("code"));
		JSONObject u = obj("use_id", nextId("use_id"), "use_phone", phone, "use_password", password,
				"use_headpic", server.optString("default_headpic"), "use_qrcode_pic", qrcode(phone),
				"use_rice", "0", "use_millet", "0", "use_money", "0.00",
				"parent_id", parent == null ? "" : s(parent, "use_id"), "use_addtime", now(), "read", new JSONArray());
		users.add(u);
		if (parent != null) {
			reward(parent, u, 1, s(u, "use_id"));
			JSONObject grand = find(users, "use_id", s(parent, "parent_id"));
			if (grand != null) {
				reward(grand, u, 2, s(parent, "use_id"));
			}
		}
		return obj("use_id", s(u, "use_id"));
	}

	private void reward(JSONObject to, JSONObject from, int level, String via) {
		int millet = Integer.parseInt(rewards.optString("level" + level, "0"));
		set(to, "use_millet", String.valueOf(num(to, "use_millet") + millet));
		String phone = s(from, "use_phone");
		log(to, "1", MILLET, "1", level == 1 ? "一级推荐奖励" : "二级推荐奖励", millet, s(from, "use_headpic"),
				String.valueOf(millet), "推荐用户" + phone.substring(0, 3) + "****" + phone.substring(7) + "注册");
		details.add(obj("det_id", nextId("det_id"), "use_id", s(to, "use_id"), "det_source_id", s(from, "use_id"),
				"det_via_id", via, "det_level", String.valueOf(level), "det_millet", String.valueOf(millet),
				"det_addtime", now()));
	}

	private JSONObject login(Call c) {
		String phone = c.p("phone");
		if (phone.isEmpty()) {
			throw fail("手机号码不能为空");
		}
		JSONObject u = byPhone(phone);
		if (u == null) {
			throw fail("手机号未注册");
		}
		if (!s(u, "use_password").equals(c.p("password"))) {
			throw fail("密码错误");
		}
		c.newSession = hex(16);
		sessions.put(c.newSession, s(u, "use_id"));
		return obj("user", userView(u));
	}

	/** type 1 (forgot password) checks the type-2 code, type 2 (reset) the type-3 code. */
	private JSONObject updatePassword(Call c) {
		String codeType = switch (c.p("type")) {
			case "1" -> "2";
			case "2" -> "3";
			default -> throw fail("参数错误");
		};
		String phone = c.p("phone");
		checkPhone(phone);
		JSONObject u = byPhone(phone);
		if (u == null) {
			throw fail("手机号未注册");
		}
		String password = c.p("newpassword");
		if (password.isEmpty()) {
			throw fail("新密码不能为空");
		}
		if (!password.equals(c.p("password"))) {
			throw fail("两次输入的密码不一致");
		}
		useCode(phone, codeType, c.p("code"));
		set(u, "use_password", password);
		String id = s(u, "use_id");
		sessions.values().removeIf(id::equals);
		return new JSONObject();
	}

	private JSONObject userInfo(Call c) {
		JSONObject u = me(c);
		BigDecimal invest = BigDecimal.ZERO;
		for (JSONObject cu : mine(cases, u)) {
			invest = invest.add(dec(cu, "cu_invest_money"));
		}
		BigDecimal withdrawn = BigDecimal.ZERO;
		for (JSONObject f : mine(forwards, u)) {
			if ("1".equals(s(f, "for_type")) && !"2".equals(s(f, "for_state"))) {
				withdrawn = withdrawn.add(dec(f, "for_money"));
			}
		}
		return obj("user", userView(u), "investMoney", fmt(invest), "putForwardMoney", fmt(withdrawn));
	}

	private JSONObject updateUser(Call c) {
		JSONObject u = me(c);
		String pic = c.p("use_headpic");
		if (pic.isEmpty()) {
			throw fail("请上传头像");
		}
		set(u, "use_headpic", pic);
		return new JSONObject();
	}

	private JSONObject upload(Call c) {
		Part part = c.files.get("pic[]");
		if (part == null && !c.files.isEmpty()) {
			part = c.files.values().iterator().next();
		}
		if (part == null || part.data().length == 0) {
			throw fail("请选择要上传的图片");
		}
		String name = part.filename().toLowerCase(java.util.Locale.ROOT);
		String ext = name.substring(name.lastIndexOf('.') + 1);
		if (!ext.matches("png|jpg|jpeg|gif")) {
			ext = part.type().contains("jpeg") ? "jpg" : part.type().contains("gif") ? "gif" : "png";
		}
		String path = "uploads/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/" + hex(8) + "." + ext;
		uploads.put(path, part.data());
		return obj("path", path);
	}

	private JSONObject getMiscellaneous(Call c) {
		String key = c.p("types");
		if (!settings.has(key)) {
			throw fail("没有该配置");
		}
		return obj("data", settings.optString(key));
	}

	private JSONObject goodsInfo(Call c) {
		JSONObject g = find(goods, "goo_id", c.p("id"));
		if (g == null) {
			throw fail("商品不存在");
		}
		set(g, "goo_browse_num", String.valueOf(num(g, "goo_browse_num") + 1));
		return obj("info", pick(g, GOODS_KEYS));
	}

	private JSONObject updateUserAddress(Call c) {
		JSONObject u = me(c);
		String name = c.p("fullname");
		String phone = c.p("phone");
		String city = c.p("city");
		String address = c.p("address");
		if (name.isEmpty()) {
			throw fail("请输入收件人");
		}
		checkPhone(phone);
		if (city.isEmpty()) {
			throw fail("请选择城市");
		}
		if (address.isEmpty()) {
			throw fail("请输入详细地址");
		}
		JSONObject old = u.optJSONObject("address");
		set(u, "address", obj("add_id", old == null ? nextId("add_id") : s(old, "add_id"), "use_id", s(u, "use_id"),
				"add_fullname", name, "add_phone", phone, "add_city", city, "add_address", address));
		return new JSONObject();
	}

	private JSONObject addOrder(Call c) {
		JSONObject u = me(c);
		JSONObject g = find(goods, "goo_id", c.p("gid"));
		if (g == null || !"1".equals(s(g, "goo_state"))) {
			throw fail("商品不存在或已下架");
		}
		int n = positive(c.p("num"), "兑换数量错误");
		JSONObject a = u.optJSONObject("address");
		if (a == null) {
			throw fail("请绑定收货地址");
		}
		if (num(g, "goo_stock") < n) {
			throw fail("库存不足");
		}
		long cost = (long) n * num(g, "goo_integral");
		if (num(u, "use_rice") < cost) {
			throw fail("积分不足");
		}
		set(u, "use_rice", String.valueOf(num(u, "use_rice") - cost));
		set(g, "goo_stock", String.valueOf(num(g, "goo_stock") - n));
		log(u, "2", RICE, "3", s(g, "goo_name"), cost, s(g, "goo_headpic"), String.valueOf(n),
				"收货人：" + s(a, "add_fullname") + " " + s(a, "add_phone") + " " + s(a, "add_city") + s(a, "add_address"));
		return new JSONObject();
	}

	private JSONObject message(Call c) {
		JSONObject u = caller(c);
		JSONArray read = u == null ? new JSONArray() : u.optJSONArray("read");
		return obj("list", page(newestFirst(messages, "mes_addtime", "mes_id"), c, m -> {
			String id = s(m, "mes_id");
			boolean seen = false;
			for (int k = 0; k < read.length(); k++) {
				seen |= id.equals(read.optString(k));
			}
			return set(pick(m, "mes_id", "mes_title", "mes_detailed", "mes_addtime"), "is_read", seen ? "1" : "0");
		}));
	}

	/** Filters my point log by type (1 income, 2 expense), intergral_types (rice/1, millet/2) and module. */
	private JSONObject intPutExcDetailed(Call c) {
		JSONObject u = me(c);
		String type = c.p("type");
		String kind = switch (c.p("intergral_types")) {
			case "rice" -> RICE;
			case "millet" -> MILLET;
			default -> c.p("intergral_types");
		};
		String module = c.p("module");
		List<JSONObject> rows = filter(mine(logs, u), l -> (type.isEmpty() || type.equals(s(l, "int_type")))
				&& (kind.isEmpty() || kind.equals(s(l, "int_intergral_types")))
				&& (module.isEmpty() || module.equals(s(l, "int_module"))));
		return obj("list", page(newestFirst(rows, "int_addtime", "int_id"), c, l -> pick(l, "int_id", "int_type",
				"int_module", "int_title", "int_intergral_types", "int_intergral", "int_headpic", "int_num",
				"int_detailed", "int_addtime")));
	}

	private JSONObject milletUpdate(Call c) {
		JSONObject u = me(c);
		int n = positive(c.p("millet"), "请输入正确的转换数量");
		if (n > num(u, "use_millet")) {
			throw fail("积分不足");
		}
		set(u, "use_millet", String.valueOf(num(u, "use_millet") - n));
		set(u, "use_rice", String.valueOf(num(u, "use_rice") + n));
		String pic = server.optString("convert_pic");
		log(u, "2", MILLET, "2", "小米转换为米", n, pic, String.valueOf(n), "转出小米" + n);
		log(u, "1", RICE, "1", "小米转换", n, pic, String.valueOf(n), "由小米转换" + n);
		return new JSONObject();
	}

	private JSONObject bindBankCard(Call c) {
		JSONObject u = me(c);
		String phone = c.p("phone");
		String bank = c.p("name");
		String fullname = c.p("fullname");
		String number = c.p("number").replace(" ", "");
		if (bank.isEmpty()) {
			throw fail("请输入开户银行");
		}
		if (fullname.isEmpty()) {
			throw fail("请输入用户姓名");
		}
		if (!number.matches("\\d{6,30}")) {
			throw fail("银行卡号格式错误");
		}
		checkPhone(phone);
		useCode(phone, "4", c.p("code"));
		JSONObject old = u.optJSONObject("card");
		set(u, "card", obj("car_id", old == null ? nextId("car_id") : s(old, "car_id"), "use_id", s(u, "use_id"),
				"car_phone", phone, "car_name", bank, "car_fullname", fullname, "car_number", number, "car_addtime", now()));
		return new JSONObject();
	}

	/** type 1 withdraws millet (listed as for_type 2), type 2 withdraws balance (listed as for_type 1). */
	private JSONObject submitPutForward(Call c) {
		JSONObject u = me(c);
		JSONObject card = u.optJSONObject("card");
		if (card == null) {
			throw fail("请先绑定银行卡");
		}
		String forType;
		String money;
		String integral;
		switch (c.p("type")) {
			case "1" -> {
				int n = positive(c.p("num"), "请输入正确的提现数量");
				if (n > num(u, "use_millet")) {
					throw fail("积分不足");
				}
				set(u, "use_millet", String.valueOf(num(u, "use_millet") - n));
				forType = "2";
				money = fmt(BigDecimal.valueOf(n));
				integral = String.valueOf(n);
			}
			case "2" -> {
				BigDecimal m;
				try {
					m = new BigDecimal(c.p("num"));
				} catch (NumberFormatException e) {
					throw fail("请输入正确的提现金额");
				}
				if (m.signum() <= 0 || m.stripTrailingZeros().scale() > 2) {
					throw fail("请输入正确的提现金额");
				}
				if (m.compareTo(dec(u, "use_money")) > 0) {
					throw fail("余额不足");
				}
				set(u, "use_money", fmt(dec(u, "use_money").subtract(m)));
				forType = "1";
				money = fmt(m);
				integral = "0";
			}
			default -> throw fail("参数错误");
		}
		forwards.add(obj("for_id", nextId("for_id"), "use_id", s(u, "use_id"), "for_type", forType, "for_money", money,
				"for_integral", integral, "for_state", "0", "for_addtime", now(), "for_reach_account_time", "",
				"for_car_name", s(card, "car_name"), "for_car_number", s(card, "car_number")));
		return new JSONObject();
	}

	private JSONObject putForwardLog(Call c) {
		JSONObject u = me(c);
		String forType = c.p("for_type");
		List<JSONObject> rows = filter(mine(forwards, u), f -> forType.isEmpty() || forType.equals(s(f, "for_type")));
		return obj("list", page(newestFirst(rows, "for_addtime", "for_id"), c, f -> pick(f, "for_id", "for_type",
				"for_money", "for_integral", "for_state", "for_addtime", "for_reach_account_time")));
	}

	private JSONObject caseUser(Call c) {
		List<JSONObject> mine = newestFirst(mine(cases, me(c)), "cu_addtime", "cu_id");
		BigDecimal paid = BigDecimal.ZERO;
		for (JSONObject cu : mine) {
			paid = paid.add(returns(cu, "1"));
		}
		return obj("accountCaseUser", fmt(paid), "case_user", page(mine, c, cu -> set(set(pick(cu, "cas_id", "cu_id",
				"cas_name", "cu_year_return_rate", "cu_addtime", "cas_headpic", "cu_invest_money", "use_id"),
				"cu_total_money", fmt(returns(cu, null))), "ret_total_money", fmt(returns(cu, "1")))));
	}

	private JSONObject returnMoneyDetailed(Call c) {
		BigDecimal paid = BigDecimal.ZERO;
		BigDecimal due = BigDecimal.ZERO;
		List<JSONObject> log = new ArrayList<>();
		for (JSONObject cu : mine(cases, me(c))) {
			paid = paid.add(returns(cu, "1"));
			due = due.add(returns(cu, "0"));
			JSONArray rs = cu.optJSONArray("returns");
			for (int k = 0; k < rs.length(); k++) {
				JSONObject r = rs.optJSONObject(k);
				if ("1".equals(s(r, "paid"))) {
					log.add(obj("log_id", s(r, "log_id"), "cu_id", s(cu, "cu_id"), "cas_name", s(cu, "cas_name"),
							"use_id", s(cu, "use_id"), "log_money", s(r, "log_money"), "log_addtime", s(r, "log_addtime"),
							"cu_total_money", fmt(returns(cu, null))));
				}
			}
		}
		return obj("accountCaseUser", fmt(paid), "notAccountCaseUser", fmt(due),
				"log", page(newestFirst(log, "log_addtime", "log_id"), c, r -> r));
	}

	/** The users that use_id (me or one I invited) invited; millet is what I earned through each. */
	private JSONObject childrenUser(Call c) {
		String me = s(me(c), "use_id");
		String id = c.p("use_id").isEmpty() ? me : c.p("use_id");
		JSONObject whose = find(users, "use_id", id);
		if (whose == null || !(id.equals(me) || me.equals(s(whose, "parent_id")))) {
			throw fail("无权查看该用户的推荐");
		}
		String level = c.p("level").isEmpty() ? "1" : c.p("level");
		List<JSONObject> kids = newestFirst(filter(users, x -> id.equals(s(x, "parent_id"))), "use_addtime", "use_id");
		long total = 0;
		for (JSONObject k : kids) {
			total += earned(me, s(k, "use_id"));
		}
		return obj("userCount", String.valueOf(kids.size()), "UserMilletCount", String.valueOf(total),
				"list", page(kids, c, k -> obj("level", level, "millet", String.valueOf(earned(me, s(k, "use_id"))),
						"use_addtime", s(k, "use_addtime"), "use_id", s(k, "use_id"), "use_phone", s(k, "use_phone"))));
	}

	/** My millet rewards that came through use_id: its own registration and those of the users it invited. */
	private JSONObject returnMilletDetailed(Call c) {
		String me = s(me(c), "use_id");
		String via = c.p("use_id");
		List<JSONObject> rows = filter(details, d -> me.equals(s(d, "use_id")) && via.equals(s(d, "det_via_id")));
		return obj("list", page(newestFirst(rows, "det_addtime", "det_id"), c, d -> {
			JSONObject from = find(users, "use_id", s(d, "det_source_id"));
			return obj("det_id", s(d, "det_id"), "use_id", s(d, "det_source_id"),
					"use_phone", from == null ? "" : s(from, "use_phone"), "det_level", s(d, "det_level"),
					"det_millet", s(d, "det_millet"), "det_addtime", s(d, "det_addtime"));
		}));
	}

	// ---- helpers ----

	private JSONObject caller(Call c) {
		String id = c.session == null ? null : sessions.get(c.session);
		return id == null ? null : find(users, "use_id", id);
	}

	private JSONObject me(Call c) {
		JSONObject u = caller(c);
		if (u == null) {
			throw new Fail("401", "请先登录");
		}
		return u;
	}

	private JSONObject userView(JSONObject u) {
		JSONObject parent = find(users, "use_id", s(u, "parent_id"));
		return set(pick(u, "use_id", "use_phone", "use_headpic", "use_qrcode_pic", "use_rice", "use_millet",
				"use_money", "use_addtime"), "parentUser", parent == null ? "" : s(parent, "use_phone"));
	}

	private void useCode(String phone, String type, String code) {
		String[] sent = codes.get(phone + "|" + type);
		if (code.isEmpty()) {
			throw fail("请输入验证码");
		}
		if (sent == null) {
			throw fail("请先获取验证码");
		}
		if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
			codes.remove(phone + "|" + type);
			throw fail("验证码已过期");
		}
		if (!sent[0].equals(code)) {
			throw fail("验证码错误");
		}
		codes.remove(phone + "|" + type);
	}

	/** Draws the invitation QR code for phone, stores it like an upload, answers its path. */
	private String qrcode(String phone) {
		String path = "uploads/qrcode/" + phone + ".png";
		uploads.put(path, Qr.png(server.optString("invite_url") + phone, 240));
		return path;
	}

	private void log(JSONObject u, String type, String kind, String module, String title, long amount, String headpic,
			String num, String detailed) {
		logs.add(obj("int_id", nextId("int_id"), "use_id", s(u, "use_id"), "int_type", type, "int_intergral_types", kind,
				"int_module", module, "int_title", title, "int_intergral", String.valueOf(amount), "int_headpic", headpic,
				"int_num", num, "int_detailed", detailed, "int_addtime", now()));
	}

	/** Sum of an investment's returns: paid "1", due "0", or all (null). */
	private static BigDecimal returns(JSONObject cu, String paid) {
		BigDecimal sum = BigDecimal.ZERO;
		JSONArray rs = cu.optJSONArray("returns");
		for (int k = 0; rs != null && k < rs.length(); k++) {
			JSONObject r = rs.optJSONObject(k);
			if (paid == null || paid.equals(s(r, "paid"))) {
				sum = sum.add(dec(r, "log_money"));
			}
		}
		return sum;
	}

	private long earned(String me, String from) {
		long sum = 0;
		for (JSONObject d : details) {
			if (me.equals(s(d, "use_id")) && (from.equals(s(d, "det_source_id")) || from.equals(s(d, "det_via_id")))) {
				sum += num(d, "det_millet");
			}
		}
		return sum;
	}

	private void load(List<JSONObject> into, JSONArray rows, String idKey) throws JSONException {
		for (int k = 0; k < rows.length(); k++) {
			JSONObject row = rows.getJSONObject(k);
			into.add(row);
			seen(idKey, s(row, idKey));
		}
	}

	private void take(JSONObject user, String key, List<JSONObject> into, String idKey) throws JSONException {
		JSONArray rows = user.optJSONArray(key);
		user.remove(key);
		if (rows != null) {
			load(into, rows, idKey);
			for (int k = 0; k < rows.length(); k++) {
				set(rows.getJSONObject(k), "use_id", s(user, "use_id"));
			}
		}
	}

	private void seen(String idKey, String id) {
		lastIds.merge(idKey, Integer.parseInt(id), Math::max);
	}

	private String nextId(String idKey) {
		return String.valueOf(lastIds.merge(idKey, 1, Integer::sum));
	}

	private JSONObject byPhone(String phone) {
		return phone == null || phone.isEmpty() ? null : find(users, "use_phone", phone);
	}

	private static JSONObject find(List<JSONObject> rows, String key, String value) {
		for (JSONObject row : rows) {
			if (s(row, key).equals(value)) {
				return row;
			}
		}
		return null;
	}

	private static List<JSONObject> mine(List<JSONObject> rows, JSONObject u) {
		String id = s(u, "use_id");
		return filter(rows, r -> id.equals(s(r, "use_id")));
	}

	private static List<JSONObject> filter(List<JSONObject> rows, Predicate<JSONObject> keep) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject row : rows) {
			if (keep.test(row)) {
				out.add(row);
			}
		}
		return out;
	}

	private static List<JSONObject> newestFirst(List<JSONObject> rows, String timeKey, String idKey) {
		List<JSONObject> out = new ArrayList<>(rows);
		out.sort(Comparator.comparing((JSONObject r) -> s(r, timeKey)).thenComparingInt(r -> num(r, idKey)).reversed());
		return out;
	}

	private static JSONArray all(List<JSONObject> rows, Function<JSONObject, JSONObject> view) {
		JSONArray out = new JSONArray();
		for (JSONObject row : rows) {
			out.put(view.apply(row));
		}
		return out;
	}

	/** Page `page` (from 1, 10 a page) of rows; past the end, empty. */
	private static JSONArray page(List<JSONObject> rows, Call c, Function<JSONObject, JSONObject> view) {
		int page;
		try {
			page = Math.max(1, Integer.parseInt(c.p("page")));
		} catch (NumberFormatException e) {
			page = 1;
		}
		long from = (long) (page - 1) * PAGE_SIZE;
		JSONArray out = new JSONArray();
		for (long k = from; k < Math.min(rows.size(), from + PAGE_SIZE); k++) {
			out.put(view.apply(rows.get((int) k)));
		}
		return out;
	}

	private static JSONObject info(JSONObject row) {
		return row == null ? new JSONObject() : obj("info", copy(row));
	}

	private static int positive(String value, String msg) {
		try {
			int n = Integer.parseInt(value);
			if (n > 0) {
				return n;
			}
		} catch (NumberFormatException e) {
			// falls through to the refusal
		}
		throw fail(msg);
	}

	private static void checkPhone(String phone) {
		if (!phone.matches("1\\d{10}")) {
			throw fail("请输入正确手机号码");
		}
	}

	private static Fail fail(String msg) {
		return new Fail("-1", msg);
	}

	private String hex(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x & 0xff));
		}
		return sb.toString();
	}

	private static String now() {
		return LocalDateTime.now().format(TIME);
	}

	private static String s(JSONObject o, String key) {
		return o.optString(key, "");
	}

	private static int num(JSONObject o, String key) {
		return Integer.parseInt(s(o, key));
	}

	private static BigDecimal dec(JSONObject o, String key) {
		return new BigDecimal(s(o, key));
	}

	private static String fmt(BigDecimal d) {
		return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static JSONObject pick(JSONObject row, String... keys) {
		JSONObject out = new JSONObject();
		for (String k : keys) {
			set(out, k, s(row, k));
		}
		return out;
	}

	private static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject();
		for (int k = 0; k < kv.length; k += 2) {
			set(o, (String) kv[k], kv[k + 1]);
		}
		return o;
	}

	private static JSONObject set(JSONObject o, String key, Object value) {
		try {
			return o.put(key, value);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject copy(JSONObject o) {
		try {
			return o == null ? null : new JSONObject(o.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
