// Part of the stand-in mall server: sign-in and member calls (IUserService).
package org.lorvotec.mall.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.lorvotec.mall.server.Store.str;

class MemberCalls {
    static void register(MallServer server) {
        Store store = server.store;

        server.on("POST", "pub/member/sms", call -> {
            String phone = phone(str(call.body, "phone"));
            store.newSmsCode(phone);
            return null;
        });

        server.on("POST", "pub/member/login", call -> {
            String phone = phone(str(call.body, "phone"));
            if (!store.useSmsCode(phone, str(call.body, "mobileCode"))) {
                throw new MallServer.Refused(400, "验证码错误");
            }
            synchronized (store) {
                Store.Member member = store.memberByPhone(phone, true);
                // a WeChat account that had no phone is bound by this login
                String openid = str(call.body, "openid");
                if (openid != null && !openid.isEmpty() && store.memberByOpenid(openid) == null) {
                    member.openid = openid;
                    fillFromWechat(member, call.body);
                }
                return loginResult(server, member);
            }
        });

        server.on("POST", "pub/member/wxLogin", call -> {
            String openid = str(call.body, "openid");
            if (openid == null || openid.isEmpty()) {
                throw new MallServer.Refused(400, "微信授权信息缺失");
            }
            Store.Member member = store.memberByOpenid(openid);
            if (member == null) {
                // no phone bound yet: no token, the app goes on with the SMS login
                Map<String, Object> result = loginResult(server, null);
                result.put("token", "");
                return result;
            }
            return loginResult(server, member);
        });

        server.on("GET", "pri/member/info", call -> userInfo(call.member));

        server.on("GET", "pri/member/idCardCert", call -> certification(call.member));

        server.on("POST", "pri/member/idCardCert", call -> {
            String name = str(call.body, "name");
            String idCard = str(call.body, "idCard");
            if (name == null || name.trim().isEmpty() || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
                throw new MallServer.Refused(400, "实名信息有误");
            }
            Map<String, Object> cert = new LinkedHashMap<>();
            cert.put("name", name.trim());
            cert.put("idCard", idCard);
            call.member.certification = cert;
            return certification(call.member);
        });
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new MallServer.Refused(400, "请输入有效的手机号码");
        }
        return phone;
    }

    private static void fillFromWechat(Store.Member member, JsonObject body) {
        if (str(body, "nickname") != null) {
            member.nickname = str(body, "nickname");
        }
        member.icon = str(body, "icon");
        member.city = str(body, "city");
        if (body.has("gender")) {
            member.gender = body.get("gender").getAsInt();
        }
    }

    /** The login reply: the token and the advert shown once after login. */
    private static Map<String, Object> loginResult(MallServer server, Store.Member member) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", member == null ? "" : server.store.newToken(member));
        JsonObject advert = server.store.seed.getAsJsonObject("loginAdvert");
        result.put("pic", server.picture(str(advert, "pic")));
        result.put("jumpType", advert.get("jumpType").getAsInt());
        result.put("typeId", advert.get("typeId").getAsInt());
        result.put("url", str(advert, "url"));
        return result;
    }

    static Map<String, Object> userInfo(Store.Member member) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", member.id);
        info.put("phone", member.phone);
        info.put("nickname", member.nickname);
        info.put("icon", member.icon);
        info.put("city", member.city);
        info.put("gender", member.gender);
        info.put("growth", member.growth);
        info.put("point", member.integration);
        info.put("level", 1);
        info.put("designLevel", 0);
        // the user tab's badges: the member's orders to pay, ship, receive and review
        info.put("waitPayNum", OrderCalls.count(member, 0));
        info.put("waitShipNum", OrderCalls.count(member, 1));
        info.put("waitReceiveNum", OrderCalls.count(member, 2));
        info.put("waitEvaluateNum", OrderCalls.count(member, 3));
        UserCenterCalls.addProfile(member, info);
        return info;
    }

    private static Map<String, Object> certification(Store.Member member) {
        Map<String, Object> cert = new LinkedHashMap<>();
        cert.put("name", member.certification == null ? "" : member.certification.get("name"));
        cert.put("idCard", member.certification == null ? "" : member.certification.get("idCard"));
        cert.put("valid", member.certification != null);
        return cert;
    }
}
