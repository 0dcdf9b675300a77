// Part of the stand-in mall server: dream city, good-heart points and designs (IUserService).
package org.lorvotec.mall.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static org.lorvotec.mall.server.Store.str;

/**
 * Dreams with their votes, support (member.integration), reports, comments and partners; each
 * member's good-heart points (member.growth) log; designs. The state lives in one instance per server.
 */
class DreamCalls {
    /** A dream (wish, venture or plea for help) that members support with good-heart points. */
    private static class Dream {
        int id;
        int memberId;
        int type;
        String subject;
        String content;
        String pics;
        int dreamScore;
        int getScore;
        /** 0 open, 1 fulfilled, 2 ended by its author. */
        int status;
        String createTime;
        int readTotal;
        int shareTotal;
        /** member id → 1 like, 2 dislike; a member votes once. */
        final Map<Integer, Integer> votes = new HashMap<>();
        final Set<Integer> reporters = new HashSet<>();
        final Set<Integer> partners = new HashSet<>();
    }

    /** A comment on a dream; parentId 0 for a top-level one, else the top-level comment it is under. */
    private static class Comment {
        int id;
        int dreamId;
        int parentId;
        Store.Member member;
        Store.Member toMember;
        String content;
        String createTime;
        final Set<Integer> likers = new HashSet<>();
    }

    /** How long a design's crowdfunding runs. */
    private static final int CROWDFUNDING_DAYS = 30;

    private static class Design {
        int id;
        Store.Member member;
        String name;
        String domain;
        String texture;
        String feature;
        String intro;
        String pics;
        /** 0 waiting for review, as MyDesignListItemBean names it. */
        int status;
        /** The product made of it, 0 for none. */
        int productId;
        String createTime;
        /** One entry per day with sales: date, sale, income. */
        final List<Map<String, Object>> sales = new ArrayList<>();
    }

    private final Store store;
    private final String baseUrl;
    private final List<Dream> dreams = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Design> designs = new ArrayList<>();
    private final Map<Integer, List<Map<String, Object>>> growthLogs = new HashMap<>();

