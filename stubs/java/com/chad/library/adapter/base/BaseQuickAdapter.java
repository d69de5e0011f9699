/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a small RecyclerView adapter with empty view and load-more footer (not the real library) */
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter of one item layout bound by convert(). When the data is empty and an empty view is set,
 * that view is the only item. With a load-more listener and non-empty data a footer follows the
 * items; binding it in the default state asks the listener for more (posted to the RecyclerView).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int SLIDEIN_LEFT = 0x00000004;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOAD_MORE = 0x00000222;
    private static final int TYPE_EMPTY = 0x00000555;

    private static final int LOAD_DEFAULT = 1;
    private static final int LOAD_LOADING = 2;
    private static final int LOAD_FAIL = 3;
    private static final int LOAD_END = 4;
    private static final int LOAD_END_GONE = 5;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = LOAD_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        // This rebinds the whole list through notifyDataSetChanged, whereas the library notifies
        // only the inserted range, so no insertion animation runs here.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        mEmptyLayout.addView(emptyView, new FrameLayout.LayoutParams(
                lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * No animation in this stand-in.
     */
    public void openLoadAnimation(int animationType) {
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        mLoadMoreEnable = enable;
        if (!had && hasLoadMoreView()) {
            mLoadMoreStatus = LOAD_DEFAULT;
        }
        if (had != hasLoadMoreView()) {
            notifyDataSetChanged();
        }
    }

    /**
     * This page arrived; the footer may ask for the next one.
     */
    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_DEFAULT);
    }

    /**
     * No more pages: the footer says so, or is removed when gone is true.
     */
    public void loadMoreEnd(boolean gone) {
        setLoadMoreStatus(gone ? LOAD_END_GONE : LOAD_END);
    }

    /**
     * Loading failed: the footer offers a retry on click.
     */
    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        if (!hasLoadMoreView()) return;
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    private boolean hasLoadMoreView() {
        return mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty() && mLoadMoreStatus != LOAD_END_GONE;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) return 1;
        return mData.size() + (hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) return TYPE_EMPTY;
        return position < mData.size() ? TYPE_ITEM : TYPE_LOAD_MORE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == TYPE_EMPTY) {
            if (mEmptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyLayout.getParent()).removeView(mEmptyLayout);
            }
            return (K) new BaseViewHolder(mEmptyLayout);
        }
        if (viewType == TYPE_LOAD_MORE) {
            return (K) createLoadMoreHolder(parent.getContext());
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    /**
     * The footer is a bare TextView that only changes its text for each state; the library
     * inflates a load-more layout with a progress bar and separate fail and end views.
     */
    private BaseViewHolder createLoadMoreHolder(Context context) {
        TextView footer = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreStatus == LOAD_FAIL) {
                    setLoadMoreStatus(LOAD_DEFAULT);
                }
            }
        });
        return new BaseViewHolder(footer);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            convert(holder, mData.get(position));
        } else if (type == TYPE_LOAD_MORE) {
            bindLoadMore((TextView) holder.itemView);
        }
    }

    private void bindLoadMore(TextView footer) {
        if (mLoadMoreStatus == LOAD_DEFAULT) {
            mLoadMoreStatus = LOAD_LOADING;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            if (mRecyclerView != null) {
                mRecyclerView.post(request);
            } else {
                request.run();
            }
        }
        if (mLoadMoreStatus == LOAD_FAIL) {
            footer.setText("加载失败，点击重试");
        } else if (mLoadMoreStatus == LOAD_END) {
            footer.setText("没有更多数据了");
        } else {
            footer.setText("正在加载...");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
