/*
 * Search screen that collects a keyword and passes it on to the search results, then closes. On
 * start it asks the presenter for the user's search history, hot keywords, verification status and
 * the first page of recommended goods, and each result comes back through a SearchUiView callback.
 * Typing stores the text in mSearchKeyWord and, after 500 ms, requests completion suggestions;
 * while suggestions show, the suggestion list replaces the recommended goods. History tags, hot
 * tags, suggestions, the search button and the keyboard action all lead to searchToGoodsList. The
 * verification result triggers a home-page request by customer type that fills a banner, and
 * recommended goods load ten per page through load-more.
 */
package com.library.ui.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.https.Response;
import com.library.common.utils.AndroidUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.TextWatcherListener;
import com.library.ui.R;
import com.library.ui.adapter.RecommendGoodsListAdapter;
import com.library.ui.adapter.search.adapter.HistorySearchAdapter;
import com.library.ui.adapter.search.adapter.HotSearchAdapter;
import com.library.ui.adapter.search.adapter.KeyWordListAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.PageSelectItemShowDTO;
import com.library.ui.bean.renovation.HomePagerManagerBean;
import com.library.ui.bean.search.SearchHistoryBean;
import com.library.ui.bean.search.SearchHistoryMangerBean;
import com.library.ui.bean.search.SearchHotBean;
import com.library.ui.bean.search.SearchKeysWordsListBean;
import com.library.ui.databinding.ActivitySearchDataBinding;
import com.library.ui.mvvm_presenter.SearchPresenter;
import com.library.ui.mvvm_view.SearchUiView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.widget.tagFlow.OnTagClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;
import java.util.TreeMap;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity<SearchUiView, SearchPresenter, ActivitySearchDataBinding>
        implements View.OnClickListener, SearchUiView, OnItemClickListener, OnLoadMoreListener {

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    /**
     * Current keyword. It is set by the intent hot key, the text watcher, tag taps and suggestion
     * taps, and it is read by searchToGoodsList and requestKeyWordsCompletion.
     */
    private String mSearchKeyWord;

    private HistorySearchAdapter mHistorySearchAdapter;//历史搜索汇总

    private HotSearchAdapter mHotSearchAdapter;//热门搜索汇总

    private KeyWordListAdapter mKeyWordListAdapter;//搜索关键词补全 列表适配器

    private RecommendGoodsListAdapter mGoodsListAdapter;//推荐商品列表适配器

    /**
     * Page source tag. Saved instance state takes priority over the launch intent, and it defaults
     * to "" when neither holds the key.
     */
    private String mPageFrom = "";

    /**
     * The adapters are created before the requests are sent because the history, hot and
     * completion callbacks write straight into them. They are also created before initWidget
     * because the tag listeners read from them.
     */
    @Override
    public void initView(View mContentView, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mPageFrom = savedInstanceState.getString("PAGE_FROM", "");
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                mPageFrom = getIntent().getExtras().getString("PAGE_FROM", "");
            }
        }
        initToolBar();
        initAdapter();
        initWidget();
        requestSearchHistory();
        requestHotKeyWords();
        getMVVMPresenter().requestVerifyStatus();//当前登录用户的认证状态
        // Marks "search" as the refer URL before the recommended goods request is sent.
        BaseAppLoader.getInstance().setReferUrl("search");
        requestRecommendGoodsList();
    }


    /**
     * 初始化标题
     */
    private void initToolBar() {
        getViewDataBinding().searchBarLayout.toolbar.setTitle("");
        getViewDataBinding().searchBarLayout.toolbar.setNavigationIcon(null);
        getViewDataBinding().searchBarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getViewDataBinding().searchBarLayout.leftTitle.setVisibility(View.VISIBLE);
        getViewDataBinding().searchBarLayout.search.setVisibility(View.VISIBLE);
        getViewDataBinding().searchBarLayout.columns.setVisibility(View.GONE);
        getViewDataBinding().searchBarLayout.cancel.setVisibility(View.VISIBLE);

        // The cancel view is relabelled as the search button, and onClick treats R.id.cancel as a
        // search.
        getViewDataBinding().searchBarLayout.cancel.setText(R.string.search);
        getViewDataBinding().searchBarLayout.cancel.setTypeface(Typeface.DEFAULT_BOLD);
        getViewDataBinding().searchBarLayout.cancel.setTextColor(ContextCompat.getColor(this, R.color.color_656EFE));

        getViewDataBinding().searchBarLayout.keyWordContent.setHint(R.string.search_hint);//设置搜索输入框默认的提示词

        getViewDataBinding().searchBarLayout.cancel.setOnClickListener(this);
        getViewDataBinding().searchBarLayout.close.setOnClickListener(this);
    }

    /**
     * Turns off pull-to-refresh and keeps load-more, so recommended goods only grow page by page.
     */
    private void initWidget() {

        getViewDataBinding().refreshLayout.setEnableRefresh(false);
        getViewDataBinding().refreshLayout.setEnableLoadMore(true);
        getViewDataBinding().refreshLayout.setOnLoadMoreListener(this);
        //接收其他地方跳转携带的热词
        mSearchKeyWord = getIntent().getStringExtra("PARAM_HOT_KEY");
        if (!TextUtils.isEmpty(mSearchKeyWord)) {
            getViewDataBinding().searchBarLayout.keyWordContent.setHint(mSearchKeyWord);
            getViewDataBinding().searchBarLayout.keyWordContent.setCursorVisible(true);
            getViewDataBinding().searchBarLayout.keyWordContent.requestFocus();//获取焦点
        }
        getViewDataBinding().searchBarLayout.keyWordContent.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit posts its own delayed request, and each request reads mSearchKeyWord
                // when it runs. Typing "ab" quickly sends two requests, and both use "ab". If the
                // box is cleared before they run, the empty check in requestKeyWordsCompletion
                // stops them.
                mSearchKeyWord = getViewDataBinding().searchBarLayout.keyWordContent.getText().toString();
                if (mSearchKeyWord.length() > 0) {
                    getViewDataBinding().searchBarLayout.close.setVisibility(View.VISIBLE);
                    getViewDataBinding().searchBarLayout.keyWordContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestKeyWordsCompletion();
                        }
                    }, 500);
                } else {
                    // An empty box hides the suggestion list and shows the recommended goods
                    // again.
                    getViewDataBinding().searchBarLayout.close.setVisibility(View.GONE);
                    getViewDataBinding().recyclerView.setVisibility(View.GONE);
                    getViewDataBinding().refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //软键盘搜索事件监听
        getViewDataBinding().searchBarLayout.keyWordContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean searchAction = false;
                // The Send IME action or a hardware Enter key counts as a search. Returning true
                // consumes the action, and any other action returns false so the system handles
                // it.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchAction = true;
                    //隐藏输入框
                    if (getViewDataBinding().searchBarLayout.keyWordContent.getWindowToken() != null) {
                        AndroidUtils.editLoseFocus(getViewDataBinding().searchBarLayout.keyWordContent.getWindowToken());
                    }
                    //输入法动作没有按键事件时直接搜索
                    if (event == null) {
                        searchToGoodsList();
                        return searchAction;
                    }
                    switch (event.getAction()) {
                        // A hardware Enter delivers both DOWN and UP. Searching only on UP means
                        // one key press gives one search.
                        case KeyEvent.ACTION_UP:
                            //搜索功能
                            searchToGoodsList();
                            break;
                        case KeyEvent.ACTION_DOWN:
                            break;
                    }
                }
                return searchAction;
            }
        });
        getViewDataBinding().tagFlowHistory.setTagListener(new OnTagClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (mHistorySearchAdapter != null) {
                    // The position indexes the adapter's tag list, so that list must stay in the
                    // order the flow layout displays.
                    SearchHistoryBean entity = mHistorySearchAdapter.getTagBeans().get(position);
                    mSearchKeyWord = entity.getTitle();
                    searchToGoodsList();
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });
        getViewDataBinding().tagFlowHot.setTagListener(new OnTagClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (null != mHotSearchAdapter) {
                    SearchHotBean entity = mHotSearchAdapter.getTagBeans().get(position);
                    // Hot tags use getSearchName instead of a title. Each tap sends a click report
                    // under spm "2.c.1" before the search.
                    mSearchKeyWord = entity.getSearchName();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("title", "推荐搜索词点击");
                    jsonObject.addProperty("keyword", mSearchKeyWord);
                    ReportDataUtil.reportClick("", "2.c.1", jsonObject);
                    searchToGoodsList();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });
        getViewDataBinding().imgClearHistory.setOnClickListener(this);

        //延迟弹出输入法
        getViewDataBinding().searchBarLayout.keyWordContent.postDelayed(new Runnable() {
            @Override
            public void run() {

                //打开输入法
                InputMethodManager imm = (InputMethodManager) getViewDataBinding().searchBarLayout.keyWordContent.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(getViewDataBinding().searchBarLayout.keyWordContent, 0);

            }

        }, 500L);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        //历史搜索汇总
        mHistorySearchAdapter = new HistorySearchAdapter(mActivity);
        getViewDataBinding().tagFlowHistory.setTagAdapter(mHistorySearchAdapter);

        //热搜
        mHotSearchAdapter = new HotSearchAdapter(mActivity);
        getViewDataBinding().tagFlowHot.setTagAdapter(mHotSearchAdapter);

        //关键词补全
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity, getViewDataBinding().recyclerView);
        mKeyWordListAdapter = new KeyWordListAdapter();
        getViewDataBinding().recyclerView.setAdapter(mKeyWordListAdapter);
        // This activity also listens to clicks on the recommended goods adapter, so onItemClick
        // tells the two apart by adapter type.
        mKeyWordListAdapter.setOnItemClickListener(this);// 条目的点击事件
    }


    /**
     * 商品列表
     */
    public void searchToGoodsList() {
        // An empty or missing keyword shows a prompt and keeps the screen open. Otherwise the
        // keyword goes to native2Search and the activity finishes, which also hides the keyboard.
        if (StringUtils.isEmpty(mSearchKeyWord)) {
            showToast(getResources().getString(R.string.input_search));
            return;
        }
        NativeRnUtils.INSTANCE.native2Search(mSearchKeyWord);
        finish();
    }

    /**
     * 请求搜索关键词补全
     */
    private void requestKeyWordsCompletion() {
        // The delayed runnable from the text watcher can run after the activity is destroyed, so
        // the request is skipped in that case.
        if (mActivity == null || mActivity.isDestroyed()) return;
        if (StringUtils.isEmpty(mSearchKeyWord)) {
            return;
        }
        TreeMap<String, Object> mHashMap = new TreeMap<>();
        mHashMap.put("title", mSearchKeyWord + "");
        String url;
        //未配置时按1处理，返回老版本url
        int searchShowListType = BaseAppLoader.getInstance().configResVO != null ? BaseAppLoader.getInstance().configResVO.getSearchShowListType() : 1;
        if (searchShowListType == 2) {//返回2，返回新版本url
            url = "mall/bbmall-buyer-application/search/app/cSpu/searchKeywordCompletion";
        } else {//其他值都返回老版本url
            url = "mall/bbmall-buyer-application/indexPageShow/app/searchKeywordCompletion";
        }
        getMVVMPresenter().requestSearchKeyWordComplete(mHashMap, url);
    }

    /**
     * 请求历史搜索关键词
     */
    private void requestSearchHistory() {
        // History is requested per user, keyed by the current user id.
        String userId = UserInfoUtils.getUserId();
        TreeMap<String, Object> mHashMap = new TreeMap<>();
        mHashMap.put("userId", userId);
        getMVVMPresenter().requestSearchHistory(mHashMap);
    }


    /**
     * 获取热门搜索关键词列表
     */
    private void requestHotKeyWords() {
        // The hot keyword request sends no parameters.
        TreeMap<String, Object> mHashMap = new TreeMap<>();
        getMVVMPresenter().requestHotKeyWords(mHashMap);
    }

    /**
     * 清空历史记录
     */
    private void requestDeleteHistory() {
        getMVVMPresenter().requestDeleteHistory();
    }

    /**
     * 推荐商品列表接口
     */
    private void requestRecommendGoodsList() {
        // The page number is sent as a string and the size as the integer 10.
        // requestRecommendGoodsListSuccess compares against the same 10 to detect the last page.
        TreeMap<String, Object> mParamsMap = new TreeMap<>();
        mParamsMap.put("current", String.valueOf(mCurrentPage));
        mParamsMap.put("size", 10);
        mParamsMap.put("openPage", "true");

        getMVVMPresenter().requestRecommendGoodsList(mParamsMap);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {//搜索
            searchToGoodsList();
        } else if (id == R.id.close) {
            // Clearing the text fires the watcher's empty branch, which hides the suggestions and
            // shows the recommended goods again. The suggestion data is then emptied as well.
            getViewDataBinding().searchBarLayout.keyWordContent.setText("");
            getViewDataBinding().searchBarLayout.keyWordContent.requestFocus();//获取焦点
            mKeyWordListAdapter.getData().clear();
        } else if (id == R.id.img_clear_history) {
            requestDeleteHistory();
        }
    }

    /**
     * This handler is shared by the completion list and the recommended goods list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof RecommendGoodsListAdapter) {
            GoodsListBean dataBeanInfo = (GoodsListBean) adapter.getData().get(position);
            String spuId = dataBeanInfo.getSpuId();
            String cSpuId = dataBeanInfo.getMinPriceCspuId();
            String internationalCodes = dataBeanInfo.getInternationalCodes();
            // The goods click is reported under spm "2.e.1", the same spm the adapter uses for
            // exposure. Then the detail page opens with the SPU id and the lowest-priced C-SPU id.
            BusinessUtils.reportRecommendGoodsClick("搜索页推荐商品点击", spuId, cSpuId, dataBeanInfo.getTitleZh(), internationalCodes, "2.e.1");
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_SPU_ID", spuId);
            bundle.putString("PARAM_C_SPU_ID", cSpuId);
            BusinessUtils.toGoodsDetailsActivity(mActivity, bundle);
            return;
        }
        //获取关键词，关键词选中
        Object item = adapter.getData().get(position);
        mSearchKeyWord = item.toString();
        searchToGoodsList();
    }

    /* <---------------------- 请求回调 -------------------->*/
    @Override
    public void onSearchHistoryListSuccess(SearchHistoryMangerBean tempBean) {
        if (tempBean != null && tempBean.getList() != null) {
            // Tags are added to whatever the adapter already holds, and only a non-null list is
            // applied.
            mHistorySearchAdapter.addAllTags(tempBean.getList());
            mHistorySearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchHistoryListError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void onSearchKeyWordCompleteSuccess(SearchKeysWordsListBean tempBean) {
        // A non-null list shows the suggestions in place of the recommended goods. A null list
        // brings the goods back.
        if (tempBean != null && tempBean.getList() != null) {
            mKeyWordListAdapter.setList(tempBean.getList());
            getViewDataBinding().recyclerView.setVisibility(View.VISIBLE);//显示联想词
            getViewDataBinding().refreshLayout.setVisibility(View.GONE);//隐藏推荐商品
        } else {
            getViewDataBinding().recyclerView.setVisibility(View.GONE);//隐藏联想词
            getViewDataBinding().refreshLayout.setVisibility(View.VISIBLE);//显示推荐商品
        }
    }

    @Override
    public void onSearchKeyWordCompleteError(Object code, String msg) {
        // On error both the suggestions and the recommended goods are hidden, and a message is
        // shown.
        getViewDataBinding().recyclerView.setVisibility(View.GONE);//隐藏联想词
        getViewDataBinding().refreshLayout.setVisibility(View.GONE);//隐藏推荐商品
        showToast(msg);
    }

    @Override
    public void onKeyWordsListSuccess(List<SearchHotBean> tempList) {
        // An empty or null hot list leaves the adapter untouched.
        if (tempList != null && tempList.size() > 0) {
            mHotSearchAdapter.addAllTags(tempList);
            mHotSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onKeyWordsListError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void onDeleteHistorySuccess(Response tempRes) {
        // Only a response that reports success clears the local tags and shows the empty-history
        // hint.
        if (tempRes.isSuccess()) {
            showToast(tempRes.getMsg());
            mHistorySearchAdapter.getTagBeans().clear();
            mHistorySearchAdapter.notifyDataSetChanged();
            getViewDataBinding().tvEmptyHis.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteHistoryError(Object code, String msg) {
        showToast(msg);
        getViewDataBinding().tvEmptyHis.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(HomePagerManagerBean managerBean, int mCustomerType) {
        // Runs when the home-page request started by onCheckUserVerifyStatusSuccess returns. It
        // fills the banner using the current layout params of the logo view.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getViewDataBinding().noticeViewLogo.getLayoutParams();
        BusinessUtils.showRenovationBanner(mActivity, managerBean, mCustomerType, getViewDataBinding().noticeViewLogo, params,
                "搜索页点击新人banner", "2.d.1", "搜索页新人banner曝光");

    }

    @Override
    public void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean tempBean) {
        if (tempBean != null) {
            String isVerify = tempBean.getIsVerify();
            // Boolean.parseBoolean is true only for "true", ignoring case. Any other value leaves
            // the stored flag as it was, so this line never writes false.
            if (!TextUtils.isEmpty(isVerify) && Boolean.parseBoolean(isVerify)) {
                SpUtils.getInstance(mActivity).put("isVerified", true);
            }
            // The customer type decides which home-page content is requested, and that result
            // reaches onSuccess.
            int customerType = tempBean.getCustomerType();
            //按用户类型请求首页信息
            getMVVMPresenter().requestHomePageInfo(customerType);

        }
    }

    @Override
    public void requestRecommendGoodsListSuccess(PageSelectItemShowDTO tempBean) {
        List<GoodsListBean> dataList = tempBean.getPageSelectItemShowDTO().getRecords();
        // Fewer than ten records, or none, marks the last page. For example, if page 1 returns 10
        // and page 2 returns 4, the 4 are added and load-more stops.
        if (dataList == null || dataList.size() < 10) {//说明到最后一个分页了
            getViewDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The adapter and grid are built on the first response only. The recommend title and the
        // blank placeholder are mutually exclusive, and both depend on isShowRemmandGoods from the
        // config.
        if (mGoodsListAdapter == null) {
            SearchConfigResVO searchConfigResVO = BaseAppLoader.getInstance().configResVO;
            //控制推荐title是否显示
            getViewDataBinding().recommendTitle.rlRecommendTitle.setVisibility(searchConfigResVO != null && searchConfigResVO.isShowRemmandGoods() ? View.VISIBLE : View.GONE);
            //控制空白占位是否显示
            getViewDataBinding().viewBlank.setVisibility(searchConfigResVO != null && searchConfigResVO.isShowRemmandGoods() ? View.GONE : View.VISIBLE);
            // Two-column vertical staggered grid.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            getViewDataBinding().recyclerRecommendGoods.setLayoutManager(staggeredGridLayoutManager);
            mGoodsListAdapter = new RecommendGoodsListAdapter();
            mGoodsListAdapter.setItemViewType(1);
            mGoodsListAdapter.setExposureTitle("搜索页推荐商品曝光");
            mGoodsListAdapter.setExposureSpm("2.e.1");
            getViewDataBinding().recyclerRecommendGoods.setAdapter(mGoodsListAdapter);
            mGoodsListAdapter.setOnItemClickListener(this);// 条目的点击事件
        }
        // Page 1 replaces the list, and later pages are added to the end and close the load-more
        // state.
        if (mGoodsListAdapter.getData().size() > 0 && mCurrentPage == 1) {
            mGoodsListAdapter.getData().clear();
        }
        if (mCurrentPage == 1) {
            mGoodsListAdapter.setList(dataList);
        } else {
            getViewDataBinding().refreshLayout.finishLoadMore(true);
            if (dataList != null) {
                mGoodsListAdapter.addData(dataList);
            }

        }

    }

    @Override
    public void requestRecommendGoodsListFailed(Object code, String msg) {
        // Rolling back the page counter makes the next load-more ask for the same page again. For
        // example, if page 2 fails the counter returns to 1, and the next onLoadMore requests page
        // 2 again.
        getViewDataBinding().refreshLayout.finishLoadMore(false);
        mCurrentPage--;
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard on every exit path, whether finish is called from a search, the back
        // title or elsewhere.
        hideSoftKeyBoard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftKeyBoard();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves forward before the request is sent. If the request fails,
        // requestRecommendGoodsListFailed moves it back.
        mCurrentPage++;
        requestRecommendGoodsList();
    }


}
