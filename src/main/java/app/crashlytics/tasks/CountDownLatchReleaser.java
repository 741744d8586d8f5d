/*
 * Continuation that counts the latch down by one when the task finishes, whether it succeeded or
 * failed. A thread waiting on the latch proceeds once the count reaches zero.
 */
package app.crashlytics.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CountDownLatchReleaser implements Continuation {
    public CountDownLatchReleaser(CountDownLatch latch) {
        this.latch = latch;
    }
    public final CountDownLatch latch;
    @Override
    public final Object then(Task task) {
        latch.countDown();
        return null;
    }
}
