package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in APIs of the message centre, each list derived from the state (the user's orders, team members
 * who became VIP, balance changes, the activities of seed2.json) with a read flag (1 = something unread) that its
 * update call clears; and of withdrawal (getmoney, after a right api/payPassWord check).
 */
final class MessageApi {

    /** A withdrawal request: the amount in cents, the way (1 WeChat, 2 Alipay) and the account. */
    static final class Withdrawal {
        final int money;
        final String type;
        final String account;
        final String create_time = Store.now();

        Withdrawal(int money, String type, String account) {
            this.money = money;
            this.type = type;
            this.account = account;
        }
    }

    private MessageApi() {
    }

    /** One message list: its items newest first and the keys telling them apart for the read flag. */
    private static final class Messages {
        final List<Object> items = new ArrayList<>();
        final List<String> keys = new ArrayList<>();

        void add(String key, Object item) {
            keys.add(key);
            items.add(item);
        }

        Map<String, Object> answer(Store.User u, Backend.Call call) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("read", u.readMessages.containsAll(keys) ? 0 : 1);
            m.put("data", EngageApi.page(items, call));
            return m;
        }
    }

    private static Messages orders(Store store, Store.User u) {
        Messages ms = new Messages();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Store.Order o = store.orders.get(i);
            if (u.userId.equals(o.userId) && o.order_state != null && o.order_state >= 1 && o.order_state <= 4) {
                Map<String, Object> m = new LinkedHashMap<>();
                Store.OrderGoods g = o.goods.isEmpty() ? new Store.OrderGoods() : o.goods.get(0);
                m.put("order_state", o.order_state);
                m.put("goods_name", g.goods_name);
                m.put("goods_pic", g.goods_head_picture);
                m.put("goods_price", o.actual_price);
                m.put("create_time", o.create_time);
                ms.add("order:" + o.order_id + ":" + o.order_state, m);
            }
        }
        return ms;
    }

    private static Messages vips(Store store, Store.User u) {
        Messages ms = new Messages();
        List<Store.User> team = EngageApi.invitees(store, u);
        for (int i = team.size() - 1; i >= 0; i--) {
            Store.User v = team.get(i);
            if (Integer.valueOf(1).equals(v.is_vip)) {
                v.vipSince = v.vipSince == null ? Store.now() : v.vipSince;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("login_name", v.login_name);
                m.put("login_picture", v.login_picture);
                m.put("create_time", v.vipSince);
                ms.add("vip:" + v.userId, m);
            }
        }
        return ms;
    }

    /** Balance changes in the pay history: withdrawals (type 2) and rebates (types 4 to 7). */
    private static Messages money(Store.User u) {
        Messages ms = new Messages();
        for (int i = u.consumptionLog.size() - 1; i >= 0; i--) {
            EngageApi.LogEntry e = u.consumptionLog.get(i);
            int t = e.consumption_type;
            if (e.consumption_kind != 1 && (t == 2 || t >= 4 && t <= 7)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("balance", (int) Double.parseDouble(e.consumption_price));
                ms.add("money:" + i, m);
            }
        }
        return ms;
    }

    private static Messages active(Backend b) {
        Messages ms = new Messages();
        for (JsonElement e : EngageApi.SEED2.getAsJsonArray("active_messages")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", o.get("type").getAsInt());
            m.put("header", o.get("header").getAsString());
            m.put("desc", o.get("desc").getAsString());
            m.put("pic_url", b.url(o.get("pic_url").getAsString()));
            ms.add("active:" + o.get("id").getAsInt(), m);
        }
        return ms;
    }

    private static Object markRead(Store.User u, Messages ms) {
        u.readMessages.addAll(ms.keys);
        return null;
    }

    static void register(Backend b) {
        b.route("api/messageAboutNewOrder", call -> orders(b.store, call.user()).answer(call.user(), call));
        b.route("api/messageAboutNewVip", call -> vips(b.store, call.user()).answer(call.user(), call));
        b.route("api/messageAboutNewgetMoney", call -> money(call.user()).answer(call.user(), call));
        b.route("api/messageAboutActive", call -> active(b).answer(call.user(), call));
        b.route("api/updateMessageAboutNewOrder", call -> markRead(call.user(), orders(b.store, call.user())));
        b.route("api/updateMessageAboutNewVip", call -> markRead(call.user(), vips(b.store, call.user())));
        b.route("api/updateMessageAboutNewVipOreder", call -> markRead(call.user(), money(call.user())));
        b.route("api/updateMessageAboutActive", call -> markRead(call.user(), active(b)));
        b.route("api/getmoney", call -> {
            Store.User u = call.user();
            int money = call.intParam("money", 0);
            String type = call.param("type");
            String account = call.param("zfbnumber").trim();
            if (money <= 0) {
                throw new Backend.Fail("请输入提现的金额");
            }
            if (!type.equals("1") && !type.equals("2")) {
                throw new Backend.Fail("请选择提现方式");
            }
            if (account.isEmpty()) {
                throw new Backend.Fail(type.equals("1") ? "请输入微信账号" : "请输入支付宝账号");
            }
            if (!u.payChecked) {
                throw new Backend.Fail("请先验证支付密码");
            }
            if (money > u.balance) {
                throw new Backend.Fail("余额不足");
            }
            u.payChecked = false;
            u.balance -= money;
            u.withdrawals.add(new Withdrawal(money, type, account));
            b.store.log(u, 2, 2, String.valueOf(money));
            return null;
        });
    }
}
