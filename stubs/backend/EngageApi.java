package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Backend stand-in APIs: business school, team counts, the invitation QR code, daily sign-in, the lucky draw and
 * the pay history (queryConsumptionLog). Also what other APIs share: the seed2.json data and paging.
 */
final class EngageApi {

    /** Seed data of the coupon, pay history, sign-in, store, VIP, withdrawal and message APIs (seed2.json beside this file); read only. */
    static final JsonObject SEED2 = JsonParser.parseReader(new InputStreamReader(
            Store.class.getResourceAsStream("seed2.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    /** One pay history entry (PayHistoryModel): kind 1 points, 2 balance in cents; type 1..10 as BalanceAdapter. */
    static final class LogEntry {
        Integer consumption_kind;
        Integer consumption_type;
        String consumption_price;
        String create_time = Store.now();

        LogEntry(int kind, int type, String price) {
            consumption_kind = kind;
            consumption_type = type;
            consumption_price = price;
        }
    }

    /** A member of the user's team (TeamCountModel), with the counts of that member's own team. */
    static final class TeamCount {
        String userName;
        String head_picture;
        Integer puCount = 0;
        Integer toneCount = 0;
        Integer ttwoCount = 0;
        Integer tthreeCount = 0;
        Integer tfourCount = 0;
        Integer tfiveCount = 0;
        Integer level;
        String my_invitation_code;
        String phone;
    }

    private EngageApi() {
    }

    /** The call's page (pageNo from 0, pageSize default 10) of a list. */
    static <T> List<T> page(List<T> all, Backend.Call call) {
        int size = call.intParam("pageSize", 10);
        size = size <= 0 ? 10 : size;
        long from = Math.min((long) Math.max(call.intParam("pageNo", 0), 0) * size, all.size());
        return new ArrayList<>(all.subList((int) from, (int) Math.min(from + size, all.size())));
    }

    /** A seed object with its picture paths (keys ending in picture/photo/pricture/url) made into URLs. */
    static Map<String, Object> withUrls(Backend b, JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            String k = e.getKey();
            boolean pic = k.endsWith("picture") || k.endsWith("photo") || k.endsWith("pricture") || k.endsWith("url");
            m.put(k, v.isJsonNull() ? null : pic ? b.url(v.getAsString())
                    : v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsInt() : v.getAsString());
        }
        return m;
    }

    /** The users who bound the user's invitation code. */
    static List<Store.User> invitees(Store store, Store.User user) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users) {
            if (u != user && user.my_invitation_code != null && user.my_invitation_code.equalsIgnoreCase(u.invitation_code)) {
                list.add(u);
            }
        }
        return list;
    }

