// Stand-in for androidx.work.DirectExecutor of androidx.work:work-runtime-ktx. That artifact is served,
// but it also holds ListenableFutureKt and OperationKt, which the project has as its own sources, so
// only work-runtime is used and this one class is supplied here: an Executor that runs each task at once
// on the calling thread.
package androidx.work;

import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }

    @Override
    public String toString() {
        return "DirectExecutor";
    }
}
