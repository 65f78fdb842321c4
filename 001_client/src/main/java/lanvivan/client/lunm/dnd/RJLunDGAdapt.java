/*
 * Starts drag operations from a host tree or from the LU, LDEV and WWN tables, packing the dragged
 * items into an RJComTransAble. dragGestureRecognized first checks the OS type, the drag
 * permission, the current port, the view mode and PP_FLG. It then picks a collector by the
 * source's name; each collector rebuilds al from the selection and sets trn only when al is
 * non-empty. A move drag starts only if trn is non-null, with this object as the
 * DragSourceListener. The DnD-in-progress flag is set at that point and cleared in dragDropEnd.
 * The static fields keep the source, its name and its selection for other code to read.
 */
package lanvivan.client.lunm.dnd;

import java.awt.Component;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.util.ArrayList;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComTransAble;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.abs.RJaTable;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunTreePanel;
import lanvivan.client.lunm.data.RJLunLDEVElement;
import lanvivan.client.lunm.data.RJLunLUElement;
import lanvivan.client.lunm.data.RJLunWWNElement;

/**
 * DragGestureListener and DragSourceListener
 */
public class RJLunDGAdapt
	implements
		DragGestureListener,
		DragSourceListener,
		RJLunConstants {

	/**
	 * Static and shared by every instance; set for each gesture that passes the checks, even when
	 * no drag is started afterwards.
	 */
	public static Component currentDragSource;

	public static String currentDragName;

	/**
	 * Written only by the three table collectors, so after a tree drag it still holds the rows of
	 * an earlier table drag.
	 */
	public static int[] currentDragIdx;

	/**
	 * Holds every selected path, including those the status check leaves out of the transferable.
	 */
	public static TreePath[] currentDragTP;
	/**
	 * Null when the last collector found nothing draggable; dragGestureRecognized starts a drag
	 * only when this is non-null.
	 */
	RJComTransAble trn;
	ArrayList al;

	/**
	 * Drag Gesture Recognize and get selected TreePath
	 *
	 * @param e DragGestureEvent
	 */
	private void TreeDGR(DragGestureEvent e) {

		al = new ArrayList();
		JTree t = (JTree)e.getComponent();
		// With no selection JTree returns null here, but getSelectionCount is then 0 and the loop
		// below never indexes the array.
		currentDragTP = t.getSelectionPaths();

		TreePath path;
		for (int i = 0; i < t.getSelectionCount(); i++){

			path = currentDragTP[i];

			// only nodes with status 6 can be dragged
			if(RJLunGdata.m_LUNInstance.getTreePanel().getStatus(path) == 6){
				al.add(path);
			}

		}
		trn = null;
		if(al.size() > 0){
			trn = new RJComTransAble(al);
		}

	}

	/**
	 * DragGestureRecognized
	 *
	 * @param e DragGestureEvent
	 */
	private void LUDGR(DragGestureEvent e) {

		al = new ArrayList();

		RJaTable t = (RJaTable)e.getComponent();

		currentDragIdx = t.getSelectedRows();

		int selectL = currentDragIdx.length;
		// The label counts all selected rows, including rows skipped below for having no LDEV.
		RJLunGdata.m_pathL1.setText(RJLunGdata.GD_SELP + selectL);

		RJLunLUElement lue;

		for (int i = 0; i < selectL; i++) {

			lue = (RJLunLUElement)t.getTableManager().getDataModel().getRow(currentDragIdx[i]).get("LUN");

			// LU rows without an LDEV are left out, so selecting only such rows leaves trn null
			// and no drag starts.
			if(lue.getLDEVElement() == null){
				continue;
			}

			al.add(lue);

		}
		trn = null;
		if(al.size() > 0){
			trn = new RJComTransAble(al);
		}

	}

	/**
	 * DragGestureRecognized
	 *
	 * @param e DragGestureEvent
	 */
	private void LdevDGR(DragGestureEvent e) {

		al = new ArrayList();

		RJaTable t = (RJaTable)e.getComponent();

		currentDragIdx = t.getSelectedRows();

		int selectL = t.getSelectedRowCount();
		RJLunGdata.m_ldevL.setText(RJLunGdata.GD_SELL + selectL);

		RJLunLDEVElement lde;

		for(int i = 0; i < selectL; i++){

			lde = (RJLunLDEVElement)t.getTableManager().getDataModel().getRow(currentDragIdx[i]).get("LDEV");

			al.add(lde);

		}

		trn = null;
		if(al.size() > 0){
			trn = new RJComTransAble(al);
		}

	}

	/**
	 * DragGestureRecognized
	 *
	 * @param e DragGestureEvent
	 */
	private void wwnDGR(DragGestureEvent e) {

		al = new ArrayList();

		RJaTable t = (RJaTable)e.getComponent();

		currentDragIdx = t.getSelectedRows();

		int selectL = t.getSelectedRowCount();

		RJLunWWNElement wne;

		for(int i = 0; i < selectL; i++){

			wne = (RJLunWWNElement)t.getTableManager().getDataModel().getRow(currentDragIdx[i]).get("WWN");

			String tempStr = wne.getWWNNickName() + "("+ RJComUty.btos(wne.getWWN()) + ")";
			RJLunTreePanel tree = RJLunGdata.m_LUNInstance.getTreePanel();
			// Each WWN element is wrapped in a new RJaTreeNode bound to the LUN tree panel, so
			// this transferable carries tree nodes rather than raw elements.
			RJaTreeNode node = new RJaTreeNode(tree, wne);
			al.add( node);

		}

		trn = null;
		if(al.size() > 0){
			trn = new RJComTransAble(al);
		}

	}

	/**
	 * DragGestureEvent
	 *
	 * @param e DragGestureEvent
	 */
	public void dragGestureRecognized(DragGestureEvent e) {

System.out.println( "dragGestureRecognized Start");

		//Advance Check OS
		if(RJLunGdata.getOSType() != 0){
			return;
		}

		// Check drag and drop permission
		if(!RJLunGdata.DC.getStartParamClass().isDragAndDropOKforWindows()){
			return;
		}

		// The sum is 0 only when a port is selected and viewMode plus PP_FLG is 0; for example,
		// with a port, viewMode 1 and PP_FLG 0 it is 1 and no drag starts.
		int status = 0;

		if(RJLunGdata.m_currentPort == null) {
			status++;
		}
		// Cleared so a transferable from an earlier gesture cannot be reused for this one.
		trn = null;
		// drag only with a selected port, view mode 0 and PP_FLG 0
		status = status + RJLunGdata.m_viewMode + RJLunGdata.PP_FLG;

		if(status == 0){
			boolean noComp = false;

			Component c = e.getComponent();
			currentDragSource = c;

			String name = c.getName();

			// Tables are matched by their table manager's name, not by the component name.
			if(c instanceof RJaTable) {
				name = ((RJaTable)c).getTableManager().getName();
			}
			currentDragName = name;
			if(name.equalsIgnoreCase("HostTree")){
				TreeDGR(e);
			} else if (name.equalsIgnoreCase("LUTable")) {
				LUDGR(e);
			} else if (name.equalsIgnoreCase("LDEVTable")) {
				LdevDGR(e);
			} else if (name.equalsIgnoreCase("WWNTable")) {
				wwnDGR(e);
			} else {
				noComp = true;
			}
			if (!noComp) {
				if(trn != null){
					DragSource ds = e.getDragSource();
					if (ds != null){

						// Passing this as listener makes dragDropEnd run when the drag finishes.
						ds.startDrag(e,
							DragSource.DefaultMoveDrop,
							trn,
							this);
						// Set only once a drag has actually started, which keeps it paired with
						// the reset in dragDropEnd.
						RJLunGdata.setDnDDoing(true);
System.out.println( "startDrag");
					}
				}
			}
		}

System.out.println( "dragGestureRecognized End");

	}

	/**
	 * dragDropEnd
	 *
	 * @param e DragSourceDropEvent
	 */
	public void dragDropEnd(DragSourceDropEvent e) {
		// Cleared whatever the drop result, including a cancelled drop.
		RJLunGdata.setDnDDoing(false);
System.out.println( "dragDropEnd");
	}

	/**
	 * dragEnter
	 *
	 * @param e DragSourceDragEvent
	 */
	public void dragEnter(DragSourceDragEvent e) {
	}

	/**
	 * dragExit
	 *
	 * @param e DragSourceEvent
	 */
	public void dragExit(DragSourceEvent e) {
	}

	/**
	 * dragOver( not use )
	 *
	 * @param e DragSourceDragEvent
	 */
	public void dragOver(DragSourceDragEvent e) {
	}

	/**
	 * dropActionChanged ( not use )
	 *
	 * @param e DragSourceDragEvent
	 */
	public void dropActionChanged(DragSourceDragEvent e) {
	}

}
