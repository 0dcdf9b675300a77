// Part of the stand-in mall server: the user centre, addresses, messages, income, referral and area managers (IUserService, IProductService).
package org.lorvotec.mall.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.lorvotec.mall.server.Store.str;

class UserCenterCalls {
    /** The profile fields that Store.Member has no field for, as UserInfo names them. */
    private static final String[] PROFILE_FIELDS = {"birthday", "school", "dept", "admissionDate", "wx", "slogan"};
    /** Schools and their departments that the lookups search. */
    private static final String[][] SCHOOLS = {
            {"北京大学", "数学科学学院", "物理学院", "中国语言文学系"},
            {"北京理工大学", "机械与车辆学院", "计算机学院", "设计与艺术学院"},
            {"清华大学", "建筑学院", "计算机科学与技术系", "美术学院"},
            {"浙江大学", "计算机科学与技术学院", "管理学院"},
            {"复旦大学", "经济学院", "新闻学院"},
    };
    /** The areas open to area managers: id and name. */
    private static final String[][] AREAS = {
            {"1", "北京市"}, {"2", "上海市"}, {"3", "广东省"}, {"4", "浙江省"}, {"5", "四川省"},
    };
    /** Manager levels 1 to 3 and the good-heart points each costs. */
    private static final int[] LEVEL_COST = {0, 1000, 2000, 3000};
    /** Each level's name and share of its area's sales, as JoinManagerAdapter states them. */
    private static final String[] LEVEL_NAME = {"", "初级经理人", "中级经理人", "高级经理人"};
    private static final double[] LEVEL_SHARE = {0, 0.002, 0.004, 0.006};
    /** The newest app release, as pub/upload (GET) reports it. */
    private static final int VERSION_CODE = 42;
    private static final String VERSION_NAME = "1.4.2";

    private static final Map<Integer, Map<String, Object>> profiles = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> messages = new HashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> pointRecords = new HashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> incomeRecords = new HashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> withdrawals = new HashMap<>();
    private static final Map<Integer, Integer> parents = new HashMap<>();
    private static final Map<Integer, String> joinTimes = new HashMap<>();
    /** Signed managers by "areaId:level". */
    private static final Map<String, Map<String, Object>> signs = new HashMap<>();
    /** Sales by "yyyy-MM" and area id. */
    private static final Map<String, Map<Integer, Double>> areaSales = new HashMap<>();

    /** The server's state; all calls here lock it, as MallServer does when it answers. */
    private static Store store;

    static void register(MallServer server) {
        Store store = server.store;
        UserCenterCalls.store = store;

        server.on("POST", "pri/member/update", call -> {
            synchronized (store) {
                return updateProfile(call.member, call.body);
            }
        });

        server.on("POST", "pri/member/school", call -> lookup(str(call.body, "name"), true));

        server.on("POST", "pri/member/dept", call -> lookup(str(call.body, "name"), false));

        server.on("POST", "pub/upload", call -> {
            byte[] picture = filePart(call.raw);
            if (picture == null || picture.length == 0) {
                throw new MallServer.Refused(400, "请选择要上传的图片");
            }
            synchronized (store) {
                String id = String.valueOf(store.nextId());
                files.put(id, picture);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("url", server.baseUrl() + "files/" + id + ".jpg");
                return result;
            }
        });

        server.on("GET", "pub/upload", call -> {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("androidVersionCode", VERSION_CODE);
            version.put("androidVersion", VERSION_NAME);
            version.put("androidUrl", server.baseUrl() + "files/mall-" + VERSION_NAME + ".apk");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("versionBean", version);
            return result;
        });

        server.on("GET", "pri/member/address/list", call -> {
            synchronized (store) {
                return new ArrayList<>(call.member.addresses);
            }
        });

        server.on("POST", "pri/member/address", call -> {
            synchronized (store) {
                saveAddress(store, call.member, call);
                return null;
            }
        });

        server.on("POST", "pri/growth/setGrowthPassword", call -> {
            synchronized (store) {
                setPayPassword(call.member, call.q("name"), call.q("idcard"),
                        call.q("growthPassword"), call.q("growthPassword2"));
                return null;
            }
        });

        server.on("GET", "pri/growth/isSetPw", call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("isSetPw", call.member.payPassword == null ? 0 : 1);
            return result;
        });

