/*
 * Callback interface with a single no-argument load-more method.
 */
package adapter;

public interface LoadMoreListener {
	void onLoadMore();
}
