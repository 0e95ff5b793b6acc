/*
 * Scope that owns a BindingChain, with a shared ROOT scope built once when the class loads.
 * getBindings returns its own chain, or merges it with a second chain into one chain and rejects
 * duplicate keys. If either side is EMPTY, getBindings returns the other side as the same object,
 * with no copy. Otherwise it sizes a table from every link of every chain, then copies each entry
 * into it.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class CompositeBindings extends ScopeBase {
    public static final CompositeBindings ROOT;
    public final BindingChain scopeBindings;

    static {
        // ROOT's UUID is made once per class load, so its id and the name derived by nameFor
        // differ from run to run.
        UUID uuid = UUID.randomUUID();
        String name = nameFor(uuid);
        BindingChain emptyBindings = BindingChains.EMPTY;
        ScopeSpec defaultScope = ScopeFactory.defaultScope();
        String tag = "<skip trace>";
        ROOT = new CompositeBindings(tag, uuid, name, emptyBindings, defaultScope);
    }

    public CompositeBindings(
            String str,
            UUID uuid,
            String str2,
            BindingChain bindingChain,
            ScopeSpec scopeSpec) {
        super(str, uuid, str2, scopeSpec);
        // The chain's owner is passed to checkNotNull before the chain is stored.
        CoroutineRunner.checkNotNull(bindingChain.owner);
        this.scopeBindings = bindingChain;
    }

    @Override
    public BindingChain getBindings() {
        BindingChain right = BindingChains.EMPTY;
        BindingChain left = this.scopeBindings;
        left.getClass();
        BindingChain empty = BindingChains.EMPTY;
        // The identity checks against EMPTY return the other side unchanged and skip the merge.
        if (left == empty) {
            return right;
        }
        right.getClass();
        BindingChain result;
        if (right == empty) {
            result = left;
        } else {
            // Because the chains are held in a Set, equal chains appear once, so the set can hold
            // fewer than two entries and the sizes 0 and 1 are handled apart.
            Set<BindingChain> chains = g83.j(2, left, right);

            if (chains.isEmpty()) {
                result = BindingChains.EMPTY;
            } else if (chains.size() == 1) {
                result = ((BindingChain) chains.iterator().next());
            } else {
                // The first pass follows next until null and sums the sizes of all links, so the
                // table is sized exactly. For example, one chain with links of 2 and 1 entries
                // plus a chain of 3 entries gives 6.
                int totalSize = 0;
                for (BindingChain chain : chains) {
                    BindingChain current = chain;
                    while (true) {
                        totalSize += current.bindings.size;
                        current = current.next;
                        if (current == null) break;
                    }
                }
                if (totalSize == 0) {
                    result = BindingChains.EMPTY;
                } else {
                    IndexedBindings merged = new IndexedBindings(totalSize);
                    for (BindingChain chain : chains) {
                        BindingChain current = chain;
                        do {
                            for (int i = 0; i < current.bindings.size; i++) {
                                // put returns the previous value. A non-null return means two
                                // links bind the same key, and checkState gets that false
                                // condition with the key in a Duplicate bindings message.
                                Object replaced = merged.put(
                                        (BindingKey) current.bindings.keyAt(i),
                                        current.bindings.valueAt(i)
                                );
                                CoroutineRunner.checkState(
                                        replaced == null,
                                        "Duplicate bindings: %s",
                                        current.bindings.keyAt(i)
                                );
                            }
                            current = current.next;
                        } while (current != null);
                    }
                    // The merged table is wrapped in a new BindingChains with a null first
                    // argument and built into the resulting chain.
                    result = new BindingChains(null, merged).build();
                }
            }
        }
        return result;
    }
}
