package com.library.ui.activities;

import static com.module.main.testing.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.common.utils.ARouterUtils;
import com.library.ui.R;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.utils.BusinessUtils;
import com.module.main.testing.Backend;
import com.module.main.testing.RouteRequests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import module.bbmalls.shoppingcart.activities.ShoppingCartActivity;
import standin.ShopServer;

/**
 * The goods details page against the backend stand-in: goods 5001 (Oat Biscuits, specs 200g and
 * 500g, shop 2001 with a coupon) from the cart tab, the green tea from a home floor.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {

    private ShopServer server;

    @Test
    public void fromTheCartShowsTheGoodsAndAddsTheChosenSpecAndQuantityToTheCart() throws Exception {
        server = Backend.start();
        Backend.logIn("10001");
        synchronized (server) {
            // the user's cart without its 500g line
            server.state().getAsJsonObject("carts").getAsJsonArray("10001").remove(1);
        }
        ARouterUtils.navigation("/ShoppingCart/activities/ShoppingCartActivity");
        Activity cart = Backend.show(ShoppingCartActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View cartRoot = cart.findViewById(android.R.id.content);
        Backend.idleUntil(() -> find(cartRoot, "Oat Biscuits 200g") != null);
        find(cartRoot, "Oat Biscuits 200g").performClick();
        Intent intent = shadowOf(cart).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());

        GoodsDetailsActivity page = Backend.show(GoodsDetailsActivity.class, intent);
        ActivityGoodsDetailsDataBinding screen = page.getViewDataBinding();
        Backend.idleUntil(() -> "3".equals(screen.tvGoodsNum.getText().toString())
                && screen.serverFreight.getText().length() > 0 && screen.goodsAttrContainer.getChildCount() == 3);
        assertEquals("Oat Biscuits 200g", screen.goodsName.getTag());
        assertEquals("12.50", screen.tvLowestPrice.getText().toString());
        assertEquals("Brand One", screen.goodsBrand.getText().toString());
        assertEquals(List.of("规格", "200g", "产地", "澳大利亚", "保质期", "12个月"), texts(screen.goodsAttrContainer));
        // the default address is in 广东: 12.50 is below the shop's free freight
        assertEquals("，运费8元", screen.serverFreight.getText().toString());

        screen.btnAddShoppingCart.performClick();
        View root = page.getWindow().getDecorView();
        Backend.idleUntil(() -> find(root, "500g") != null);
        find(root, "500g").performClick();
        // the 500g offer comes, at its least quantity of 2
        Backend.idleUntil(() -> root.findViewById(R.id.tv_add_cart).getVisibility() == View.VISIBLE
                && "2".equals(((TextView) root.findViewById(com.library.common.R.id.edit_count)).getText().toString()));
        root.findViewById(com.library.common.R.id.add).performClick();
        root.findViewById(R.id.tv_add_cart).performClick();

        Backend.idleUntil(() -> "4".equals(screen.tvGoodsNum.getText().toString()));
        synchronized (server) {
            JsonArray lines = server.state().getAsJsonObject("carts").getAsJsonArray("10001");
            JsonObject line = lines.get(lines.size() - 1).getAsJsonObject();
            assertEquals("8002", line.get("skuId").getAsString());
            assertEquals(3, line.get("quantity").getAsInt());
        }
        assertEquals(page.getString(R.string.goods_details_add_shopping), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromAHomeFloorBuyNowOpensOrderConfirmationWithTheSkuAndQuantity() throws Exception {
        server = Backend.start();
        Backend.logIn("10001");
        FragmentActivity home = Backend.showTab("/fragment1/HomeFragment");
        View homeRoot = home.findViewById(android.R.id.content);
        Backend.idleUntil(() -> find(homeRoot, "绿茶 500ml") != null);
        View goods = find(homeRoot, "绿茶 500ml");
        while (!(goods.getParent() instanceof RecyclerView)) {
            goods = (View) goods.getParent();
        }
        goods.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("s1002", intent.getStringExtra("PARAM_SPU_ID"));

        GoodsDetailsActivity page = Backend.show(GoodsDetailsActivity.class, intent);
        ActivityGoodsDetailsDataBinding screen = page.getViewDataBinding();
        Backend.idleUntil(() -> "3.50".equals(screen.tvLowestPrice.getText().toString()));
        assertEquals("绿茶 500ml", screen.goodsName.getTag());

        screen.btnBuyNow.performClick();
        View root = page.getWindow().getDecorView();
        Backend.idleUntil(() -> root.findViewById(R.id.btn_confirm) != null
                && root.findViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
        root.findViewById(com.library.common.R.id.add).performClick();
        root.findViewById(R.id.btn_confirm).performClick();

        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("PDP", order.getStringExtra("PARAM_SOURCE"));
        ArrayList<OrderConfirmParamsBean> lines = order.getParcelableArrayListExtra("PARAM_LIST");
        assertEquals(1, lines.size());
        assertEquals("7005", lines.get(0).getItemId());
        assertEquals("8005", lines.get(0).getSkuId());
        assertEquals("2", lines.get(0).getQuantity());
        JsonArray products = JsonParser.parseString(order.getStringExtra("products")).getAsJsonArray();
        assertEquals("8005", products.get(0).getAsJsonObject().get("sku_id").getAsString());
    }

    @Test
    public void receivingACouponMarksItReceived() throws Exception {
        server = Backend.start();
        Backend.logIn("10001");
        ActivityGoodsDetailsDataBinding screen = open("5001", "6001").getViewDataBinding();
        Backend.idleUntil(() -> screen.itemCouponLl.getVisibility() == View.VISIBLE);
        assertEquals(List.of("满50减5"), texts(screen.itemCouponLl));

        screen.itemCouponLl.performClick();
        Dialog sheet = couponSheet();
        Backend.idleUntil(() -> sheet.findViewById(R.id.cou_receive_tv) != null);
        sheet.findViewById(R.id.cou_receive_tv).performClick();
        Backend.idleUntil(() -> "已领取".equals(((TextView) sheet.findViewById(R.id.cou_receive_iv)).getText().toString())
                && sheet.findViewById(R.id.cou_receive_iv).getVisibility() == View.VISIBLE);
        assertEquals("优惠券领取成功", ShadowToast.getTextOfLatestToast());
        synchronized (server) {
            assertEquals("c2001", server.state().getAsJsonObject("receivedCoupons").getAsJsonArray("10001").get(0).getAsString());
        }
    }

    @Test
    public void loggedOutAddingToTheCartAsksForTheLoginRoute() throws Exception {
        server = Backend.start();
        ActivityGoodsDetailsDataBinding screen = open("5001", "6001").getViewDataBinding();
        Backend.idleUntil(() -> "12.50".equals(screen.tvLowestPrice.getText().toString()));

        RouteRequests.PATHS.clear();
        screen.btnAddShoppingCart.performClick();
        assertEquals(List.of("/login/activities/LoginActivity"), RouteRequests.PATHS);
    }

    @Test
    public void notVerifiedAddingToTheCartShowsTheVerificationPrompt() throws Exception {
        server = Backend.start();
        Backend.logIn("10002");
        GoodsDetailsActivity page = open("5001", "6001");
        ActivityGoodsDetailsDataBinding screen = page.getViewDataBinding();
        Backend.idleUntil(() -> "12.50".equals(screen.tvLowestPrice.getText().toString()));

        screen.btnAddShoppingCart.performClick();
        View root = page.getWindow().getDecorView();
        Backend.idleUntil(() -> find(root, "您还未完成认证，认证后才能使用该功能") != null);
        assertNull(find(root, "500g"));
    }

    @After
    public void tearDown() {
        Backend.close();
    }

    /** The page as the app opens it for a goods item. */
    private static GoodsDetailsActivity open(String spuId, String cspuId) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_SPU_ID", spuId);
        bundle.putString("PARAM_C_SPU_ID", cspuId);
        BusinessUtils.toGoodsDetailsActivity(RuntimeEnvironment.getApplication(), bundle);
        return Backend.show(GoodsDetailsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The shown text view under the view whose text is the text, or null. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog couponSheet() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof XYCouponDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no coupon sheet");
    }
}
