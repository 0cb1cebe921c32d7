package functions;

public interface Invokable {
	Object invoke_2(Object o);
}
