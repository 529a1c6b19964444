/*
 * Switches a CSI view part to the folder behind an outline entry. run() compares that folder's key
 * with the view's current key. If they match, it only marks the action checked. Otherwise it
 * activates and focuses the view, then schedules a background system job that calls changeFolder
 * and then schedules a UI job to activate and focus the view again. Both setters must be called
 * before run.
 */
package com.ibm.workplace.ui.sidetask.actions;

import com.ibm.csi.keys.IFolderKey;
import com.ibm.csi.types.Folder;
import com.ibm.csi.types.OutlineEntry;
import com.ibm.rcp.csiviews.viewpart.CSIViewPart;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

public class SwitchFolderAction extends Action
{

	private OutlineEntry _outlineEntry;
	private CSIViewPart _csiViewPart;

	public SwitchFolderAction(String label)
	{
		super(label);
	}

	class SwitchFolderJob
		extends Job
	{

		public SwitchFolderJob(String name)
		{
			super(name);
		}

		protected IStatus run(final IProgressMonitor monitor)
		{
			// This runs on a Job worker thread rather than the UI thread, which is why the
			// workbench activation and focus calls below are wrapped in a UIJob.
			getCSIViewPart().changeFolder(getOutlineEntry());

			UIJob setFocusJob = new UIJob("sidetask set focus job") //$NON-NLS-1$
			{
				public IStatus runInUIThread(final IProgressMonitor monitor)
				{
					PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow()
							.getActivePage()
							.activate(getCSIViewPart());
					getCSIViewPart().setFocus();

					return Status.OK_STATUS;
				}
			};

			setFocusJob.setSystem(true);
			setFocusJob.schedule();

			return Status.OK_STATUS;
		}
	}

	public void run()
	{
		super.run();

		// Picking the folder already shown starts no switch job; setChecked(true) only keeps the
		// action's checked state set.
		if (getFolderKey().equals(getCSIViewPart().getFolderKey()))
		{
			setChecked(true);
		}
		else
		{
			// set focus to the task shelfview first
			PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow()
					.getActivePage()
					.activate(getCSIViewPart());
			getCSIViewPart().setFocus();

			Job job = new SwitchFolderJob("Switch Folder Job"); //$NON-NLS-1$

			job.setSystem(true);
			job.schedule();

		}
	}

	/**
	 * @return Returns the folder key of the outline entry's folder.
	 */
	public IFolderKey getFolderKey()
	{
		// Throws NullPointerException if no outline entry was set, and ClassCastException if the
		// entry's source is not a Folder.
		return ((Folder)_outlineEntry.getSource()).getFolderKey();
	}

	/**
	 * @return Returns the outlineEntry.
	 */
	public OutlineEntry getOutlineEntry()
	{
		return _outlineEntry;
	}

	/**
	 * @param outlineEntry The outlineEntry to set.
	 */
	public void setOutlineEntry(OutlineEntry outlineEntry)
	{
		_outlineEntry = outlineEntry;
	}

	/**
	 * @return Returns the csiViewPart.
	 */
	public CSIViewPart getCSIViewPart()
	{
		return _csiViewPart;
	}

	/**
	 * @param csiViewPart The csiViewPart to set.
	 */
	public void setCSIViewPart(CSIViewPart csiViewPart)
	{
		_csiViewPart = csiViewPart;
	}

}
