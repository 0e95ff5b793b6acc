/*
 * Extends sa4 by holding another sa4 node, and a() returns that held node rather than this one.
 */
package unnamed;

public final class AliasedNode extends sa4 {

	public final sa4 wrappedNode;

	public AliasedNode(Object obj, int i, sa4 wrappedNode) {
		super(i, obj);
		this.wrappedNode = wrappedNode;
	}

	@Override
	public final la4 a() {
		return this.wrappedNode;
	}
}
