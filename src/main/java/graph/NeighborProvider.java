/*
 * Maps one object to an iterable of objects through collectSuperclasses.
 */
package graph;

public interface NeighborProvider {
	Iterable<Object> collectSuperclasses(Object klass);
}
