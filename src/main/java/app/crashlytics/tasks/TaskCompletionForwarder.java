/*
 * Continuation that copies a finished task's outcome onto a TaskCompletionSource. A successful
 * task's result becomes the source's result; otherwise the task's exception is set. The trySet
 * calls leave a source that is already complete unchanged, and requireNonNull makes a failed task
 * without an exception throw.
 */
package app.crashlytics.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class TaskCompletionForwarder implements Continuation {
    public TaskCompletionForwarder(TaskCompletionSource completionSource) {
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
