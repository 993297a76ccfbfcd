package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in APIs of VIP membership (privileges, price, an order for it, paid through Alipay) and of store
 * applications (is_examine 0 under review, 1 passed, -1 refused; staff reviews them: Store.examineStore).
 */
final class VipStoreApi {

    /** An order for VIP membership; paying it goes through Alipay, not here. */
    static final class VipOrder {
        final String out_trade_no;
        final int price;
        boolean paid;

        VipOrder(String outTradeNo, int price) {
            this.out_trade_no = outTradeNo;
            this.price = price;
        }
    }

    /** A store application as the app's StoreModel. */
    static final class StoreApp {
        String examine_time = "";
        Integer is_examine = 0;
        String store_head_photo;
        String store_name;
        String create_time = Store.now();
        transient String store_type;
    }

    private VipStoreApi() {
    }

    /** The VIP order with this number, of any user, or null. */
    static VipOrder vipOrder(Store store, String outTradeNo) {
        for (Store.User u : store.users) {
            for (VipOrder o : u.vipOrders) {
                if (o.out_trade_no.equals(outTradeNo)) {
                    return o;
                }
            }
        }
        return null;
    }

    static void register(Backend b) {
        b.route("api/queryVipIntroduce", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : EngageApi.SEED2.getAsJsonArray("vip_introduce")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.get("id").getAsInt());
                m.put("introduce_name", o.get("introduce_name").getAsString());
                m.put("introduce_photo", b.url(o.get("introduce_photo").getAsString()));
                m.put("introduce_describe", o.get("introduce_describe").getAsString());
                list.add(m);
            }
            return list;
        });
        b.route("api/getVipPrice", call -> EngageApi.SEED2.get("vip_price").getAsInt());
        b.route("api/queryIntroduceDescribe", call -> {
            for (JsonElement e : EngageApi.SEED2.getAsJsonArray("vip_introduce")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.param("introduceId").trim())) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("context", e.getAsJsonObject().get("context").getAsString());
                    return m;
                }
            }
            throw new Backend.Fail("没有找到该特权");
        });
        b.route("api/saveVipOrder", call -> {
            Store.User u = call.user();
            if (Integer.valueOf(1).equals(u.is_vip)) {
                throw new Backend.Fail("您已经是会员了");
            }
            VipOrder o = new VipOrder("VIP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + b.store.nextId(),
                    EngageApi.SEED2.get("vip_price").getAsInt());
            u.vipOrders.add(o);
            return o.out_trade_no;
        });
        b.route("api/addStore", call -> {
            Store.User u = call.user();
            if (EngageApi.level(u) < 4) {
                throw new Backend.Fail("您未达开店级别,继续努力吧");
            }
            StoreApp last = u.storeApps.isEmpty() ? null : u.storeApps.get(u.storeApps.size() - 1);
            if (last != null && last.is_examine == 0) {
                throw new Backend.Fail("您的申请正在审核,请耐心等待");
            }
            if (last != null && last.is_examine == 1) {
                throw new Backend.Fail("您已经开店了");
            }
            StoreApp app = new StoreApp();
            app.store_head_photo = call.param("store_head_photo");
            app.store_name = call.param("store_name");
            app.store_type = call.param("store_type");
            if (app.store_name.trim().isEmpty()) {
                throw new Backend.Fail("请输入店铺名称");
            }
            u.storeApps.add(app);
            return null;
        });
        b.route("api/queryStore", call -> {
            Store.User u = call.user();
            if (u.storeApps.isEmpty()) {
                throw new Backend.Fail("没有找到店铺信息");
            }
            return u.storeApps.get(u.storeApps.size() - 1);
        });
        b.route("api/queryHistroyStore", call -> {
            List<StoreApp> list = new ArrayList<>(call.user().storeApps);
            Collections.reverse(list);
            return list;
        });
    }
}
