package backend;

/** Registers every API group of the backend stand-in. */
final class Apis {

    private Apis() {
    }

    static void registerAll(Backend b) {
        AccountApi.register(b);
        GoodsApi.register(b);
        CartOrderApi.register(b);
        CommentApi.register(b);
        CouponApi.register(b);
        VipStoreApi.register(b);
        EngageApi.register(b);
        MessageApi.register(b);
    }
}