        server.on("GET", "pri/pms/coupon/historyList", call -> {
            synchronized (store) {
                return coupons(call.member, call.qInt("useStatus", 0),
                        call.qInt("pageNum", 1), call.qInt("pageSize", 10));
            }
        });

        server.on("GET", "pri/member/message/list", call -> {
            synchronized (store) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> message : messagesOf(call.member)) {
                    // reading the list reads every message: the unread count drops to 0
                    message.put("read", true);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("content", message.get("content"));
                    item.put("createTime", message.get("createTime"));
                    list.add(0, item);
                }
                return page(list, call.qInt("pageNo", 1), call.qInt("pageSize", 10));
            }
        });

        server.on("GET", "pri/growth/integration/detail", call -> {
            synchronized (store) {
                return page(newestFirst(recordsOf(pointRecords, call.member)),
                        call.qInt("pageNo", 1), call.qInt("pageSize", 10));
            }
        });

        server.on("GET", "pri/income/my", call -> {
            synchronized (store) {
                return income(call.member);
            }
        });

        server.on("GET", "pri/income/detail", call -> {
            synchronized (store) {
                return page(newestFirst(recordsOf(incomeRecords, call.member)),
                        call.qInt("pageNo", 1), call.qInt("pageSize", 10));
            }
        });

        server.on("POST", "pri/income/cashout", call -> {
            synchronized (store) {
                withdraw(call.member, call.body);
                return null;
            }
        });

        server.on("GET", "pri/income/cashout/list", call -> {
            synchronized (store) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> w : recordsOf(withdrawals, call.member)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("cash", w.get("cash"));
                    item.put("createTime", w.get("createTime"));
                    list.add(0, item);
                }
                return page(list, call.qInt("pageNo", 1), call.qInt("pageSize", 10));
            }
        });

        server.on("GET", "pri/member/invite/my", call -> {
            synchronized (store) {
                return myInvite(store, call.member);
            }
        });

        server.on("POST", "pri/member/invite/bind", call -> {
            synchronized (store) {
                bind(store, call.member, call.q("parentCode"));
                return null;
            }
        });

        server.on("GET", "pri/member/invite/team", call -> {
            synchronized (store) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Member child : children(store, call.member)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("nickname", child.nickname);
                    item.put("icon", child.icon);
                    item.put("mobile", maskPhone(child.phone));
                    item.put("createTime", joinTimes.get(child.id));
                    item.put("quantity", children(store, child).size());
                    list.add(item);
                }
                return page(list, call.qInt("pageNo", 1), call.qInt("pageSize", 10));
            }
        });

        server.on("GET", "pri/member/invite/list", call -> {
            synchronized (store) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Member child : children(store, call.member)) {
                    Map<String, Object> friend = new LinkedHashMap<>();
                    friend.put("mobile", maskPhone(child.phone));
                    friend.put("date", joinTimes.get(child.id));
                    list.add(friend);
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("inviteCode", inviteCode(call.member));
                result.put("friendCommonPage", page(list, call.qInt("pageNo", 1), call.qInt("pageSize", 10)));
                return result;
            }
        });

        server.on("GET", "pri/member/invite/reward", call -> {
            synchronized (store) {
                return inviteReward(call.member);
            }
        });

        server.on("GET", "pri/manager/total", call -> {
            synchronized (store) {
                int total = AREAS.length * (LEVEL_COST.length - 1);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("totalQuantity", total);
                result.put("usedQuantity", signs.size());
                result.put("unusedQuantity", total - signs.size());
                return result;
            }
        });

        server.on("POST", "pri/manager/rank", call -> {
            synchronized (store) {
                return rank(str(call.body, "areaName"), str(call.body, "month"));
            }
        });

        server.on("GET", "pri/manager/area/{areaId}", call -> {
            synchronized (store) {
                int areaId = call.pathInt(0);
                area(areaId);
                List<Map<String, Object>> list = new ArrayList<>();
                for (int level = 1; level < LEVEL_COST.length; level++) {
                    Map<String, Object> sign = signs.get(areaId + ":" + level);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("level", level);
                    item.put("isSign", sign == null ? 0 : 1);
                    item.put("userName", sign == null ? null : sign.get("userName"));
                    item.put("userIcon", sign == null ? null : sign.get("userIcon"));
                    item.put("expire", sign == null ? null : sign.get("expire"));
                    list.add(item);
                }
                return list;
            }
        });

        server.on("POST", "pri/manager/area/sign", call -> {
            synchronized (store) {
                return sign(call.member, call.body);
            }
        });
    }

    /**
     * The profile fields that pri/member/info shows besides those of Store.Member: MemberCalls.userInfo
     * adds them with this.
     */
    static void addProfile(Store.Member member, Map<String, Object> info) {
        synchronized (store) {
            Map<String, Object> profile = profiles.get(member.id);
            for (String field : PROFILE_FIELDS) {
                info.put(field, profile == null ? null : profile.get(field));
            }
        }
    }

    /** The messages the member has not read yet, for pri/member/message/tip. */
    static int unreadCount(Store.Member member) {
        synchronized (store) {
            int count = 0;
            for (Map<String, Object> message : messagesOf(member)) {
                if (!Boolean.TRUE.equals(message.get("read"))) {
                    count++;
                }
            }
            return count;
        }
    }

    /** Sends the member an official notice. */
    static void addMessage(Store.Member member, String content) {
        synchronized (store) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("content", content);
            message.put("createTime", now());
            message.put("read", false);
            messagesOf(member).add(message);
        }
    }

    /** Changes the member's points and keeps the record that points detail lists. */
    static void recordPoints(Store.Member member, String source, double point) {
        synchronized (store) {
            member.integration += (int) point;
            recordsOf(pointRecords, member).add(record(source, "point", point));
        }
    }

    /** Adds to the member's withdrawable balance and keeps the record that income detail lists. */
    static void recordIncome(Store.Member member, String source, double income) {
        synchronized (store) {
            member.balance += income;
            recordsOf(incomeRecords, member).add(record(source, "income", income));
        }
    }

    /**
     * Counts a paid order's amount towards its province's sales of this month (area ranking), and pays
     * the area's signed managers their level's share of it. The real server sums the shares and pays
     * them on the 25th of the next month; the stand-in pays each share at once.
     */
    static void recordSale(String province, double amount) {
        synchronized (store) {
            for (String[] area : AREAS) {
                if (area[1].equals(province)) {
                    areaSales.computeIfAbsent(month(new Date()), k -> new HashMap<>())
                            .merge(Integer.parseInt(area[0]), amount, Double::sum);
                    for (int level = 1; level < LEVEL_COST.length; level++) {
                        Map<String, Object> sign = signs.get(area[0] + ":" + level);
                        if (sign == null) {
                            continue;
                        }
                        for (Store.Member m : store.members) {
                            if (sign.get("memberId").equals(m.id)) {
                                recordIncome(m, area[1] + LEVEL_NAME[level] + "收益",
                                        Math.round(amount * LEVEL_SHARE[level] * 100) / 100.0);
                            }
                        }
                    }
                }
            }
        }
    }

    /** The bytes of an uploaded picture by the id in its URL (".../files/<id>.jpg"), or null. */
    static byte[] uploaded(String id) {
        synchronized (store) {
            return files.get(id.replaceFirst("\\.jpg$", ""));
        }
    }

    private static Map<String, Object> updateProfile(Store.Member member, JsonObject body) {
        String nickname = str(body, "nickname");
        if (nickname == null || nickname.trim().isEmpty()) {
            throw new MallServer.Refused(400, "昵称不能为空");
        }
        if (nickname.trim().length() > 20) {
            throw new MallServer.Refused(400, "昵称不能超过20个字");
        }
        int gender = body.has("gender") ? body.get("gender").getAsInt() : member.gender;
        if (gender < 0 || gender > 2) {
            throw new MallServer.Refused(400, "性别有误");
        }
        String birthday = emptyToNull(str(body, "birthday"));
        if (birthday != null && (!birthday.matches("\\d{4}-\\d{2}-\\d{2}") || birthday.compareTo(today()) > 0)) {
            throw new MallServer.Refused(400, "生日有误");
        }
        String admissionDate = emptyToNull(str(body, "admissionDate"));
        if (admissionDate != null && !admissionDate.matches("(19|20)\\d{2}")) {
            throw new MallServer.Refused(400, "入学年份有误");
        }
        member.nickname = nickname.trim();
        member.gender = gender;
        member.icon = emptyToNull(str(body, "icon"));
        member.city = emptyToNull(str(body, "city"));
        synchronized (store) {
            Map<String, Object> profile = profiles.computeIfAbsent(member.id, k -> new HashMap<>());
            for (String field : PROFILE_FIELDS) {
                profile.put(field, emptyToNull(str(body, field)));
            }
        }
        Map<String, Object> info = MemberCalls.userInfo(member);
        addProfile(member, info);
        return info;
    }

    /** Schools whose name holds the text, or the departments of the school so named. */
    private static List<String> lookup(String name, boolean schools) {
        List<String> list = new ArrayList<>();
        String text = name == null ? "" : name.trim();
        for (String[] school : SCHOOLS) {
            if (schools && school[0].contains(text)) {
                list.add(school[0]);
            } else if (!schools && school[0].equals(text)) {
                for (int i = 1; i < school.length; i++) {
                    list.add(school[i]);
                }
            }
        }
        if (!schools && list.isEmpty()) {
            // a department is searched by its own name when no school is named
            for (String[] school : SCHOOLS) {
                for (int i = 1; i < school.length; i++) {
                    if (!text.isEmpty() && school[i].contains(text) && !list.contains(school[i])) {
                        list.add(school[i]);
                    }
                }
            }
        }
        return list;
    }

    /** The "file" part of a multipart body. */
    private static byte[] filePart(byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("name=\"file\"");
        if (name < 0) {
            return null;
        }
        int start = text.indexOf("\r\n\r\n", name);
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 0 || end < 0) {
            return null;
        }
        return text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void saveAddress(Store store, Store.Member member, MallServer.Call call) {
        String name = trim(call.q("name"));
        String phone = trim(call.q("phoneNumber"));
        String province = trim(call.q("province"));
        String detail = trim(call.q("detailAddress"));
        if (name.isEmpty()) {
            throw new MallServer.Refused(400, "请输入收货人");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new MallServer.Refused(400, "请输入正确的手机号码");
        }
        if (province.isEmpty()) {
            throw new MallServer.Refused(400, "请选择所在地区");
        }
        if (detail.isEmpty()) {
            throw new MallServer.Refused(400, "请输入详细地址");
        }
        Map<String, Object> address = null;
        int id = call.qInt("id", 0);
        if (id != 0) {
            for (Map<String, Object> a : member.addresses) {
                if (((Number) a.get("id")).intValue() == id) {
                    address = a;
                }
            }
            if (address == null) {
                throw new MallServer.Refused(404, "地址不存在");
            }
        } else {
            address = new LinkedHashMap<>();
            address.put("id", store.nextId());
            member.addresses.add(address);
        }
        // the first address is the default one; a new default takes the mark from the others
        boolean isDefault = "true".equals(call.q("defaultStatus")) || member.addresses.size() == 1;
        if (isDefault) {
            for (Map<String, Object> a : member.addresses) {
                a.put("defaultStatus", false);
            }
        }
        address.put("name", name);
        address.put("phoneNumber", phone);
        address.put("defaultStatus", isDefault);
        address.put("postCode", trim(call.q("postCode")));
        address.put("province", province);
        address.put("city", trim(call.q("city")));
        address.put("region", trim(call.q("region")));
        address.put("detailAddress", detail);
    }

    private static void setPayPassword(Store.Member member, String name, String idCard, String password, String again) {
        if (member.certification == null) {
            throw new MallServer.Refused(400, "请先进行实名认证");
        }
        if (name == null || !name.trim().equals(member.certification.get("name"))) {
            throw new MallServer.Refused(400, "姓名与实名信息不符");
        }
        if (idCard == null || !idCard.trim().equalsIgnoreCase(String.valueOf(member.certification.get("idCard")))) {
            throw new MallServer.Refused(400, "身份证号与实名信息不符");
        }
        if (password == null || !password.matches("\\d{6}")) {
            throw new MallServer.Refused(400, "支付密码须为6位数字");
        }
        if (!password.equals(again)) {
            throw new MallServer.Refused(400, "两次密码不一样,请检查");
        }
        boolean reset = member.payPassword != null;
        member.payPassword = password;
        addMessage(member, reset ? "您的支付密码已重置" : "您已设置支付密码");
    }

    /** The member's coupons: 0 received and still valid, 2 expired. */
    private static Map<String, Object> coupons(Store.Member member, int useStatus, int pageNum, int pageSize) {
        List<Map<String, Object>> list = new ArrayList<>();
        String today = today();
        for (Map<String, Object> coupon : member.coupons) {
            String end = coupon.get("endTime") == null ? "" : String.valueOf(coupon.get("endTime"));
            boolean expired = !end.isEmpty() && end.substring(0, Math.min(10, end.length())).compareTo(today) < 0;
            int status = coupon.get("useStatus") instanceof Number ? ((Number) coupon.get("useStatus")).intValue() : 0;
            int shown = expired && status == 0 ? 2 : status;
            if (shown == useStatus) {
                Map<String, Object> item = new LinkedHashMap<>(coupon);
                item.put("useStatus", shown);
                list.add(item);
            }
        }
        return page(list, pageNum, pageSize);
    }

    private static Map<String, Object> income(Store.Member member) {
        double commend = 0;
        double design = 0;
        double growth = 0;
        double other = 0;
        for (Map<String, Object> r : recordsOf(incomeRecords, member)) {
            double income = ((Number) r.get("income")).doubleValue();
            String source = String.valueOf(r.get("sourceName"));
            if (source.contains("推荐")) {
                commend += income;
            } else if (source.contains("设计")) {
                design += income;
            } else if (source.contains("经理人") || source.contains("善心")) {
                growth += income;
            } else {
                other += income;
            }
        }
        double withdrawn = 0;
        for (Map<String, Object> w : recordsOf(withdrawals, member)) {
            withdrawn += ((Number) w.get("cash")).doubleValue();
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("balance", member.balance);
        result.put("realBalance", member.balance);
        result.put("commendIncome", commend);
        result.put("validCommendIncome", commend);
        result.put("invalidCommendIncome", 0.0);
        result.put("designIncome", design);
        result.put("growthIncome", growth);
        result.put("otherIncome", other);
        result.put("withdrawn", withdrawn);
        return result;
    }

    private static void withdraw(Store.Member member, JsonObject body) {
        String bankName = trim(str(body, "bankName"));
        String bankAccount = trim(str(body, "bankAccount"));
        double cash = body != null && body.has("cash") ? body.get("cash").getAsDouble() : 0;
        if (member.certification == null) {
            throw new MallServer.Refused(400, "您尚未实名, 请先实名");
        }
        if (bankName.isEmpty() || !bankAccount.matches("\\d{12,19}")) {
            throw new MallServer.Refused(400, "请输入正确的银行卡信息");
        }
        if (cash <= 0) {
            throw new MallServer.Refused(400, "您输入的提现额有误");
        }
        if (cash > member.balance + 1e-9) {
            throw new MallServer.Refused(400, "提现金额超出了余额");
        }
        checkPayPassword(member, str(body, "growthPassword"));
        member.balance = Math.round((member.balance - cash) * 100) / 100.0;
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("cash", cash);
        w.put("createTime", now());
        w.put("bankName", bankName);
        w.put("bankAccount", bankAccount);
        recordsOf(withdrawals, member).add(w);
        addMessage(member, "您的" + cash + "元提现申请已提交，将转入" + bankName + "尾号"
                + bankAccount.substring(bankAccount.length() - 4) + "的账户");
    }

    private static void checkPayPassword(Store.Member member, String password) {
        if (member.payPassword == null) {
            throw new MallServer.Refused(400, "请先设置支付密码");
        }
        if (!member.payPassword.equals(password)) {
            throw new MallServer.Refused(400, "支付密码错误");
        }
    }

    /** A member's own invite code, made from the member id. */
    private static String inviteCode(Store.Member member) {
        return "YZM" + (100000 + member.id);
    }

    private static Map<String, Object> myInvite(Store store, Store.Member member) {
        Store.Member parent = parentOf(store, member);
        double income = 0;
        for (Map<String, Object> r : recordsOf(incomeRecords, member)) {
            if (String.valueOf(r.get("sourceName")).contains("推荐")) {
                income += ((Number) r.get("income")).doubleValue();
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("inviteCode", inviteCode(member));
        result.put("income", income);
        result.put("myTeamQuantity", children(store, member).size());
        result.put("parentName", parent == null ? null : parent.nickname);
        result.put("parentIcon", parent == null ? null : parent.icon);
        result.put("parentMobile", parent == null ? null : maskPhone(parent.phone));
        result.put("parentLevel", parent == null ? 0 : 1);
        Map<String, Object> profile = parent == null ? null : profiles.get(parent.id);
        result.put("parentWx", profile == null ? null : profile.get("wx"));
        return result;
    }

    private static void bind(Store store, Store.Member member, String code) {
        String text = trim(code);
        if (text.isEmpty()) {
            throw new MallServer.Refused(400, "请输入推荐码");
        }
        if (parents.containsKey(member.id)) {
            throw new MallServer.Refused(400, "您已绑定过推荐人");
        }
        if (text.equalsIgnoreCase(inviteCode(member))) {
            throw new MallServer.Refused(400, "不能绑定自己的推荐码");
        }
        Store.Member parent = null;
        for (Store.Member m : store.members) {
            if (text.equalsIgnoreCase(inviteCode(m))) {
                parent = m;
            }
        }
        if (parent == null) {
            throw new MallServer.Refused(400, "推荐码不存在");
        }
        // no circles: the referrer may not be in the member's own team
        for (Store.Member up = parent; up != null; up = parentOf(store, up)) {
            if (up.id == member.id) {
                throw new MallServer.Refused(400, "不能绑定自己团队成员的推荐码");
            }
        }
        parents.put(member.id, parent.id);
        joinTimes.put(member.id, now());
        addMessage(parent, member.nickname + "已通过您的推荐码加入您的团队");
    }

    private static Map<String, Object> inviteReward(Store.Member member) {
        String thisMonth = month(new Date());
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        String lastMonth = month(last.getTime());
        double current = 0;
        double previous = 0;
        for (Map<String, Object> r : recordsOf(incomeRecords, member)) {
            if (!String.valueOf(r.get("sourceName")).contains("推荐")) {
                continue;
            }
            String time = String.valueOf(r.get("createTime"));
            double income = ((Number) r.get("income")).doubleValue();
            if (time.startsWith(thisMonth)) {
                current += income;
            } else if (time.startsWith(lastMonth)) {
                previous += income;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("inviteCode", inviteCode(member));
        result.put("currentDirectAmount", current);
        result.put("currentIndirectAmount", 0.0);
        result.put("currentRewardAmount", current);
        result.put("currentTotal", current);
        result.put("lastDirectAmount", previous);
        result.put("lastIndirectAmount", 0.0);
        result.put("lastRewardAmount", previous);
        result.put("lastTotal", previous);
        return result;
    }

    /** The areas whose name holds the text, ranked by the month's sales. */
    private static List<Map<String, Object>> rank(String areaName, String month) {
        String text = trim(areaName);
        Map<Integer, Double> sales = areaSales.getOrDefault(month == null ? month(new Date()) : month, new HashMap<>());
        List<Map<String, Object>> ranked = new ArrayList<>();
        for (String[] area : AREAS) {
            int id = Integer.parseInt(area[0]);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("areaId", id);
            item.put("areaName", area[1]);
            item.put("sales", sales.getOrDefault(id, 0.0));
            int taken = 0;
            for (int level = 1; level < LEVEL_COST.length; level++) {
                taken += signs.containsKey(id + ":" + level) ? 1 : 0;
            }
            // an area is full once every level has its manager
            item.put("isEnough", taken == LEVEL_COST.length - 1);
            ranked.add(item);
        }
        ranked.sort((a, b) -> Double.compare((Double) b.get("sales"), (Double) a.get("sales")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).put("rank", i + 1);
            if (String.valueOf(ranked.get(i).get("areaName")).contains(text)) {
                list.add(ranked.get(i));
            }
        }
        return list;
    }

    private static String[] area(int areaId) {
        for (String[] area : AREAS) {
            if (Integer.parseInt(area[0]) == areaId) {
                return area;
            }
        }
        throw new MallServer.Refused(404, "地区不存在");
    }

    private static String sign(Store.Member member, JsonObject body) {
        int areaId = body == null || !body.has("areaId") ? 0 : body.get("areaId").getAsInt();
        int level = body == null || !body.has("level") ? 0 : body.get("level").getAsInt();
        String[] area = area(areaId);
        if (level < 1 || level >= LEVEL_COST.length) {
            throw new MallServer.Refused(400, "经理人级别有误");
        }
        String key = areaId + ":" + level;
        if (signs.containsKey(key)) {
            throw new MallServer.Refused(400, "该地区此级别经理人已被签约");
        }
        checkPayPassword(member, str(body, "passwd"));
        int cost = LEVEL_COST[level];
        if (member.growth < cost) {
            throw new MallServer.Refused(400, "善心值不足");
        }
        member.growth -= cost;
        Calendar expire = Calendar.getInstance();
        expire.add(Calendar.YEAR, 1);
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("memberId", member.id);
        sign.put("userName", member.nickname);
        sign.put("userIcon", member.icon);
        sign.put("expire", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(expire.getTime()) + "到期");
        signs.put(key, sign);
        addMessage(member, "您已签约成为" + area[1] + "地区经理人，花费" + cost + "点善心值");
        return "签约成功";
    }

    private static List<Store.Member> children(Store store, Store.Member member) {
        List<Store.Member> list = new ArrayList<>();
        for (Store.Member m : store.members) {
            Integer parent = parents.get(m.id);
            if (parent != null && parent == member.id) {
                list.add(m);
            }
        }
        return list;
    }

    private static Store.Member parentOf(Store store, Store.Member member) {
        Integer parent = parents.get(member.id);
        if (parent != null) {
            for (Store.Member m : store.members) {
                if (m.id == parent) {
                    return m;
                }
            }
        }
        return null;
    }

    private static List<Map<String, Object>> messagesOf(Store.Member member) {
        return messages.computeIfAbsent(member.id, k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> welcome = new LinkedHashMap<>();
            welcome.put("content", "欢迎加入一指盟，" + member.nickname + "！");
            welcome.put("createTime", now());
            welcome.put("read", false);
            list.add(welcome);
            return list;
        });
    }

    /** A member's records of one kind; points start with the points every new member is given at sign-up. */
    private static List<Map<String, Object>> recordsOf(Map<Integer, List<Map<String, Object>>> records, Store.Member member) {
        return records.computeIfAbsent(member.id, k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if (records == pointRecords) {
                double start = store.seed.getAsJsonObject("newMember").get("integration").getAsDouble();
                Map<String, Object> gift = record("新用户注册赠送", "point", start);
                gift.put("createTime", time(member.joined));
                list.add(gift);
            }
            return list;
        });
    }

    private static Map<String, Object> record(String source, String amountName, double amount) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("sourceName", source);
        r.put(amountName, amount);
        r.put("createTime", now());
        return r;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : records) {
            list.add(0, new LinkedHashMap<>(r));
        }
        return list;
    }

    /** One page of a list, as CommonPage reads it. */
    private static Map<String, Object> page(List<Map<String, Object>> all, int pageNo, int pageSize) {
        int size = Math.max(1, pageSize);
        int page = Math.max(1, pageNo);
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pageNum", page);
        result.put("totalPage", Math.max(1, (all.size() + size - 1) / size));
        result.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return result;
    }

    private static String maskPhone(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String emptyToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static String now() {
        return time(new Date());
    }

    private static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String month(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }
}
