/*
 * One Callback class serves many unrelated deferred actions. The kind byte fixed at construction
 * selects a branch in execute, and target is cast to whatever type that branch expects, so a
 * mismatched pair fails with ClassCastException at the cast. Branches fetch system services,
 * decode a token payload, flush pending node updates, guard saved-state access on a back stack
 * entry, open a database connection, and close or cancel held resources. Branches with nothing to
 * return give UnitValue.INSTANCE, and branches that produce nothing give null.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.node.LayoutNode;
import androidx.sqlite.driver.SupportSQLiteDriver;

import java.io.Closeable;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import ru.prilatia.quality.mobile.app.ui.MainActivity;
import ru.prilatia.quality.mobile.features.dashboard.notifications.service.QCheckMessagingService;

public final class DispatchCallable implements Callback {
    /**
     * Values 0 through 28 have their own cases; any other value reaches the default branch, which
     * cancels a task.
     */
    public final byte kind;
    /**
     * Its runtime type must match the type that the branch chosen by kind casts it to.
     */
    public final Object target;

    public DispatchCallable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object execute() {
        UnitValue value = UnitValue.INSTANCE;
        Object target = this.target;
        // Branches 5, 14, 20 and 22 return this null when they produce no value.
        Object result = null;

        switch (this.kind) {
            case 0:
                return ((EntryList) target).size();

            case 1:
                return CoroutineContexts.resolve(((CoroutineScopeHolder) target).getCoroutineContext());

            case 2: {
                // Both text-input branches get the InputMethodManager from the context of the held
                // view.
                Object systemService = ((View) ((TextInputHost) target).view).getContext().getSystemService("input_method");
                return (InputMethodManager) systemService;
            }

            case 3: {
                Object systemService = ((View) ((TextInputSession) target).view).getContext().getSystemService("input_method");
                return (InputMethodManager) systemService;
            }

            case 4: {
                StateSource state = ((StateGate) target).state;
                // True when the state is inactive or already completed; an active state that has
                // not completed gives false.
                return !state.isActive() || state.isCompleted();
            }

            case 5: {
                TokenParser parser = (TokenParser) target;
                // Any failure here is swallowed and null is returned, for example a token with
                // fewer than two parts, bad Base64, or JSON that does not fit TokenPayload.
                try {
                    // second dot-separated part, URL-safe Base64 without padding
                    byte[] bytes = Base64.decode((String) StringUtil.split(parser.token, new String[]{"."}, 6).get(1), 9);
                    String payload = new String(bytes, TextCharsets.DEFAULT);
                    JsonCodec json = parser.json;
                    SerialModule module = json.module;
                    result = (TokenPayload) json.decodeFromString((Deserializer) Serializers.wrap(TokenPayload.Companion.serializer()), payload);
                } catch (Throwable ignored) {
                }
                return result;
            }

            case 6:
                LayoutNode.a((LayoutNode) target);
                return value;

            case 7: {
                SessionHost host = (SessionHost) target;
                // The session is invalidated only while the flag is false, and a missing session
                // is skipped.
                if (!(Boolean) host.flagState.getValue()) {
                    TransportSession session = host.session;
                    if (session != null) {
                        session.invalidate();
                    }
                }
                return value;
            }

            case 8:
                return ((ScreenState) ((ScreenStateHolder) target).state.getValue()).payload;

            case 9: {
                InputTarget input = (InputTarget) target;
                // The false argument marks the connection as not being a full editor.
                return new BaseInputConnection(input.view, false);
            }

            case 10: {
                StoreHolder storeHolder = (StoreHolder) target;
                ComposerStore store = (ComposerStore) storeHolder.storeRef.value;

                // The store is entered only before composition. If it was already entered, the
                // branch logs the warning but still calls enter() again and leaves entered true.
                if (!store.composed) {
                    if (store.entered) {
                        DebugLogger.warn("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.enter();
                    store.entered = true;
                }
                return value;
            }

            case 11: {
                NavBuilder builder = (NavBuilder) target;
                int activeCount = MainActivity.activeCount;
                // Registers the authorization route, whose content is a RouteLambda of kind 24.
                NavDestinations.addRoute(builder, "authorization", ContentLambdas.of(new RouteLambda(builder, (byte) 24)), 4);
                return value;
            }

            case 12:
                ((ActionOwner) target).action.invoke();
                return value;

            case 13: {
                NodeUpdateScheduler scheduler = (NodeUpdateScheduler) target;
                // Clears the scheduled flag first, then drains the layout-node queue and the node
                // queue in turn.
                scheduler.scheduled = false;
                // notifyNode receives this set. Because it is a HashSet, a node added by several
                // entries is invalidated only once, in the final loop.
                HashSet<InvalidatableNode> set = new HashSet<>();
                ObjectVector layoutNodes = scheduler.layoutNodes;
                if (layoutNodes != null) {
                    Object[] content = layoutNodes.content;
                    int size = layoutNodes.size;
                    // Each state is fetched at the same index j as its node, so the node and state
                    // vectors must stay aligned. The state vector is created if it is absent.
                    for (int j = 0; j < size; j++) {
                        LayoutNode node = (LayoutNode) content[j];
                        ObjectVector states = scheduler.layoutNodeStates;
                        if (states == null) {
                            states = new ObjectVector();
                            scheduler.layoutNodeStates = states;
                        }
                        NodeState state = (NodeState) states.get(j);
                        // Only the head node of each layout node is notified, and only while it is
                        // attached. Detached entries are dropped when the queue is cleared.
                        FocusableView head = (FocusableView) node.K0.g;
                        if (head.attached) {
                            NodeUpdateScheduler.notifyNode(head, state, set);
                        }
                    }
                    // The queue and its state vector are both emptied after the pass, so no entry
                    // is handled twice.
                    layoutNodes.clear();
                    ObjectVector states = scheduler.layoutNodeStates;
                    if (states != null) {
                        states.clear();
                    }
                }
                ObjectVector nodes = scheduler.nodes;
                if (nodes != null) {
                    Object[] content = nodes.content;
                    int size = nodes.size;
                    for (int j = 0; j < size; j++) {
                        FocusableView node = (InvalidatableNode) content[j];
                        ObjectVector states = scheduler.nodeStates;
                        if (states == null) {
                            states = new ObjectVector();
                            scheduler.nodeStates = states;
                        }
                        NodeState state = (NodeState) states.get(j);
                        if (node.attached) {
                            NodeUpdateScheduler.notifyNode(node, state, set);
                        }
                    }
                    nodes.clear();
                    ObjectVector states = scheduler.nodeStates;
                    if (states != null) {
                        states.clear();
                    }
                }
                // Invalidation runs only after both queues have been drained and cleared.
                for (InvalidatableNode node : set) {
                    node.invalidate();
                }
                return value;
            }

            case 14: {
                BackStackEntry entry = (BackStackEntry) target;
                // Access needs the entry to be on the back stack and its lifecycle not DESTROYED.
                // Each violated condition raises an illegal-state failure with its own message.
                if (entry.addedToBackStack) {
                    if (entry.lifecycleRegistry.state != LifecycleState.DESTROYED) {
                        ViewModelFactory factory = (ViewModelFactory) entry.defaultFactory.getValue();
                        ExtrasBundle extras = ExtrasBundles.of(entry);
                        ModelStore store = entry.getModelStore();
                        ModelProvider provider = new ModelProvider(store, factory, extras);
                        ClassRef classRef = ClassRefs.of(SavedStateModel.class);
                        String qualifiedName = classRef.qualifiedName();
                        // Local and anonymous classes have no qualified name, so they are
                        // rejected.
                        if (qualifiedName != null) {
                            // The key is the default prefix plus the qualified class name. The
                            // provider uses the entry's store, with the factory and extras used
                            // for creation.
                            result = ((SavedStateModel) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).handle;
                        } else {
                            ArgumentFailures.fail("Local and anonymous classes can not be ViewModels");
                        }
                    } else {
                        Failures.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                    }
                } else {
                    Failures.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                }
                return result;
            }

            case 15: {
                String key = (String) target;
                return new StringKey(key);
            }

            case 16:
                return ((ValueHolder) target).value;

            case 17:
                return ((ComputedNode) target).compute();

            case 18: {
                StoreContent content = (StoreContent) target;

                return new StoreBinder(content);
            }

            case 19:
                return ((ValueProvider) target).provide();

            case 20: {
                DatabaseOpener opener = (DatabaseOpener) target;
                SupportSQLiteDriver driver = opener.driver;
                String fileName = opener.fileName;
                OpenHelper helper = driver.a;
                String databaseName = helper.getDatabaseName();
                // A helper without a database name is in-memory, so only the ":memory:" file name
                // is accepted.
                if (databaseName == null) {
                    if (!fileName.equals(":memory:")) {
                        Failures.illegalArgument(Texts.concat("This driver is configured to open an in-memory database but a file-based named '",
                                fileName, "' was requested."));
                        return result;
                    }
                } else if (!databaseName.equals(fileName)
                        && !StringUtil.substringAfterLast('/', databaseName, databaseName).equals(StringUtil.substringAfterLast('/', fileName, fileName))) {
                    // Names also match when their parts after the last '/' are equal. For example,
                    // "/data/db/app.db" and "app.db" both end in "app.db" and pass.
                    ParameterFailures.fail("This driver is configured to open a database named '", helper.getDatabaseName(), "' but '",
                            fileName, "' was requested.");
                    return result;
                }
                // The writable database is opened and wrapped only after the name check passes.
                result = new DriverConnection(helper.getWritableDatabase());
                return result;
            }

            case 21: {
                // keys whose value is missing or blank
                Map map = (Map) target;
                // A LinkedHashMap keeps the source map's iteration order in the returned key list.
                LinkedHashMap filtered = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String entryValue = (String) entry.getValue();
                    if (entryValue != null && !StringUtil.isBlank(entryValue)) {
                        continue;
                    }
                    filtered.put(entry.getKey(), entry.getValue());
                }
                return IterableUtils.toList((Iterable) filtered.keySet());
            }

            case 22: {
                FlagState state = (FlagState) target;
                // A null state gives null, not false.
                return state != null ? Boolean.valueOf(state.enabled) : result;
            }

            case 23: {
                SourceRef source = ((RequestHolder) target).source;
                DataBuffer buffer = new DataBuffer();
                String name = source.inner.name;
                return buffer;
            }

            case 24:
                return Recomputable.recompute((Recomputable) target);

            case 25: {
                UUID uuid = UUID.randomUUID();
                // Each call produces a new random UUID string.
                return uuid.toString();
            }

            case 26: {
                Context context = (QCheckMessagingService) target;
                int notificationId = QCheckMessagingService.notificationId;
                // The notification manager is taken from the service's application context.
                Object systemService = context.getApplicationContext().getSystemService("notification");
                return (NotificationManager) systemService;
            }

            case 27:
                IoUtils.close((ResourceHandle) target);
                return value;

            case 28:
                // Closes the stream that the holder keeps.
                IoUtils.close((Closeable) ((StreamHolder) target).stream);
                return value;

            default: {
                // Any kind above 28 lands here and cancels the holder's task.
                CancellableTask task = ((TaskHolder) target).task;
                task.cancel();
                return value;
            }
        }
    }
}
