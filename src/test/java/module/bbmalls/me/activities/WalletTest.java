/*
 * Tests the wallet screens against a ShopServer whose JSON state holds the user, the ledger,
 * recharge orders and uploaded files. Each test starts a fresh server, logs in user 10001 and
 * saves pay settings that mark a pay password as set. Screens are then opened directly with an
 * Intent, sometimes carrying a mapData HashMap. The flows are driven by clicks and typed text,
 * with Backend.idleUntil waiting for asynchronous results. Outcomes are checked both on screen and
 * in the server's state: the balance, the ledger lines and the order status.
 */
package module.bbmalls.me.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.UserInfoUtils;
import com.luck.picture.lib.GalleryPickActivity;
import com.module.main.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ActivityRechargeDataBinding;
import module.bbmalls.me.databinding.ActivityWithdrawDataBinding;
import module.bbmalls.me.databinding.MyWalletDataBinding;
import standin.ShopServer;

/**
 * The wallet's jobs against the backend stand-in, whose user 10001 holds ¥500.00 and has the pay
 * password 246810. The wallet's screens are opened with the intents React Native sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class WalletTest {

    private ShopServer server;
    /**
     * The server's record for user 10001, read to check the balance after withdrawals and
     * recharges.
     */
    private JsonObject user;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.logIn("10001");
        user = server.findUser("userId", "10001");
        // the pay settings the main frame keeps at start
        PaySettingBean paySetting = new PaySettingBean();
        // The value is the string "true"; the password itself, 246810, is known only to the
        // server.
        paySetting.setPayPassword("true");
        UserInfoUtils.saveUserPrivateInfo(paySetting);
    }

    @After
    public void tearDown() {
        Backend.close();
    }

    @Test
    public void theWalletShowsBalanceAndIncomeAndItsLedgerListsMoneyInAndOut() throws Exception {
        MyWalletDataBinding wallet = Backend.show(MyWalletActivity.class, new Intent()).getViewDataBinding();
        // Waits until the balance reads 500.00 and the income text is non-empty before comparing
        // the income.
        Backend.idleUntil(() -> "500.00".equals(wallet.tvAvailableBalance.getText().toString())
                && wallet.incomeCountTv.getText().length() > 0);
        // income: the wallet's settlement lines
        assertEquals("500.00", wallet.incomeCountTv.getText().toString());

        wallet.toolbarLayout.rightTitle.performClick();
        BillingDetailsActivity ledger = Backend.show(BillingDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView rows = ledgerRows(ledger, 0);
        // Rows are grouped by month, newest first, and each month header carries that month's
        // totals; for example, 2025.02 sums +250 in and 200.5 out. shownTexts drops the times.
        assertEquals(List.of("2025.02", "收入 ¥250 支出 ¥200.5", "订单支付", "-200.5", "支付宝充值", "+250",
                "2025.01", "收入 ¥500 支出 ¥49.5", "订单支付", "-49.5", "订单结算收入", "+500"), shownTexts(rows));

        // a line opens its details
        rows.getChildAt(2).performClick();
        BillingRealDetailActivity line = Backend.show(BillingRealDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("+250", line.getViewDataBinding().tvTradeChange.getText().toString());
        assertEquals("T202502050001", line.getViewDataBinding().tvTradeNo.getText().toString());
        // The balance after that line: 500 - 49.5 = 450.5 after January, plus 250 gives 700.5, and
        // the later -200.5 brings it back to 500.
        assertEquals("700.5", line.getViewDataBinding().tvTradeOver.getText().toString());
    }

    @Test
    public void theGiftCardLedgerAsReactNativeOpensItAndItsMoneyInTab() throws Exception {
        HashMap<String, Double> mapData = new HashMap<>();
        // Type 1.0 opens a ledger whose lines differ from the wallet's, the one the test names the
        // gift-card ledger.
        mapData.put("type", 1.0);
        BillingDetailsActivity ledger = Backend.show(BillingDetailsActivity.class, new Intent().putExtra("mapData", mapData));
        assertEquals(List.of("2025.02", "收入 ¥300 支出 ¥200", "订单支付", "-200", "礼品卡充值", "+300"),
                shownTexts(ledgerRows(ledger, 0)));
        // the selected tab is underlined
        assertTrue(contains(ledger.getViewDataBinding().magicIndicator, LinePagerIndicator.class));

        // Tab position 2 holds the page whose PARAM_ID is 1, and it lists money in only: expenses
        // show ¥0 and the order payment line is gone.
        ledger.getViewDataBinding().viewPager.setCurrentItem(2);
        assertEquals(List.of("2025.02", "收入 ¥300 支出 ¥0", "礼品卡充值", "+300"), shownTexts(ledgerRows(ledger, 1)));
    }

    @Test
    public void withdrawingToAChosenBankCardLowersTheBalanceAndAddsALedgerLine() throws Exception {
        WithDrawActivity withdraw = openWithdraw();
        ActivityWithdrawDataBinding screen = withdraw.getViewDataBinding();
        chooseWay(withdraw, "银行卡");

        screen.editBank.performClick();
        // The bank list is started for a result; the test plays the system's part by passing the
        // list's result code and intent back to the withdraw screen.
        ShadowActivity.IntentForResult pick = shadowOf(withdraw).getNextStartedActivityForResult();
        BankListActivity banks = Backend.show(BankListActivity.class, pick.intent);
        RecyclerView list = banks.getViewDataBinding().recyclerView;
        // Waits for the three cards the server returns before choosing the first one.
        Backend.idleUntil(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        assertTrue(banks.isFinishing());
        shadowOf(withdraw).receiveResult(pick.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", screen.editBank.getText().toString());

        screen.editUserName.setText("王小明");
        screen.editAccount.setText("6222021234567890");
        screen.editWithdrawMoney.setText("200.50");
        enterPayPassword(withdraw, "246810");
        // The screen finishing marks the withdrawal as accepted by the server.
        Backend.idleUntil(withdraw::isFinishing);

        Intent success = shadowOf(app).getNextStartedActivity();
        assertEquals(SimpleSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("2", success.getStringExtra("PARAM_TYPE"));
        // 500.00 - 200.50 = 299.50.
        assertEquals("299.50", user.get("balance").getAsString());
        JsonObject line = lastLedgerLine();
        assertEquals("提现到中国工商银行", line.get("tradeTypeDesc").getAsString());
        assertEquals(2, line.get("flowType").getAsInt());
        // Ledger amounts are kept in cents: 200.50 becomes 20050, and the new balance of 299.50
        // becomes 29950.
        assertEquals(20050, line.get("tradeAmount").getAsLong());
        assertEquals(29950, line.get("balance").getAsLong());
    }

    @Test
    public void aWithdrawalOverTheBalanceOrWithAWrongPayPasswordIsRefused() throws Exception {
        // The ledger length before any attempt, so the test can prove that neither refusal adds a
        // line.
        int lines = server.state().getAsJsonArray("ledger").size();
        WithDrawActivity withdraw = openWithdraw();
        ActivityWithdrawDataBinding screen = withdraw.getViewDataBinding();
        chooseWay(withdraw, "支付宝");
        screen.editUserName.setText("王小明");
        screen.editAccount.setText("wang@example.com");

        // more than the balance: the screen's own message, nothing sent
        ShadowLog.clear();
        screen.editWithdrawMoney.setText("2000");
        enterPayPassword(withdraw, "246810");
        assertEquals("最大可提现金额500.0", ShadowToast.getTextOfLatestToast());
        // ShadowLog was cleared just before, so any withdraw request made by this confirm would
        // fail here.
        assertNoRequest(HttpApi.WITHDRAW);

        // a wrong pay password: the stand-in's message
        screen.editWithdrawMoney.setText("100");
        // Each confirm opens a fresh password popup on top, and enterPayPassword fills the newest
        // one.
        enterPayPassword(withdraw, "246800");
        Backend.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // After the refusal the screen stays open, and the server's balance and ledger are
        // unchanged.
        assertFalse(withdraw.isFinishing());
        assertEquals("500.00", user.get("balance").getAsString());
        assertEquals(lines, server.state().getAsJsonArray("ledger").size());
    }

    @Test
    public void aRechargeThroughAPaymentChannelLeavesTheBalanceUnchanged() throws Exception {
        ActivityRechargeDataBinding screen = Backend.show(RechargeActivity.class, new Intent()).getViewDataBinding();
        screen.cbWechatPay.setChecked(true);
        screen.editRechargeMoney.setText("100");
        screen.tvConfirm.performClick();
        // The click creates a recharge order on the server; the test waits for that order before
        // idling the main looper.
        Backend.idleUntil(() -> server.state().getAsJsonArray("rechargeOrders").size() == 1);
        // the payment stand-in answers unpaid on the main thread
        shadowOf(android.os.Looper.getMainLooper()).idle();

        JsonObject order = server.state().getAsJsonArray("rechargeOrders").get(0).getAsJsonObject();
        // Checking the WeChat box yields rechargeType 2, and 100 is stored in cents as 10000.
        assertEquals(2, order.get("rechargeType").getAsInt());
        assertEquals(10000, order.get("rechargeAmount").getAsLong());
        assertEquals("UNPAID", order.get("status").getAsString());
        // The order stays unpaid, so the balance is unchanged and no further screen is started.
        assertEquals("500.00", user.get("balance").getAsString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anEmptyRechargeAmountSendsNothing() {
        ActivityRechargeDataBinding screen = Backend.show(RechargeActivity.class, new Intent()).getViewDataBinding();
        screen.cbAlipay.setChecked(true);
        ShadowLog.clear();

        screen.tvConfirm.performClick();

        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertNoRequest(HttpApi.RECHARGE);
    }

    @Test
    public void anOfflineRemittanceVoucherIsStoredWithItsPictureAndOpensTheSuccessPage() throws Exception {
        OfflineRemittanceActivity offline = offlineRemittance();
        JsonObject company = server.state().getAsJsonObject("companyBankInfo");
        // Waits until the company name from the server's companyBankInfo is shown, so the form has
        // loaded before the voucher is sent.
        Backend.idleUntil(() -> company.get("companyName").getAsString().equals(offline.getViewDataBinding().companyName.getText().toString()));
        sendVoucher(offline);

        JsonObject order = server.state().getAsJsonArray("rechargeOrders").get(0).getAsJsonObject();
        String fileId = server.state().getAsJsonObject("files").keySet().iterator().next();
        // An offline recharge is stored as rechargeType 4, and its payVoucher ends with the
        // uploaded file's address.
        assertEquals(4, order.get("rechargeType").getAsInt());
        assertEquals("VOUCHER_SUBMITTED", order.get("status").getAsString());
        assertTrue(order.get("payVoucher").getAsString().endsWith(HttpApi.URL_UPLOAD_IMG + "?id=" + fileId));
        assertEquals("500.00", user.get("balance").getAsString());
        SimpleSuccessActivity success = Backend.show(SimpleSuccessActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("汇款凭证已提交，平台确认收款后到账", success.getViewDataBinding().tvTitle.getText().toString());
    }

    @Test
    public void aVoucherSentFromARecreatedRemittanceFormGoesToItsOrder() throws Exception {
        // The form is recreated before the voucher is sent, so the new instance must still know
        // its order for the status to change.
        sendVoucher(Backend.recreate(offlineRemittance()));
        assertEquals("VOUCHER_SUBMITTED", server.state().getAsJsonArray("rechargeOrders").get(0).getAsJsonObject().get("status").getAsString());
    }

    /** The offline remittance form that an offline recharge of 500 opens. */
    private OfflineRemittanceActivity offlineRemittance() throws InterruptedException {
        ActivityRechargeDataBinding recharge = Backend.show(RechargeActivity.class, new Intent()).getViewDataBinding();
        recharge.cbOffLineRecharge.setChecked(true);
        recharge.editRechargeMoney.setText("500");
        recharge.tvConfirm.performClick();
        // The form is started only after the server answers the recharge, so the test waits for a
        // started intent before showing it.
        Backend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return Backend.show(OfflineRemittanceActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** Uploads a voucher picture in the form and confirms; the form closes. */
    private void sendVoucher(OfflineRemittanceActivity offline) throws Exception {
        // the voucher: a picture chosen in the system's picker is uploaded at once
        File file = File.createTempFile("voucher", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        offline.getViewDataBinding().selectorPhotos.performClick();
        Activity gallery = Backend.show(GalleryPickActivity.class, shadowOf(app).getNextStartedActivity());
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The private field mUpLoadUrl is read through Backend.field, and the wait ends once it is
        // no longer the empty string.
        Backend.idleUntil(() -> !"".equals(Backend.field(offline, "mUpLoadUrl")));
        offline.getViewDataBinding().tvConfirm.performClick();
        Backend.idleUntil(offline::isFinishing);
    }

    /** The withdraw screen as React Native opens it, with the wallet's balance. */
    private WithDrawActivity openWithdraw() {
        HashMap<String, Object> mapData = new HashMap<>();
        // The balance is passed as the string "500.00" under the key totel.
        mapData.put("totel", "500.00");
        return Backend.show(WithDrawActivity.class, new Intent().putExtra("mapData", mapData));
    }

    /** Picks the way (支付宝 or 银行卡) in the screen's bottom popup. */
    private static void chooseWay(WithDrawActivity withdraw, String way) throws InterruptedException {
        withdraw.getViewDataBinding().editWithdrawType.performClick();
        // The popup's list is found by the common UI library's recycle_view id, looked up through
        // the activity's views.
        RecyclerView ways = withdraw.findViewById(com.library.ui.R.id.recycle_view);
        Backend.idleUntil(() -> ways.getChildCount() == 2);
        // Alipay is the first entry and bank card the second.
        ways.getChildAt("支付宝".equals(way) ? 0 : 1).performClick();
        assertEquals(way, withdraw.getViewDataBinding().editWithdrawType.getText().toString());
    }

    /** Confirms and types the pay password into the popup that asks for it (each confirm shows a fresh one, on top). */
    private static void enterPayPassword(WithDrawActivity withdraw, String password) {
        withdraw.getViewDataBinding().tvConfirm.performClick();
        // Popups are added to the content frame, so its last child is the newest one; typing the
        // full password there is what the tests rely on to submit it.
        ViewGroup layers = withdraw.findViewById(android.R.id.content);
        EditText field = layers.getChildAt(layers.getChildCount() - 1).findViewById(com.library.ui.R.id.edit_password);
        field.setText(password);
    }

    /** The rows of the ledger tab of the flow type, once they are there. */
    private static RecyclerView ledgerRows(BillingDetailsActivity ledger, int flowType) throws InterruptedException {
        // A one-element array lets the lambda store the view it finds, since locals captured by a
        // lambda must be effectively final.
        RecyclerView[] rows = {null};
        Backend.idleUntil(() -> {
            for (Fragment page : ledger.getSupportFragmentManager().getFragments()) {
                // Pages are matched by their PARAM_ID argument rather than by position, and only
                // once their view exists; the wait ends when that list has at least one row.
                if (page.getArguments().getInt("PARAM_ID") == flowType && page.getView() != null) {
                    rows[0] = page.getView().findViewById(R.id.recycler_view);
                }
            }
            return rows[0] != null && rows[0].getChildCount() > 0;
        });
        return rows[0];
    }

    private static List<String> shownTexts(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (String text : Backend.texts(rows.getChildAt(i))) {
                // the times show in the machine's time zone
                if (!text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
                    texts.add(text);
                }
            }
        }
        return texts;
    }

    /**
     * Depth-first search of the view tree, checking the view itself first, for any view of the
     * given type.
     */
    private static boolean contains(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject lastLedgerLine() {
        // Walks the array to its end to keep the last element; an empty ledger leaves last null,
        // and the call below then throws.
        JsonElement last = null;
        for (JsonElement line : server.state().getAsJsonArray("ledger")) {
            last = line;
        }
        return last.getAsJsonObject();
    }

    /**
     * Scans the RHttp log messages; callers clear ShadowLog first so that only requests made after
     * that point count.
     */
    private static void assertNoRequest(String url) {
        for (ShadowLog.LogItem request : ShadowLog.getLogsForTag("RHttp")) {
            assertFalse(request.msg, request.msg.contains(url));
        }
    }
}
