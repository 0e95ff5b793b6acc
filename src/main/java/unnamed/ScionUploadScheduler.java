/*
 * Schedules the Scion upload as a JobScheduler job, optionally backed by a delayed AlarmTask, once
 * getEligibility returns 2. scheduleUpload takes one of two paths chosen by the
 * UPLOAD_SCHEDULING_V2 flag. Both skip when a job with getJobId() is already pending, log each
 * decision through the runtime's debug log and build the same job. Each entry point runs the
 * initialization and worker-thread checks before touching state.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

public final class ScionUploadScheduler extends RuntimeComponent {
    /**
     * Null makes getEligibility return 7 and skips the pending-job lookups.
     */
    public JobScheduler jobScheduler;
    /**
     * Created lazily by getUploadTask, so read it through that method, as the field may still be
     * null.
     */
    public AlarmTask uploadTask;

    @Override // unnamed.RuntimeComponent
    public final boolean isSelfInitializing() {
        return true;
    }

    /**
     * The first call builds an AlarmTask with kind 2 over this scheduler and its runtime; later
     * calls return the same instance, so isScheduled reflects earlier schedules.
     */
    public final DelayedTask getUploadTask() {
        MeasurementRuntime measurementRuntime;
        if (this.uploadTask == null) {
            measurementRuntime = (MeasurementRuntime) this.runtime;
            this.uploadTask = new AlarmTask(this, measurementRuntime, (byte) 2);
        }
        return this.uploadTask;
    }

    public final void scheduleUpload(long delayMillis) {
        ensureInitialized();
        ensureWorkerThread();
        MeasurementRuntime measurementRuntime = (MeasurementRuntime) this.runtime;
        MeasurementConfig measurementConfig = measurementRuntime.config;
        Context context = measurementRuntime.context;
        RuntimeState logger = measurementRuntime.logger;
        // Legacy path: the pending-job check comes first, then eligibility, with the delayed task
        // only behind UPLOAD_ALARM_FALLBACK.
        if (!measurementConfig.isFlagEnabled(null, MeasurementFlags.UPLOAD_SCHEDULING_V2)) {
            JobScheduler jobScheduler = this.jobScheduler;
            if (jobScheduler == null || jobScheduler.getPendingJob(getJobId()) == null) {
                int eligibility = getEligibility();
                if (eligibility != 2) {
                    MeasurementRuntime.requireComponent(logger);
                    logger.debugLog.logWithValue(Registry.statusName(eligibility), "[sgtm] Not eligible for Scion upload");
                    return;
                }
                // The delayed task is armed only for delays below the max alarm delay and only
                // when it is not already scheduled, so repeated calls do not stack alarms.
                if (measurementConfig.isFlagEnabled(null, MeasurementFlags.UPLOAD_ALARM_FALLBACK) && delayMillis < MeasurementConfig.getMaxAlarmDelay() && !getUploadTask().isScheduled()) {
                    getUploadTask().scheduleDelayed(delayMillis);
                }
                MeasurementRuntime.requireComponent(logger);
                ScheduleLog scheduleLog = logger.debugLog;
                scheduleLog.logWithValues(delayMillis, getJobId(), "[sgtm] Scheduling Scion upload: delay millis, jobId");
                PersistableBundle persistableBundle = new PersistableBundle();
                persistableBundle.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
                // Needs network type 1 (any network), waits at least delayMillis and sets the
                // override deadline to twice that: a 30000 ms delay gives a 60000 ms deadline.
                JobInfo build = new JobInfo.Builder(getJobId(), new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementJobService")).setRequiredNetworkType(1).setMinimumLatency(delayMillis).setOverrideDeadline(delayMillis << 1).setExtras(persistableBundle).build();
                JobScheduler jobScheduler2 = this.jobScheduler;
                Checks.checkNotNull(jobScheduler2);
                int schedule = jobScheduler2.schedule(build);
                MeasurementRuntime.requireComponent(logger);
                // Result 1 is JobScheduler.RESULT_SUCCESS; any other value is logged as a failure.
                scheduleLog.logWithValue(schedule == 1 ? "SUCCESS" : "FAILURE", "[sgtm] Scion upload job scheduled with result");
                return;
            }
            MeasurementRuntime.requireComponent(logger);
            logger.debugLog.log("[sgtm] There's an existing pending job, skip this schedule.");
            return;
        }
        // Newer path: eligibility comes first, the delayed task is armed whenever the service
        // flags allow, and the pending-job check runs only afterwards, so an alarm can be armed
        // even while a job is pending.
        ensureInitialized();
        ensureWorkerThread();
        int eligibility2 = getEligibility();
        if (eligibility2 != 2) {
            MeasurementRuntime.requireComponent(logger);
            logger.debugLog.logWithValue(Registry.statusName(eligibility2), "[sgtm] Not eligible for Scion upload");
            return;
        }
        if (delayMillis < MeasurementConfig.getMaxAlarmDelay() && !getUploadTask().isScheduled()) {
            ServiceFlags serviceFlags = measurementRuntime.serviceFlags;
            MeasurementRuntime.requireComponent(serviceFlags);
            if (serviceFlags.isEnabled()) {
                getUploadTask().scheduleDelayed(delayMillis);
            }
        }
        JobScheduler jobScheduler4 = this.jobScheduler;
        if (jobScheduler4 != null && jobScheduler4.getPendingJob(getJobId()) != null) {
            MeasurementRuntime.requireComponent(logger);
            logger.debugLog.log("[sgtm] There's an existing pending job, skip this schedule.");
            return;
        }
        MeasurementRuntime.requireComponent(logger);
        ScheduleLog scheduleLog2 = logger.debugLog;
        scheduleLog2.logWithValues(delayMillis, getJobId(), "[sgtm] Scheduling Scion upload: delay millis, jobId");
        PersistableBundle persistableBundle2 = new PersistableBundle();
        persistableBundle2.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
        JobInfo build2 = new JobInfo.Builder(getJobId(), new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementJobService")).setRequiredNetworkType(1).setMinimumLatency(delayMillis).setOverrideDeadline(delayMillis << 1).setExtras(persistableBundle2).build();
        JobScheduler jobScheduler5 = this.jobScheduler;
        Checks.checkNotNull(jobScheduler5);
        int schedule2 = jobScheduler5.schedule(build2);
        MeasurementRuntime.requireComponent(logger);
        scheduleLog2.logWithValue(schedule2 == 1 ? "SUCCESS" : "FAILURE", "[sgtm] Scion upload job scheduled with result");
    }

    public final int getJobId() {
        MeasurementRuntime measurementRuntime = (MeasurementRuntime) this.runtime;
        // Derived only from the package name, so the id is the same on every call and matches a
        // job an earlier call scheduled.
        return ("measurement-client" + String.valueOf(measurementRuntime.context.getPackageName())).hashCode();
    }

    /**
     * Checks run in order and the first failure decides: 7 without a scheduler, 8 when the upload
     * setting is missing or false, 6 below client version 119000, 3 without the upload service, 5
     * when the service is unavailable, otherwise 2, the only value scheduleUpload proceeds with.
     */
    public final int getEligibility() {
        MeasurementRuntime measurementRuntime = (MeasurementRuntime) this.runtime;
        ensureInitialized();
        ensureWorkerThread();
        if (this.jobScheduler != null) {
            Boolean uploadEnabled = measurementRuntime.config.getBoolean("google_analytics_sgtm_upload_enabled");
            if (!(uploadEnabled == null ? false : uploadEnabled.booleanValue())) {
                return 8;
            }
            if (measurementRuntime.getAppMetadata().clientVersion < 119000) {
                return 6;
            }
            if (!MeasurementUtils.hasUploadService(measurementRuntime.context)) {
                return 3;
            }
            if (!measurementRuntime.getServiceState().isServiceAvailable()) {
                return 5;
            }
            return 2;
        }
        return 7;
    }

    public ScionUploadScheduler(MeasurementRuntime measurementRuntime) {
        super(measurementRuntime, 0);
    }
}
