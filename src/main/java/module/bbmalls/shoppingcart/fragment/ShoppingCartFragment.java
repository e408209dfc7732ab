/*
 * Drives the shopping cart screen: it asks the presenter for the cart, flattens the response into
 * one multi-type adapter list, tracks which rows are ticked, and turns that selection into totals,
 * delete requests or a launch of the order confirm page. Row types are plain ints: 3 is a
 * separator, 1 a shop header, 2 a goods row, 5 the row placed before the failed-list items, and 6
 * a failed-list item. Selection lives on the row beans. checkedList is recomputed from them, and
 * mCheckedList snapshots them before every reload so the rebuilt list can re-tick matching rows.
 * Quantity edits arrive as bus events and are debounced through mCountHandler, while a paged
 * recommended-goods grid below the cart restarts at page 1 after every cart response.
 */
package module.bbmalls.shoppingcart.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseFragment;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.widget.AmountView;
import com.library.common.widget.recyclerview.swipeLeft.SwipeLeftItemLayout;
import com.library.ui.activities.OrderConfirmActivity;
import com.library.ui.adapter.RecommendGoodsListAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.CouponBean;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.PageSelectItemShowDTO;
import com.library.ui.bean.orderlist.BaseLineBean;
import com.library.ui.bean.renovation.HomePagerManagerBean;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mivator.datareport.netutil.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import module.bbmalls.shoppingcart.R;
import module.bbmalls.shoppingcart.activities.ShoppingCartActivity;
import module.bbmalls.shoppingcart.adapter.ShoppingCartAdapter;
import module.bbmalls.shoppingcart.bean.BaseShoppingCartItemBean;
import module.bbmalls.shoppingcart.bean.ShoppingCarSkuListBean;
import module.bbmalls.shoppingcart.bean.ShoppingCartManagerBean;
import module.bbmalls.shoppingcart.bean.ShoppingCartMultiItemShopNameBean;
import module.bbmalls.shoppingcart.databinding.FragmentShoppingCartBinding;
import module.bbmalls.shoppingcart.mvvm_presenter.ShoppingCardPresenter;
import module.bbmalls.shoppingcart.mvvm_view.ShoppingCardUiView;

/**
 * The fragment is its own presenter view, so each *Success, *Error and *Failed method below runs
 * when the matching presenter request ends. It is also the click, item-click, refresh and
 * load-more listener for its own widgets.
 */
public class ShoppingCartFragment extends BaseFragment<ShoppingCardUiView, ShoppingCardPresenter, FragmentShoppingCartBinding> implements OnRefreshListener, View.OnClickListener, OnItemChildClickListener, ShoppingCardUiView, OnItemClickListener, OnLoadMoreListener {

    /**
     * Holds every cart row of every type in display order; the selection state is kept on its
     * goods-row beans, not in a separate structure.
     */
    private ShoppingCartAdapter mShoppingCartAdapter;
    /**
     * True while the bottom button settles the order and false while it deletes; it is toggled by
     * the right toolbar title.
     */
    private boolean isEdit = true;
    /**
     * Working selection. refreshGoodsCount and refreshBottomStyleUi rebuild it from the ticked
     * goods rows, but a single-row delete or "clear failed items" replaces it just before the
     * prompt. Delete and settlement use whatever it holds at that moment.
     */
    private List<BaseShoppingCartItemBean> checkedList = new ArrayList<>();
    /**
     * Tags on the confirm button that tell onClick whether a tap settles the order or deletes
     * goods.
     */
    private static final String BTN_TAG_SETTLEMENT = "SETTLEMENT";
    private static final String BTN_TAG_DELETE = "DELETE";
    /**
     * Snapshot of the ticked goods rows, taken just before each cart request; the next rebuild
     * re-ticks the rows that match it.
     */
    private ArrayList<BaseShoppingCartItemBean> mCheckedList;
    /**
     * Debounces quantity updates; it stays null when mActivity was null at initView, and quantity
     * events are then ignored.
     */
    private Handler mCountHandler = null;
    /**
     * Created on the first recommendation response and reused for every later page.
     */
    private RecommendGoodsListAdapter mGoodsListAdapter;
    private XYCouponDialog mCouponDialog;
    /**
     * Request of the last coupon query for a shop, kept so a successful coupon receive can repeat
     * the same query and refresh the dialog.
     */
    private TreeMap<String, Object> mCurrCouponRequestMap;
    /**
     * Page name passed to every click report and used as the source of goods detail launches.
     */
    private final String path = "purchaseCart";
    /**
     * Downward scroll of the outer scroll view summed in pixels, reset to 0 at the top; it is only
     * logged.
     */
    int totalScrollY;

    public ShoppingCartFragment() {

    }

    @Override
    public ShoppingCardPresenter createPresenter() {
        return new ShoppingCardPresenter();
    }

    @Override
    protected int getLayoutResId() {
        setKeyboardEnable(false);
        return R.layout.fragment_shopping_cart;
    }

    /**
     * The adapter must exist before requestShoppingCartList, because its saveOldCheckedData reads
     * the adapter rows. The coupon dialog must be built before the first coupon tap reaches
     * requestCouponList.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mCheckedList = new ArrayList<>();
        if (mActivity != null) {
            // Bound to the main looper, so the delayed quantity update runs on the UI thread.
            mCountHandler = new Handler(getActivity().getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Drops the update if the host activity finished or was destroyed during the
                    // one-second delay.
                    if (!ShoppingCartFragment.this.mActivity.isDestroyed() && !ShoppingCartFragment.this.mActivity.isFinishing()) {
                        // The event travels in the message bundle, and the bean inside holds the
                        // quantity from the last change in the burst.
                        BaseEvent event = msg.getData().getParcelable("event");
                        if (null != event) {
                            BaseShoppingCartItemBean bean = (BaseShoppingCartItemBean) event.getData();
                            String itemId = bean.getItemId();
                            String count = bean.getQuantity();
                            String skuId = bean.getSkuId();
                            String sellerShopId = bean.getShopId();
                            // Sends the item, quantity, SKU and shop as a sorted map;
                            // updateQuantitySuccess then reloads the cart so prices and totals
                            // come from the server.
                            TreeMap<String, Object> requestMap = new TreeMap<>();
                            requestMap.put("itemId", itemId);
                            requestMap.put("quantity", count);
                            requestMap.put("skuId", skuId);
                            requestMap.put("sellerShopId", sellerShopId);
                            getMVVMPresenter().updateQuantity(requestMap);
                        }
                    }
                }
            };
        }
        initToolBar();
        initWidget();
        initAdapter();
        requestVerifyStatus();
        requestShoppingCartList(DialogType.FORBID_LOADING);
        initCouponDialog();
    }

    /**
     * One dialog instance serves every shop; requestCouponList fills it, and this listener only
     * handles coupon receiving.
     */
    private void initCouponDialog() {
        mCouponDialog = new XYCouponDialog(getActivity(), false);
        mCouponDialog.setOnItemChildClickListener(new XYCouponDialog.OnItemChildClickListener() {
            @Override
            public void onItemClick(View view, CouponBean tempBean, int position) {
                // Receiving fires from the text button, or from the icon unless the coupon's
                // receive status is 4. The request and the click report go out on the same tap,
                // and the dialog updates later through onReceiveCouponSuccess.
                if (view.getId() == R.id.cou_receive_tv || (view.getId() == R.id.cou_receive_iv && tempBean.getReceiveStatus() != 4)) {
                    TreeMap<String, Object> requestParams = new TreeMap<>();
                    requestParams.put("couponId", tempBean.getCouponId());
                    receiveCoupon(requestParams);

                    JsonObject params = new JsonObject();
                    params.addProperty("title", "购物车领取优惠券");
                    params.addProperty("couponId", "" + tempBean.getCouponId());
                    params.addProperty("couponName", "" + tempBean.getCouponName());
                    //参数1.页面名称，2.元素id，3.参数
                    ReportDataUtil.reportClick(path, "7.c.2", params);
                }
            }
        });
    }


