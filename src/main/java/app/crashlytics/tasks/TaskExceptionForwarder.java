/*
 * Continuation that mirrors a completed task onto a TaskCompletionSource, setting either its
 * result or its exception. Because trySet is used, a source completed earlier stays as it is
 * without an error. A failed task that reports no exception throws from requireNonNull instead.
 */
package app.crashlytics.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class TaskExceptionForwarder implements Continuation {
    public TaskExceptionForwarder(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public final TaskCompletionSource completionSource;
    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = this.completionSource;
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completionSource.trySetException(exception);
        }
        return null;
    }
}
