package unnamed;

import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeSessionValidator implements SessionValidator {
    public final ArrayList validators;

    public CompositeSessionValidator(ArrayList validators) {
        this.validators = validators;
    }

    // Returns the first result with a non-zero code, or a zero result if all validators pass.
    @Override
    public final Log2 validate(SessionConfiguration configuration) {
        Iterator it = validators.iterator();
        while (it.hasNext()) {
            Log2 result = ((SessionValidator) it.next()).validate(configuration);
            if (result.code != 0) {
                return result;
            }
        }
        return new Log2(0);
    }
}
