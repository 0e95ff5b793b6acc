/*
 * Queues one measurement API call as a ServiceTask. The type byte set by a constructor decides
 * what execute() does with the payload: a Bundle for a conditional user property, BatchData to
 * upload, a Throwable to log, or a listener to register. Each branch reads service.measurementApi
 * at run time and requires it to be non-null.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class MeasurementTask extends ServiceTask {
    public final Object payload;
    public final byte type;
    public final MeasurementService service;

    public MeasurementTask(MeasurementService service, Bundle payload) {
        super(service, true);
        this.type = 0;
        this.payload = payload;
        Objects.requireNonNull(service);
        this.service = service;
    }

    /**
     * type must match the payload's class, or execute() fails with ClassCastException. Any type
     * other than 0, 1 or 2 registers a listener.
     */
    public MeasurementTask(MeasurementService service, Object payload, byte type) {
        super(service, true);
        this.type = type;
        this.payload = payload;
        this.service = service;
    }

    public MeasurementTask(MeasurementService service, Throwable throwable) {
        // Unlike the other two constructors, this one passes false to ServiceTask.
        super(service, false);
        this.type = 2;
        this.payload = throwable;
        this.service = service;
    }

    @Override
    public final void execute() {
        switch (this.type) {
            case 0: {
                MeasurementApi api = this.service.measurementApi;
                Checks.requireNonNull(api);
                api.setConditionalUserProperty((Bundle) this.payload, this.origin);
                return;
            }
            case 1: {
                MeasurementApi api = this.service.measurementApi;
                Checks.requireNonNull(api);
                BatchData data = (BatchData) this.payload;
                api.retrieveAndUploadBatches(new BatchUploadCallback(this, data));
                return;
            }
            case 2: {
                MeasurementApi api = this.service.measurementApi;
                Checks.requireNonNull(api);
                Throwable throwable = (Throwable) this.payload;
                // The Throwable is wrapped as the first detail, and the other two details wrap
                // null.
                api.logHealthData(5, "Error with data collection. Data lost.", new ErrorDetail(throwable), new ErrorDetail(null), new ErrorDetail(null));
                return;
            }
            default: {
                MeasurementApi api = this.service.measurementApi;
                Checks.requireNonNull(api);
                api.registerOnMeasurementEventListener((MeasurementEventListener) this.payload);
            }
        }
    }
}
