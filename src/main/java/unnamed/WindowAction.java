/*
 * A one-argument function whose kind byte picks what apply does with target and the enabled flag.
 * Kind 0 toggles a component holder's event sink and connector; kind 1 wraps a request's flow;
 * kind 2 sets up a window controller chosen by API level. Kind 3 writes one flag into a copy of
 * Options, and any other kind toggles a Toggleable component. The three-argument constructor takes
 * the kind explicitly; the Window constructor always uses kind 2.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowAction implements Transform {
    public final byte kind;
    public final boolean enabled;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        Component component;
        byte kind = this.kind;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (kind) {
            case 0:
                ComponentHolder componentHolder = (ComponentHolder) target;
                Source source = (Source) obj;
                // The sink and the connector both get the same flag before the source is wrapped
                // with byte 0.
                componentHolder.eventSink.setEnabled(enabled);
                componentHolder.connector.setEnabled(enabled);
                return new ComponentWrapper(source, componentHolder, (byte) 0);
            case 1:
                StateMachineOwner stateMachineOwner = (StateMachineOwner) target;
                Request request = (Request) obj;
                StateMachineOwner$headCall$1 stateMachineOwner$headCall$1 = new StateMachineOwner$headCall$1(request, stateMachineOwner);
                Flow flow = stateMachineOwner.flow;
                request.frame.getFrameNumber();
                // The owner's flow is intercepted with a head-call built from the request and the
                // owner; enabled is passed on to FlowBuilder.of.
                return FlowBuilder.of(new InterceptedFlow(flow, stateMachineOwner$headCall$1), enabled);
            case 2:
                Window window = (Window) target;
                // With enabled false no controller is created, but a WindowState is still
                // returned.
                if (enabled) {
                    View decorView = window.getDecorView();
                    TaskSource taskSource = new TaskSource(decorView);
                    int i = Build.VERSION.SDK_INT;
                    // The controller depends on the API level: 35 and up use Api35Controller, 30
                    // to 34 Api30Controller, 26 to 29 Api26Controller, and lower levels
                    // BaseController. For example, level 31 gives Api30Controller.
                    if (i >= 35) {
                        component = new Api35Controller(window, taskSource);
                    } else {
                        if (i >= 30) {
                            component = new Api30Controller(window, taskSource);
                        } else if (i >= 26) {
                            component = new Api26Controller(window, taskSource);
                        } else {
                            component = new BaseController(window, taskSource);
                        }
                    }
                    // attach runs before refresh on every controller type.
                    component.attach();
                    component.refresh();
                }
                return new WindowState(window, (byte) 7);
            case 3:
                CommentPolicy commentPolicy = (CommentPolicy) target;
                Options options = (Options) obj;
                RequirementFlags requirementFlags = options.flags;
                RequirementFlags copy$default;
                // The policy ordinal selects which of the five flags receives enabled. The last
                // argument has one bit clear, at the position of the replaced flag, so the other
                // four keep their current values. For example, 29 is 11101 in binary, which
                // replaces only the second flag.
                switch (commentPolicy.ordinal()) {
                    case 0:
                        copy$default = RequirementFlags.copy$default(requirementFlags, enabled, false, false, false, false, 30);
                        break;
                    case 1:
                        copy$default = RequirementFlags.copy$default(requirementFlags, false, enabled, false, false, false, 29);
                        break;
                    case 2:
                        copy$default = RequirementFlags.copy$default(requirementFlags, false, false, enabled, false, false, 27);
                        break;
                    case 3:
                        copy$default = RequirementFlags.copy$default(requirementFlags, false, false, false, enabled, false, 23);
                        break;
                    case 4:
                        copy$default = RequirementFlags.copy$default(requirementFlags, false, false, false, false, enabled, 15);
                        break;
                    default:
                        // An ordinal above 4 calls Logger2.fail and makes apply return null.
                        Logger2.fail();
                        return null;
                }
                // A mask of 63 sets the first six bits, so the first six fields keep their values
                // and only the seventh, the flags, is replaced.
                return Options.copy$default(options, null, null, null, null, null, null, copy$default, 63);
            default:
                // Reached for every kind other than 0 to 3; the target must be a ComponentImpl,
                // and the source is wrapped with byte 2.
                Toggleable componentImpl = (ComponentImpl) target;
                Source source2 = (Source) obj;
                componentImpl.setEnabled(enabled);
                return new ComponentWrapper(source2, componentImpl, (byte) 2);
        }
    }

    public WindowAction(Object obj, boolean z, byte b) {
        this.kind = b;
        this.target = obj;
        this.enabled = z;
    }

    /**
     * Fixes kind to 2, so apply takes the window-controller path.
     */
    public WindowAction(Window window, boolean z) {
        this.kind = (byte) 2;
        this.enabled = z;
        this.target = window;
    }
}
