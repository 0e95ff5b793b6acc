/*
 * Holds resume data for EmployeeRepositoryImpl.refreshEmployees: invokeSuspend saves the result,
 * sets the top bit of state while keeping its lower bits, and calls refreshEmployees again with
 * this object.
 */
package unnamed;

import ru.prilatia.quality.mobile.core.data.network.data.checklist.GetEmployeesResponse;

public final class GetEmployeesContinuation extends ContinuationBase {
    public GetEmployeesResponse source;
    public final EmployeeRepositoryImpl this$0;

    public Object result;
    public int state;

    public GetEmployeesContinuation(EmployeeRepositoryImpl owner, ContinuationBase base) {
        super(base);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.state = this.state | 0x80000000;
        return this.this$0.refreshEmployees(this);
    }
}
