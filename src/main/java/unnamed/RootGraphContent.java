/*
 * Callable taking a g15, an nv2 and an int flag set. render reads the String held by callback,
 * then passes kind, that String, the tag "root_graph" and a MobileNavGraphLambda to df9.c. It
 * reuses the lambda that composer.M returns when none of the checks on its captured fields reports
 * true.
 */
package unnamed;

public final class RootGraphContent implements hu2 {
    public final vl4 kind;
    public final xj4 callback;
    public final hu2 target;
    public final ChecklistStateCopier copier;
    public final boolean content;
    public final pt2 secondary;

    public RootGraphContent(vl4 kind, xj4 target, hu2 callback, ChecklistStateCopier copier, boolean content, pt2 secondary) {
        this.kind = kind;
        this.callback = target;
        this.target = callback;
        this.copier = copier;
        this.content = content;
        this.secondary = secondary;
    }

    @Override
    public final Object d(Object p1, Object p2, Object p3) {
        // p3 must be a non-null Integer; otherwise the cast or unboxing fails before render runs.
        this.render((g15) p1, (nv2) p2, ((Integer) p3).intValue());
        return b67.a;
    }

    private void render(g15 paddingValues, nv2 composer, int i) {
        paddingValues.getClass();
        // When bits 2 and 4 are both clear, one of them is set from composer.f(paddingValues):
        // true sets 4, false sets 2. Example: i = 0 with f true gives i = 4, and later 4 & 14 == 4
        // forces a new lambda.
        if ((i & 6) == 0) {
            i |= composer.f(paddingValues) ? 4 : 2;
        }
        // The second argument is false only when i & 19 equals 18. When P returns false, control
        // goes to composer.S.
        if (composer.P(i & 1, (i & 19) != 18)) {
            String value = (String) this.callback.getValue();
            // Throws NullPointerException when callback holds null.
            value.getClass();
            vl4 kind = this.kind;
            boolean changedInstance = composer.h(kind);
            hu2 content = this.target;
            boolean changedInstance2 = changedInstance | composer.h(content);
            ChecklistStateCopier copier = this.copier;
            boolean changedInstance3 = changedInstance2 | composer.h(copier);
            boolean boolean1 = this.content;
            boolean changed = changedInstance3 | composer.g(boolean1);
            boolean changed2 = changed | ((i & 14) == 4);
            pt2 callback = this.secondary;
            boolean i2 = changed2 | composer.f(callback);
            Object rememberedValue = composer.M();
            // The stored value is reused only when every check was false and it is not o71.a.
            if (!i2) {
                if (rememberedValue != o71.a) {
                    df9.c(kind, value, null, null, "root_graph", null, null, null, null, null, null, (rt2) rememberedValue, composer, 24576);
                    return;
                }
            }

            MobileNavGraphLambda mobileNavGraphLambda = new MobileNavGraphLambda(kind, content, copier, boolean1, paddingValues, callback);
            composer.j0(mobileNavGraphLambda);
            df9.c(kind, value, null, null, "root_graph", null, null, null, null, null, null, (rt2) mobileNavGraphLambda, composer, 24576);
        } else {
            composer.S();
        }
    }

}
