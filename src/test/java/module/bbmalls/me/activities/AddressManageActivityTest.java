/*
 * Tests the address book and its edit form against the ShopServer backend, with user 10001 logged
 * in. Each test opens the book from the me tab of the main frame, then drives the form the book
 * starts for a result. It waits for the server's addresses array to change and hands the form's
 * result back to the book so it reloads. The fields book, editor and formIntent carry screens
 * between helpers, so openFromTheMeTab must run before openForm, and openForm before
 * backToTheBook. rows reads the visible list, while addresses reads the server state under its
 * lock.
 */
package module.bbmalls.me.activities;

import static com.module.main.testing.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.common.bottomnavigation.AHBottomNavigation;
import com.library.common.db.DaoManager;
import com.library.common.db.GreenDaoBean;
import com.module.main.activities.FrameActivity;
import com.module.main.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ActivityAddressEditDataBinding;
import module.bbmalls.me.databinding.ActivityAddressManagerDataBinding;
import standin.ShopServer;

/**
 * The address book and its form, opened from the me tab's tool in the main frame (which stores the
 * region tree at start), against the backend stand-in, whose user 10001 has two addresses. Choosing
 * one for order confirmation is tested there (OrderConfirmActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class AddressManageActivityTest {

    /**
     * Backend for each test; its state holds the addresses array that addresses() reads.
     */
    private ShopServer server;
    /**
     * Set by openFromTheMeTab; binding, row and rows read it.
     */
    private AddressManageActivity book;
    /**
     * Set by openForm, together with formIntent, the intent the form was started with;
     * backToTheBook passes both back with the result.
     */
    private AddressEditActivity editor;
    private Intent formIntent;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Every test runs as user 10001.
        Backend.logIn("10001");
    }

    @After
    public void tearDown() {
        Backend.close();
    }

    @Test
    public void theToolListsTheUsersAddressesTheDefaultFirst() throws Exception {
        openFromTheMeTab();
        // rows gives two strings per row, name with phone and then the address, so these four
        // strings mean two rows, with the default one listed first.
        assertEquals(List.of("李华  13800000012", "广东省深圳市南山区科技园路1号", "张明  13800000011", "广东省深圳市福田区福华路88号"), rows());
    }

    @Test
    public void addingOneThroughTheFormListsThree() throws Exception {
        openFromTheMeTab();
        binding().btnAddAddress.performClick();
        ActivityAddressEditDataBinding form = openForm();
        form.editName.setText("王芳");
        form.editMobileNumber.setText("13900000001");
        form.editAddressInfo.setText("深南大道100号");
        form.llEditCityLayout.performClick();
        // The region picker is the latest dialog; pick taps province, city and district in order,
        // and each list loads after the previous tap.
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            pick(picker, name);
        }
        assertEquals("广东省深圳市南山区", form.editCity.getText().toString());
        form.tvSave.performClick();
        // The new address is appended to the server array at index 2.
        Backend.idleUntil(() -> addresses().size() == 3);
        JsonObject added = addresses().get(2);
        assertEquals("王芳", added.get("consignee").getAsString());
        // The picked region is stored as the address's areaId.
        assertEquals("440305", added.get("areaId").getAsString());
        backToTheBook();
        // Six strings mean three addresses once the book reloads with the form's result.
        Backend.idleUntil(() -> rows().size() == 6);
        assertTrue(rows().contains("王芳  13900000001"));
    }

    @Test
    public void editingAnAddressChangesTheStandIn() throws Exception {
        openFromTheMeTab();
        // Row 1 is the second, non-default address.
        row(1).findViewById(R.id.iv_edit).performClick();
        ActivityAddressEditDataBinding form = openForm();
        Backend.idleUntil(() -> "张明".equals(form.editName.getText().toString()));
        assertEquals("广东省深圳市福田区", form.editCity.getText().toString());

        form.editAddressInfo.setText("福华路99号");
        // Checking the box makes this address the default.
        form.checkBox.setChecked(true);
        form.tvSave.performClick();
        // The edited address is first in the server's array, even though the book showed it
        // second.
        Backend.idleUntil(() -> "福华路99号".equals(addresses().get(0).get("detailAddress").getAsString()));
        // the default stays unique
        assertEquals("1", addresses().get(0).get("defaultAddress").getAsString());
        assertEquals("0", addresses().get(1).get("defaultAddress").getAsString());
        backToTheBook();
        // The first row's address is now the edited one, so the new default leads the list.
        Backend.idleUntil(() -> rows().get(1).equals("广东省深圳市福田区福华路99号"));
    }

    @Test
    public void deletingFromTheFormAndInABatchRemovesTheAddresses() throws Exception {
        openFromTheMeTab();
        row(0).findViewById(R.id.iv_edit).performClick();
        ActivityAddressEditDataBinding form = openForm();
        Backend.idleUntil(() -> "李华".equals(form.editName.getText().toString()));
        // The form's right title deletes the address after a confirm popup.
        form.toolbarLayout.rightTitle.performClick();
        confirm(form.getRoot());
        Backend.idleUntil(() -> addresses().size() == 1);
        backToTheBook();
        Backend.idleUntil(() -> rows().size() == 2);

        // The book's right title, then select-all and delete, remove every listed address after
        // confirmation.
        binding().toolbarLayout.rightTitle.performClick();
        binding().cbCartAll.performClick();
        binding().tvDeleteAddress.performClick();
        confirm(binding().getRoot());
        Backend.idleUntil(() -> addresses().isEmpty());
        // Both the server and the list must be empty before the select-all box is checked.
        Backend.idleUntil(() -> rows().isEmpty());
        // a list loaded next starts with nothing selected
        assertFalse(binding().cbCartAll.isChecked());
    }

    @Test
    public void theFormRefusesAnEmptyConsigneeAndAShortPhoneWithoutSending() throws Exception {
        openFromTheMeTab();
        binding().btnAddAddress.performClick();
        ActivityAddressEditDataBinding form = openForm();
        form.editMobileNumber.setText("13900000001");
        // Without a name, the save is refused with a toast.
        form.tvSave.performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());

        form.editName.setText("王芳");
        form.editMobileNumber.setText("1390000");
        form.tvSave.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The count stays at two, so neither refused save added an address.
        assertEquals(2, addresses().size());
    }

    @Test
    public void aPastedTextIsRecognisedIntoTheForm() throws Exception {
        openFromTheMeTab();
        binding().btnAddAddress.performClick();
        ActivityAddressEditDataBinding form = openForm();
        form.edInput.setText("王芳 13900000001 广东省深圳市南山区深南大道100号");
        // Submit parses the pasted text into the name, phone, region and detail fields.
        form.tvSubmit.performClick();
        Backend.idleUntil(() -> "王芳".equals(form.editName.getText().toString()));
        assertEquals("13900000001", form.editMobileNumber.getText().toString());
        assertEquals("广东省深圳市南山区", form.editCity.getText().toString());
        assertEquals("深南大道100号", form.editAddressInfo.getText().toString());
    }

    /** The main frame, its me tab, and a tap on the 收货地址 tool. */
    private void openFromTheMeTab() throws Exception {
        // Shows the main frame with no intent; child 3 of the bottom navigation is clicked to
        // reach the me tab.
        FrameActivity frame = Backend.show(FrameActivity.class, null);
        AHBottomNavigation navigation = frame.getViewDataBinding().bottomNavigation;
        navigation.getChildAt(3).performClick();
        // Waits until the tool menu has rows and the region tree is stored as exactly one
        // GreenDaoBean.
        Backend.idleUntil(() -> frame.findViewById(R.id.menu_recycle_view) != null
                && ((RecyclerView) frame.findViewById(R.id.menu_recycle_view)).getChildCount() > 0
                && DaoManager.getInstance().getDaoSession().loadAll(GreenDaoBean.class).size() == 1);
        RecyclerView menu = frame.findViewById(R.id.menu_recycle_view);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Clicks every tool whose texts include the address label.
            if (texts(menu.getChildAt(i)).contains("收货地址")) {
                menu.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(frame).getNextStartedActivity();
        assertEquals(AddressManageActivity.class.getName(), intent.getComponent().getClassName());
        book = Backend.show(AddressManageActivity.class, intent);
        // Four strings mean both of the user's addresses are shown.
        Backend.idleUntil(() -> rows().size() == 4);
    }

    /** The form the book started for a result, shown. */
    private ActivityAddressEditDataBinding openForm() throws Exception {
        // Each poll takes one entry from the book's started-for-result queue, until an intent for
        // the edit form appears.
        Backend.idleUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(book).getNextStartedActivityForResult();
            formIntent = next == null ? null : next.intent;
            return formIntent != null && formIntent.getComponent().getClassName().equals(AddressEditActivity.class.getName());
        });
        editor = Backend.show(AddressEditActivity.class, formIntent);
        return editor.getViewDataBinding();
    }

    /** The form finished with its result, handed back to the book as the system does. */
    private void backToTheBook() throws Exception {
        Backend.idleUntil(editor::isFinishing);
        // Delivers the form's result code and intent to the book, matched by the request intent.
        shadowOf(book).receiveResult(formIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private static void pick(Dialog picker, String name) throws Exception {
        // idleUntil retries until a row showing the name is laid out, then clicks that row once.
        RecyclerView list = picker.findViewById(com.library.ui.R.id.recycler_view);
        Backend.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(name)) {
                    list.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    private static void confirm(View root) throws Exception {
        // Searches from the window's root view until the popup's confirm button is present.
        Backend.idleUntil(() -> root.getRootView().findViewById(com.lxj.xpopup.R.id.tv_confirm) != null);
        root.getRootView().findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();
    }

    private ActivityAddressManagerDataBinding binding() {
        return book.getViewDataBinding();
    }

    private View row(int position) {
        // Returns null when the position is not laid out.
        return binding().rootRefreshLayout.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    /** The names, phones and addresses the book's rows show. */
    private List<String> rows() {
        RecyclerView list = binding().rootRefreshLayout.recyclerView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows holding a name view count; other children add nothing.
            if (row.findViewById(R.id.tv_name) != null) {
                rows.addAll(texts(row.findViewById(R.id.tv_name)));
                rows.addAll(texts(row.findViewById(R.id.tv_address)));
            }
        }
        return rows;
    }

    /** The stand-in user's addresses. */
    private List<JsonObject> addresses() {
        List<JsonObject> list = new ArrayList<>();
        // Iterates the state while holding the server's monitor, keeping only user 10001's entries
        // in array order.
        synchronized (server) {
            for (JsonElement address : server.state().getAsJsonArray("addresses")) {
                if ("10001".equals(address.getAsJsonObject().get("userId").getAsString())) {
                    list.add(address.getAsJsonObject());
                }
            }
        }
        return list;
    }
}
