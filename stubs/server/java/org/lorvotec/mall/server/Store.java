// Part of the stand-in mall server: the server's state, in memory, seeded from seed.json.
package org.lorvotec.mall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    /** A member of the mall, created at its first login. */
    public static class Member {
        public int id;
        public String phone;
        public String openid;
        public String nickname;
        public String icon;
        public String city;
        public int gender;
        public double balance;
        public int growth;
        public int integration;
        public Map<String, Object> certification;
        public String payPassword;
        public final List<Map<String, Object>> addresses = new ArrayList<>();
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        /** When the member signed up. */
        public final Date joined = new Date();
    }

    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Member> tokens = new HashMap<>();
    final List<Member> members = new ArrayList<>();

    Store() {
        seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private int lastId = 1000;

    /** A new id for anything the server stores. */
    public synchronized int nextId() {
        return ++lastId;
    }

    JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name);
    }

    /** Makes a new code for the phone; a real server would text it, this one logs it. */
    synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[mall server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to the phone, as the SMS would show it; null if none is pending. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True once for the right code: a used code is gone. */
    synchronized boolean useSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public synchronized Member memberByPhone(String phone, boolean create) {
        for (Member member : members) {
            if (phone.equals(member.phone)) {
                return member;
            }
        }
        if (!create) {
            return null;
        }
        Member member = new Member();
        member.id = members.size() + 1;
        member.phone = phone;
        member.nickname = "用户" + phone.substring(phone.length() - 4);
        JsonObject start = seed.getAsJsonObject("newMember");
        member.balance = start.get("balance").getAsDouble();
        member.growth = start.get("growth").getAsInt();
        member.integration = start.get("integration").getAsInt();
        members.add(member);
        return member;
    }

    synchronized Member memberByOpenid(String openid) {
        for (Member member : members) {
            if (openid != null && openid.equals(member.openid)) {
                return member;
            }
        }
        return null;
    }

    public synchronized String newToken(Member member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member);
        return token;
    }

    /** Forgets a token, as when a login expires. */
    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    synchronized Member memberByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