    private DreamCalls(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    static void register(MallServer server) {
        DreamCalls calls = new DreamCalls(server.store, server.baseUrl());
        Store store = server.store;
        // the seed's DIY products and their designers, each product a published design of its designer
        for (JsonElement e : store.seedArray("designs")) {
            JsonObject seed = e.getAsJsonObject();
            Design design = new Design();
            design.id = store.nextId();
            design.member = store.memberByPhone(str(seed, "phone"), true);
            design.member.nickname = str(seed, "nickname");
            design.productId = seed.get("productId").getAsInt();
            design.name = str(seed, "name");
            design.domain = str(seed, "domain");
            design.pics = server.picture(str(seed, "pics"));
            design.status = 2;
            design.createTime = now();
            calls.designs.add(design);
        }

        server.on("GET", "pri/dream/list", call -> {
            synchronized (store) {
                return calls.dreamList(call);
            }
        });
        server.on("GET", "pri/dream/detail/{id}", call -> {
            synchronized (store) {
                Dream dream = calls.dream(call.pathInt(0));
                dream.readTotal++;
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("subject", dream.subject);
                detail.put("content", dream.content);
                detail.put("pics", dream.pics);
                detail.put("dreamScore", dream.dreamScore);
                detail.put("isPartner", dream.partners.contains(call.member.id) ? 1 : 0);
                detail.put("partnerQuantity", dream.partners.size());
                return detail;
            }
        });
        server.on("POST", "pri/dream/createDream", call -> {
            synchronized (store) {
                return calls.createDream(call);
            }
        });
        server.on("POST", "pri/dream/like", call -> {
            synchronized (store) {
                Dream dream = calls.dream(intOf(call.body, "dreamCityId"));
                int like = intOf(call.body, "like");
                if (like != 1 && like != 2) {
                    throw new MallServer.Refused(400, "参数错误");
                }
                if (dream.votes.containsKey(call.member.id)) {
                    throw new MallServer.Refused(400, "您已表态过了");
                }
                dream.votes.put(call.member.id, like);
                return null;
            }
        });
        server.on("POST", "pri/dream/supportDream", call -> {
            synchronized (store) {
                calls.support(call.member, calls.dream(intOf(call.body, "dreamCityId")), intOf(call.body, "score"));
                return null;
            }
        });
        server.on("POST", "pri/dream/tipOff/{dreamId}", call -> {
            synchronized (store) {
                Dream dream = calls.dream(call.pathInt(0));
                if (isEmpty(str(call.body, "content"))) {
                    throw new MallServer.Refused(400, "请选择举报类型");
                }
                if (!dream.reporters.add(call.member.id)) {
                    throw new MallServer.Refused(400, "您已举报过了");
                }
                return null;
            }
        });
        server.on("GET", "pri/dream/share/{id}", call -> {
            synchronized (store) {
                calls.dream(call.pathInt(0)).shareTotal++;
                return null;
            }
        });
        server.on("POST", "pri/dream/end/{id}", call -> {
            synchronized (store) {
                calls.end(call.member, calls.dream(call.pathInt(0)));
                return null;
            }
        });
        server.on("POST", "pri/dream/comment", call -> {
            synchronized (store) {
                return calls.comment(call);
            }
        });
        server.on("POST", "pri/dream/comment/like/{commentId}", call -> {
            synchronized (store) {
                Comment comment = calls.commentById(call.pathInt(0));
                if (comment == null) {
                    throw new MallServer.Refused(404, "评论不存在");
                }
                if (!comment.likers.add(call.member.id)) {
                    throw new MallServer.Refused(400, "已点赞过，请勿重复点赞");
                }
                return null;
            }
        });
        server.on("GET", "pri/dream/comment/list", call -> {
            synchronized (store) {
                return calls.commentList(call);
            }
        });
        server.on("POST", "pri/dream/partner", call -> {
            synchronized (store) {
                calls.partner(call);
                return null;
            }
        });

        server.on("GET", "pri/growth/detail", call -> {
            synchronized (store) {
                List<Map<String, Object>> log = new ArrayList<>(calls.growthLog(call.member));
                java.util.Collections.reverse(log);
                return page(log, call.qInt("pageNo", 1), call.qInt("pageSize", 10), false);
            }
        });
        server.on("GET", "pri/growth/record", call -> {
            synchronized (store) {
                return calls.growthRecord(call.member);
            }
        });
        server.on("GET", "pri/growth/check", call -> {
            synchronized (store) {
                calls.receiver(call.member, call.q("mobile"));
                return null;
            }
        });
        server.on("POST", "pri/growth/give", call -> {
            synchronized (store) {
                calls.give(call);
                return null;
            }
        });

        server.on("POST", "pri/design/create", call -> {
            synchronized (store) {
                return calls.createDesign(call);
            }
        });
        server.on("GET", "pri/design/list", call -> {
            synchronized (store) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = calls.designs.size() - 1; i >= 0; i--) {
                    Design design = calls.designs.get(i);
                    if (design.member == call.member) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", design.id);
                        item.put("name", design.name);
                        item.put("image", design.pics.split(",")[0]);
                        item.put("createTime", design.createTime);
                        item.put("status", design.status);
                        list.add(item);
                    }
                }
                return page(list, call.qInt("pageNo", 1), call.qInt("pageSize", 10), false);
            }
        });
        server.on("GET", "pri/design/detail/{id}", call -> {
            synchronized (store) {
                Design design = calls.design(call.pathInt(0));
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("name", design.name);
                detail.put("domain", design.domain);
                detail.put("texture", design.texture);
                detail.put("feature", design.feature);
                detail.put("intro", design.intro);
                detail.put("pics", design.pics);
                detail.put("status", design.status);
                return detail;
            }
        });
        server.on("GET", "pri/design/income/{id}", call -> {
            synchronized (store) {
                Design design = calls.design(call.pathInt(0));
                if (design.member != call.member) {
                    throw new MallServer.Refused(403, "只能查看自己作品的收益");
                }
                return calls.income(design);
            }
        });
        server.on("GET", "pri/design/info", call -> {
            synchronized (store) {
                return calls.designerInfo(call);
            }
        });
        server.on("GET", "pri/design/rank", call -> {
            synchronized (store) {
                return calls.designerRank(call);
            }
        });
    }

    // ---- dreams ----

    private Dream dream(int id) {
        for (Dream dream : dreams) {
            if (dream.id == id) {
                return dream;
            }
        }
        throw new MallServer.Refused(404, "梦想不存在");
    }

    /**
     * type: the dream type (empty for all); self "1": only dreams the member liked; status: the
     * dream status. processSort 1 orders by progress, hotSort 1 by heat (reads), else newest first.
     */
    private Map<String, Object> dreamList(MallServer.Call call) {
        Store.Member me = call.member;
        String type = call.q("type");
        boolean liked = "1".equals(call.q("self"));
        int status = call.qInt("status", 0);
        String subject = call.q("subject");
        List<Dream> found = new ArrayList<>();
        for (Dream dream : dreams) {
            if (!isEmpty(type) && dream.type != Integer.parseInt(type)
                    || liked && !Integer.valueOf(1).equals(dream.votes.get(me.id))
                    || dream.status != status
                    || dream.reporters.contains(me.id)
                    || !isEmpty(subject) && !dream.subject.contains(subject.trim())) {
                continue;
            }
            found.add(dream);
        }
        Comparator<Dream> order = Comparator.comparingInt((Dream d) -> d.id).reversed();
        if (call.qInt("processSort", 0) == 1) {
            order = Comparator.comparingDouble((Dream d) -> -1d * d.getScore / d.dreamScore).thenComparing(order);
        } else if (call.qInt("hotSort", 0) == 1) {
            order = Comparator.comparingInt((Dream d) -> -d.readTotal).thenComparing(order);
        }
        found.sort(order);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Dream dream : found) {
            list.add(dreamItem(dream, me));
        }
        return page(list, call.qInt("pageNo", 1), call.qInt("pageSize", 10), true);
    }

    private Map<String, Object> dreamItem(Dream dream, Store.Member me) {
        Store.Member author = member(dream.memberId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", dream.id);
        item.put("memberId", dream.memberId);
        item.put("memberNickname", author.nickname);
        item.put("memberLevel", MemberCalls.userInfo(author).get("level"));
        item.put("icon", author.icon);
        item.put("subject", dream.subject);
        item.put("content", dream.content);
        item.put("pics", dream.pics);
        item.put("createTime", dream.createTime);
        item.put("link", baseUrl + "dream/" + dream.id);
        item.put("type", dream.type);
        item.put("status", dream.status);
        item.put("dreamScore", dream.dreamScore);
        item.put("getScore", dream.getScore);
        Integer vote = dream.votes.get(me.id);
        item.put("like", vote == null ? 0 : vote);
        item.put("likeTotal", count(dream.votes, 1));
        item.put("hateTotal", count(dream.votes, 2));
        int commentTotal = 0;
        for (Comment comment : comments) {
            if (comment.dreamId == dream.id) {
                commentTotal++;
            }
        }
        item.put("commentTotal", commentTotal);
        item.put("shareTotal", dream.shareTotal);
        item.put("readTotal", dream.readTotal);
        item.put("isBelongMyself", dream.memberId == me.id ? 1 : 0);
        item.put("isPartner", dream.partners.contains(me.id) ? 1 : 0);
        item.put("partnerQuantity", dream.partners.size());
        return item;
    }

    private Object createDream(MallServer.Call call) {
        int type = intOf(call.body, "type");
        String subject = str(call.body, "subject");
        String content = str(call.body, "content");
        int score = intOf(call.body, "dreamScore");
        String images = str(call.body, "images");
        if (type < 1 || type > 3) {
            throw new MallServer.Refused(400, "梦想类型错误");
        }
        if (isEmpty(subject)) {
            throw new MallServer.Refused(400, "请输入主题");
        }
        if (isEmpty(content)) {
            throw new MallServer.Refused(400, "请输入梦想内容");
        }
        if (score < 1 || score > (type == 1 ? 9999 : 999999)) {
            throw new MallServer.Refused(400, "梦想分数超出范围");
        }
        int picCount = isEmpty(images) ? 0 : images.split(",").length;
        if (picCount == 0) {
            throw new MallServer.Refused(400, "请至少上传一张图片");
        }
        if (picCount > 4) {
            throw new MallServer.Refused(400, "最多上传四张图片");
        }
        Dream dream = new Dream();
        dream.id = store.nextId();
        dream.memberId = call.member.id;
        dream.type = type;
        dream.subject = subject.trim();
        dream.content = content.trim();
        dream.pics = images;
        dream.dreamScore = score;
        dream.createTime = now();
        dreams.add(dream);
        return null;
    }

    /**
     * Moves points from the supporter's balance (member.integration, the "point" DonatePointDialog
     * shows) to the dream; the goal met fulfils it and the author gets the points.
     */
    private void support(Store.Member member, Dream dream, int score) {
        if (score <= 0) {
            throw new MallServer.Refused(400, "捐赠的积分无效");
        }
        if (dream.status != 0) {
            throw new MallServer.Refused(400, "该梦想已结束");
        }
        if (dream.memberId == member.id) {
            throw new MallServer.Refused(400, "不能支持自己的梦想");
        }
        if (score > member.integration) {
            throw new MallServer.Refused(400, "积分余额不足");
        }
        UserCenterCalls.recordPoints(member, "支持梦想: " + dream.subject, -score);
        dream.getScore += score;
        if (dream.getScore >= dream.dreamScore) {
            dream.status = 1;
            UserCenterCalls.recordPoints(member(dream.memberId), "梦想达成: " + dream.subject, dream.getScore);
        }
    }

    /** Only the author ends a dream; with half the goal or more supported the author keeps the points. */
    private void end(Store.Member member, Dream dream) {
        if (dream.memberId != member.id) {
            throw new MallServer.Refused(403, "只能终止自己发布的梦想");
        }
        if (dream.status != 0) {
            throw new MallServer.Refused(400, "该梦想已结束");
        }
        dream.status = 2;
        if (dream.getScore * 2 >= dream.dreamScore) {
            UserCenterCalls.recordPoints(member, "梦想终止: " + dream.subject, dream.getScore);
        }
    }

    private void partner(MallServer.Call call) {
        Dream dream = dream(intOf(call.body, "dreamId"));
        if (dream.type != 2) {
            throw new MallServer.Refused(400, "只有创业梦想可以申请合伙人");
        }
        if (dream.memberId == call.member.id) {
            throw new MallServer.Refused(400, "不能申请成为自己梦想的合伙人");
        }
        for (String field : new String[]{"name", "mobile", "email", "position", "remark"}) {
            if (isEmpty(str(call.body, field))) {
                throw new MallServer.Refused(400, "请填写完整的申请信息");
            }
        }
        if (!dream.partners.add(call.member.id)) {
            throw new MallServer.Refused(400, "您已申请过了");
        }
    }

    // ---- comments ----

    private Comment commentById(int id) {
        for (Comment comment : comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        return null;
    }

    /** A top-level comment, or a reply when toCommentId names a comment of the same dream. */
    private Object comment(MallServer.Call call) {
        Dream dream = dream(intOf(call.body, "dreamCityId"));
        String content = str(call.body, "content");
        if (isEmpty(content)) {
            throw new MallServer.Refused(400, "请输入评论内容");
        }
        Comment comment = new Comment();
        comment.id = store.nextId();
        comment.dreamId = dream.id;
        comment.member = call.member;
        comment.content = content.trim();
        comment.createTime = now();
        Comment target = commentById(intOf(call.body, "toCommentId"));
        if (target != null && target.dreamId == dream.id) {
            comment.parentId = target.parentId == 0 ? target.id : target.parentId;
            comment.toMember = target.member;
        }
        comments.add(comment);
        return null;
    }

    /** Top-level comments newest first; with commentId, that comment's replies oldest first. */
    private Map<String, Object> commentList(MallServer.Call call) {
        int dreamId = call.qInt("dreamId", 0);
        int parentId = call.qInt("commentId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.dreamId == dreamId && comment.parentId == parentId) {
                Map<String, Object> item = commentItem(comment, call.member);
                if (parentId == 0) {
                    List<Map<String, Object>> replies = new ArrayList<>();
                    for (Comment reply : comments) {
                        if (reply.parentId == comment.id) {
                            replies.add(commentItem(reply, call.member));
                        }
                    }
                    item.put("totalQuantity", replies.size());
                    item.put("list", replies.subList(0, Math.min(3, replies.size())));
                    list.add(0, item);
                } else {
                    item.put("totalQuantity", 0);
                    item.put("list", new ArrayList<>());
                    list.add(item);
                }
            }
        }
        return page(list, call.qInt("pageNo", 1), call.qInt("pageSize", 10), false);
    }

    private static Map<String, Object> commentItem(Comment comment, Store.Member me) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("commentId", comment.id);
        item.put("nickname", comment.member.nickname);
        item.put("toNickname", comment.toMember == null ? null : comment.toMember.nickname);
        item.put("icon", comment.member.icon);
        item.put("content", comment.content);
        item.put("createTime", comment.createTime);
        item.put("isLike", comment.likers.contains(me.id) ? 1 : 0);
        item.put("likeQuantity", comment.likers.size());
        return item;
    }

    // ---- good-heart points ----

    private List<Map<String, Object>> growthLog(Store.Member member) {
        return growthLogs.computeIfAbsent(member.id, id -> new ArrayList<>());
    }

    /** source 1 income, 2 spending; growth is the amount moved. */
    private void logGrowth(Store.Member member, int source, String sourceName, int growth) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("source", source);
        item.put("sourceName", sourceName);
        item.put("growth", growth);
        item.put("createTime", now());
        growthLog(member).add(item);
    }

    private Map<String, Object> growthRecord(Store.Member member) {
        int spent = 0;
        for (Map<String, Object> item : growthLog(member)) {
            if ((int) item.get("source") == 2) {
                spent += (int) item.get("growth");
            }
        }
        double platform = 0;
        for (Store.Member each : store.members) {
            platform += each.growth;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("myGrowth", (double) member.growth);
        record.put("myGrowthTotal", (double) member.growth + spent);
        record.put("platformGrowth", platform);
        return record;
    }

    /** The member who may receive points from this one, found by phone. */
    private Store.Member receiver(Store.Member from, String mobile) {
        Store.Member to = mobile == null ? null : store.memberByPhone(mobile.trim(), false);
        if (to == null) {
            throw new MallServer.Refused(400, "该手机号未注册");
        }
        if (to == from) {
            throw new MallServer.Refused(400, "不能赠送给自己");
        }
        return to;
    }

    private void give(MallServer.Call call) {
        Store.Member from = call.member;
        Store.Member to = receiver(from, str(call.body, "mobile"));
        int growth = intOf(call.body, "growth");
        if (growth <= 0) {
            throw new MallServer.Refused(400, "数量输入错误,请重试");
        }
        if (isEmpty(from.payPassword)) {
            throw new MallServer.Refused(400, "请先设置支付密码");
        }
        if (!from.payPassword.equals(str(call.body, "growthPassword"))) {
            throw new MallServer.Refused(400, "支付密码错误");
        }
        if (growth > from.growth) {
            throw new MallServer.Refused(400, "善心值余额不足");
        }
        from.growth -= growth;
        to.growth += growth;
        logGrowth(from, 2, "赠送给" + to.phone, growth);
        logGrowth(to, 1, "获赠自" + from.phone, growth);
    }

    // ---- designs ----

    private Design design(int id) {
        for (Design design : designs) {
            if (design.id == id) {
                return design;
            }
        }
        throw new MallServer.Refused(404, "作品不存在");
    }

    private Object createDesign(MallServer.Call call) {
        String name = str(call.body, "name");
        String domain = str(call.body, "domain");
        String pics = str(call.body, "pics");
        if (isEmpty(name)) {
            throw new MallServer.Refused(400, "请填写创意名称");
        }
        if (isEmpty(domain)) {
            throw new MallServer.Refused(400, "请填写创意领域");
        }
        if (isEmpty(pics)) {
            throw new MallServer.Refused(400, "请至少上传一张照片");
        }
        if (pics.split(",").length > 3) {
            throw new MallServer.Refused(400, "最多上传三张照片");
        }
        Design design = new Design();
        design.id = store.nextId();
        design.member = call.member;
        design.name = name.trim();
        design.domain = domain.trim();
        design.texture = str(call.body, "texture");
        design.feature = str(call.body, "feature");
        design.intro = str(call.body, "intro");
        design.pics = pics;
        design.createTime = now();
        designs.add(design);
        return null;
    }

    /** The design's sales by day and their sum; a design not yet on sale has none. */
    private Map<String, Object> income(Design design) {
        double total = 0;
        for (Map<String, Object> day : design.sales) {
            total += (double) day.get("income");
        }
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("name", design.name);
        income.put("pic", design.pics.split(",")[0]);
        income.put("price", 0d);
        income.put("originalPrice", 0d);
        income.put("totalIncome", total);
        // crowdfunding runs CROWDFUNDING_DAYS from publishing; the date goes out as yyyy-MM-ddTHH:mm:ss
        income.put("endDate", java.time.LocalDateTime.parse(design.createTime.replace(' ', 'T'))
                .plusDays(CROWDFUNDING_DAYS).toString());
        income.put("status", design.status);
        income.put("itemList", design.sales);
        return income;
    }

    private List<Design> designsOf(Store.Member member) {
        List<Design> list = new ArrayList<>();
        for (Design design : designs) {
            if (design.member == member) {
                list.add(design);
            }
        }
        return list;
    }

    /** One level per published design, up to the highest of the four levels. */
    private int designLevel(Store.Member member) {
        return Math.min(4, designsOf(member).size());
    }

    /** memberId: that member; productId: the designer of the product; neither: the caller. */
    private Map<String, Object> designerInfo(MallServer.Call call) {
        Store.Member member = call.member;
        if (!isEmpty(call.q("memberId"))) {
            member = member(call.qInt("memberId", 0));
        } else if (!isEmpty(call.q("productId"))) {
            member = null;
            for (Design design : designs) {
                if (design.productId == call.qInt("productId", 0)) {
                    member = design.member;
                }
            }
            if (member == null) {
                throw new MallServer.Refused(404, "该商品暂无设计师");
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("nickname", member.nickname);
        info.put("icon", member.icon);
        info.put("mobile", member.phone == null ? null : member.phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        info.put("slogan", null);
        info.put("designLevel", designLevel(member));
        List<Map<String, Object>> works = new ArrayList<>();
        for (Design design : designsOf(member)) {
            Map<String, Object> work = new LinkedHashMap<>();
            work.put("name", design.name);
            work.put("pic", design.pics.split(",")[0]);
            works.add(work);
        }
        info.put("quantity", works.size());
        info.put("list", works);
        return info;
    }

    /** Members with designs, most designs first. */
    private Map<String, Object> designerRank(MallServer.Call call) {
        List<Store.Member> designers = new ArrayList<>();
        for (Design design : designs) {
            if (!designers.contains(design.member)) {
                designers.add(design.member);
            }
        }
        designers.sort(Comparator.comparingInt((Store.Member m) -> -designsOf(m).size()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Member member : designers) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("memberId", member.id);
            item.put("nickname", member.nickname);
            item.put("icon", member.icon);
            item.put("designLevel", designLevel(member));
            list.add(item);
        }
        return page(list, call.qInt("pageNo", 1), call.qInt("pageSize", 10), false);
    }

    // ---- helpers ----

    private Store.Member member(int id) {
        for (Store.Member member : store.members) {
            if (member.id == id) {
                return member;
            }
        }
        throw new MallServer.Refused(404, "用户不存在");
    }

    /** One page of the list, as CommonPage (and DreamCityResponse, with total) read it. */
    private static Map<String, Object> page(List<Map<String, Object>> all, int pageNo, int pageSize, boolean withTotal) {
        pageNo = Math.max(1, pageNo);
        pageSize = Math.max(1, pageSize);
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNum", pageNo);
        page.put("totalPage", (all.size() + pageSize - 1) / pageSize);
        if (withTotal) {
            page.put("total", all.size());
        }
        page.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        return page;
    }

    private static int count(Map<Integer, Integer> votes, int value) {
        int n = 0;
        for (int vote : votes.values()) {
            if (vote == value) {
                n++;
            }
        }
        return n;
    }

    private static int intOf(JsonObject body, String name) {
        String value = str(body, name);
        return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
