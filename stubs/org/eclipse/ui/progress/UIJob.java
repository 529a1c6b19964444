/*
 * Stand-in for the host's UI job (org.eclipse.ui.progress.UIJob): a real job whose run hands
 * runInUIThread to the display's UI thread.
 */
package org.eclipse.ui.progress;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;

public abstract class UIJob extends Job {

    public UIJob(String name) {
        super(name);
    }

    public abstract IStatus runInUIThread(IProgressMonitor monitor);

    protected IStatus run(final IProgressMonitor monitor) {
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                runInUIThread(monitor);
            }
        });
        return Status.OK_STATUS;
    }
}
