package adapter;

public interface LoadMoreListener {
	void c();
}
