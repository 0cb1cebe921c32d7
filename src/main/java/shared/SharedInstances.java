/*
 * A single shared Object created at class load, comparable only by identity.
 */
package shared;

public class SharedInstances {
	public static final Object DEFAULT = new Object();
}
