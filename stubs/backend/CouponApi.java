package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Backend stand-in APIs of coupons: the goods' coupons (seed2.json), claiming one, the user's coupons by state,
 * and use() for saveOrder. Values and thresholds are in cents; a seed coupon's goods_id 0 is for any goods, -1 only
 * a draw prize.
 */
final class CouponApi {

    /** A coupon claimed by a user; its id is the one the app sends as saveOrder's couponId. */
    static final class Claim {
        final int id;
        final JsonObject coupon;
        boolean used;

        Claim(int id, JsonObject coupon) {
            this.id = id;
            this.coupon = coupon;
        }

        /** 1 unused, 2 used, 3 expired (by the coupon's end time). */
        int state() {
            return used ? 2 : expired(coupon) ? 3 : 1;
        }
    }

    /** A coupon as the app's YHQModel. */
    static final class Coupon {
        Integer coupon_id;
        String coupon_create_time;
        String coupon_name;
        Integer coupon_type;
        Integer coupon_value;
        Integer id;
        Integer state;
        Integer coupon_mach;
        String coupon_end_time;
        Integer goods_id;
        Integer is_flow;

        Coupon(JsonObject c, Claim claim) {
            coupon_id = c.get("coupon_id").getAsInt();
            coupon_create_time = c.get("coupon_create_time").getAsString();
            coupon_name = c.get("coupon_name").getAsString();
            coupon_type = c.get("coupon_type").getAsInt();
            coupon_value = c.get("coupon_value").getAsInt();
            coupon_mach = c.get("coupon_mach").getAsInt();
            coupon_end_time = c.get("coupon_end_time").getAsString();
            goods_id = c.get("goods_id").getAsInt();
            id = claim == null ? null : claim.id;
            state = claim == null ? null : claim.state();
            is_flow = claim == null ? 0 : 1;
        }
    }

    private CouponApi() {
    }

    static boolean expired(JsonObject coupon) {
        return coupon.get("coupon_end_time").getAsString().compareTo(Store.now()) < 0;
    }

    /** The seed coupon with this coupon_id, or a failure. */
    static JsonObject coupon(int couponId) {
        for (JsonElement e : EngageApi.SEED2.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("coupon_id").getAsInt() == couponId) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail("优惠券不存在");
    }

    private static Claim claimOf(Store.User user, int couponId) {
        for (Claim c : user.coupons) {
            if (c.coupon.get("coupon_id").getAsInt() == couponId) {
                return c;
            }
        }
        return null;
    }

    private static void recount(Store.User user) {
        int n = 0;
        for (Claim c : user.coupons) {
            n += c.state() == 1 ? 1 : 0;
        }
        user.couponCount = n;
    }

    /** Gives the user a coupon (a claim, or a draw prize). */
    static void grant(Store store, Store.User user, JsonObject coupon) {
        user.coupons.add(new Claim(store.nextId(), coupon));
        recount(user);
    }

    /**
     * Marks the user's claimed, unused coupon (by its claim id) used for an order of total cents holding these goods;
     * returns its value. A coupon for one goods (goods_id above 0) needs that goods in the order.
     */
    static int use(Store store, Store.User user, String couponId, int total, Set<Integer> goodsIds) {
        for (Claim c : user.coupons) {
            if (String.valueOf(c.id).equals(couponId.trim())) {
                if (c.state() != 1) {
                    throw new Backend.Fail(c.used ? "优惠券已经使用过了" : "优惠券已过期");
                }
                int forGoods = c.coupon.get("goods_id").getAsInt();
                if (forGoods > 0 && !goodsIds.contains(forGoods)) {
                    throw new Backend.Fail("该优惠券不适用于订单中的商品");
                }
                if (total < c.coupon.get("coupon_mach").getAsInt()) {
                    throw new Backend.Fail("未达到优惠券的使用金额");
                }
                c.used = true;
                recount(user);
                return c.coupon.get("coupon_value").getAsInt();
            }
        }
        throw new Backend.Fail("优惠券不存在");
    }

    static void register(Backend b) {
        b.route("api/getUserCoupon", call -> {
            Store.User u = call.user();
            recount(u);
            List<Coupon> list = new ArrayList<>();
            for (int i = u.coupons.size() - 1; i >= 0; i--) {
                Claim c = u.coupons.get(i);
                if (call.param("type").isEmpty() || call.param("type").equals(String.valueOf(c.state()))) {
                    list.add(new Coupon(c.coupon, c));
                }
            }
            return EngageApi.page(list, call);
        });
        b.route("api/getCoupon", call -> {
            Store.User u = call.user();
            JsonObject coupon = coupon(call.intParam("couponId", -1));
            if (claimOf(u, call.intParam("couponId", -1)) != null) {
                throw new Backend.Fail("该优惠券已经领取过了");
            }
            if (expired(coupon)) {
                throw new Backend.Fail("优惠券已过期");
            }
            grant(b.store, u, coupon);
            return null;
        });
        b.route("api/getGoodsCoupon", call -> {
            Store.User u = call.user();
            int goodsId = call.intParam("goodsId", -1);
            List<Coupon> list = new ArrayList<>();
            for (JsonElement e : EngageApi.SEED2.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                int forGoods = c.get("goods_id").getAsInt();
                if ((forGoods == 0 || forGoods > 0 && forGoods == goodsId) && !expired(c)) {
                    list.add(new Coupon(c, claimOf(u, c.get("coupon_id").getAsInt())));
                }
            }
            return list;
        });
    }
}
