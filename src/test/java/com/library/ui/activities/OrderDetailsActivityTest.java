/*
 * Drives the screens that order details lead to under Robolectric, against a ShopServer that setUp
 * starts for each test while logged in as user 10001. Each test opens a screen through a helper,
 * taps a view, and waits with Backend.idleUntil for asynchronous loads and posts. It then checks
 * the texts on screen and the server's JSON state, which it reads while holding the server's lock.
 * The helpers build on each other: afterSales starts from details, returnFlow from afterSales, and
 * question from a details screen. Every tap that starts an activity is followed by one started()
 * call, which takes that recorded start and checks its target class, so the starts are consumed in
 * the order they happened.
 */
package com.library.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.R;
import com.library.ui.utils.BusinessUtils;
import com.luck.picture.lib.GalleryPickActivity;
import com.module.main.testing.Backend;
import com.sobot.chat.SobotChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import standin.ShopServer;

/**
 * What order details lead to — an order's shipments, its after-sales with their return shipment, an
 * after-sale question and the refund of one line — against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class OrderDetailsActivityTest {

    /**
     * Set again by every setUp. The tests lock on it while they read or change server.state(), and
     * pass it to assertions on the stored orders, reverse orders, work orders and files.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before logIn, which talks to the server this call returns.
        server = Backend.start();
        // Every test in this class runs as user 10001. The order ids used below are that user's
        // orders in the server state.
        Backend.logIn("10001");
    }

    @After
    public void tearDown() {
        // Pairs with Backend.start in setUp so that each test gets its own start.
        Backend.close();
    }

    @Test
    public void theShipmentsOfAnOrderListAndOneOpensItsTrack() throws Exception {
        // Order 80006 has two shipments, each with two items, as the assertions below expect.
        OrderDetailsActivity details = details("80006");
        assertEquals("查看物流", text(details, R.id.btn_status_01));
        details.findViewById(R.id.btn_status_01).performClick();
        // started() fails the test unless the latest recorded start targets the shipment list, and
        // Backend.show then brings that activity up.
        LogisticsListActivity shipments = Backend.show(LogisticsListActivity.class, started(LogisticsListActivity.class));
        RecyclerView parcels = shipments.findViewById(R.id.recycler_view);
        // The rows arrive asynchronously, so this waits for both of them. shown() reads only
        // attached children, and the tall h3000dp qualifier keeps every row laid out.
        Backend.idleUntil(() -> parcels.getChildCount() == 2);

        assertEquals(List.of("已签收", "已发货"), shown(parcels, R.id.logistics_status));
        assertEquals(List.of("顺丰速运: SF6000000001", "顺丰速运: SF6000000002"), shown(parcels, R.id.logistics_company));
        assertEquals(List.of("共2件商品", "共2件商品"), shown(parcels, R.id.total));

        // Tapping the first parcel opens the track of that shipment, so the track's header shows
        // the first tracking number.
        parcels.getChildAt(0).performClick();
        LogisticsDetailActivity track = Backend.show(LogisticsDetailActivity.class, started(LogisticsDetailActivity.class));
        RecyclerView steps = track.findViewById(R.id.recycler_view);
        // The track has three steps, listed newest first.
        Backend.idleUntil(() -> steps.getChildCount() == 3);
        assertEquals("SF6000000001", text(track, R.id.logistics_status));
        assertEquals(List.of("已签收", "派送中", "已揽收"), shown(steps, R.id.logistics_context));
    }

    @Test
    public void theAfterSaleListShowsTheOrdersAfterSalesAndRevokingOneClosesIt() throws Exception {
        // Order 80004 has a single after-sale, still awaiting the merchant. Its first row button
        // offers revocation.
        RecyclerView list = afterSales("80004");
        assertEquals(List.of("Oat Biscuits 200g"), shown(list, R.id.goods_name));
        assertEquals(List.of("仅退款"), shown(list, R.id.order_status));
        assertEquals(List.of("待商家审核"), shown(list, R.id.tv_after_sale_desc));
        TextView revoke = list.getChildAt(0).findViewById(R.id.bottom_status_01);
        assertEquals("撤销申请", revoke.getText().toString());

        revoke.performClick();
        // The revoke call is asynchronous. The test waits until the row's status text changes,
        // then checks that the server recorded status 6000 on reverse order 90004.
        Backend.idleUntil(() -> List.of("已撤销").equals(shown(list, R.id.tv_after_sale_desc)));
        assertEquals("6000", reverse("90004").get("reverseStatus").getAsString());
    }

    @Test
    public void fillingInTheReturnShipmentStoresTheCarrierAndTheNumber() throws Exception {
        // Reaches the return-shipment screen for after-sale 90001 of order 80006.
        ReturnFlowActivity returnFlow = returnFlow();
        // Opens the carrier picker. Its three carriers load from the server before any row can be
        // tapped.
        returnFlow.findViewById(R.id.choose).performClick();
        RecyclerView carriers = returnFlow.findViewById(R.id.recycle_view);
        Backend.idleUntil(() -> carriers.getChildCount() == 3);
        assertEquals(List.of("顺丰速运", "圆通速递", "韵达快递"), shown(carriers, R.id.title));

        // The carrier at row index 1 is the one later stored as logisticsCode "YT".
        carriers.getChildAt(1).performClick();
        ((EditText) returnFlow.findViewById(R.id.edit_logistic_no)).setText("YT9000000001");
        returnFlow.findViewById(R.id.btn_confirm).performClick();
        // The screen finishes only after the submission succeeds, so waiting on isFinishing orders
        // the state checks after the server's write.
        Backend.idleUntil(returnFlow::isFinishing);
        JsonObject reverse = reverse("90001");
        assertEquals("YT", reverse.get("logisticsCode").getAsString());
        assertEquals("YT9000000001", reverse.get("logisticsNo").getAsString());
        // The status moves from 3000, the value the empty-field test sees untouched, to 4000.
        assertEquals("4000", reverse.get("reverseStatus").getAsString());
        assertEquals("填写成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAfterSaleQuestionWithAReasonAndAPictureCreatesTheWorkOrder() throws Exception {
        // Order 80009 has no after-sale question yet, so details show the prompt to contact the
        // merchant.
        OrderDetailsActivity details = details("80009");
        ReverseQuestionActivity question = question(details);
        RecyclerView reasons = question.findViewById(R.id.rv_operate);
        // The three reasons load asynchronously, and each one is a tappable row.
        Backend.idleUntil(() -> reasons.getChildCount() == 3);

        ((EditText) question.findViewById(R.id.ed_content)).setText("少了一件");
        // This radio choice is sent as goodsReceiveType "2".
        question.findViewById(R.id.radio_received_goods).performClick();
        // The second reason is sent as applyReason "RESEND".
        reasons.getChildAt(1).performClick();
        // A real 4x4 PNG is written to a temp file, so the upload sends actual image bytes. Its
        // file URI is handed back as the gallery's pick.
        File file = File.createTempFile("question", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        RecyclerView pictures = question.findViewById(R.id.rv_img);
        // The first cell of the picture grid holds the add button.
        pictures.getChildAt(0).findViewById(R.id.add_photo).performClick();
        // The gallery screen starts its own activity for a result. The test takes that request and
        // answers it with RESULT_OK and the file URI, as if the user had picked the file.
        Activity gallery = Backend.show(GalleryPickActivity.class, started(GalleryPickActivity.class));
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The test waits for the adapter to hold two items after the pick before submitting.
        Backend.idleUntil(() -> pictures.getAdapter().getItemCount() == 2);

        question.findViewById(R.id.tv_confirm).performClick();
        // The confirmation popup is an XPopup view added inside the activity, so the test waits
        // for the popup's title view to exist.
        Backend.idleUntil(() -> question.findViewById(com.lxj.xpopup.R.id.tv_title) != null);
        assertEquals("问题已提交", text(question, com.lxj.xpopup.R.id.tv_title));
        // Only one work order exists here, the one this submission created.
        JsonObject workOrder = workOrders().get(0).getAsJsonObject();
        assertEquals("SO80009", workOrder.get("orderNo").getAsString());
        assertEquals("少了一件", workOrder.get("remark").getAsString());
        assertEquals("2", workOrder.get("goodsReceiveType").getAsString());
        assertEquals("RESEND", workOrder.get("applyReason").getAsString());
        // The files map holds exactly one uploaded file here, so its first key is that upload's
        // id. The attachment URL ends with ?id=<that id>, which ties the work order to the upload.
        String id = server.state().getAsJsonObject("files").keySet().iterator().next();
        assertTrue(workOrder.getAsJsonArray("attachementList").get(0).getAsString().endsWith("?id=" + id));

        // the order now has a question under way: details say so instead of offering another
        reverseQuestionRow(details).performClick();
        // Now that a question is under way, tapping the row opens the submitted notice instead of
        // the prompt leading to a new question.
        Backend.idleUntil(() -> details.findViewById(com.lxj.xpopup.R.id.tv_title) != null);
        assertEquals("问题已提交", text(details, com.lxj.xpopup.R.id.tv_title));
    }

    @Test
    public void aReturnOrAQuestionWithAnEmptyRequiredFieldShowsTheScreensMessageAndSendsNothing() throws Exception {
        ReturnFlowActivity returnFlow = returnFlow();
        // Each check below reads the toast right after the click with no idling, so the
        // empty-field messages are shown synchronously before any request.
        returnFlow.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择物流公司!", ShadowToast.getTextOfLatestToast());
        returnFlow.findViewById(R.id.choose).performClick();
        RecyclerView carriers = returnFlow.findViewById(R.id.recycle_view);
        Backend.idleUntil(() -> carriers.getChildCount() == 3);
        carriers.getChildAt(0).performClick();
        // A carrier is chosen this time but no tracking number is entered, so the second message
        // shows.
        returnFlow.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择输入物流单号!", ShadowToast.getTextOfLatestToast());

        ReverseQuestionActivity question = question(details("80009"));
        RecyclerView reasons = question.findViewById(R.id.rv_operate);
        Backend.idleUntil(() -> reasons.getChildCount() == 3);
        // The reasons have loaded, but no content is typed, which is enough to stop the question.
        question.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请填写您遇到的问题", ShadowToast.getTextOfLatestToast());

        // Reverse 90001 still has status 3000 and there are still no work orders, which shows that
        // neither screen sent anything.
        assertEquals("3000", reverse("90001").get("reverseStatus").getAsString());
        assertEquals(0, workOrders().size());
    }

    @Test
    public void aLinesRefundOpensTheAfterSaleTypeScreenThatHandsItToTheRefundPage() throws Exception {
        // Order 80005 is awaiting receipt. The refund button tapped is on its second line row.
        OrderDetailsActivity details = details("80005");
        RecyclerView lines = details.findViewById(R.id.recycler_view_layout);
        TextView refund = lines.getChildAt(1).findViewById(R.id.btn_apply_return_money);
        assertEquals("申请退款", refund.getText().toString());

        refund.performClick();
        // The refund first asks for confirmation in a popup, and confirming starts the after-sale
        // type screen.
        details.findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();
        ApplyAfterSaleTypeActivity type = Backend.show(ApplyAfterSaleTypeActivity.class, started(ApplyAfterSaleTypeActivity.class));
        // The type screen shows the order's status and the line's quantity, x1.
        assertEquals("待收货", text(type, R.id.order_status));
        assertEquals("x1", text(type, R.id.goods_sku_num));

        // This option starts the React Native page "refund" with the order id and type 2, then
        // finishes the type screen.
        type.findViewById(R.id.tv_return_refund).performClick();
        Bundle page = Backend.startedRnPage("refund");
        assertEquals("80005", page.getString("orderId"));
        assertEquals(2, page.getInt("type"));
        assertTrue(type.isFinishing());
    }

    @Test
    public void contactOnAClosedOrderOpensTheChatWithTheOrdersCard() throws Exception {
        // The server thread reads this state, so the test takes the same lock before changing it.
        synchronized (server) {
            // the refunded order 80008 closed
            for (JsonElement order : server.state().getAsJsonArray("orders")) {
                if ("80008".equals(order.getAsJsonObject().get("orderId").getAsString())) {
                    // 9001 is the status that closing an order sets, as the order list tests
                    // check.
                    order.getAsJsonObject().addProperty("orderStatus", "9001");
                }
            }
        }
        OrderDetailsActivity details = details("80008");
        // The contact entry is visible for the closed order, which the test asserts before tapping
        // it.
        assertTrue(details.findViewById(R.id.tv_contact).isShown());
        details.findViewById(R.id.tv_contact).performClick();
        SobotChatActivity chat = Backend.show(SobotChatActivity.class, started(SobotChatActivity.class));
        // The chat window shows the order card: a title, then the order's number, id and payment
        // number from order 80008, joined by newlines.
        assertEquals(List.of("订单", "订单号：SO80008\n订单 id：80008\n支付单号：PN80008"),
                Backend.texts(chat.getWindow().getDecorView()));
    }

    /** Order details, opened as the order list opens them, once they show the order's status. */
    private OrderDetailsActivity details(String orderId) throws InterruptedException {
        // These are the same two extras the order list passes, so the details load as they do when
        // opened from the list.
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_ID", orderId);
        bundle.putString("PAGE_FROM", "orderList");
        // BusinessUtils starts the activity on the application, so started() below finds the start
        // there.
        BusinessUtils.toOrderDetailsActivity(RuntimeEnvironment.getApplication(), bundle);
        OrderDetailsActivity details = Backend.show(OrderDetailsActivity.class, started(OrderDetailsActivity.class));
        // The status text is empty until the details response is bound, so non-empty text means
        // the order has loaded.
        Backend.idleUntil(() -> ((TextView) details.findViewById(R.id.order_status)).getText().length() > 0);
        return details;
    }

    /** The after-sale list of the order, from its details' 查看退款. */
    private RecyclerView afterSales(String orderId) throws InterruptedException {
        OrderDetailsActivity details = details(orderId);
        // Details lead to the after-sale list through the look-refund button.
        details.findViewById(R.id.btn_look_return_money).performClick();
        AfterSaleListActivity afterSales = Backend.show(AfterSaleListActivity.class, started(AfterSaleListActivity.class));
        RecyclerView list = afterSales.findViewById(R.id.recycler_view);
        // The test waits for at least one row. Callers then read row 0.
        Backend.idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** The return shipment of after-sale 90001, from its order's after-sale list. */
    private ReturnFlowActivity returnFlow() throws InterruptedException {
        RecyclerView list = afterSales("80006");
        // The first row's second button opens the return-shipment form. The test checks its label
        // before tapping.
        TextView fill = list.getChildAt(0).findViewById(R.id.bottom_status_02);
        assertEquals("填写物流", fill.getText().toString());
        fill.performClick();
        return Backend.show(ReturnFlowActivity.class, started(ReturnFlowActivity.class));
    }

    /** The after-sale question screen, from the details' 售后问题 and its prompt. */
    private ReverseQuestionActivity question(OrderDetailsActivity details) throws InterruptedException {
        // The first tap shows a prompt popup inside the details activity, and the question screen
        // starts only when that popup is confirmed.
        reverseQuestionRow(details).performClick();
        Backend.idleUntil(() -> details.findViewById(com.lxj.xpopup.R.id.tv_confirm) != null);
        // The prompt's title is checked so that the test confirms the expected prompt and not the
        // submitted notice.
        assertEquals("联系商家售后", text(details, com.lxj.xpopup.R.id.tv_title));
        details.findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();
        return Backend.show(ReverseQuestionActivity.class, started(ReverseQuestionActivity.class));
    }

    /**
     * Used both to open a question and to check the notice shown once a question exists.
     */
    private static View reverseQuestionRow(OrderDetailsActivity details) {
        return details.findViewById(R.id.tv_reverse_question);
    }

    /** The screen the app asked to start last, checked to be of the class. */
    private static Intent started(Class<?> type) {
        // Takes one recorded start from the application's shadow, so consecutive calls each match
        // a different start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If nothing was started, intent is null, and the getComponent call fails the test.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The texts of the views with the id in the list's shown rows, top to bottom. */
    private static List<String> shown(RecyclerView list, int id) {
        // Only attached children are walked, so rows outside the laid-out area are not listed.
        // Rows without the id, or whose view is hidden, are skipped.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                shown.add(view.getText().toString());
            }
        }
        return shown;
    }

    /**
     * Linear search by reverseOrderId under the server lock. Returns the live JsonObject, or null
     * when no reverse order has that id.
     */
    private JsonObject reverse(String reverseOrderId) {
        synchronized (server) {
            for (JsonElement reverse : server.state().getAsJsonArray("reverseOrders")) {
                if (reverseOrderId.equals(reverse.getAsJsonObject().get("reverseOrderId").getAsString())) {
                    return reverse.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Returns the server's own array, not a copy, so callers see the current work orders.
     */
    private JsonArray workOrders() {
        synchronized (server) {
            return server.state().getAsJsonArray("workOrders");
        }
    }

    /**
     * Casts to TextView, so the id must name a text view present in the screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
