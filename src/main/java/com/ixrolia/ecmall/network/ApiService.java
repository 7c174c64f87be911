/*
 * Static factories that turn each Retrofit service interface into a callable client. Every method
 * goes through retrofit(), which returns the Network singleton's cached Retrofit, so all services
 * share one base URL, one OkHttp client, Gson conversion of bodies and RxJava2 call adaptation.
 * Creating a service does not touch the network itself, but it does trigger the lazy build of that
 * shared Retrofit on first use. Network.Builder().build() therefore has to run before the first
 * create call, or the services pick up whatever base URL and client the singleton holds at that
 * moment.
 */
package com.ixrolia.ecmall.network;

import com.ixrolia.ecmall.network.service.cart.CartService;
import com.ixrolia.ecmall.network.service.coupon.CouponService;
import com.ixrolia.ecmall.network.service.friend.FriendService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.network.service.index.IndexService;
import com.ixrolia.ecmall.network.service.integral.IntegralService;
import com.ixrolia.ecmall.network.service.message.MessageService;
import com.ixrolia.ecmall.network.service.nearby.NearbyService;
import com.ixrolia.ecmall.network.service.order.OrderService;
import com.ixrolia.ecmall.network.service.refund.RefundService;
import com.ixrolia.ecmall.network.service.region.RegionService;
import com.ixrolia.ecmall.network.service.shipping.ShippingService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.network.service.user.UserManageService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.network.service.wallet.WalletService;

import retrofit2.Retrofit;

public class ApiService {

    public static UserService createUserService() {
        return retrofit().create(UserService.class);
    }

    public static UserManageService createUserManageService() {
        return retrofit().create(UserManageService.class);
    }

    public static IndexService createIndexService() {
        return retrofit().create(IndexService.class);
    }

    public static GoodsService createGoodsService() {
        return retrofit().create(GoodsService.class);
    }

    public static StoreService createStoreService() {
        return retrofit().create(StoreService.class);
    }

    public static CartService createCartService() {
        return retrofit().create(CartService.class);
    }

    public static OrderService createOrderService() {
        return retrofit().create(OrderService.class);
    }

    public static ShippingService createShippingService() {
        return retrofit().create(ShippingService.class);
    }

    public static CouponService createCouponService() {
        return retrofit().create(CouponService.class);
    }

    public static IntegralService createIntegralService() {
        return retrofit().create(IntegralService.class);
    }

    public static FriendService createFriendService() {
        return retrofit().create(FriendService.class);
    }

    public static MessageService createMessageService() {
        return retrofit().create(MessageService.class);
    }

    public static RefundService createRefundService() {
        return retrofit().create(RefundService.class);
    }

    public static WalletService createWalletService() {
        return retrofit().create(WalletService.class);
    }

    public static NearbyService createNearbyService() {
        return retrofit().create(NearbyService.class);
    }

    public static RegionService createRegion() {
        return retrofit().create(RegionService.class);
    }

    /**
     * Retrofit.create gives a new proxy on each call, so callers that want to reuse a service
     * should keep the returned instance rather than calling a factory repeatedly.
     */
    private static Retrofit retrofit() {
        return Network.getInstance().retrofit();
    }
}
