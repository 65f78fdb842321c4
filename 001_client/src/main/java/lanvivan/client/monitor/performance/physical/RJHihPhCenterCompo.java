/*
 * Center component of the physical performance view that wires a physical tree panel, the table
 * panel, a physical chart panel and a page component together. It also owns a button that opens a
 * dialog loaded by reflection. The constructor links the panels both ways, and init decides
 * whether the button is offered and enabled. A click goes through a re-entry flag into openDialog,
 * which disables the owner frame and builds the dialog. showDialog shows it and re-initializes the
 * parent after a result of 0.
 */
package lanvivan.client.monitor.performance.physical;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihFuncDialog;
import lanvivan.client.monitor.performance.RJHihPerfCenterCompo;
import lanvivan.client.monitor.performance.RJHihPerfCenterPanel;
import lanvivan.client.monitor.performance.RJHihPerfPageCompo;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;

public class RJHihPhCenterCompo extends RJHihPerfCenterCompo {
	
	/**
	 * Placeholder returned by getButtonCompo when the tab option hides the real button.
	 */
	private JComponent buttonCompoDmy  = new JLabel();
	
	private RJHihFuncDialog hihsmDialog   = null;
	/**
	 * Stays true while a dialog open is in progress and is reset in a finally block, so a failure
	 * doesn't leave later clicks ignored.
	 */
	private boolean openDialog = false;

	
	public RJHihPhCenterCompo(RJHihPerfCenterPanel panel, RJHihDataSupplier supplier) {
		super(panel, supplier);
		
		RJHihPerfTablePanel tablePanel = panel.getTablePanel();

		treePanel = new RJHihPhysicalTreePanel(supplier, tablePanel);
		
		treePanel.setTermPanel(panel.getTermPanel());
		treePanel.setComboBox(getKindComboBox());
		treePanel.setRangeComboBox(getRangeComboBox());

		buttonCompo = panel.newButton("PerformanceManagement/HihsmBtn");
		((JButton)buttonCompo).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				funcButton_actionPerformed(e);
			}
		});

		chartPanel = new RJHihPhChartPanel();

		// Adds 4 pixels of top spacing above the chart.
		Border border = BorderFactory.createEmptyBorder(4, 0, 0, 0);
		chartPanel.setBorder(border);
		chartPanel.setOpaque(false);

		// These casts require chartPanel to be the RJHihPhChartPanel assigned just above.
		tablePanel.addComponent(((RJHihPhChartPanel)chartPanel).getDetailComboBox());
		tablePanel.addComponent(((RJHihPhChartPanel)chartPanel).getAxisYComboBox());
		

		// Tree and table panels are set as each other's refresh targets.
		tablePanel.setRefreshTarget(treePanel);
		treePanel.setRefreshTarget(tablePanel);

		chartPanel.init(supplier);
		treePanel.setChart(chartPanel);
		
		pageCompo = new RJHihPerfPageCompo(supplier , treePanel);
		treePanel.setPageCompo(pageCompo);
		
	}
	
	public void init(boolean pp) {
		
		super.init(pp);
		
		// A true pp stays true only when the supplier has PP_HIHSM or vendor ID 99, and a false pp
		// stays false.
		if (pp)
			pp = supplier.isPP(RJHihDef.PP_HIHSM) || supplier.getVenderID() == 99;

		buttonCompo.setEnabled(pp);
		
		JComponent compo = null;
		if (pp)	compo = buttonCompo;
		
		((RJHihPhysicalTreePanel) treePanel).setButtonCompo(compo);
		buttonCompo.setEnabled(pp && treePanel.getRangeComboIndex() == 1);
	}

	public JComponent getButtonCompo( ) {
		// タブオプションに従いボタンを表示/非表示
		JComponent c = buttonCompoDmy;
		if(supplier.isTabOption(4, 2)){
			c = buttonCompo;
		}
		return c;
	}

	public void	funcButton_actionPerformed(ActionEvent e) {
		supplier.putLog("[Monitor]", "[HIHSM]", "HIHSM Button actionPerformed");
		
		// Ignores a click while an earlier open is still running.
		if(!openDialog) {
			try {
				openDialog = true;
				openDialog(e);
			} finally {
				openDialog = false;
			}
		}
	}

	/**
	 * HIHSMダイアログの表示
	 * 
	 * @param evt
	 */
	private void openDialog(ActionEvent evt) {
		Frame owner = JOptionPane.getFrameForComponent(
				(Component) supplier.getParentPanel());
		// The owner frame is disabled during construction and display and re-enabled in finally,
		// even after a reflection failure.
		owner.setEnabled(false);
		try {
			// The dialog class is looked up by name and built through its (Frame,
			// RJHihDataSupplier) constructor. Each reflection failure is only logged, and no
			// dialog is shown.
			Class frameClass = Class.forName("lanvivan.client.monitor.hihsm.RJHihHihsmDialog");
			Class []paramClass = new Class[2];
			Class containerClass = null;
			containerClass = Class.forName("java.awt.Frame");
			paramClass[0] = containerClass;
			containerClass = Class.forName(
					"lanvivan.client.monitor.com.RJHihDataSupplier");
			paramClass[1] = containerClass;
			
			Constructor constructor = frameClass.getConstructor(paramClass);
			// The supplier is given this component before the dialog is constructed.
			supplier.setCenterCompo(this);
			hihsmDialog = (RJHihFuncDialog)constructor.newInstance(new Object[] {owner, supplier});
			showDialog();
		} catch (ClassNotFoundException e) {
			supplier.putLog("[Monitor]", "[HIHSM]",
					"HIHSM Button Action : ClassNotFoundException " + e.getMessage());
		} catch (NoSuchMethodException e) {
			supplier.putLog("[Monitor]", "[HIHSM]",
					"HIHSM Button Action : NoSuchMethodException " + e.getMessage());
		} catch (InvocationTargetException e) {
			supplier.putLog("[Monitor]", "[HIHSM]",
					"HIHSM Button Action : InvocationTargetException " + e.getMessage());
		} catch (IllegalAccessException e) {
			supplier.putLog("[Monitor]", "[HIHSM]",
					"HIHSM Button Action : IllegalAccessException " + e.getMessage());
		} catch (IllegalArgumentException e) {
			supplier.putLog("[Monitor]", "[HIHSM]",
					"HIHSM Button Action : IllegalArgumentException " + e.getMessage());
		} catch (InstantiationException e) {
			supplier.putLog("[Monitor]", "[HIHSM]",
					"HIHSM Button Action : InstantiationException " + e.getMessage());
		} finally {
			owner.setEnabled(true);
		}
	}
	
	public void showDialog() {
		// After show returns, an error level of 0 clears the supplier's center component and
		// re-initializes the parent with true. In every case the cursors are reset and the owner
		// frame is re-enabled.
		hihsmDialog.show();
		
		if(hihsmDialog.getErrorLevel() == 0) {
			supplier.setCenterCompo(null);	

			// ダイアログが正常に終了した場合は、起動時と同様に初期化する
			parent.init(true);
		}
		
		RJCom.forceDefCursol((Component) hihsmDialog);
		JOptionPane.getFrameForComponent((Component) supplier.getParentPanel()).setEnabled(true);
		RJCom.forceDefCursol((Component) supplier.getParentPanel());	
	}

	/**
	 * Checks only PP_HIHSM, without the vendor ID 99 case that init accepts.
	 */
	public boolean getPPStatus() {
		return supplier.isPP(RJHihDef.PP_HIHSM);
	}
}
