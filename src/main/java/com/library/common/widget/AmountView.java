/*
 * A quantity stepper for a goods count: a numeric text field between a decrease and an increase
 * image button. Button clicks go through onClick and finished keyboard edits go through the
 * composing listener; both keep the count between the minimum order quantity and a cap, show a
 * toast when they clamp or refuse a step, and report the result to the OnAmountChangeListener. The
 * cap is the buyer limit when that is above zero and the stock otherwise. The field's text is the
 * source of truth: getNumText parses it, and both refresh helpers rewrite the amount field from
 * it. Callers set stock, buyer limit and minimum through setters, and setGoodsStockNum also locks
 * or unlocks the field.
 */
package com.library.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hjq.toast.Toaster;
import com.library.common.R;
import com.library.common.utils.ImageUtil;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * 通用的界面加减控制
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "AmountView";
    // 点击减号的标识
    public static final String TYPE_LESS = "TYPE_LESS";
    // 点击加号的标识
    public static final String TYPE_ADD = "TYPE_ADD";
    // 点击输入框
    public static final String TYPE_EDIT_VIEW = "TYPE_EDIT_VIEW";

    // 文本框1
    private MyEditText etAmount;
    /**
     * Image buttons that step the count down and up; both route their clicks to onClick, which
     * tells them apart by view id.
     */
    private ImageView tvDecrease;
    private ImageView tvIncrease;
    // 数量
    private int amount;
    // 库存
    private int goodsStockNum;
    // 最低起订量
    private int minQuantity = 1;
    // 限购数量，大于0的时候会拿这个值
    private int buyerLimitCount;

    /**
     * Receives every accepted change; it stays null until setOnAmountChangeListener is called, and
     * each call site checks for null first.
     */
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the stepper layout into this view, wires both buttons and the field, and reads the
     * styleable attributes before installing the edit and touch listeners.
     */
    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //根据xml资源文件创建视图树
        LayoutInflater.from(context).inflate(R.layout.layout_less_add_number, this);
        // The cast requires the layout's edit_count view to be a MyEditText, since the
        // finish-composing hook below exists only on that class.
        etAmount = (MyEditText) findViewById(R.id.edit_count);
        tvDecrease = findViewById(R.id.less);
        tvIncrease = findViewById(R.id.add);
        tvDecrease.setOnClickListener(this);
        tvIncrease.setOnClickListener(this);
        // 设置button默认是可以点击的
        tvDecrease.setEnabled(true);
        tvIncrease.setEnabled(true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        // A text size of 0, the default when the attribute is absent, keeps the size set in the
        // layout; any other value is applied in raw pixels.
        int tvTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        typedArray.recycle();

        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
        etAmount.setOnFinishComposingListener(new MyEditText.OnFinishComposingListener() {
            @Override
            public void finishComposing() {
                // Empty text or "0" becomes 1, and any other text is parsed; Integer.parseInt
                // throws on text that is not a number.
                String strAmount = etAmount.getText().toString();
                if (TextUtils.isEmpty(strAmount) || strAmount.equals("0")) {
                    amount = 1;
                } else {
                    amount = Integer.parseInt(strAmount);
                }
                // Both helpers reassign amount from the field through getNumText, so the clamps
                // below work on that reread value.
                setLessEnableOrAble();
                setAddEnableOrAble();
                // Minimum first, then the cap: with minQuantity 5 and input 3 the count becomes 5.
                // With buyerLimitCount 10 and input 12 it becomes 10, and stock is not checked;
                // with no limit and stock 8, input 12 becomes 8.
                if (amount < minQuantity) {
                    amount = minQuantity;
                    Toaster.show("最低起批量为" + minQuantity + "件");
                }
                if (buyerLimitCount > 0) {
                    if (amount > buyerLimitCount) {
                        // 如果输入框输入的数值大于买家限购数量，这里直接设置为最大值
                        amount = buyerLimitCount;
                        Toaster.show("限购" + buyerLimitCount + "件");
                    }
                } else if (amount > goodsStockNum) {
                    amount = goodsStockNum;
                    Toaster.show("库存仅" + goodsStockNum + "件");
                }
                // Writes the clamped value back so the field and amount agree before the listener
                // sees TYPE_EDIT_VIEW, with the field itself passed as the view.
                etAmount.setText("" + amount);
                etAmount.setCursorVisible(false);

                if (mListener != null) {
                    mListener.onAmountChange(etAmount, amount, TYPE_EDIT_VIEW);
                }

            }
        });

        etAmount.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press shows the cursor and keyboard; returning false leaves the event
                // to the field's own handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 光标
                    etAmount.setCursorVisible(true);
                    KeyboardUtils.showSoftInput(etAmount);
                }
                //什么都不处理，点击事件还是有效果，弹出软键盘
                return false;
            }
        });
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    /**
     * 商品的库存
     *
     * @param goodsStockNum
     */
    public void setGoodsStockNum(int goodsStockNum) {
        this.goodsStockNum = goodsStockNum;
        // Zero stock locks the field and gives both buttons the same drawables that the refresh
        // helpers use at a limit; the buttons' enabled state is not changed here.
        if (goodsStockNum == 0) {
            etAmount.setEnabled(false);
            etAmount.setFocusable(false);
            etAmount.setClickable(false);
            etAmount.setCursorVisible(false);
            ImageUtil.loadImg(getContext(), R.drawable.icon_jianhao_enable, tvDecrease);
            ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_enable, tvIncrease);
        } else {
            etAmount.setEnabled(true);
            etAmount.setFocusable(true);
            etAmount.setClickable(true);
            etAmount.setCursorVisible(false);
            // This increase image is then replaced by setAddEnableOrAble, which picks it from the
            // current count against the cap.
            ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_able, tvIncrease);
            setLessEnableOrAble();
            setAddEnableOrAble();
        }
    }

    public void setBuyerLimitCount(int buyerLimitCount) {
        this.buyerLimitCount = buyerLimitCount;
    }

    /**
     * Blank or whitespace-only text is replaced with "1" in the field itself, so the call can
     * change the display; non-numeric text makes parseInt throw.
     */
    public int getNumText() {
        //如果是textview就是getText
        if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
            etAmount.setText("1");
        }
        return Integer.parseInt(etAmount.getText().toString().trim());
    }

    public void setCurrentNum(String currentNum) {
        this.etAmount.setText(currentNum);
        // Moves the cursor to the end of the new text before the buttons are repainted for it.
        etAmount.setSelection(etAmount.getText().toString().length());
        setLessEnableOrAble();
        setAddEnableOrAble();
    }

    /**
     * 设置是否可编辑
     *
     * @param isEdit
     */
    public void setEnableEditNum(boolean isEdit) {
        // Toggles only the two buttons; the text field stays editable.
        tvDecrease.setEnabled(isEdit);
        tvIncrease.setEnabled(isEdit);
    }

    /**
     * 判断是否可以点击-
     */

    public void setLessEnableOrAble() {
        // Three cases: above 1 the button is enabled with its normal image; exactly 1 keeps it
        // enabled with the limit image, so a click reaches onClick and shows the minimum toast;
        // below 1 disables it.
        amount = getNumText();
        if (amount <= 1) {
            if (amount == 1) {
                tvDecrease.setEnabled(true);
            } else {
                tvDecrease.setEnabled(false);
            }
            ImageUtil.loadImg(getContext(), R.drawable.icon_jianhao_enable, tvDecrease);
        } else {
            //否则就设置为可用，还原
            tvDecrease.setEnabled(true);
            ImageUtil.loadImg(getContext(), R.drawable.icon_jianhao_able, tvDecrease);
        }
    }

    /**
     * 判断是否可以点击+
     */
    public void setAddEnableOrAble() {
        // Changes only the image, never the enabled state, so the button stays clickable at the
        // cap. The cap is buyerLimitCount when positive, otherwise goodsStockNum; for example,
        // with limit 3 and count 3 the limit image is shown.
        amount = getNumText();
        // 判断有没有限购
        if (buyerLimitCount > 0) {
            // 有限购的时候
            if (amount >= buyerLimitCount) {
                ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_enable, tvIncrease);
            } else {
                ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_able, tvIncrease);
            }
        } else {
            // 没有限购的时候
            if (amount >= goodsStockNum) {
                ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_enable, tvIncrease);
            } else {
                ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_able, tvIncrease);
            }
        }
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    @Override
    public void onClick(View view) {
        // Reads the current text so a value typed but not yet finished still counts.
        amount = getNumText();
        Log.d(TAG, "onClick: amount =  " + amount + "/goodsStockNum = " + goodsStockNum);
        int id = view.getId();
        if (id == R.id.less) {
            // Decrease is refused at 1 or at or below the minimum, with no listener call; with
            // minQuantity 5, count 5 shows the toast and count 6 steps to 5.
            if (amount == 1) {
                Toaster.show("最低起批量为" + minQuantity + "件");
                return;
            } else if (amount <= minQuantity) {
                Toaster.show("最低起批量为" + minQuantity + "件");
                return;
            } else if (amount > 1) {
                amount--;
                etAmount.setText(String.valueOf(amount));
                setLessEnableOrAble();
                setAddEnableOrAble();
            }
            if (mListener != null) {
                mListener.onAmountChange(AmountView.this, amount, TYPE_LESS);
            }
        } else if (id == R.id.add) {
            // 先判断有没有限购
            if (buyerLimitCount > 0) {
                // With a positive buyer limit the stock is ignored; a count equal to the limit is
                // refused, and a lower one steps up by one.
                if (amount == buyerLimitCount) {
                    // 直接取消
                    Toaster.show("限购" + buyerLimitCount + "件");
                    return;
                } else if (amount < buyerLimitCount) {
                    amount++;
                    etAmount.setText(String.valueOf(amount));
                    setLessEnableOrAble();
                    setAddEnableOrAble();
                }
            } else {
                // 如果没有限购
                if (goodsStockNum == 0) {
                    Toaster.show("库存仅" + goodsStockNum + "件");
                    return;
                } else if (amount == goodsStockNum) {
                    Toaster.show("库存仅" + goodsStockNum + "件");
                    return;
                } else if (amount < goodsStockNum) {
                    amount++;
                    etAmount.setText(String.valueOf(amount));
                    setLessEnableOrAble();
                    setAddEnableOrAble();
                }
            }
            // Here the listener gets this AmountView as its view, unlike the edit path, which
            // passes the text field.
            if (mListener != null) {
                mListener.onAmountChange(AmountView.this, amount, TYPE_ADD);
            }
        }
        // Reached only when no branch returned early, so a refused step leaves the field's focus
        // as it was.
        etAmount.clearFocus();
    }

    //暴露给外部的接口
    public interface OnAmountChangeListener {
        //按钮被点击时候的回调
        void onAmountChange(View view, int amount, String type);
    }


}
