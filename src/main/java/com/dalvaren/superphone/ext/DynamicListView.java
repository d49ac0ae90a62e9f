package com.dalvaren.superphone.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more. It always holds one header row (adapter positions
 * start at 1) and one footer row; both stay empty unless loading.
 * A pull down at the top, released past the threshold, calls the refresh callback with
 * onValidate(true); a scroll that stops at the last row calls the load callback with
 * onValidate(false). A callback that returns true also disables the list. The loading row stays
 * until the owner reports completion.
 */
public class DynamicListView extends ListView implements AbsListView.OnScrollListener {
	private ValidateCallback refreshCallback;
	private ValidateCallback loadCallback;
	private StateCallback stateCallback;
	private OnScrollListener userScrollListener;

	private LinearLayout headerRow;
	private TextView headerText;
	private ProgressBar headerProgress;
	private LinearLayout footerRow;

	private boolean refreshing = false;
	private boolean loadingMore = false;
	private boolean pulling = false;
	private float downY = -1;
	private int pullThreshold;

	public DynamicListView(Context context) {
		super(context);
		init(context);
	}

	public DynamicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DynamicListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		pullThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);

		LinearLayout header = new LinearLayout(context);
		headerRow = newLoadingRow(context);
		headerProgress = (ProgressBar) headerRow.getChildAt(0);
		headerText = (TextView) headerRow.getChildAt(1);
		header.addView(headerRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addHeaderView(header, null, false);

		LinearLayout footer = new LinearLayout(context);
		footerRow = newLoadingRow(context);
		footer.addView(footerRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addFooterView(footer, null, false);

		super.setOnScrollListener(this);
	}

	private static LinearLayout newLoadingRow(Context context) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		row.setPadding(pad, pad, pad, pad);
		ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		row.addView(progress);
		TextView text = new TextView(context);
		text.setPadding(pad, 0, 0, 0);
		text.setText("正在加载...");
		row.addView(text);
		row.setVisibility(View.GONE);
		return row;
	}

	// Refresh (header) callback

	public void setOnRefreshListener(ValidateCallback callback) {
		refreshCallback = callback;
	}

	public void setValidateCallback(ValidateCallback callback) {
		setOnRefreshListener(callback);
	}

	public void setHeaderCallback(ValidateCallback callback) {
		setOnRefreshListener(callback);
	}

	public ValidateCallback getValidateCallback() {
		return refreshCallback;
	}

	// Load-more (footer) callback

	public void setOnLoadMoreListener(ValidateCallback callback) {
		loadCallback = callback;
	}

	public void setLoadCallback(ValidateCallback callback) {
		setOnLoadMoreListener(callback);
	}

	public void setFooterCallback(ValidateCallback callback) {
		setOnLoadMoreListener(callback);
	}

	/**
	 * Reports true when scrolling stops and false when it starts.
	 */
	public void setOnStateListener(StateCallback callback) {
		stateCallback = callback;
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		userScrollListener = listener;
	}

	// Loading states

	/**
	 * Shows the header as loading, for a first load the owner starts itself.
	 */
	public void setRefreshing() {
		refreshing = true;
		showHeader("正在加载...", true);
	}

	/**
	 * Starts with no load running, before a first load that the owner shows with its own progress.
	 */
	public void setup() {
		reset();
	}

	/**
	 * Ends whichever load is running, refresh or load-more.
	 */
	public void onRefreshComplete() {
		refreshing = false;
		pulling = false;
		headerRow.setVisibility(View.GONE);
		onLoadMoreComplete();
	}

	public void onLoadMoreComplete() {
		loadingMore = false;
		footerRow.setVisibility(View.GONE);
	}

	public void enableLoadMore() {
		onLoadMoreComplete();
	}

	/**
	 * Ends both loading rows.
	 */
	public void stopLoading() {
		onRefreshComplete();
	}

	public void stopLoadingAnimation() {
		stopLoading();
	}

	public void onLoadComplete() {
		stopLoading();
	}

	public void onLoadFinished() {
		stopLoading();
	}

	public void clearItems() {
		stopLoading();
	}

	public void reset() {
		stopLoading();
		downY = -1;
	}

	public void resetState() {
		reset();
	}

	/**
	 * Redraws the visible rows.
	 */
	public void refresh() {
		invalidateViews();
	}

	private void showHeader(String text, boolean loading) {
		headerText.setText(text);
		headerProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		headerRow.setVisibility(View.VISIBLE);
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshCallback != null && !refreshing) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = atTop() ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (downY < 0 && atTop()) {
					downY = ev.getY();
				}
				if (downY >= 0) {
					boolean past = ev.getY() - downY > pullThreshold;
					if (past != pulling) {
						pulling = past;
						if (pulling) {
							showHeader("松开刷新", false);
						} else {
							headerRow.setVisibility(View.GONE);
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				downY = -1;
				if (pulling && ev.getAction() == MotionEvent.ACTION_UP) {
					pulling = false;
					refreshing = true;
					showHeader("正在加载...", true);
					if (refreshCallback.onValidate(true)) {
						setEnabled(false);
					}
				} else if (pulling) {
					pulling = false;
					headerRow.setVisibility(View.GONE);
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (stateCallback != null) {
			stateCallback.onStateChanged(scrollState == SCROLL_STATE_IDLE);
		}
		if (scrollState == SCROLL_STATE_IDLE && loadCallback != null && !loadingMore
				&& getAdapter() != null && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()
				&& getLastVisiblePosition() >= getAdapter().getCount() - 1) {
			loadingMore = true;
			footerRow.setVisibility(View.VISIBLE);
			if (loadCallback.onValidate(false)) {
				setEnabled(false);
			}
		}
		if (userScrollListener != null) {
			userScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (userScrollListener != null) {
			userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