    /**
     * Inside ShoppingCartActivity the title goes into leftTitle, which closes the activity when
     * tapped. In any other host the toolbar shows the title itself and leftTitle is hidden. The
     * right title is the mode switch that onClick handles.
     */
    private void initToolBar() {
        setHasOptionsMenu(true);
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(getViewDataBinding().toolbarLayout.toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
            }
        }
        if (getActivity() != null) {
            if (getActivity() instanceof ShoppingCartActivity) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
                getViewDataBinding().toolbarLayout.leftTitle.setVisibility(View.VISIBLE);
                getViewDataBinding().toolbarLayout.leftTitle.setText("    " + getResources().getString(R.string.shopping_cart_title));
                getViewDataBinding().toolbarLayout.leftTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ff333333));
                getViewDataBinding().toolbarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            } else {
                getViewDataBinding().toolbarLayout.leftTitle.setVisibility(View.GONE);
                getViewDataBinding().toolbarLayout.toolbar.setTitle("    " + getResources().getString(R.string.shopping_cart_title));
            }
        }
        getViewDataBinding().toolbarLayout.centerTitle.setVisibility(View.GONE);
        getViewDataBinding().toolbarLayout.rightTitle.setVisibility(View.VISIBLE);
        getViewDataBinding().toolbarLayout.rightTitle.setText(getResources().getString(R.string.shopping_cart_right_title));
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(getResources().getColor(R.color.color_fff6f6f6));
    }

    private void initWidget() {
        getViewDataBinding().confirm.setOnClickListener(this);
        getViewDataBinding().cbCartAll.setOnClickListener(this);
        getViewDataBinding().ivToTop.setOnClickListener(this);

        // Reaching the top resets the running total and hides the back-to-top button.
        // requestRecommendGoodsListSuccess shows the button again once page 2 or later has loaded.
        getViewDataBinding().scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {
                    totalScrollY = 0;
                    getViewDataBinding().ivToTop.setVisibility(View.GONE);
                }
                // Only downward deltas are summed. Scrolling 300 px down and then 100 px up leaves
                // totalScrollY at 300 until the view returns to the top.
                if (scrollY > oldScrollY) {
                    totalScrollY += scrollY - oldScrollY;
                    Log.i("OnScrollChangeListener", "向上滑动onScrollChange: scrollY=[" + scrollY + "],oldScrollY=[" + oldScrollY + "]");
                    Log.i("OnScrollChangeListener", "本地向上滑动距离: scrollY-oldScrollY=[" + (scrollY - oldScrollY) + "]");
                    Log.i("OnScrollChangeListener", "总向上滑动距离: totalScrollY=[" + totalScrollY + "]");
                    Log.i("OnScrollChangeListener", "总向上滑动距离dp: totalScrollY_to_dp=[" + DensityUtils.px2dp(mActivity, totalScrollY) + "]");

                }
            }
        });

        getViewDataBinding().recommendLayout.recyclerRecommendGoods.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) getViewDataBinding().recommendLayout.recyclerRecommendGoods.getLayoutManager();
                if (manager != null) {
                    // The two-slot arrays match the two spans of the grid set up in
                    // requestRecommendGoodsListSuccess, since StaggeredGridLayoutManager rejects
                    // arrays shorter than its span count. The visible positions are only logged.
                    int[] firstPos = {-1, -1};
                    int[] endPos = {-1, -1};
                    manager.findFirstVisibleItemPositions(firstPos);
                    manager.findLastVisibleItemPositions(endPos);

                    Log.i("onScrollChange", "onScrollChange: firstPos=[" + firstPos[0] + "," + firstPos[1] + "],endPos=[" + endPos[0] + "," + endPos[1] + "]");
                }

            }
        });
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), getViewDataBinding().recyclerView);
        mShoppingCartAdapter = new ShoppingCartAdapter();
        getViewDataBinding().recyclerView.setAdapter(mShoppingCartAdapter);
        mShoppingCartAdapter.setOnItemChildClickListener(this);

        // Pull-to-refresh reloads the cart. Load more stays off until the recommendation adapter
        // exists, because only the recommendations are paged.
        getViewDataBinding().refreshLayout.setEnableRefresh(true);
        getViewDataBinding().refreshLayout.setEnableLoadMore(false);
        getViewDataBinding().refreshLayout.setOnRefreshListener(this);
        getViewDataBinding().refreshLayout.setOnLoadMoreListener(this);
        getViewDataBinding().recyclerView.setNestedScrollingEnabled(false);
        getViewDataBinding().recommendLayout.recyclerRecommendGoods.setNestedScrollingEnabled(true);

        // 列表项左滑的触摸处理
        getViewDataBinding().recyclerView.addOnItemTouchListener(new SwipeLeftItemLayout.OnSwipeItemTouchListener(mActivity));

    }

    /**
     * 校验用户注册状态
     */
    private void requestVerifyStatus() {
        // The result goes to requestVerifyStatusSuccess, which also triggers the home page banner
        // request.
        getMVVMPresenter().requestVerifyStatus();

    }

    /**
     * 查询购物车列表
     */
    private void requestShoppingCartList(DialogType type) {
        // Every caller passes the dialog mode, so the initial load, a refresh and a reload after a
        // change can differ in the loading shown.
        showLoading(type);
        // The snapshot has to be taken now, before the response arrives, because
        // refreshShoppingCartListUi clears the adapter rows that hold the selection.
        saveOldCheckedData();
        TreeMap<String, Object> requestMap = new TreeMap<>();
        getMVVMPresenter().requestShoppingCartList(requestMap);
    }

    /**
     * 获取推荐商品的数据
     *
     */
    private void requestRecommendGoodsList() {
        // Asks for page mCurrentPage with ten items. This size must stay equal to the threshold in
        // requestRecommendGoodsListSuccess, which ends paging when fewer than ten records arrive.
        TreeMap<String, Object> requestMap = new TreeMap<>();
        requestMap.put("current", String.valueOf(mCurrentPage));
        requestMap.put("size", 10);
        requestMap.put("openPage", "true");
        getMVVMPresenter().requestRecommendGoods(requestMap);
    }


    /***
     * 删除购物车商品
     */
    private void deleteShoppingCartGoodsItem() {
        // Deletes by SKU id only, taken from whatever checkedList holds: the ticked rows, one
        // swiped row or every failed-list row. Null entries are skipped, and onDeleteGoodsSuccess
        // reloads the cart.
        List<String> skuIds = new ArrayList<>();
        TreeMap<String, Object> requestMap = new TreeMap<>();
        if (null != checkedList) {
            for (int i = 0; i < checkedList.size(); i++) {
                BaseShoppingCartItemBean bean = checkedList.get(i);
                if (bean != null) {
                    bean.getShopId();
                    skuIds.add(bean.getSkuId());
                }
            }
            requestMap.put("skuIds", skuIds);
            getMVVMPresenter().requestDeleteShoppingCartGoods(requestMap);
        }
    }


    @SuppressLint("SetTextI18n")
    private void refreshShoppingCartListUi(ShoppingCartManagerBean tempBean) {
        // Rebuilds the whole adapter list from a cart response. Totals and the all checkbox are
        // reset first, then the list is emptied, and a null response leaves it empty. Each shop
        // adds a separator, a header and its goods rows, and failed items follow after one type 5
        // row.
        if (null != checkedList && checkedList.size() > 0) {
            checkedList.clear();
            getViewDataBinding().goodsTotalMoney.setAmount(0.0F);
            getViewDataBinding().goodsTotalCount.setText("已选0种0件，不含税费&运费");
            getViewDataBinding().cbCartAll.setChecked(false);
        }
        mShoppingCartAdapter.getData().clear();
        mShoppingCartAdapter.notifyDataSetChanged();
        if (null == tempBean) {
            return;
        }
        List<ShoppingCarSkuListBean> shopCartList = tempBean.getShopCartList();
        List<BaseShoppingCartItemBean> failShopCartList = tempBean.getFailShopCartList();

        if (null != shopCartList && shopCartList.size() > 0) {
            int totalSkuBeanCount = 0;
            for (int i = 0; i < shopCartList.size(); i++) {
                ShoppingCarSkuListBean skuListBean = shopCartList.get(i);
                // Shops whose id parses to zero or less are left out with all their rows; an id
                // that is not numeric makes Integer.parseInt throw.
                if (Integer.parseInt(skuListBean.getShopId()) > 0) {

                    BaseLineBean baseLineBean = new BaseLineBean();
                    baseLineBean.setItemType(3);
                    mShoppingCartAdapter.addData(baseLineBean);

                    ShoppingCartMultiItemShopNameBean shopNameBean = new ShoppingCartMultiItemShopNameBean();
                    shopNameBean.setItemType(1);
                    shopNameBean.setShopName(skuListBean.getShopName());
                    shopNameBean.setShopId(skuListBean.getShopId());
                    shopNameBean.skuListBean = skuListBean;
                    shopNameBean.hasCoupon = skuListBean.hasCoupon;
                    List<BaseShoppingCartItemBean> shopSkuBeanList = skuListBean.getSkuList();
                    // The header records its shop's row count, which select-all copies into
                    // selectedNum and the single-box logic uses as the upper limit.
                    shopNameBean.setShopGoodsBeanNum(shopSkuBeanList.size());
                    shopNameBean.setSellerType(skuListBean.getSellerType());
                    shopNameBean.setSellerId(skuListBean.getSellerId());
                    totalSkuBeanCount += shopSkuBeanList.size();
                    // The tag grows shop by shop to the total number of goods rows; for shops with
                    // 2 and 3 rows it ends at 5. refreshGoodsCount checks the all checkbox only
                    // when that many rows are ticked.
                    getViewDataBinding().cbCartAll.setTag(totalSkuBeanCount);

                    List<BaseShoppingCartItemBean> tempSelectedItem = new ArrayList<>();
                    List<BaseShoppingCartItemBean> childItemBeans = new ArrayList<>();
                    for (int j = 0; j < shopSkuBeanList.size(); j++) {
                        BaseShoppingCartItemBean tempItemBean = shopSkuBeanList.get(j);
                        tempItemBean.setItemType(2);
                        // Rows take their group's shop id, so per-shop select-all and header
                        // counting can match them by shopId.
                        tempItemBean.setShopId(skuListBean.getShopId());

                        // Selection is restored by matching shopId, itemId and skuId against the
                        // snapshot. Every row that shares all three values with a snapshot row is
                        // re-ticked.
                        if (mCheckedList.size() > 0) {
                            for (int k = 0; k < mCheckedList.size(); k++) {
                                BaseShoppingCartItemBean itemBean = mCheckedList.get(k);
                                if ((itemBean.getShopId() + "").equals(tempItemBean.getShopId()) && (itemBean.getItemId() + "").equals(tempItemBean.getItemId()) && (itemBean.getSkuId() + "").equals(tempItemBean.getSkuId())) {
                                    tempItemBean.setSelect(true);
                                    tempSelectedItem.add(tempItemBean);
                                }
                            }
                            // The header's selected count follows the number of rows of this shop
                            // restored so far.
                            if (tempSelectedItem.size() == shopSkuBeanList.size()) {
                                // 同店铺下，全选的状态
                                shopNameBean.setSelectedNum(shopSkuBeanList.size());
                                shopNameBean.setShopGoodsBeanNum(shopSkuBeanList.size());
                            } else {
                                shopNameBean.setSelectedNum(tempSelectedItem.size());
                            }
                        }
                        childItemBeans.add(tempItemBean);
                        // Flags only the final row of each shop; with three rows, the third gets
                        // true and the first two get false.
                        if (j == skuListBean.getSkuList().size() - 1) {
                            tempItemBean.setLastItem(true);
                        } else {
                            tempItemBean.setLastItem(false);
                        }
                    }

                    // The header is added before its rows so they follow it in adapter order.
                    mShoppingCartAdapter.addData(shopNameBean);
                    mShoppingCartAdapter.addData(childItemBeans);
                }
            }
        }
        // Failed items become type 6, which the totals and select-all loops ignore, so they never
        // count toward the amount or the all checkbox.
        if (null != failShopCartList && failShopCartList.size() > 0) {
            tempBean.getFailShopCartList().size();
            BaseShoppingCartItemBean baseShoppingItem = new BaseShoppingCartItemBean();
            baseShoppingItem.setItemType(5);
            mShoppingCartAdapter.addData(baseShoppingItem);
            for (int j = 0; j < tempBean.getFailShopCartList().size(); j++) {
                BaseShoppingCartItemBean shoppingCarFailSkuListBean = tempBean.getFailShopCartList().get(j);
                shoppingCarFailSkuListBean.setItemType(6);
            }
            mShoppingCartAdapter.addData(failShopCartList);
        }

    }

    /**
     * Empties the working selection before select-all; refreshGoodsCount then rebuilds it from the
     * rows.
     */
    private void clearCheckBoxGoods() {
        if (null != checkedList && checkedList.size() > 0) {
            checkedList.clear();
        }
    }

    /***
     * 全选商品的状态
     * @param isAll
     */
    private void getAllCheckGoods(boolean isAll) {
        // Sets every goods row to isAll and every shop header's selected count to its row total or
        // to zero. It then redraws the list and recomputes the totals; separator, type 5 and
        // failed rows are left untouched.
        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
            int itemType = mShoppingCartAdapter.getData().get(i).getItemType();
            switch (itemType) {
                case 2:
                    BaseShoppingCartItemBean shoppingCartItemBean = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                    shoppingCartItemBean.setSelect(isAll);
                    break;
                case 1:
                    ShoppingCartMultiItemShopNameBean shopNameBean = (ShoppingCartMultiItemShopNameBean) mShoppingCartAdapter.getData().get(i);
                    if (isAll) {
                        shopNameBean.setSelectedNum(shopNameBean.getShopGoodsBeanNum());
                    } else {
                        shopNameBean.setSelectedNum(0);
                    }
                    break;
            }
        }
        mShoppingCartAdapter.notifyDataSetChanged();
        refreshGoodsCount();

    }

    /***
     * 同店铺商品全选的状态
     * @param shopId
     * @param isAll
     * @param shopPosition
     */
    private void getShopAllCheckBox(String shopId, boolean isAll, int shopPosition) {
        // Ticks or unticks one shop's goods rows, matched by shopId, and redraws each changed row;
        // an empty shopId changes nothing. The caller sets the header's selected count beforehand,
        // and the totals are recomputed at the end.
        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
            if (mShoppingCartAdapter.getData().get(i).getItemType() == 2) {
                BaseShoppingCartItemBean shoppingCartItemBean = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                if (!StringUtils.isEmpty(shopId)) {
                    if (shopId.equals(shoppingCartItemBean.getShopId())) {
                        shoppingCartItemBean.setSelect(isAll);
                        mShoppingCartAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
        refreshGoodsCount();

    }

    /***
     * 1.切换编辑/完成的状态，底部按钮的布局的变化
     * 2.处理底部删除商品的情况
     */
    private void refreshBottomStyleUi() {
        // Rebuilds checkedList from the ticked goods rows, then restyles the bottom bar for the
        // current mode. It is also how a cancelled delete prompt restores checkedList to the real
        // selection.
        if (null != checkedList && checkedList.size() > 0) {
            checkedList.clear();
        }

        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
            if (mShoppingCartAdapter.getData().get(i).getItemType() == 2) {
                BaseShoppingCartItemBean shoppingCartItemBean = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                if (shoppingCartItemBean.isSelect()) {
                    checkedList.add(shoppingCartItemBean);
                }
            }
        }
        double totalMoney = 0.0;
        int checkedListSize = checkedList.size();
        String btnName = "";
        // isEdit is true in settlement mode and false in delete mode. In delete mode the totals
        // block is hidden and the count text shows only the number of selected rows.
        if (isEdit) {
            //编辑完成之后的状态
            btnName = getResources().getString(R.string.title_jiesuan);
            getViewDataBinding().confirm.setBackgroundResource(R.drawable.common_bg_radius_blue);
            getViewDataBinding().llGoodTotal.setVisibility(View.VISIBLE);
        } else {
            btnName = getResources().getString(R.string.title_delete);
            getViewDataBinding().confirm.setBackgroundResource(R.drawable.common_bg_radius_ffff4444);
            getViewDataBinding().llGoodTotal.setVisibility(View.GONE);
            getViewDataBinding().goodsTotalCount.setText("已选" + checkedListSize);
        }
        getViewDataBinding().confirm.setText(btnName);
        for (int i = 0; i < checkedListSize; i++) {
            BaseShoppingCartItemBean itemBean = checkedList.get(i);
            String totalPrice = itemBean.getTotalPrice();
            // The amount is the plain sum of each selected row's totalPrice string; a null or
            // non-numeric value makes parseDouble throw.
            totalMoney += Double.parseDouble(totalPrice);
        }
        getViewDataBinding().goodsTotalMoney.setAmount((float) totalMoney);
    }

    /***
     * 1.商品的数量
     * 2.商品的金额
     */
    @SuppressLint("SetTextI18n")
    private void refreshGoodsCount() {
        // Recomputes checkedList, the amount, the count text and the all checkbox from the ticked
        // goods rows. For example, two ticked rows with quantity 2 and 3 and totalPrice 10.5 and 6
        // give 已选2种5件 and an amount of 16.5.
        if (null != checkedList) {
            checkedList.clear();
        }

        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
            if (mShoppingCartAdapter.getData().get(i).getItemType() == 2) {
                BaseShoppingCartItemBean shoppingCartItemBean = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                if (shoppingCartItemBean.isSelect()) {
                    checkedList.add(shoppingCartItemBean);
                }
            }
        }
        if (checkedList != null && checkedList.size() > 0) {
            int totalCount = 0;
            double totalMoney = 0.0;
            for (int i = 0; i < checkedList.size(); i++) {
                BaseShoppingCartItemBean itemBean = checkedList.get(i);
                int quantity = Integer.parseInt(itemBean.getQuantity());
                totalCount += quantity;
                String totalPrice = itemBean.getTotalPrice();
                totalMoney += Double.parseDouble(totalPrice);
            }
            // 勾选商品金额
            getViewDataBinding().goodsTotalMoney.setAmount((float) totalMoney);
            // 勾选的商品种数和件数
            String detailsTxt = "已选" + checkedList.size() + "种" + totalCount + "件，不含税费&运费";
            getViewDataBinding().goodsTotalCount.setText(detailsTxt);
            // 全选按钮勾选的情况
            int cartAllCount = (int) getViewDataBinding().cbCartAll.getTag();
            if (cartAllCount == checkedList.size()) {
                getViewDataBinding().cbCartAll.setChecked(true);
            } else {
                getViewDataBinding().cbCartAll.setChecked(false);
            }
        } else {
            getViewDataBinding().goodsTotalMoney.setAmount(0.0F);
            getViewDataBinding().goodsTotalCount.setText("已选0种0件，不含税费&运费");
            getViewDataBinding().cbCartAll.setChecked(false);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The right title switches modes and stores the mode as the confirm button's tag, which
        // the confirm branch below reads.
        if (v.getId() == R.id.right_title) {
            // 编辑状态
            if (isEdit) {
                getViewDataBinding().toolbarLayout.rightTitle.setText(getString(R.string.title_wancheng));
                isEdit = false;
                getViewDataBinding().confirm.setTag(BTN_TAG_DELETE);
            } else {
                isEdit = true;
                getViewDataBinding().toolbarLayout.rightTitle.setText(getString(R.string.title_edit));
                getViewDataBinding().confirm.setTag(BTN_TAG_SETTLEMENT);
                getViewDataBinding().confirm.setText(getString(R.string.title_jiesuan));
            }
            refreshBottomStyleUi();
        } else if (v.getId() == R.id.confirm) {
            // 结算或删除
            if (null == checkedList || checkedList.isEmpty()) {
                showToast(getResources().getString(R.string.shopping_cart_not_choose_goods_tips));
                return;
            }
            // The tag stays null until the mode is first toggled, so by default the button settles
            // the order.
            if (null != v.getTag() && v.getTag().toString().equals(BTN_TAG_DELETE)) {
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .isViewMode(true)
                        .asConfirm("", "确认删除这" + checkedList.size() + "种商品吗", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deleteShoppingCartGoodsItem();
                            }
                        }).show();
            } else {
                // Each selected row becomes an OrderConfirmParamsBean for the confirm page and a
                // map of product fields sent as JSON under "products". The comma-joined id strings
                // are used only for the click report.
                StringBuilder spuIds = new StringBuilder();
                StringBuilder skuNames = new StringBuilder();
                StringBuilder skuIds = new StringBuilder();
                StringBuilder cspuIds = new StringBuilder();

                //跳转OrderConfirmActivity（订单确认页面）须实现Parcelable接口的bean集合参数
                ArrayList<OrderConfirmParamsBean> newParamList = new ArrayList<>();
                List<Map<String, String>> list = new ArrayList();

                for (int i = 0; i < checkedList.size(); i++) {
                    BaseShoppingCartItemBean bean = checkedList.get(i);
                    spuIds.append(bean.getSpuId()).append(",");
                    skuNames.append(bean.getSkuName()).append(",");
                    skuIds.append(bean.getSkuId()).append(",");
                    cspuIds.append(bean.getCspuId()).append(",");

                    Map<String, String> productInfoList = new HashMap<>();
                    productInfoList.put("cspu_Id", bean.getCspuId());
                    productInfoList.put("intl_code", bean.getInternationalCode());
                    productInfoList.put("sku_id", bean.getSkuId());
                    productInfoList.put("title", bean.getSkuName());
                    productInfoList.put("spu_id", bean.getSpuId());
                    productInfoList.put("sku_code", bean.getSkuCode());
                    list.add(productInfoList);

                    OrderConfirmParamsBean orderConfirmParamsBean = new OrderConfirmParamsBean();
                    orderConfirmParamsBean.setItemId(bean.getItemId());
                    orderConfirmParamsBean.setQuantity(bean.getQuantity());
                    orderConfirmParamsBean.setSkuId(bean.getSkuId());
                    // The cart entry id goes in as the bean's id, next to the item id, quantity
                    // and SKU id.
                    orderConfirmParamsBean.setId(bean.getShoppingCartId());
                    newParamList.add(orderConfirmParamsBean);

                }

                Bundle bundle = new Bundle();
                bundle.putString("PARAM_SOURCE", "CART");
                bundle.putParcelableArrayList("PARAM_LIST", newParamList);
                bundle.putString("products", GsonUtils.toJson(list));
                startActivity(OrderConfirmActivity.class, bundle);


                // Removes the trailing comma. checkedList is not empty here, so each builder holds
                // at least one entry, and "11,12," becomes "11,12".
                skuNames.deleteCharAt(skuNames.length() - 1);
                skuIds.deleteCharAt(skuIds.length() - 1);
                spuIds.deleteCharAt(spuIds.length() - 1);
                cspuIds.deleteCharAt(cspuIds.length() - 1);

                JsonObject params = new JsonObject();
                params.addProperty("title", "购物车立即下单");
                params.addProperty("spu_id", spuIds.toString());
                params.addProperty("sku_name", skuNames.toString());
                params.addProperty("sku_id", skuIds.toString());
                params.addProperty("cspu_id", cspuIds.toString());
                //参数1.页面名称，2.元素id，3.参数
                ReportDataUtil.reportClick(path, "7.b.1", params);
            }

        } else if (v.getId() == R.id.cb_cart_all) {
            // 如果都已经选中了，再点击则清空
            if (v instanceof CheckBox) {
                // A CompoundButton toggles itself before its click listener runs, so isChecked is
                // already the new state. Checking the box selects every row, and unchecking clears
                // them all.
                boolean isSelect = ((CheckBox) v).isChecked();
                clearCheckBoxGoods();
                getAllCheckGoods(isSelect);
            }
        } else if (v.getId() == R.id.iv_to_top) {
            getViewDataBinding().scrollView.smoothScrollTo(0, 0);
        }
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Dispatches first on the row type at the position, then on the child view id. Row beans
        // come either from the view's tag or from the adapter data at that position.
        int id = view.getId();
        int type = adapter.getItemViewType(position);
        switch (type) {
            case 1://同店铺商品全选和反选逻辑
                // The header's selected count is set to the full row count, or to zero, before its
                // rows change, so it stays in step with them.
                if (R.id.check_box_all == id) {
                    if (view instanceof CheckBox) {
                        ShoppingCartMultiItemShopNameBean shopNameBean = (ShoppingCartMultiItemShopNameBean) view.getTag();
                        boolean isChecked = ((CheckBox) view).isChecked();
                        if (isChecked) {
                            shopNameBean.setSelectedNum(shopNameBean.getShopGoodsBeanNum());
                        } else {
                            shopNameBean.setSelectedNum(0);
                        }
                        getShopAllCheckBox(String.valueOf(shopNameBean.getShopId()), isChecked, position);
                    }
                } else if (R.id.receive_coupon == id) {
                    // The coupon query lists every SKU of this shop with its item id, and sends
                    // sellerId and skuCode as the fixed string "0". The request is kept in
                    // mCurrCouponRequestMap so a successful receive can repeat it.
                    if (adapter.getData().get(position) == null || !(adapter.getData().get(position) instanceof ShoppingCartMultiItemShopNameBean)) {
                        return;
                    }
                    ShoppingCartMultiItemShopNameBean bean = (ShoppingCartMultiItemShopNameBean) adapter.getData().get(position);
                    ShoppingCarSkuListBean skuListBean = bean.skuListBean;
                    if (null == skuListBean || skuListBean.getSkuList() == null || skuListBean.getSkuList().size() <= 0) {
                        return;
                    }
                    mCurrCouponRequestMap = new TreeMap<>();

                    List<JsonObject> skuList = new ArrayList<>();
                    for (BaseShoppingCartItemBean bean1 : skuListBean.getSkuList()) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("itemId", bean1.getItemId());
                        jsonObject.addProperty("sellerId", "0");
                        jsonObject.addProperty("skuCode", "0");
                        jsonObject.addProperty("skuId", bean1.getSkuId());
                        skuList.add(jsonObject);
                    }
                    mCurrCouponRequestMap.put("skuList", skuList);
                    requestCouponList(mCurrCouponRequestMap);

                    JsonObject params = new JsonObject();
                    params.addProperty("title", "购物车点击优惠券");
                    //参数1.页面名称，2.元素id，3.参数
                    ReportDataUtil.reportClick(path, "7.c.1", params);

                } else if (R.id.iv_licence == id) {
                    if (adapter.getData().get(position) == null || !(adapter.getData().get(position) instanceof ShoppingCartMultiItemShopNameBean)) {
                        return;
                    }
                    ShoppingCartMultiItemShopNameBean bean = (ShoppingCartMultiItemShopNameBean) adapter.getData().get(position);
                    String sellerId = bean.getSellerId();
                    Bundle bundle = new Bundle();
                    // The seller info page address is the base URL followed directly by the seller
                    // id.
                    bundle.putString("GET_URL", HttpApi.H5_SELLER_INFO_URL + sellerId);
                    bundle.putString("PARAM_TYPE", "");
                    BusinessUtils.toH5WebViewActivity(mActivity, bundle);

                }
                break;
            case 2:
                // Single-row delete: the selection is replaced by that row alone before the
                // prompt. Cancelling calls refreshBottomStyleUi, which rebuilds checkedList from
                // the ticked rows.
                if (R.id.tv_delete == id) {
                    BaseShoppingCartItemBean bean = (BaseShoppingCartItemBean) view.getTag();
                    if (null != checkedList && checkedList.size() > 0) {
                        checkedList.clear();
                    }
                    if (null != checkedList) {
                        checkedList.add(bean);
                    }
                    showDeleteConfirmPopupView();
                } else if (R.id.single_check_box == id) {
                    if (view instanceof CheckBox) {
                        CheckBox childCheckBox = (CheckBox) view;
                        BaseShoppingCartItemBean shopChildBean = (BaseShoppingCartItemBean) view.getTag();
                        boolean isSelect = childCheckBox.isChecked();
                        // The row bean is updated first, and only the header whose shopId equals
                        // the row's shopId is then adjusted.
                        shopChildBean.setSelect(isSelect);
                        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
                            if (mShoppingCartAdapter.getData().get(i).getItemType() == 1) {
                                ShoppingCartMultiItemShopNameBean shopNameBean = (ShoppingCartMultiItemShopNameBean) mShoppingCartAdapter.getData().get(i);
                                String currentShopId = shopNameBean.getShopId();
                                if (!StringUtils.isEmpty(currentShopId)) {
                                    if (shopNameBean.getShopId().equals(shopChildBean.getShopId())) {
                                        // 更新同店铺下的全选
                                        int selectedNum = shopNameBean.getSelectedNum();
                                        int shopGoodsBeanNum = shopNameBean.getShopGoodsBeanNum();
                                        if (isSelect) {
                                            if (selectedNum < shopGoodsBeanNum) {
                                                selectedNum++;
                                            } else {
                                                selectedNum = shopGoodsBeanNum;
                                            }
                                        } else {
                                            if (selectedNum > 1) {
                                                selectedNum--;
                                            } else {
                                                selectedNum = 0;
                                            }
                                        }

                                        shopNameBean.setSelectedNum(selectedNum);
                                        // Writes the header back at its own position so the
                                        // adapter redraws it with the new count.
                                        mShoppingCartAdapter.setData(i, shopNameBean);
                                    }
                                }
                            }
                        }
                        refreshGoodsCount();
                    }
                } else if (R.id.amount_view == id) {
                    AmountView amountView = (AmountView) view;
                    BaseShoppingCartItemBean shopChildBean = (BaseShoppingCartItemBean) view.getTag();
                    amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                        @Override
                        public void onAmountChange(View v, int amount, final String type) {
                        }
                    });
                } else if (R.id.goods_logo == id || R.id.goods_name == id || R.id.goods_attr == id || R.id.goods_type == id || R.id.goods_price == id) {
                    // Tapping the image, name, attributes, type or price opens goods details with
                    // the row's SPU and cspu ids and this page as the source, then reports the
                    // click.
                    if (adapter.getData().get(position) == null || !(adapter.getData().get(position) instanceof BaseShoppingCartItemBean)) {
                        return;
                    }
                    BaseShoppingCartItemBean bean = (BaseShoppingCartItemBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_SPU_ID", bean.getSpuId());
                    bundle.putString("PARAM_C_SPU_ID", bean.getCspuId());
                    bundle.putString("GOODS_DETAIL_FROM", path);
                    BusinessUtils.toGoodsDetailsActivity(mActivity, bundle);
                    reportGoodsDetailsClick(bean);


                }

                break;
            case 5:
                if (R.id.tv_clear == id) {
                    // Clearing failed items makes every type 6 row the selection before the shared
                    // delete prompt.
                    checkedList.clear();
                    for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
                        if (mShoppingCartAdapter.getData().get(i).getItemType() == 6) {
                            BaseShoppingCartItemBean bean = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                            checkedList.add(bean);
                        }
                    }
                    showDeleteConfirmPopupView();
                }
                break;
            case 6:
                // The same single-row delete as for goods rows, applied to a failed-list row.
                if (R.id.tv_delete == id) {
                    BaseShoppingCartItemBean bean = (BaseShoppingCartItemBean) view.getTag();
                    if (null != checkedList && checkedList.size() > 0) {
                        checkedList.clear();
                    }
                    if (null != checkedList) {
                        checkedList.add(bean);
                    }
                    showDeleteConfirmPopupView();
                }
                break;
            default:
                break;
        }
    }

    private void showDeleteConfirmPopupView() {
        // The prompt counts checkedList when it opens. "confirm" deletes those SKUs, and "cancel"
        // recomputes checkedList from the ticked rows, which undoes a temporary single-row or
        // failed-list selection.
        String message = "确认删除这" + checkedList.size() + "种商品？";
        BusinessUtils.showConfirmPopupView(mActivity, "", message, new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View v, Object object, String type) {
                switch (type) {
                    case "cancel":
                        refreshBottomStyleUi();
                        break;
                    case "confirm":
                        deleteShoppingCartGoodsItem();
                        break;
                }
            }
        });
    }

    private void sendRefreshDelete() {
        // Posts a bus event with code 1118534 and no data after each successful delete.
        BaseEvent baseEvent = new BaseEvent<>();
        baseEvent.setCode(1118534);
        EventBusUtils.sendEvent(baseEvent);
    }


    @Override
    public void requestVerifyStatusSuccess(UserVerifyStatusBean tempBean) {
        // The customer type selects the home page banner request. The flag stored as "isVerified"
        // comes from Boolean.parseBoolean, which gives true only for "true" in any letter case, so
        // null or other text stores false.
        if (null != tempBean) {
            int customerType = tempBean.getCustomerType();
            getMVVMPresenter().requestHomePageInfo(customerType);
            SpUtils.getInstance(mActivity).put("isVerified", Boolean.parseBoolean(tempBean.getIsVerify()));
        }

    }

    @Override
    public void onCheckUserVerifyStatusError(Object error, String message) {
        // Only dismisses the loading dialog; nothing is retried.
        hideLoading();
    }

    @Override
    public void requestShoppingCartListSuccess(ShoppingCartManagerBean tempBean) {
        hideLoading();
        getViewDataBinding().refreshLayout.finishRefresh();
        refreshShoppingCartListUi(tempBean);
        // Every cart response restarts the recommendations at page 1, so a pull-to-refresh also
        // resets the grid.
        mCurrentPage = 1;
        // 处理推荐商品的数据
        requestRecommendGoodsList();
        // 处理购物车为空的情况
        if (mShoppingCartAdapter.getData().size() == 0) {
            getViewDataBinding().rlOperate.setVisibility(View.GONE);
            mShoppingCartAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotCartDataView(mActivity));
        } else {
            getViewDataBinding().rlOperate.setVisibility(View.VISIBLE);
            refreshGoodsCount();
        }
    }

    @Override
    public void onQueryShoppingCartListError(Object error, String message) {
        hideLoading();
        getViewDataBinding().refreshLayout.finishRefresh(true);
        // On failure the existing rows stay, and the empty view is set only when there are none.
        // The error is toasted except for one specific server message, and the recommendations
        // still reload from page 1.
        if (mShoppingCartAdapter.getData().size() == 0) {
            mShoppingCartAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotCartDataView(mActivity));
        }
        if (!"店铺不存在".equals(message)) {
            showToast(message);
        }
        mCurrentPage = 1;
        // 处理推荐商品的数据
        requestRecommendGoodsList();
    }

    @Override
    public void onDeleteGoodsSuccess(ShoppingCartManagerBean tempBean) {
        // Reloads without a loading dialog. The snapshot taken by requestShoppingCartList keeps
        // the ticks of the selected rows that remain after the delete.
        requestShoppingCartList(DialogType.UN_LOADING);
        sendRefreshDelete();
    }

    @Override
    public void onDeleteGoodsError(Object error, String message) {
        showToast(message);
    }

    @Override
    public void updateQuantitySuccess(ShoppingCartManagerBean tempBean) {
        requestShoppingCartList(DialogType.UN_LOADING);
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // Bus codes: 1118484 and 1118560 repeat the verification check, 1118515 carries a changed
        // quantity, and 1118517, 1118531 and 1118548 reload the cart without a loading dialog.
        super.onReceiveEventMain(event);
        switch (event.getCode()) {
            case 1118484:
            case 1118560:
                requestVerifyStatus();
                break;
            // Quantity changes are debounced per SKU. The pending message of the same SKU is
            // dropped and the latest event is re-posted with a 1 second delay, so only the last
            // change in a burst is sent. For example, edits at 0 ms, 400 ms and 900 ms produce a
            // single update at about 1900 ms, carrying the bean from the 900 ms event.
            case 1118515:
                // 数量变更，延迟1秒后提交
                if (null != mCountHandler) {
                    BaseShoppingCartItemBean countBean = (BaseShoppingCartItemBean) event.getData();
                    // The SKU id is interned because Handler matches message objects by identity,
                    // so equal ids from different events share one token. A null bean or skuId
                    // gives a null token, and removeCallbacksAndMessages(null) clears pending
                    // updates for every SKU.
                    Object token = (null == countBean || null == countBean.getSkuId()) ? null : countBean.getSkuId().intern();
                    mCountHandler.removeCallbacksAndMessages(token);
                    Message msg = new Message();
                    msg.obj = token;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("event", event);
                    msg.setData(bundle);
                    mCountHandler.sendMessageDelayed(msg, 1000);
                }
                break;
            case 1118517:
            case 1118531:
            case 1118548:
                requestShoppingCartList(DialogType.UN_LOADING);
                break;
            default:
                break;
        }
    }

    private void requestCouponList(TreeMap requestParams) {
        // The loading dialog appears only when the coupon dialog is not already open, and it is
        // hidden after a fixed second whatever the response. The coupon dialog itself is opened by
        // onCouponListSuccess or onCouponListFailed.
        if (!mCouponDialog.isShowing()) {
            showLoading();
            getViewDataBinding().recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, 1000);
        }
        getMVVMPresenter().requestCouponList(requestParams);
    }


    @Override
    public void onCouponListSuccess(CouponListBean tempBean) {
        // Both outcomes open the dialog: with the returned list on success, and after
        // refreshList(null) on failure.
        mCouponDialog.refreshList(tempBean.list).show();
    }

    @Override
    public void onCouponListFailed(Object error, String message) {
        mCouponDialog.refreshList(null).show();
    }


    // begin:领取优惠券
    private void receiveCoupon(TreeMap<String, Object> requestParams) {
        getMVVMPresenter().receiveCoupon(requestParams);
    }

    @Override
    public void onReceiveCouponSuccess(CouponReceiveBean tempBean) {
        // After a successful receive, the last coupon query is repeated, so the open dialog shows
        // the new coupon states; a false result only shows a toast.
        if (null != tempBean && tempBean.getReceiveResult()) {
            showToast("优惠券领取成功");
            if (null != mCurrCouponRequestMap && mCurrCouponRequestMap.size() > 0) {
                requestCouponList(mCurrCouponRequestMap);
            }
        } else {
            showToast("优惠券领取失败");
        }
    }

    @Override
    public void onReceiveCouponFailed(String message) {
        showToast("" + message);
    }

    // end:领取优惠券


    @Override
    public void requestHomePageInfoSuccess(HomePagerManagerBean managerBean, int customerType) {
        // Passes the banner's current LinearLayout params, so noticeViewLogo must stay a direct
        // child of a LinearLayout for this cast.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getViewDataBinding().noticeViewLogo.getLayoutParams();
        BusinessUtils.showRenovationBanner(mActivity, managerBean, customerType, getViewDataBinding().noticeViewLogo, layoutParams, "进货单点击新人banner", "7.f.1", "进货单页面新人banner曝光");
    }


    @Override
    public void requestRecommendGoodsListSuccess(PageSelectItemShowDTO tempBean) {
        List<GoodsListBean> records = tempBean.getPageSelectItemShowDTO().getRecords();
        // No records, or fewer than ten, end paging for the grid.
        if (records == null || records.size() < 10) {
            getViewDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The first response builds the grid once: a two-column staggered layout, load more
        // switched on, and either the title or the blank filler shown, depending on the app config
        // flag for recommended goods.
        if (mGoodsListAdapter == null) {
            getViewDataBinding().refreshLayout.setEnableLoadMore(true);
            getViewDataBinding().recommendLayout.llRecommend.setVisibility(View.VISIBLE);
            SearchConfigResVO configResVO = BaseAppLoader.getInstance().configResVO;
            getViewDataBinding().recommendLayout.rlRecommendTitle.setVisibility((configResVO != null && configResVO.isShowRemmandGoods()) ? View.VISIBLE : View.GONE);
            getViewDataBinding().viewBlank.setVisibility((configResVO != null && configResVO.isShowRemmandGoods()) ? View.GONE : View.VISIBLE);
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            getViewDataBinding().recommendLayout.recyclerRecommendGoods.setLayoutManager(manager);
            mGoodsListAdapter = new RecommendGoodsListAdapter();
            mGoodsListAdapter.setItemViewType(1);
            mGoodsListAdapter.setExposureTitle("进货单推荐商品曝光");
            mGoodsListAdapter.setExposureSpm("7.e.1");
            getViewDataBinding().recommendLayout.recyclerRecommendGoods.setAdapter(mGoodsListAdapter);
            mGoodsListAdapter.setOnItemClickListener(this);
        }

        // Page 1 replaces the list, and later pages append and close the load-more spinner. The
        // back-to-top button appears once page 2 or later has loaded.
        if (mGoodsListAdapter.getData().size() > 0 && mCurrentPage == 1) {
            mGoodsListAdapter.getData().clear();
        }

        if (mCurrentPage == 1) {
            mGoodsListAdapter.setList(records);
        } else {
            getViewDataBinding().refreshLayout.finishLoadMore(true);
            mGoodsListAdapter.addData(records);
        }
        getViewDataBinding().ivToTop.setVisibility(mCurrentPage >= 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestRecommendGoodsListFailed(Object error, String message) {
        // Undoes the page step of onLoadMore so the next attempt asks for the same page. A failure
        // on page 3 sets the page back to 2, and the next load more requests 3 again.
        getViewDataBinding().refreshLayout.finishLoadMore(false);
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    /**
     * 保存选中的状态数据
     */
    public void saveOldCheckedData() {
        // Keeps the bean objects of the ticked goods rows. The rebuild compares their shopId,
        // itemId and skuId values rather than object references.
        if (mCheckedList.size() > 0) {
            mCheckedList.clear();
        }
        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
            if (mShoppingCartAdapter.getData().get(i).getItemType() == 2) {
                BaseShoppingCartItemBean shoppingCartItemBean = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                if (shoppingCartItemBean.isSelect()) {
                    mCheckedList.add(shoppingCartItemBean);
                }
            }
        }
    }

    /**
     * 进货单点击事件
     *
     * @param bean
     */
    private void reportGoodsDetailsClick(BaseShoppingCartItemBean bean) {
        // The report uses the same keys as the settlement report, with the SKU id under "sku_id"
        // and the cspu id under "cspu_id".
        String cSpuCode = bean.getCspuId();
        String skuCode = bean.getSkuId();
        String spuId = bean.getSpuId();
        String skuName = bean.getSkuName();

        JsonObject params = new JsonObject();
        params.addProperty("title", "购物车点击进入商品详情页");
        params.addProperty("spu_id", spuId);
        params.addProperty("sku_name", skuName);
        params.addProperty("sku_id", skuCode);
        params.addProperty("cspu_id", cSpuCode);
        //参数1.页面名称，2.元素id，3.参数
        ReportDataUtil.reportClick(path, "7.a.1", params);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only logs the hidden state; no data is reloaded here.
        super.onHiddenChanged(hidden);
        LogUtil.INSTANCE.w("购物车-onHiddenChanged->" + hidden);
    }

    @Override
    public void onSupportVisible() {
        // Each time the fragment becomes visible, it posts bus code 1118536 with data 2.
        super.onSupportVisible();
        BaseEvent baseEvent = new BaseEvent<>();
        baseEvent.setCode(1118536);
        baseEvent.setData(2);
        EventBusUtils.sendEvent(baseEvent);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the recommendation grid registers this listener. Details open with the SPU id and
        // the lowest-price cspu id, and the click is reported under element 7.e.1, the same id
        // used for exposure.
        if (adapter instanceof RecommendGoodsListAdapter) {
            GoodsListBean bean = (GoodsListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            String spuId = bean.getSpuId();
            String minPriceCspuId = bean.getMinPriceCspuId();
            bundle.putString("PARAM_SPU_ID", spuId);
            bundle.putString("PARAM_C_SPU_ID", minPriceCspuId);
            BusinessUtils.toGoodsDetailsActivity(mActivity, bundle);
            String internationalCodes = bean.getInternationalCodes();

            BusinessUtils.reportRecommendGoodsClick("进货单推荐商品点击", spuId, minPriceCspuId, bean.getTitleZh(), internationalCodes, "7.e.1");
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Registration on the event bus is what delivers the quantity and reload events to
        // onReceiveEventMain.
        return true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the cart and repeats the verification check, which in turn
        // requests the banner again.
        requestShoppingCartList(DialogType.UN_LOADING);
        requestVerifyStatus();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before the request; requestRecommendGoodsListFailed steps it back if
        // the request fails.
        mCurrentPage++;
        requestRecommendGoodsList();
    }
}
