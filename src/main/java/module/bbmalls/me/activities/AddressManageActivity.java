/*
 * Shows the user's saved addresses as a paged, pull-to-refresh list with keyword search, a
 * batch-delete edit mode, add and edit through AddressEditActivity, and returning a picked address
 * to the caller. Each load sets the inherited mCurrentPage and calls requestAddressList, which
 * hands a parameter map to the presenter. The presenter answers through the View callbacks
 * onGetAddressSucceed or onError. dataList is the one list the adapter renders: page 1 replaces it
 * and later pages append to it. checkedList is rebuilt from each row's select flag and decides
 * whether the delete button is active. Adding an address first needs a successful verification
 * check, which is cached in isVerify.
 */
package module.bbmalls.me.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseActivity;
import com.library.common.enumtype.DialogType;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.KeyBoardListenerHelper;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.TextWatcherListener;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.adapter.AddressManagerAdapter;
import module.bbmalls.me.bean.AddressManageRecordsBean;
import module.bbmalls.me.bean.AddressManagerBean;
import module.bbmalls.me.databinding.ActivityAddressManagerDataBinding;
import module.bbmalls.me.mvvm_contract.AddressManageContract;
import module.bbmalls.me.mvvm_presenter.AddressManagePresenter;

public class AddressManageActivity extends BaseActivity<AddressManageContract.View,
        AddressManagePresenter, ActivityAddressManagerDataBinding> implements OnItemClickListener, OnItemChildClickListener,
        AddressManageContract.View, OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Renders dataList; created in initAdapter and used by every callback that refreshes rows.
     */
    private AddressManagerAdapter mAddressManagerAdapter;
    /**
     * The same instance is passed to the adapter, so changes here show after notifyDataSetChanged.
     */
    private ArrayList<AddressManageRecordsBean> dataList = new ArrayList<>();
    /**
     * Picks what a row tap does; only "ADDRESS_TYPE_LIST" makes a tap return the address to the
     * caller.
     */
    private String mType;
    private String mFrom;
    /**
     * The row last tapped or acted on; it supplies PARAM_ID for the editor and the returned
     * result.
     */
    private AddressManageRecordsBean mAddressManageRecordsBean;
    /**
     * Map from the "mapData" extra; when present, the picked address goes back inside it with
     * RESULT_OK.
     */
    private HashMap mRnMap;
    /**
     * Batch-delete mode flag, flipped by the toolbar's right title.
     */
    private boolean isEdit = false;
    /**
     * Current search text; when non-empty it is sent as the "keyword" parameter.
     */
    private String mSearchKeyWord;
    /**
     * Set once the verification check passes, so later add taps skip that request.
     */
    private boolean isVerify = false;
    /**
     * Rows currently selected for deletion, rebuilt from the adapter data rather than edited one
     * item at a time.
     */
    private List<AddressManageRecordsBean> checkedList = new ArrayList<>();

    @Override
    public AddressManagePresenter createPresenter() {
        return new AddressManagePresenter();
    }

    @Override
    protected int getLayoutResId() {
        // Keyboard handling from the base class is switched off here; the search box's keyboard
        // state is tracked in initWidget instead.
        setKeyboardEnable(false);
        return R.layout.activity_address_manage;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // The caller's extras are read on every creation. A saved PARAM_TYPE, when present,
        // takes precedence over the one from the intent.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mType = bundle.getString("PARAM_TYPE");
            mFrom = bundle.getString("from");
            mRnMap = (HashMap)bundle.getSerializable("mapData");
        }
        if (null != savedInstanceState && savedInstanceState.containsKey("PARAM_TYPE")) {
            mType = savedInstanceState.getString("PARAM_TYPE");
        }
        // The adapter must exist before the first request, because the success and error callbacks
        // write into mAddressManagerAdapter.
        initToolBar();
        initWidget();
        initAdapter();
        // First load uses whatever page mCurrentPage holds and shows no loading dialog.
        requestAddressList(DialogType.FORBID_LOADING);
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                getResources().getString(R.string.address_manager_title),
                getResources().getString(R.string.batch_delete));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        // The right title switches batch-delete mode on and off through onClick.
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this::onClick);
    }

    private void initWidget() {
        getViewDataBinding().btnAddAddress.setText(R.string.address_manager_btn_add_text);
        getViewDataBinding().btnAddAddress.setOnClickListener(this);
        getViewDataBinding().cbCartAll.setOnClickListener(this);
        getViewDataBinding().tvDeleteAddress.setOnClickListener(this);
        getViewDataBinding().close.setOnClickListener(this);
        getViewDataBinding().cancel.setOnClickListener(this);
        // Search as you type: any non-empty text schedules a page-1 reload. Empty text only hides
        // the clear button, and reloading after clearing comes from the close and cancel buttons.
        getViewDataBinding().keyWordContent.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                mSearchKeyWord = getViewDataBinding().keyWordContent.getText()
                        .toString();
                if (!mSearchKeyWord.isEmpty() && mSearchKeyWord.length() > 0) {
                    getViewDataBinding().close.setVisibility(View.VISIBLE);
                    // The runnable reads mSearchKeyWord when it runs 500 ms later, so it searches
                    // for the text current at that moment.
                    getViewDataBinding().keyWordContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Going back to page 1 makes the results replace the list instead of
                            // appending to it.
                            mCurrentPage = 1;
                            requestAddressList(DialogType.NORMAL_LOADING);
                        }
                    }, 500);
                } else {
                    getViewDataBinding().close.setVisibility(View.GONE);
                }
            }
        });

        // While the keyboard is shown, the cancel button and the cursor are visible; both are
        // hidden when it closes.
        KeyBoardListenerHelper keyBoardListenerHelper = new KeyBoardListenerHelper(this);
        keyBoardListenerHelper.setOnKeyBoardChangeListener(new KeyBoardListenerHelper.OnKeyBoardChangeListener() {
            @Override
            public void OnKeyBoardChange(boolean isShow, int keyboardHeight) {
                getViewDataBinding().cancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
                getViewDataBinding().keyWordContent.setCursorVisible(isShow);
            }
        });
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this, 
                getViewDataBinding().rootRefreshLayout.recyclerView);
        mAddressManagerAdapter = new AddressManagerAdapter(dataList);
        getViewDataBinding().rootRefreshLayout.recyclerView.setAdapter(mAddressManagerAdapter);
        mAddressManagerAdapter.setOnItemClickListener(this);
        mAddressManagerAdapter.setOnItemChildClickListener(this);
        // Pull-down reaches onRefresh and pull-up reaches onLoadMore.
        getViewDataBinding().rootRefreshLayout.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Callers set mCurrentPage first; the page size is fixed at 10, so page 3 asks for records
     * 21–30. Results arrive in onGetAddressSucceed or onError.
     */
    private void requestAddressList(DialogType type) {
        showLoading(type);
        TreeMap<String, Object> paramMap = new TreeMap<>();
        paramMap.put("current", String.valueOf(mCurrentPage));
        paramMap.put("size", "10");
        paramMap.put("openPage", "true");
        if (!TextUtils.isEmpty(mSearchKeyWord)) {
            paramMap.put("keyword", mSearchKeyWord);
        }
        getMVVMPresenter().requestAddressList(paramMap);
    }

    /**
     * Request code 200 makes onActivityResult reload the list. PARAM_ID is added whenever a row
     * was touched before, including for ADD, because mAddressManageRecordsBean keeps the last row.
     */
    private void startJumpAddressEditActivity(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", type);
        if (null != mAddressManageRecordsBean) {
            bundle.putString("PARAM_ID", mAddressManageRecordsBean
                    .getAddressId());
        }
        startActivityForResult(AddressEditActivity.class, bundle, 200);
    }

    /**
     * PARAM_ID is always set. With a caller map, the record goes in under "addressInfo" and the
     * map under "mData" with RESULT_OK; otherwise the result code is 200. The screen then closes.
     */
    private void sendResultToOrderConfirm() {
        Intent intent = new Intent();
        intent.putExtra("PARAM_ID", mAddressManageRecordsBean
                .getAddressId());
        if (null != mRnMap) {
            HashMap map = new HashMap();
            map.put("address", "这是测试地址----------------");
            mRnMap.put("addressInfo", mAddressManageRecordsBean);
            intent.putExtra("mData", mRnMap);
            setResult(RESULT_OK, intent);
        } else {
            setResult(200, intent);
        }
        finish();
    }

    /**
     * Placeholder view with no parent; tapping it reloads page 1 through onRefresh.
     */
    private View getNotDataView() {
        View view = getLayoutInflater().inflate(R.layout.layout_empty_not_data, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(getViewDataBinding().rootRefreshLayout.refreshLayout);
            }
        });
        return view;
    }

    /**
     * Same placeholder, inflated with the recycler as parent for layout params but not attached;
     * tapping it also reloads.
     */
    private View getNotVerifyView() {
        View view = getLayoutInflater().inflate(R.layout.layout_empty_not_data,
                getViewDataBinding().rootRefreshLayout.recyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(getViewDataBinding().rootRefreshLayout.refreshLayout);
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        // Verified users go straight to the editor. Otherwise the presenter checks status and
        // onCheckUserVerifyStatusSuccess continues.
        if (view.getId() == R.id.btn_add_address) {
            if (isVerify) {
                startJumpAddressEditActivity("ADDRESS_TYPE_ADD");
            } else {
                getMVVMPresenter().requestVerifyStatus();
            }
        } else if (view.getId() == R.id.right_title) {
            // Edit mode hides the add button, shows the select-all bar, relabels the title and has
            // the adapter show row checkboxes.
            isEdit = !isEdit;
            getViewDataBinding().btnAddAddress.setVisibility(isEdit ? View.GONE : 
                    View.VISIBLE);
            getViewDataBinding().rlCheckAll.setVisibility(isEdit ? View.VISIBLE : 
                    View.GONE);
            getViewDataBinding().toolbarLayout.rightTitle
                    .setText(isEdit ? getResources().getString(R.string.title_finish) : 
                            getResources().getString(R.string.batch_delete));
            mAddressManagerAdapter.setEdit(isEdit);
            mAddressManagerAdapter.notifyDataSetChanged();
        }else if (view.getId() == R.id.cb_cart_all){
            // The click has already toggled the box, so isChecked is the new state applied to
            // every row.
            boolean isAllSelect = ((CheckBox)view).isChecked();
            getAllCheckGoods(isAllSelect);
            mAddressManagerAdapter.notifyDataSetChanged();
        }else  if (view.getId() == R.id.tv_delete_address){
            showDeleteConfirmPopupView();
        } else if (view.getId() == R.id.cancel) {
            // Cancel reloads only if a keyword was active, and always hides the keyboard.
            if (!TextUtils.isEmpty(mSearchKeyWord)) {
                mSearchKeyWord = "";
                getViewDataBinding().keyWordContent.setText("");
                mCurrentPage = 1;
                requestAddressList(DialogType.NORMAL_LOADING);
            }
            hideSoftKeyBoard();
        } else if (view.getId() == R.id.close) {
            // Clearing always reloads page 1 without a keyword, even if the text was already
            // empty.
            mSearchKeyWord = "";
            getViewDataBinding().keyWordContent.setText("");
            mCurrentPage = 1;
            requestAddressList(DialogType.NORMAL_LOADING);
        }
    }

    /**
     * Sets every row's flag to the given value and rebuilds checkedList to match. For example,
     * with 3 rows and true it holds all 3 and enables delete; with false it ends empty.
     */
    private void getAllCheckGoods(boolean isAllSelect) {
        if (checkedList != null){
            checkedList.clear();
        }
        for (int i = 0; i < mAddressManagerAdapter.getData().size(); i++) {
            AddressManageRecordsBean bean = mAddressManagerAdapter.getData().get(i);
            bean.setSelect(isAllSelect);
            if (isAllSelect){
                checkedList.add(bean);
            }
        }
        updateDeleteState();
    }

    /**
     * Collects the rows whose flag is set and ticks select-all only when all rows are selected.
     * For example, 2 of 3 selected leaves it unticked; with 0 rows, 0 == 0 ticks it.
     */
    private void updateCheckedList() {
        if (checkedList != null){
            checkedList.clear();
        }
        int length = mAddressManagerAdapter.getData().size();
        for (int j = 0; j < length; j++) {
            AddressManageRecordsBean bean = mAddressManagerAdapter.getData().get(j);
            if (bean.isSelect()){
                checkedList.add(bean);
            }
        }
        getViewDataBinding().cbCartAll.setChecked(length == checkedList.size());
        updateDeleteState();
    }

    /**
     * The delete button is clickable with the blue background only while at least one row is
     * selected.
     */
    private void updateDeleteState() {
        if (checkedList != null && !checkedList.isEmpty()){
            getViewDataBinding().tvDeleteAddress.setClickable(true);
            getViewDataBinding().tvDeleteAddress.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_6_blue));
        }else {
            getViewDataBinding().tvDeleteAddress.setClickable(false);
            getViewDataBinding().tvDeleteAddress.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_6_enable));
        }
    }

    /**
     * Does nothing with no selection. Only the "confirm" result sends the selected ids under
     * "addressIdList"; rows are removed later in batchDeleteAddressSuccess.
     */
    private void showDeleteConfirmPopupView(){
        if (checkedList == null || checkedList.isEmpty()){
            return;
        }
        String title = "";
        String content = "确定要删除所选地址吗？";
        BusinessUtils.showConfirmPopupView(mActivity, title, content, new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object item, String type) {
                switch (type) {
                    case "confirm":
                        List<String> addressIdList = new ArrayList<String>();
                        for (AddressManageRecordsBean bean : checkedList) {
                            addressIdList.add(bean.getAddressId());
                        }
                        TreeMap<String, Object> paramMap = new TreeMap<>();
                        paramMap.put("addressIdList", addressIdList);
                        getMVVMPresenter().batchDeleteAddress(paramMap, addressIdList);
                        break;
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opening from "rn" always forces list mode, so a tap returns the address whatever
        // PARAM_TYPE said.
        if (!TextUtils.isEmpty(mFrom)) {
            if ("rn".equals(mFrom)) {
                mType = "ADDRESS_TYPE_LIST";
            }
        }
        if (!StringUtils.isEmpty(mType)) {
            switch (mType) {
                case "ADDRESS_TYPE_LIST":
                    // The position indexes dataList, which is the adapter's own data.
                    mAddressManageRecordsBean = dataList.get(position);
                    if (null != mAddressManageRecordsBean) {
                        sendResultToOrderConfirm();
                    }
                    break;
                default:
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                 int position) {
        // The record is stored before branching, so the edit jump can send its id.
        mAddressManageRecordsBean = dataList.get(position);
        int id = view.getId();
        if (id == R.id.iv_edit) {
            startJumpAddressEditActivity("ADDRESS_TYPE_EDIT");
        } else if (id == R.id.check_box){
            boolean isChecked = ((CheckBox)view).isChecked();
            ((AddressManageRecordsBean) view.getTag()).setSelect(isChecked);
            updateCheckedList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the editor, whatever its result code, reloads page 1 without a dialog.
        if (requestCode == 200) {
            mCurrentPage = 1;
            requestAddressList(DialogType.FORBID_LOADING);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        requestAddressList(DialogType.UN_LOADING);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onError steps it back if this load fails.
        mCurrentPage++;
        requestAddressList(DialogType.UN_LOADING);
    }

    @Override
    public void onGetAddressSucceed(AddressManagerBean tempBean) {
        hideLoading();
        if (null != tempBean && null != tempBean.getRecords()) {
            // Clearing only on page 1 keeps earlier pages when loading more.
            if (null != dataList && dataList.size() > 0 && mCurrentPage == 1) {
                dataList.clear();
            }
            if (null != dataList && !tempBean.getRecords().isEmpty()) {
                dataList.addAll(tempBean.getRecords());
            }
            // A size of 0 switches both directions to the no-more-data state before the ordinary
            // finish calls below.
            if (tempBean.getSize() == 0) {
                getViewDataBinding().rootRefreshLayout.refreshLayout.finishRefreshWithNoMoreData();
                getViewDataBinding().rootRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            getViewDataBinding().rootRefreshLayout.refreshLayout.finishRefresh();
            getViewDataBinding().rootRefreshLayout.refreshLayout.finishLoadMore();
        } else {
            getViewDataBinding().rootRefreshLayout.refreshLayout.finishRefreshWithNoMoreData();
            getViewDataBinding().rootRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The placeholder is set only when the list ends up empty after this response.
        if (null != dataList && dataList.size() == 0) {
            mAddressManagerAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }
        // The select-all state is applied again, so rows that arrive while select-all is ticked
        // come in selected and checkedList includes them.
        getAllCheckGoods(getViewDataBinding().cbCartAll.isChecked());
        mAddressManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Object code, String message) {
        hideLoading();
        // A failed load-more steps the page back so the next pull asks for the same page. For
        // example, if page 3 fails the counter returns to 2, and the next load-more requests 3
        // again.
        if (getViewDataBinding().rootRefreshLayout.refreshLayout.getState() == RefreshState.Loading
                && mCurrentPage > 1) {
            mCurrentPage--;
        }
        getViewDataBinding().rootRefreshLayout.refreshLayout.finishRefresh();
        getViewDataBinding().rootRefreshLayout.refreshLayout.finishLoadMore();
        // The placeholder is set on every error; the adapter shows it only when it has no rows.
        mAddressManagerAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        // For this code the error is handled silently, with no toast.
        if ("BBMALL10002".equals(code)) {
            return;
        }
        showToast(message);
    }

    @Override
    public void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean tempBean) {
        hideLoading();
        // isVerify arrives as a string; only a value that parses as true, in any case, counts as
        // verified.
        if (null != tempBean && Boolean.parseBoolean(tempBean.getIsVerify())) {
            isVerify = true;
            startJumpAddressEditActivity("ADDRESS_TYPE_ADD");
        } else {
            // Unverified or missing status shows the not-verified popup instead of opening the
            // editor.
            BusinessUtils.showNotVerifiedPop(mActivity);
        }
    }

    @Override
    public void onCheckUserVerifyStatusError(Object code, String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void batchDeleteAddressSuccess(List<String> addressIdList) {
        // Removes the selected beans from the adapter data, then clears select-all and every row
        // flag so checkedList ends empty.
        mAddressManagerAdapter.getData().removeAll(checkedList);
        getViewDataBinding().cbCartAll.setChecked(false);
        getAllCheckGoods(false);
        mAddressManagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isUseEventBus() {
        // Opts this screen into the base class's event bus registration.
        return true;
    }
}
