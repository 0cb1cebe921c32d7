/*
 * One-argument function returning a result; MultiRoleCallback implements it and always returns
 * null.
 */
package functions;

public interface Invokable {
	Object invoke(Object o);
}
