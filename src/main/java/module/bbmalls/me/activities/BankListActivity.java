/*
 * Lists the banks returned by the presenter and hands the chosen one back to the caller. initView
 * sets up the toolbar, the list and its click handler, then asks BankListPresenter for the banks.
 * The presenter answers through onBankListSuccess or onError, which fill the list or show the
 * message.
 */
package module.bbmalls.me.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.base.BaseActivity;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToolBarUtils;

import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.BankListBean;
import module.bbmalls.me.databinding.ActivityBankListBinding;
import module.bbmalls.me.mvvm_presenter.BankListPresenter;
import module.bbmalls.me.mvvm_view.BankListUiView;

/**
 * 选择开户行：点一行以 PARAM_BEAN 回传给提现页
 */
public class BankListActivity extends BaseActivity<BankListUiView, BankListPresenter, ActivityBankListBinding> implements BankListUiView {

    /**
     * Each row shows only the bank name, but the whole BankListBean stays in the adapter so that a
     * click can return it.
     */
    private final BaseQuickAdapter<BankListBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<BankListBean, BaseViewHolder>(R.layout.activity_bank_list_item) {
        @Override
        protected void convert(BaseViewHolder helper, BankListBean item) {
            helper.setText(R.id.tv_bank_name, item.getBankName());
        }
    };

    @Override
    public BankListPresenter createPresenter() {
        return new BankListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.bank_list_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this, getViewDataBinding().recyclerView);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // The bean goes back as a Serializable extra with RESULT_OK; leaving with back instead
            // gives the default RESULT_CANCELED and no extra.
            setResult(RESULT_OK, new Intent().putExtra("PARAM_BEAN", mAdapter.getItem(position)));
            finish();
        });
        getViewDataBinding().recyclerView.setAdapter(mAdapter);
        // The banks are requested once per initView call; nothing here asks again after an error.
        getMVVMPresenter().requestBankList();
    }

    @Override
    public void onBankListSuccess(List<BankListBean> list) {
        // setList replaces any earlier rows; after an error the list keeps what it had, which is
        // empty on the first load.
        mAdapter.setList(list);
    }

    @Override
    public void onError(Object code, String msg) {
        showToast(msg);
    }
}
