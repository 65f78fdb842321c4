/*
 * Shows manual-plan progress as a table of source/target volume pairs and refreshes it every
 * minute. makeTable fetches one progress snapshot, looks up each pair's volume and parity-group
 * details in the supplier's info map, and rebuilds the model row by row. init and the timer
 * callback both wrap makeTable between stopTimer and startTimer. A RJHihSuperException leaves
 * polling off unless its error level allows a restart. Selection changes recompute whether the
 * delete button is enabled.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.event.AncestorEvent;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihLdevInfoMap;
import lanvivan.client.monitor.com.RJHihLdevItemOwnerID;
import lanvivan.client.monitor.com.RJHihSuperException;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.common.Robj_interface_RJiPGInfoDetailEx;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.HIHsmManualPlanProgressArgInfoEx;
import lanvivan.serverux.data.HIHsmManualPlanProgressEx;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJHihMpTablePanel extends RJHihTablePanel implements RJHihDef
{
    private ActionListener listener = null;
    private Timer timer = null;
    /**
     * Error level at which both init and the timer callback restart polling.
     */
    private static int ERRLEVEL5 = 5;
    /**
     * Error level at which only init restarts polling, and only when the parent panel has auto
     * refresh on.
     */
    private static int ERRLEVEL6 = 6;

    public RJHihMpTablePanel()
    {
        this(null);
    }
    public RJHihMpTablePanel(RJHihDataSupplier supplier)
    {
        super(supplier);

        this.listener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                timer_actionPerformed(e);
            }
        };
        // Fires repeatedly until stopped, and the callback runs on the Swing event thread.
        this.timer = new Timer(60000,listener); // 1 min
    }

    public void init(RJHihDataSupplier s)
    {
        createTable(new RJHihMpTableModel(s));
    }

    public void init()
    {
		try
		{
	        try
	        {
	            // Stopped so the interval restarts from the end of the rebuild; startTimer is
	            // reached only if makeTable returns normally.
	            stopTimer();

                makeTable();
			}
	        catch (Throwable t)
			{
				throw t;
			}
			startTimer();
		}
		catch (RJHihSuperException ex)
		{
			// Any other level, or level 6 without a parent panel or without auto refresh, leaves
			// polling stopped until init runs again.
			if (ex.getErrLevel() == ERRLEVEL5)
        	{
				startTimer();
			}
			RJComFuncPanel panel = (RJComFuncPanel)supplier.getParentPanel();
			if (panel != null)
			{
				if (ex.getErrLevel() == ERRLEVEL6)
				{
					if (panel.isAutoRefresh())
					{
						startTimer();
					}
				}
			}
		}
    }

    public void makeTable()
    {
    	supplier.putLog("[HIHSM]", "[ManualPlan]", "RJHihMpTablePanel.makeTable  start");

       // 一括取得
        HIHsmManualPlanProgressArgInfoEx arg = new HIHsmManualPlanProgressArgInfoEx(-1);
        HIHsmManualPlanProgressEx hihsmprogress = (HIHsmManualPlanProgressEx)supplier.getMonitorInfo(arg);

        RJHihLdevInfoMap map = supplier.collectInfo(hihsmprogress);

        // Parallel arrays: entry i of each describes the i-th source/target pair, so each must
        // hold at least getSize() entries.
        int[] sldkcs = hihsmprogress.getSourceLDKC();
        int[] slcuns = hihsmprogress.getSourceCU();
        int[] sldevs = hihsmprogress.getSourceLDEV();
        int[] tldkcs = hihsmprogress.getTargetLDKC();
        int[] tlcuns = hihsmprogress.getTargetCU();
        int[] tldevs = hihsmprogress.getTargetLDEV();
        int[] progs = hihsmprogress.getProgress();
        int[] alsts = hihsmprogress.getAllStatus();
        int[] ownerID = hihsmprogress.getOwnerID();
        // Logging runs over the progress array's length, which need not equal the getSize() value
        // used for the rows.
        for(int ii=0;ii<progs.length;ii++)
        {
	    	supplier.putLog("[HIHSM]", "[ManualPlan]", "makeTable [" + ii + ", progress = " + progs[ii] + ", status = " + alsts[ii] + "]");
	    }

        int size = hihsmprogress.getSize();

     	((RJHihMpTableModel)model).clearFlag();

     	supplier.putLog("[HIHSM]", "[ManualPlan]", "makeTable  start [LDEV:" + size + "]");
        for (int i = 0; i < size; i++)
        {
	    	RJiLDEVIndex sldev = new RJiLDEVIndex();
	        sldev.setLDEVIndex((short)sldkcs[i], (short)slcuns[i], (short)sldevs[i]);
		    RJiLDEVInfoDetail3 sldetail = map.getLDEVInfoDetail(sldev);

	     	RJHihMpLdevElement slelement = new RJHihMpLdevElement(sldetail, supplier);
            slelement.setTable(this);
         	Robj_interface_RJiPGInfoDetail pgdetail = map.getPGInfoDetail(slelement.getPGIndex());
         	if (pgdetail != null)
            {
	      		slelement.setHDD(pgdetail.getStrHDDType());
    	      	slelement.setProtection(((Robj_interface_RJiPGInfoDetailEx)pgdetail).getByProtectionLevel());
            }
	    	// Progress and status go on the source element only, and the owner ID goes on the
	    	// target element only.
	    	slelement.setProgress(progs[i]);
	    	slelement.setStatus(alsts[i]);


	    	RJiLDEVIndex tldev = new RJiLDEVIndex();
	        tldev.setLDEVIndex((short)tldkcs[i], (short)tlcuns[i], (short)tldevs[i]);
	    	RJiLDEVInfoDetail3 tdetail = map.getLDEVInfoDetail(tldev);

	     	RJHihMpLdevElement telement = new RJHihMpLdevElement(tdetail, supplier);
            telement.setTable(this);
         	pgdetail = map.getPGInfoDetail(telement.getPGIndex());
         	if (pgdetail != null)
            {
	      		telement.setHDD(pgdetail.getStrHDDType());
    	      	telement.setProtection(((Robj_interface_RJiPGInfoDetailEx)pgdetail).getByProtectionLevel());
            }
            telement.setOwnerID(ownerID[i]);

	 		((RJHihMpTableModel)model).addRow(slelement, telement);
		}

		((RJHihMpTableModel)model).completeTable();

     	((RJHihMpTableModel)model).compareSetData();
     	// Also disables the delete button, so no selection carries over from the previous rows.
     	clearSelection();

        supplier.putLog("[HIHSM]", "[ManualPlan]", "RJHihMpTablePanel.makeTable  end");
    }

    private void timer_actionPerformed(ActionEvent e)
    {
    	supplier.putLog("[ManualPlan]", "[TimerEvent]", "timer_actionPerformed");
		// The flag is set before the skip check, so a skipped tick leaves it true; only the
		// finally below clears it.
		supplier.setShowPanelOrPollingExecuting(true);

        // When skipped, the timer keeps running and the next tick tries again a minute later.
        if (supplier.isStayController() || supplier.isMessageShow())
        {
			; // movePanel時、定期取得を実行しない
        }
        else
        {
	        stopTimer();

	        try
	        {
		        try
		        {
					supplier.waitCursor(this);
			        supplier.setPolling(true);
	                makeTable();
		            superRefresh(); // コントローラ自身が行える処理
				}
				finally
				{
					// Runs even when makeTable throws, so the cursor and polling flags are always
					// reset.
					supplier.setShowPanelOrPollingExecuting(false);

					supplier.setPolling(false);

					supplier.defaultCursor(this);
				}

	            startTimer();
			}
			catch (RJHihSuperException ex)
			{
				System.out.println("RJHihMpTablePanel:catch RJHihSuperException ");
				if (ex.getErrLevel() == ERRLEVEL5)
				{
					startTimer();
				}
			}
		}
    }

    public void ancestorAdded(AncestorEvent e)
    {
    }

    public void ancestorRemoved(AncestorEvent e)
    {
        // Ends polling when the panel or an ancestor leaves the hierarchy or is hidden.
        stopTimer();
    }

    public void ancestorMoved(AncestorEvent e)
    {
    }

    public void valueChanged(ListSelectionEvent e)
    {
    	// 選択行の状態ビットの組合せで削除ボタンの可否を決める
    	boolean[] tbl = {false, false, true, false, 
    					 true, false, false, false,
    					 false, true, true, true,
    					 true, false, false, false};
    	// Bits: 1 is an unedited, undeleted row with a nonzero owner, 2 is such a row with a null
    	// or zero owner, 4 is an edited row, and 8 is vendor ID 99; tbl is indexed by the sum.
    	// Example: unedited rows with owners 0 and 3 give 3, and tbl[3] is false; with vendor 99
    	// the sum is 11, and tbl[11] is true. Edited mixed with unedited rows (5–7, 13–15) and no
    	// countable row (0, 8) always disable the button.
    	int type = 0;
    	boolean f = supplier.isPermission(2); // 編集権限の取得
        int[] rows = getDataModel().getSelectedRows();
        for (int i = rows.length - 1; i >= 0; i--)
        {
	        RJaDataModelEntry entry = getDataModel().getRow(rows[i]);

	        if (entry != null)
	        {
		        if (((RJHihMpModify)entry.get("COLOR")).isModify())
		        {
					type = type | 4; // 編集済
		        }
		        else
		        {
					if (entry.get("DEL") == null)
					{
				        RJHihLdevItemOwnerID ownerid = (RJHihLdevItemOwnerID)entry.get("OWNERID");
				        if (ownerid == null || ownerid.getOwnerID() == 0)
				        {
					   		type = type | 2;
						}
						else
						{
				        	type = type | 1;
						}
					}
		        }
		        // With bits 1, 2 and 4 all set, no further row can change the result.
		        if (type == 7)
		        {
    	    	    break;
				}
			}
        }
        if (supplier.getVenderID() == 99)
        {
			type = type | 8;
        }
        setEnabledComponent("ManualPlan/DeleteBtn", f && tbl[type]);
    }
    public void clearSelection()
    {
        getDataModel().clearSelection();
        // Set directly; an empty selection gives type 0 or 8, and both map to false anyway.
        setEnabledComponent("ManualPlan/DeleteBtn", false);
    }
    public RJHihMpTableModel getModel()
    {
        return (RJHihMpTableModel)model;
    }

    public void startTimer()
    {
    	supplier.putLog("[ManualPlan]", "[startTimer]", "");
        timer.start();
    }
    public void stopTimer()
    {
	    if(timer.isRunning()){
	    	supplier.putLog("[ManualPlan]", "[stopTimer]", "");
    	    timer.stop();
	    }
    }
}
