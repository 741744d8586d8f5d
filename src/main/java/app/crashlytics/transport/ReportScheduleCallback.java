/*
 * Completes a TaskCompletionSource when scheduling of a report finishes. A non-null exception
 * passed to onSchedule fails the source; a null one completes it with the report and session id
 * given at construction. Using trySet means a source that is already complete is left unchanged
 * and nothing throws.
 */
package app.crashlytics.transport;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

public final class ReportScheduleCallback implements TransportScheduleCallback {
    public ReportScheduleCallback(TaskCompletionSource completionSource, CrashlyticsReportWithSessionId reportWithSessionId) {
        this.completionSource = completionSource;
        this.reportWithSessionId = reportWithSessionId;
    }

    public final TaskCompletionSource completionSource;
    public final CrashlyticsReportWithSessionId reportWithSessionId;
    @Override
    public final void onSchedule(Exception e) {
        TaskCompletionSource completionSource = this.completionSource;
        CrashlyticsReportWithSessionId reportWithSessionId = this.reportWithSessionId;
        if (e != null) {
            completionSource.trySetException(e);
        } else {
            completionSource.trySetResult(reportWithSessionId);
        }
    }
}
