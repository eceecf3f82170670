package com.talrera.module.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chaojijia.shenzhen.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for one row layout, with an optional top view, an empty state, a load-more footer
 * (LoadingView) and a foot view, in that order.
 * <p>
 * Paging: setRefresh(true) starts again from page 1, setRefresh(false) asks for nextPage; the
 * reply goes to onLoadSuccess or onLoadError. The empty state is only shown once such a reply
 * has arrived with no rows. The footer is shown after the rows while a load-more listener is set.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_TOP = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_LOADING = 3;
    private static final int TYPE_FOOT = 4;

    protected Context mContext;
    private final int layoutResId;
    private final List<T> data = new ArrayList<>();

    private View topView;
    private View footView;
    private OnLoadMoreListener onLoadMoreListener;
    private LoadingView loadingView;

    /** Refresh requests whose reply has not arrived yet; overlapping refreshes each replace the rows. */
    private int refreshing;
    private boolean loaded;
    private int nextPage = 1;
    private final int pageSize = 20;

    private T selectItem;

    public RecyclerAdapter(Context context, @LayoutRes int layoutResId) {
        this(context, layoutResId, null);
    }

    public RecyclerAdapter(Context context, @LayoutRes int layoutResId, List<T> list) {
        this.mContext = context;
        this.layoutResId = layoutResId;
        if (list != null) {
            data.addAll(list);
        }
    }

    public abstract void convert(BaseViewHolder helper, T item);

    /**
     * Binds the empty state; the default leaves the layout's own text and passes on to c.
     */
    public void convertEmpty(BaseViewHolder helper) {
        c(helper);
    }

    /**
     * Empty-state content of subclasses that do not override convertEmpty.
     */
    public void c(BaseViewHolder helper) {
    }

    /**
     * Called once for each new row holder, before its first convert.
     */
    public void prepareHelper(BaseViewHolder helper) {
    }

    public void setNewData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return data.size();
    }

    public void setRefresh(boolean refresh) {
        if (refresh) {
            refreshing++;
            nextPage = 1;
        }
    }

    public boolean isRefreshing() {
        return refreshing > 0;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * A page shorter than pageSize counts as the last one.
     */
    public void onLoadSuccess(List<T> list) {
        onLoadSuccess(list, list != null && list.size() >= pageSize);
    }

    public void onLoadSuccess(List<T> list, boolean more) {
        loaded = true;
        if (refreshing > 0) {
            refreshing--;
            data.clear();
            nextPage = 1;
        }
        if (list != null) {
            data.addAll(list);
        }
        nextPage++;
        if (loadingView != null) {
            loadingView.onLoadFinish(true, !more);
        }
        notifyDataSetChanged();
    }

    public void onLoadError() {
        loaded = true;
        if (refreshing > 0) {
            refreshing--;
        }
        if (loadingView != null) {
            loadingView.onLoadFinish(false);
        }
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        if (loadingView != null) {
            loadingView.setOnLoadMoreListener(listener);
        }
    }

    public View getTopView() {
        return topView;
    }

    public void setTopView(View topView) {
        this.topView = topView;
        notifyDataSetChanged();
    }

    public void setFootView(View footView) {
        this.footView = footView;
        notifyDataSetChanged();
    }

    public T getSelectItem() {
        return selectItem;
    }

    /**
     * Moves the selection mark (the item's isSelected) from the previous item to this one.
     */
    public void setSelectItem(T item) {
        if (selectItem != null && selectItem != item) {
            markSelected(selectItem, false);
        }
        selectItem = item;
        if (item != null) {
            markSelected(item, true);
        }
    }

    public void setSelectItem(int position) {
        if (position >= 0 && position < data.size()) {
            setSelectItem(data.get(position));
        }
    }

    private static void markSelected(Object item, boolean selected) {
        Class<?> cls = item.getClass();
        try {
            Field field = cls.getField("isSelected");
            if (field.getType() == boolean.class) {
                field.setBoolean(item, selected);
                return;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        try {
            Method method = cls.getMethod("setSelected", boolean.class);
            method.invoke(item, selected);
        } catch (Exception ignored) {
        }
    }

    private boolean showEmpty() {
        return loaded && data.isEmpty();
    }

    private boolean showLoading() {
        return onLoadMoreListener != null && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        int count = showEmpty() ? 1 : data.size();
        if (topView != null) count++;
        if (showLoading()) count++;
        if (footView != null) count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int p = position;
        if (topView != null) {
            if (p == 0) return TYPE_TOP;
            p--;
        }
        if (showEmpty()) {
            if (p == 0) return TYPE_EMPTY;
            p--;
        } else {
            if (p < data.size()) return TYPE_ITEM;
            p -= data.size();
        }
        if (showLoading() && p == 0) return TYPE_LOADING;
        return TYPE_FOOT;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_TOP:
                return new BaseViewHolder(detach(topView));
            case TYPE_FOOT:
                return new BaseViewHolder(detach(footView));
            case TYPE_EMPTY:
                return new BaseViewHolder(inflater.inflate(R.layout.adapter_empty, parent, false));
            case TYPE_LOADING:
                if (loadingView == null) {
                    ViewGroup footer = (ViewGroup) inflater.inflate(R.layout.adapter_loading, parent, false);
                    loadingView = new LoadingView(footer, onLoadMoreListener);
                }
                return new BaseViewHolder(detach(loadingView.getView()));
            default:
                BaseViewHolder holder = new BaseViewHolder(inflater.inflate(layoutResId, parent, false));
                prepareHelper(holder);
                return holder;
        }
    }

    /**
     * The single top, foot and footer views may still hang in an old holder's parent.
     */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            convert(holder, data.get(position - (topView != null ? 1 : 0)));
        } else if (type == TYPE_EMPTY) {
            convertEmpty(holder);
        }
    }
}
