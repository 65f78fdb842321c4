package lanvivan.client.monitor.performance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.Timer;
import javax.swing.event.AncestorEvent;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihSuperException;
import lanvivan.client.monitor.performance.wwn.RJHihWwnTreePanel;

/**
 * Class Tree Panel(Performance Port Controller)
 * 
 * Function		: Class Tree Panel(Performance Port Controller)
 * Description  : Implements the tree panel. 
 */
public class RJHihPerfPPCTreePanel
	extends RJHihPerfTreePanel {
	/**
	 * One minute in milliseconds; the interval option counts minutes, so an interval of 5 gives
	 * 300000 ms.
	 */
	private final static int TimerDelay = 60 * 1000;

	private Timer timer;
	
	public JComponent m_PPCButton = null;
    public boolean m_bViewModify = false;


	/**
	 * 
	 * Constructor
	 * 
	 * Function		: Constructor
	 * Description  : Instance without supplier and table panel.
	 */
	public RJHihPerfPPCTreePanel() {
		this(null, null);
	}

	/**
	 * 
	 * Constructor
	 * 
	 * Function		: Constructor
	 * Description  : Creates the realtime timer and registers it with the supplier.
	 *
	 * @param Supplier data supplier
	 * @param panel table panel
	 */
	public RJHihPerfPPCTreePanel(RJHihDataSupplier Supplier,
									  RJcTablePanel panel) {
		super(Supplier, panel);
		timer = new Timer(TimerDelay, new TimerAdapter());
		// WWN panels and port panels register their timers with separate supplier slots.
		if( this instanceof RJHihWwnTreePanel ){
			supplier.registTimer(timer);
			putLog("[Monitor]", "[PPCTree]", "Regist Timer WWN-----" + timer.getDelay());
		}else{
			supplier.registTimerPort(timer);
			putLog("[Monitor]", "[PPCTree]", "Regist Timer Port-----" + timer.getDelay());
		}
	}
	
	/* (非 Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent _ae) {
		//---------------------
		// 定数名・メソッド名
		//---------------------
		String funcName = "actionPerformed";
		final String FUNCTION_START = "--- Function Start ---";
		final String FUNCTION_END   = "--- Function End ---";

		putLog("[Monitor]", "[PPCTree] " + funcName, FUNCTION_START);

		// Stop the timer
		putLog("[Monitor]", "[PPCTree] " + funcName, "Timer Stop");
		// Stopped first so a tick cannot fire while the selection changes; it restarts only if
		// realtime mode is still valid.
		timer.stop();
		supplier.setRealTimeError(false);
		RJHihMonitoringInfo monInfo = supplier.getMonitoringInfo();
		// mode 1: realtime monitoring
		boolean isRealTimeMode = (monInfo.getMode() == 1);
		if( isVisible() ){
			if(isRealTimeMode) {    	// リアルタイム表示の場合、モニタリング状態の確認
				monInfo.updateTime();
				termPanel.init();
				/* リアルタイムモニタリング設定が OFF の場合 */
				if(supplier.getMonitoringOption().getMonitoringSwitch() == false){
					// Realtime mode is on but monitoring is switched off: the user is told, the
					// mode is reset to 0 and the selection cleared, and the parent handler is
					// skipped.
					ArrayList msgArray = new ArrayList();
					msgArray.add(new Integer(5310));
					msgArray.add(new Integer(9315));
					RJDataMsg errMessage = supplier.getMessage(msgArray);
					Object[] param3 = { RJComUty.CAPTION_MSG_OK };
					RJComDialog.show( supplier.getParentPanel(), errMessage,
										0,
										param3, param3[0]);
					supplier.getMonitoringInfo().setMode(0);
					monInfo.init();
					termPanel.init();
					super.clearSelectedPath();
					return;
				} else {
					// After a realtime error the timer stays stopped.
					if( !supplier.getRealTimeError() ){
						int delay = supplier.getMonitoringOption().getIntervalTime();
						timer.setInitialDelay(delay * (TimerDelay));
						timer.setDelay(delay * (TimerDelay));
						timer.start();
						putLog("[Monitor]", "[PPCTree] " + funcName, "Timer Start");
					}
				}
			}
		}

		// 親のメソッドを呼び出し
		super.actionPerformed(_ae);

		// boot modes 1 and 2 keep the button disabled
		int mode = supplier.getBootMode();
        if (mode == 1
            || mode == 2) {
            if (m_PPCButton != null) {
                m_PPCButton.setEnabled(false);
            }
        }
        else {
            if (m_PPCButton != null) {
                // Non-short-circuit AND on booleans; enabled only outside realtime mode and when
                // the view may be modified.
                m_PPCButton.setEnabled(!isRealTimeMode & m_bViewModify);
            }
        }


        // Cleared again so an error raised during the parent handler does not carry into the next
        // tick.
        supplier.setRealTimeError(false);
		putLog("[Monitor]", "[PPCTree] " + funcName, FUNCTION_END);
    }

	/**
	 * 
	 * Ancestor added
	 * 
	 * Function		: Ancestor added
	 * Description  : Starts the timer in realtime mode and updates the button state.
	 *
	 * @param ancestorEvent event
	 */
	public void ancestorAdded(AncestorEvent ancestorEvent) {
		//---------------------
		// 定数名・メソッド名
		//---------------------
		String funcName = "ancestorAdded";
		final String FUNCTION_START = "--- Function Start ---";
		final String FUNCTION_END   = "--- Function End ---";

		putLog("[Monitor]", "[PPCTree] " + funcName, FUNCTION_START);

		// 親のメソッドを呼び出し
		super.ancestorAdded(ancestorEvent);

		// リアルタイムモニタリング時のみ、モニタリングの更新間隔を設定
		boolean isRealTimeMode = false;
		RJHihMonitoringInfo monInfo = supplier.getMonitoringInfo();
		// Monitoring info may be null here, which is treated as not realtime.
		if(monInfo != null) {
			isRealTimeMode = (monInfo.getMode() == 1);
		}

		if(isRealTimeMode) {
			// Start the timer
			putLog("[Monitor]", "[PPCTree] " + funcName, "Timer Start");
			int delay = supplier.getMonitoringOption()
				.getIntervalTime();
			timer.setInitialDelay(delay * (TimerDelay));
			timer.setDelay(delay * (TimerDelay));
			timer.start();
		}

		// boot modes 1 and 2 keep the button disabled
		int mode = supplier.getBootMode();
        if (mode == 1
            || mode == 2) {
            if (m_PPCButton != null) {
                m_PPCButton.setEnabled(false);
            }
        } else {
            if (m_PPCButton != null) {
                m_PPCButton.setEnabled(!isRealTimeMode & m_bViewModify);
            }
        }

        putLog("[Monitor]", "[PPCTree] " + funcName, FUNCTION_END);

	}

	/**
	 * 
	 * Ancestor removed
	 * 
	 * Function		: Ancestor removed
	 * Description  : Stops the timer.
	 *
	 * @param ancestorEvent event
	 */
	public void ancestorRemoved(AncestorEvent ancestorEvent) {
		super.ancestorRemoved(ancestorEvent);
		// The timer stops whenever the panel leaves the hierarchy, so ticks never fire for a
		// hidden panel.
		timer.stop();
	}


	/**
	 * 
	 * Timer event
	 * 
	 * Function		: Timer event
	 * Description  : Runs the realtime update, or retries later while the controller is busy.
	 *
	 * @param ae event
	 */
	private void actionPerformed_Timer( ActionEvent ae ) {
		//---------------------
		// 定数名・メソッド名
		//---------------------
		String funcName = "actionPerformed_Timer";
		final String FUNCTION_START = "--- Function Start ---";
		final String FUNCTION_END   = "--- Function End ---";

		putLog("[Monitor]", "[PPCTree] " + funcName, FUNCTION_START);

		// While the controller is busy the update is postponed by 10 seconds; the normal delay is
		// left as it was for later ticks.
		if(supplier.isStayController() ||
				supplier.getDataControl().getControlDoing().getDoing()) {
			timer.stop();
			timer.setInitialDelay(10 * 1000);	// 10  秒後
			timer.start();
			putLog("[PPC_Dsp]", "[PPCTree] " + funcName,
				"--- Timer Start ---");
			putLog("[PPC_Dsp]", "[PPCTree] " + funcName, FUNCTION_END);
			return;
		}

		try {
			supplier.waitCursor(supplier.getParentPanel());
			// The polling flag and cursor are reset in finally even if the update throws.
			supplier.setPolling(true);
			Performed_Timer(ae);

		} finally {
			supplier.setPolling(false);
			supplier.defaultCursor(supplier.getParentPanel());
		}
		putLog("[PPC_Dsp]", "[PPCTree] " + funcName, FUNCTION_END);
	}


	private void Performed_Timer(ActionEvent ae) {
		//---------------------
		// 定数名・メソッド名
		//---------------------
		String funcName = "Performed_Timer";

		// Stop the timer
		putLog("[Monitor]", "[PPCTree] " + funcName, "Timer Stop");

		try {
			supplier.setRealTimeMode(true);	
			timer.stop();

			supplier.setRealTimeError(false);
			supplier.getMonitoringInfo().updateTime();
			termPanel.init();
			// With no monitoring time yet, only the timer is rearmed; nothing is drawn.
			if(supplier.getMonitoringInfo().getMonitoringTime() == null) {
	  			if( !supplier.getRealTimeError() ){
	   				int delay = supplier.getMonitoringOption()
    					.getIntervalTime();
    		
    					timer.setInitialDelay(delay * (TimerDelay));
    					timer.setDelay(delay * (TimerDelay));
    					timer.start();
	  			}
				return;
			}
			// Nothing is drawn when the tree has no selection, but the timer is still rearmed
			// below.
			TreePath treePath = tree.getSelectionPath();
			if(treePath != null) {
				RJHihElement element = (RJHihElement)
					((RJaTreeNode)treePath.getLastPathComponent()).getUserObject();
				RJHihPerfTableModel tableModel = (RJHihPerfTableModel)table.getDataModel();
				if(tableModel instanceof RJHihPerfPPCTableModel) {
					((RJHihPerfPPCTableModel)tableModel).m_bRealTimeEvent = true;
					((RJHihPerfPPCTableModel)tableModel).drowChart(element);
					((RJHihPerfPPCTableModel)tableModel).m_bRealTimeEvent = false;
				}
			}
			// Checked after drawing, so the last tick still updates the chart before monitoring is
			// turned off and the method returns without rearming.
			if( !(supplier.getMonitoringOption().getMonitoringSwitch()) ){
					ArrayList msgArray = new ArrayList();
					msgArray.add(new Integer(5310));
					msgArray.add(new Integer(9315));
					RJDataMsg errMessage = supplier.getMessage(msgArray);
					Object[] param3 = { RJComUty.CAPTION_MSG_OK };
					RJComDialog.show( supplier.getParentPanel(), errMessage,
						0, param3, param3[0] );
					supplier.getMonitoringInfo().setMode( 0 );
					supplier.getMonitoringInfo().init();
					termPanel.init();
					if( isVisible() ){
						resetTable();
						clearSelectedPath();
					}
					return;
			}

		}catch( RJHihSuperException ce ){
			putLog("[Monitor]", "[PPCTree] " + funcName,
					"RJHihPerfPPCTreePanel:catch RJHihSuperException ");
		} finally {
			supplier.setRealTimeMode(false);
		
			// Only a PPC table model has its realtime flag cleared here.
			if(table != null && table.getDataModel() instanceof RJHihPerfPPCTableModel) {
				((RJHihPerfPPCTableModel)table.getDataModel()).m_bRealTimeEvent = false;
			}
		}

   		// Reached after a RJHihSuperException too, so the timer keeps running unless a realtime
   		// error was flagged.
   		if( !supplier.getRealTimeError() ){
   			int delay = supplier.getMonitoringOption()
   				.getIntervalTime();

   			timer.setInitialDelay(delay * (TimerDelay));
   			timer.setDelay(delay * (TimerDelay));
   			timer.start();
			putLog("[Monitor]", "[PPCTree] " + funcName, "Timer Start");
    	}
		/* リアルタイムモニタリング実行中フラグ初期化 */
		supplier.setRealTimeError(false);

	}

	/**
	 * 
	 * Set the PPC button
	 * 
	 * Function		: Set the PPC button
	 * Description  : Keeps the button and whether the view may be modified.
	 *
	 * @param b PPC button
	 * @param ViewModify whether the view may be modified
	 */
	public void setPPCButtonInstance(JComponent b, boolean ViewModify) {
    	m_PPCButton = b;
    	m_bViewModify = ViewModify;
    }

    private class TimerAdapter implements ActionListener {
		/* (非 Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent ae) {
			actionPerformed_Timer(ae);
		}
    }

	/**
	 * 
	 * Refresh the tree
	 * 
	 * Function		: Refresh the tree
	 * Description  : Stops the timer before refreshing.
	 */
	public void refreshTree() {
		// The timer is stopped before the refresh so a tick cannot hit a tree being rebuilt.
		if (timer != null) {
			timer.stop();
		}
		super.refreshTree();
	}

}
