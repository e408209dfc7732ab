/*
 * Bottom sheet that shows a combined-purchase item's minimum group quantity, deposit ratio and
 * deposit illustration image. All three are read from the CombinedMiningResDTO given at
 * construction. The values are bound once in onCreate, and tapping tv_ok dismisses the sheet.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.common.utils.ImageUtil;
import com.library.ui.R;
import com.library.ui.bean.goodsdetails.sku.CombinedMiningResDTO;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 拼采说明：起拼数量、保证金比例与保证金说明图，底部关闭
 */
public class BottomCombinedMiningPop extends BottomPopupView {
    /**
     * Must not be null: onCreate reads it without a check.
     */
    private final CombinedMiningResDTO combinedMiningResDTO;

    public BottomCombinedMiningPop(Context context, CombinedMiningResDTO combinedMiningResDTO) {
        super(context);
        this.combinedMiningResDTO = combinedMiningResDTO;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_combined_mining;
    }

    @Override
    protected void onCreate() {
        TextView content = findViewById(R.id.content);
        // The count and the ratio fill the two placeholders of combined_mining_intro, in that
        // order.
        content.setText(getContext().getString(R.string.combined_mining_intro,
                combinedMiningResDTO.getMinBuyCount(), combinedMiningResDTO.getDepositRatio()));
        ImageUtil.loadImg(getContext(), combinedMiningResDTO.getInsuranceAmountIllustrateImgUrl(), (ImageView) findViewById(R.id.iv_goods));
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