    static int level(Store.User u) {
        try {
            return Integer.parseInt(u.level.replaceAll("\\D", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Counts the team below a user: non-VIP members as puCount, VIP members by level 1..5. */
    private static void count(Store store, Store.User user, TeamCount t, Set<Store.User> seen) {
        for (Store.User u : invitees(store, user)) {
            if (!seen.add(u)) {
                continue;
            }
            int level = level(u);
            if (!Integer.valueOf(1).equals(u.is_vip) || level < 1 || level > 5) {
                t.puCount++;
            } else if (level == 1) {
                t.toneCount++;
            } else if (level == 2) {
                t.ttwoCount++;
            } else if (level == 3) {
                t.tthreeCount++;
            } else if (level == 4) {
                t.tfourCount++;
            } else {
                t.tfiveCount++;
            }
            count(store, u, t, seen);
        }
    }

    static void register(Backend b) {
        Random random = new Random();
        b.route("api/getBusinessSchoo", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : SEED2.getAsJsonArray("business_school")) {
                list.add(withUrls(b, e.getAsJsonObject()));
            }
            return list;
        });
        b.route("api/getTeamCount", call -> {
            Store.User me = call.user();
            List<TeamCount> list = new ArrayList<>();
            for (Store.User u : invitees(b.store, me)) {
                TeamCount t = new TeamCount();
                t.userName = u.login_name;
                t.head_picture = u.login_picture;
                t.level = level(u);
                t.my_invitation_code = u.my_invitation_code;
                t.phone = u.login_no;
                Set<Store.User> seen = new HashSet<>();
                seen.add(me);
                seen.add(u);
                count(b.store, u, t, seen);
                list.add(t);
            }
            return list;
        });
        b.route("api/geterweima", call -> {
            Store.User u = call.user();
            if (u.my_invitation_code == null || u.my_invitation_code.isEmpty()) {
                throw new Backend.Fail("没有邀请码");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("invitation_url", b.url("qr/" + u.my_invitation_code + ".png"));
            m.put("my_invitation_code", u.my_invitation_code);
            return m;
        });
        b.route("api/addSign", call -> {
            Store.User u = call.user();
            if (!u.signDays.add(LocalDate.now().toString())) {
                throw new Backend.Fail("今天已经签到过了");
            }
            int points = SEED2.get("sign_integral").getAsInt();
            u.integral += points;
            b.store.log(u, 1, 1, String.valueOf(points));
            return null;
        });
        b.route("api/querySingHowDay", call -> {
            Store.User u = call.user();
            LocalDate d = LocalDate.now();
            if (!u.signDays.contains(d.toString())) {
                d = d.minusDays(1);
            }
            int days = 0;
            for (; u.signDays.contains(d.toString()); d = d.minusDays(1)) {
                days++;
            }
            return String.valueOf(days);
        });
        b.route("api/querySignThisWeekend", call -> {
            Store.User u = call.user();
            List<Map<String, Object>> week = new ArrayList<>();
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            for (int i = 0; i < 7; i++) {
                String day = monday.plusDays(i).toString();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sign_time", day);
                m.put("status", u.signDays.contains(day) ? 0 : 1);
                week.add(m);
            }
            return week;
        });
        b.route("api/getDraw", call -> {
            JsonObject draw = SEED2.getAsJsonObject("draw");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", draw.get("id").getAsInt());
            m.put("integral_count", draw.get("integral_count").getAsInt());
            List<Map<String, Object>> options = new ArrayList<>();
            for (JsonElement e : draw.getAsJsonArray("options")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("id", o.get("id").getAsInt());
                option.put("draw_name", o.get("draw_name").getAsString());
                option.put("draw_picture", b.url(o.get("draw_picture").getAsString()));
                options.add(option);
            }
            m.put("optionList", options);
            return m;
        });
        b.route("api/getLuckDraw", call -> {
            Store.User u = call.user();
            JsonObject draw = SEED2.getAsJsonObject("draw");
            if (draw.get("id").getAsInt() != call.intParam("activityId", -1)) {
                throw new Backend.Fail("暂无抽奖活动");
            }
            int cost = draw.get("integral_count").getAsInt();
            if (u.integral < cost) {
                throw new Backend.Fail("积分不足");
            }
            u.integral -= cost;
            b.store.log(u, 1, 3, String.valueOf(cost));
            int total = 0;
            for (JsonElement e : draw.getAsJsonArray("options")) {
                total += e.getAsJsonObject().get("weight").getAsInt();
            }
            int pick = random.nextInt(total);
            JsonObject won = null;
            for (JsonElement e : draw.getAsJsonArray("options")) {
                won = e.getAsJsonObject();
                pick -= won.get("weight").getAsInt();
                if (pick < 0) {
                    break;
                }
            }
            int points = won.get("integral").getAsInt();
            if (points > 0) {
                u.integral += points;
                b.store.log(u, 1, 1, String.valueOf(points));
            }
            if (won.get("coupon_id").getAsInt() > 0) {
                CouponApi.grant(b.store, u, CouponApi.coupon(won.get("coupon_id").getAsInt()));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", won.get("id").getAsInt());
            return m;
        });
        b.route("api/queryConsumptionLog", call -> {
            Store.User u = call.user();
            String type = call.param("type");
            List<LogEntry> list = new ArrayList<>();
            for (int i = u.consumptionLog.size() - 1; i >= 0; i--) {
                LogEntry e = u.consumptionLog.get(i);
                if (type.isEmpty() || type.equals(String.valueOf(e.consumption_type))) {
                    list.add(e);
                }
            }
            return page(list, call);
        });
    }
}
