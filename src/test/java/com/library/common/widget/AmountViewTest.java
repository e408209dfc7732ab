/*
 * Robolectric tests that drive a fresh AmountView on the application context through its own
 * buttons and edit field. They then read back the number, the field text, the newest toast and the
 * listener's reports. Every listener call is stored as "amount type", so one list comparison
 * checks what was reported, in what order and from which control.
 */
package com.library.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.library.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The quantity rules of AmountView: bounds (minimum order quantity, stock, purchase limit), steps of
 * one, the typed value's normalisation, the minus button's enabled state and the listener's type.
 */
@RunWith(RobolectricTestRunner.class)
public class AmountViewTest {

    private AmountView amountView;
    private MyEditText edit;
    private final List<String> changes = new ArrayList<>();

    @Before
    public void setUp() {
        amountView = new AmountView(RuntimeEnvironment.getApplication());
        edit = amountView.findViewById(R.id.edit_count);
        amountView.setOnAmountChangeListener((view, amount, type) -> changes.add(amount + " " + type));
    }

    /**
     * Idling the main looper after the click lets anything the view posted run before the asserts.
     */
    private void click(int id) {
        amountView.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Commits the text as the keyboard's done key would; the view then clamps it and reports
     * TYPE_EDIT_VIEW.
     */
    private void type(String text) {
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
    }

    private String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void buttonsStepByOneBetweenMinimumAndStock() {
        // Stock 3, minimum 2, count 2: minus is refused at the minimum, plus goes from 2 to 3 and
        // is then refused at the stock, and minus goes back to 2.
        amountView.setGoodsStockNum(3);
        amountView.setMinQuantity(2);
        amountView.setCurrentNum("2");

        click(R.id.less);
        assertEquals("最低起批量为2件", lastToast());
        click(R.id.add);
        click(R.id.add);
        assertEquals("库存仅3件", lastToast());
        assertEquals(3, amountView.getNumText());
        click(R.id.less);
        assertEquals(2, amountView.getNumText());
        // at a bound nothing changes and the listener is not told
        assertEquals(List.of("3 TYPE_ADD", "2 TYPE_LESS"), changes);
    }

    @Test
    public void purchaseLimitReplacesTheStockCap() {
        // Limit 3 under a stock of 10: plus stops at 3 with the limit toast, and a typed 8 is
        // clamped to 3, not to 10.
        amountView.setGoodsStockNum(10);
        amountView.setBuyerLimitCount(3);
        amountView.setCurrentNum("3");
        click(R.id.add);
        assertEquals("限购3件", lastToast());
        assertEquals(3, amountView.getNumText());

        type("8");
        assertEquals("3", edit.getText().toString());

        // a limit above the stock lets the count pass the stock
        amountView.setBuyerLimitCount(20);
        amountView.setCurrentNum("10");
        click(R.id.add);
        assertEquals(11, amountView.getNumText());
    }

    @Test
    public void typedValueIsNormalisedAndReported() {
        amountView.setGoodsStockNum(10);
        // Empty text becomes 1, and 50 is cut to the stock of 10; after a minimum of 5 is set, a
        // typed 0 is raised to 5. Each committed value is reported with its clamped amount.
        type("");
        assertEquals("1", edit.getText().toString());
        type("50");
        assertEquals("10", edit.getText().toString());
        assertEquals("库存仅10件", lastToast());

        amountView.setMinQuantity(5);
        type("0");
        assertEquals("5", edit.getText().toString());
        assertEquals("最低起批量为5件", lastToast());
        assertEquals(List.of("1 TYPE_EDIT_VIEW", "10 TYPE_EDIT_VIEW", "5 TYPE_EDIT_VIEW"), changes);
    }

    @Test
    public void minusIsDisabledOnlyBelowOneAndZeroStockLocksTheField() {
        View less = amountView.findViewById(R.id.less);
        amountView.setGoodsStockNum(5);
        amountView.setCurrentNum("1");
        assertTrue(less.isEnabled());
        amountView.setCurrentNum("0");
        assertFalse(less.isEnabled());

        // Zero stock disables the field; the plus button still responds with the stock toast, and
        // no change is reported.
        amountView.setGoodsStockNum(0);
        assertFalse(edit.isEnabled());
        click(R.id.add);
        assertEquals("库存仅0件", lastToast());
        assertEquals(List.of(), changes);
    }
}
