/*
 * Measurable view of a node coordinator held in the z0 field from h64. The four intrinsic size
 * methods each fetch the node's intrinsics policy and its measure policy, then forward the size
 * with the node's outer coordinator and o(). v runs a full measurement: it passes the constraints
 * to f0, marks every child NotUsed, measures through the node's B0 policy and stores the result
 * with N0, then returns itself as the placeable. i0 runs child layout through the pass delegate
 * and reads the requested alignment line from the results.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class NodeMeasurable extends h64 {

    public NodeMeasurable(zo4 nodeCoordinator) {
        super(nodeCoordinator);
    }

    @Override
    public final void K0() {
        l64 passDelegate = z0.z0.y();
        passDelegate.v0();
    }

    @Override
    public final int n(int size) {
        // n, Q, a and s differ only in the policy method they call: e, i, g and a respectively.
        ta3 intrinsicsPolicy = z0.z0.E();
        vb4 measurePolicy = intrinsicsPolicy.n();
        LayoutNode layoutNode = (LayoutNode) intrinsicsPolicy.X;
        return measurePolicy.e(layoutNode.getOuterCoordinator$ui(), layoutNode.o(), size);
    }

    @Override
    public final int Q(int size) {
        ta3 intrinsicsPolicy = z0.z0.E();
        vb4 measurePolicy = intrinsicsPolicy.n();
        LayoutNode layoutNode = (LayoutNode) intrinsicsPolicy.X;
        return measurePolicy.i(layoutNode.getOuterCoordinator$ui(), layoutNode.o(), size);
    }

    @Override
    public final int a(int size) {
        ta3 intrinsicsPolicy = z0.z0.E();
        vb4 measurePolicy = intrinsicsPolicy.n();
        LayoutNode layoutNode = (LayoutNode) intrinsicsPolicy.X;
        return measurePolicy.g(layoutNode.getOuterCoordinator$ui(), layoutNode.o(), size);
    }

    @Override
    public final int s(int size) {
        ta3 intrinsicsPolicy = z0.z0.E();
        vb4 measurePolicy = intrinsicsPolicy.n();
        LayoutNode layoutNode = (LayoutNode) intrinsicsPolicy.X;
        return measurePolicy.a(layoutNode.getOuterCoordinator$ui(), layoutNode.o(), size);
    }

    @Override
    public final c95 v(long constraints) {
        f0(constraints);
        zo4 nodeCoordinator = this.z0;
        bk4 children = nodeCoordinator.z0.L();
        Object[] content = children.e;
        int count = children.Y;
        for (int index = 0; index < count; index++) {
            l64 passDelegate = ((LayoutNode) content[index]).y();
            passDelegate.getClass();
            // Every child is set to NotUsed before the policy measures, so usage from an earlier
            // pass does not carry over.
            passDelegate.o0 = bl3.NotUsed;
        }
        LayoutNode layoutNode = nodeCoordinator.z0;
        N0(layoutNode.B0.d(this, layoutNode.o(), constraints));
        return this;
    }

    @Override
    public final int i0(jb alignmentLine) {
        l64 passDelegate = z0.z0.t().q;
        dl3 alignmentLines = passDelegate.w0;
        // Unless p0 is set, flags are raised: during LookaheadMeasuring alignmentLines.f is set,
        // plus the delegate's f and g when b is set; in any other state g is set.
        if (!passDelegate.p0) {
            gl3 layoutDelegate = passDelegate.k0;
            if (layoutDelegate.d == zk3.LookaheadMeasuring) {
                alignmentLines.f = true;
                if (alignmentLines.b) {
                    layoutDelegate.f = true;
                    layoutDelegate.g = true;
                }
            } else {
                alignmentLines.g = true;
            }
        }
        // Temporarily raise the flag while children are laid out, then restore its previous value.
        f64 delegate = passDelegate.e().h1;
        Boolean previousFlag = delegate != null ? Boolean.valueOf(delegate.t0) : null;
        f64 delegateBefore = passDelegate.e().h1;
        if (delegateBefore != null) {
            delegateBefore.t0 = true;
        }
        passDelegate.C();
        f64 delegateAfter = passDelegate.e().h1;
        if (delegateAfter != null) {
            // If there was no delegate before C() ran, a delegate found afterwards is set to
            // false.
            delegateAfter.t0 = previousFlag != null ? previousFlag.booleanValue() : false;
        }
        Integer position = (Integer) alignmentLines.i.get(alignmentLine);
        // A line missing from the results yields Integer.MIN_VALUE, which is also passed to E0.g.
        int value = position != null ? position.intValue() : Integer.MIN_VALUE;
        E0.g(value, alignmentLine);
        return value;
    }
}
