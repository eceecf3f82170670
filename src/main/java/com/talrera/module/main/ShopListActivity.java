/*
 * Shows a paged two-column staggered list of products for a given type. start passes the type in
 * the intent; initData picks the title from it, sets MainListAdapter as both adapter and load-more
 * source, and requests the first page. Each load-more request asks for the adapter's next page,
 * and a successful response passes the product list and the more flag back to the adapter.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chaojijia.shenzhen.R;
import com.talrera.bean.shop.MainWrap;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.StagDivider;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;

public class ShopListActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.yo)
    RecyclerView rv;
    @BindView(com.dorsavik.minisdk.R.id.tv_title)
    TextView tvTitle;

    private int type;
    private MainListAdapter adapter;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in is expected to be an activity.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.b0;
    }

    @Override
    protected void initData() {
        // A missing extra yields 0, which, like any value other than -30, selects the
        // popular-items title; -30 selects the today's-new-items title.
        type = getIntent().getIntExtra("type", 0);
        if (type == -30) {
            tvTitle.setText("今日新品");
        } else {
            tvTitle.setText("热门商品");
        }
        adapter = new MainListAdapter(this);
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        int pad = APPUtils.getWidth(App.mContext, 2.4f);
        int hor = APPUtils.getWidth(App.mContext, 2.1f);
        rv.addItemDecoration(new StagDivider(pad, hor, 0, hor, hor));
        // Marks the first load as a refresh; later loads from onLoadMoreRequested clear the flag
        // before requesting.
        adapter.setRefresh(true);
        loadShopList();
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        loadShopList();
    }

    /**
     * Page number and size come from the adapter, so it must be created before this runs.
     */
    private void loadShopList() {
        App.mallRetrofit.create(DollService.class)
                .reqShopListData(type, 1, adapter.getNextPage(), adapter.getPageSize())
                .enqueue(new Tcallback<BaseEntity<MainWrap>>() {
                    @Override
                    public void onCallback(BaseEntity<MainWrap> thisObj, int code) {
                        // A non-positive code or missing data leaves the adapter untouched.
                        if (code > 0 && thisObj.data != null) {
                            adapter.onLoadSuccess(thisObj.data.productList, thisObj.data.more);
                        }
                    }
                }.acceptNullData(true));
    }


}
