/*
 * A view over a window of a parent immutable list that copies nothing. Indexes are shifted by
 * offset, size is bounded by length, and the parent's backing array is shared. Sublists of this
 * view go straight to the parent, so views never stack.
 */
package unnamed;

public final class ImmutableSubList2 extends ImmutableArrayList {

	public final ImmutableArrayList parent;

	public final transient int offset;
	public final transient int length;

	public ImmutableSubList2(ImmutableArrayList parent, int offset, int length) {
		this.parent = parent;
		this.offset = offset;
		this.length = length;
	}

	@Override
	public final int startIndex() {
		return this.parent.startIndex() + this.offset;
	}

	@Override
	public final int endIndex() {
		// For example, parent start 2, offset 3 and length 4 give an end of 9.
		return this.parent.startIndex() + this.offset + this.length;
	}

	@Override
	public final Object get(int index) {
		Checks.checkIndex(index, this.length);
		// The index is checked against this view's length, not the parent's size, so a read cannot
		// go past the window.
		return this.parent.get(index + this.offset);
	}

	@Override
	public final ImmutableArrayList subList(int fromIndex, int toIndex) {
		Checks.checkRange(fromIndex, toIndex, this.length);
		// The range is checked against length and then shifted by offset. For example, with offset
		// 3, subList(1, 2) becomes parent.subList(4, 5).
		return this.parent.subList(fromIndex + this.offset, toIndex + this.offset);
	}

	@Override
	public final Object[] internalArray() {
		return this.parent.internalArray();
	}

	@Override
	public final int size() {
		return this.length;
	}
}
