// Stand-in for list adapter library: text rows and load-more.
package com.chad.library.adapter.base;

import android.os.*;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.*;
import adapter.LoadMoreListener;
import list.ItemClickHandler;

public class e<T, K> {
	public List<T> b = new ArrayList<>();
	public ViewGroup container;
	public ItemClickHandler listener;
	private LoadMore loadMore = new LoadMore();

	public e(ViewGroup container) {
		this.container = container;
	}

	public LoadMore p() {
		return loadMore;
	}

	public void setList(Collection<? extends T> rows) {
		for (int i = 0; i < b.size(); i++) {
			container.removeViewAt(container.getChildCount() - 1);
		}
		b.clear();
		addData(rows);
	}

	public void addData(Collection<? extends T> rows) {
		for (T row : rows) {
			int position = b.size();
			b.add(row);
			TextView view = new TextView(container.getContext());
			view.setText(String.valueOf(row));
			view.setOnClickListener(v -> listener.onItemClick(this, v, position));
			container.addView(view);
		}
	}

	public static class LoadMore {
		public LoadMoreListener listener;
		public int status;

		public void e() {
			status = 1;
			if (listener != null) {
				new Handler(Looper.getMainLooper()).post(listener::c);
			}
		}

		public void f() {
			status = 2;
		}

		public void g(boolean gone) {
			status = 3;
		}
	}
}
