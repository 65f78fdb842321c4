/*
 * Keeps a tree panel's expanded nodes, selection and scroll position across a rebuild of its tree.
 * saveView records the old tree and maps each selected path, written as a name string, to its
 * element; restoreView, called later on the same instance, matches nodes of the new tree by name
 * rather than by identity, reselects them and hands a reselected element the table model of an
 * equal saved element while it is selected. Expanded nodes not on the way to a selection are
 * reopened only when restorAll is set.
 */
package lanvivan.client.monitor.com;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.com.restoreview.DefaultScrollPaneViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeComponentParser;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.com.restoreview.TreeComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.UnsupportedRestoreModeException;

public class RJHihTreeViewRestorer {
	
	private InnerTreeViewRestorer restorerTree = new InnerTreeViewRestorer(this);
	private DefaultScrollPaneViewRestorer restorerScrollPane = new DefaultScrollPaneViewRestorer();
	private HashMap saveElements = new HashMap();
	
	public RJHihTreeViewRestorer() {
		this(false);
	}
	
	public RJHihTreeViewRestorer(boolean restorAll) {
		restorerTree.setRestorAll(restorAll);
	}

	public void saveView(RJHihTreePanel treePanel) {

		// Nodeがない場合はViewをセーブしない
		if (treePanel.getRootNode().getUserObject() != null) {
			JTree tree = treePanel.getTree();
			// A tree or scroll pane the helpers cannot handle is skipped, but the selection keys
			// are still recorded.
			try {
				restorerTree.saveViewComponent(tree);
				restorerScrollPane.saveViewComponent(treePanel.getScrollPane());
			} catch (UnsupportedComponentException uce) {
			}
			// Keys from an earlier save are dropped so only the latest selection is matched.
			saveElements.clear();
			TreePath[] paths = tree.getSelectionPaths();
			if (paths != null) {
				for (int i = 0; i < paths.length; i++) {
					RJaTreeNode node = (RJaTreeNode)paths[i].getLastPathComponent();
					saveElements.put(pathString(paths[i]), node.getUserObject()); 
				}
			}
		}
		return;
	}

	/**
	 * <p>リストアを行います。
	 * @param treePanel
	 */
	public void restoreView(RJHihTreePanel treePanel) {
		// Nodeがない場合はViewをリストアしない
		if(treePanel.getRootNode().getUserObject() != null){
			JTree tree = treePanel.getTree();

			try {
				restorerTree.restoreViewComponent(tree);
				// The selection is rebuilt only from paths matched in the new tree.
				tree.clearSelection();
				ArrayList treePaths = restorerTree.getSelectionPaths();
				Iterator it = treePaths.iterator();
				while(it.hasNext()){
					TreePath path = (TreePath)it.next();
					RJaTreeNode node = (RJaTreeNode)path.getLastPathComponent();
					RJHihElement tempElement = (RJHihElement)node.getUserObject();
					RJHihElement saveElement = (RJHihElement)saveElements.get(pathString(path));
					// The saved table model is attached to the new element only while
					// addSelectionPath runs and is cleared afterward.
					if(tempElement.equals(saveElement)){
						tempElement.setTableModel(saveElement.getTableModel());
					}
					tree.addSelectionPath(path);
					tempElement.setTableModel(null);
				}
				restorerScrollPane.setRestoreMode(768);
				// The scroll position is restored after the selection.
				restorerScrollPane.restoreViewComponent(treePanel.getScrollPane());
			} catch (UnsupportedComponentException uce) {
			} catch (UnsupportedRestoreModeException urme) {
			}			
		}
	}
	
	/**
	 * Builds a key from every node on the path, using an element's name and otherwise toString,
	 * e.g. nodes A then B give ":A:B:".
	 */
	private String pathString(TreePath path){
		String rtn = ":";
		int count = path.getPathCount();
		for(int i = 0; i < count; i++){
			RJaTreeNode n = (RJaTreeNode)path.getPathComponent(i);
			Object o = n.getUserObject();
			String s = o.toString();
			if(o instanceof RJHihElement){
				s = ((RJHihElement)o).getName();
			}
			rtn += s +":";
		}
		return rtn;
	}
	
	class InnerTreeComponentParser extends DefaultTreeComponentParser {
		/**
		 * Nodes count as the same when their labels match: the trimmed toString, or the name for a
		 * node holding an RJHihElement; a null on either side never matches.
		 */
		protected boolean isSameTreeNode(Object beforeObj, Object afterObj) {
			boolean bl = false;

			if(beforeObj == null || afterObj == null) {
				return bl;
			}
			String before = beforeObj.toString().trim();
			String after = afterObj.toString().trim();
			if(beforeObj instanceof DefaultMutableTreeNode){
				Object o = ((DefaultMutableTreeNode)beforeObj).getUserObject();
				if(o instanceof RJHihElement){
					before = ((RJHihElement)o).getName();
				}
			}
			if(afterObj instanceof DefaultMutableTreeNode){
				Object o = ((DefaultMutableTreeNode)afterObj).getUserObject();
				if(o instanceof RJHihElement){
					after = ((RJHihElement)o).getName();
				}
			}
			bl = before.equals(after);
			return bl;
		}
	}
	
	
	static class InnerTreeViewRestorer extends DefaultTreeViewRestorer {
		private ArrayList selectionPaths;
		private boolean restorAll;
		private final RJHihTreeViewRestorer owner;
		InnerTreeViewRestorer(RJHihTreeViewRestorer owner) {
			this.owner = owner;
			selectionPaths = new ArrayList();
			restorAll = false;
			// The parser is an inner class and needs the outer instance, hence owner.new.
			super.setComponentParser(owner.new InnerTreeComponentParser());
		}
		public ArrayList getSelectionPaths(){
			return selectionPaths;
		}
		public void restoreViewComponent(Component restoreComponent) throws UnsupportedComponentException {
			// Matched paths from an earlier restore are dropped; the list stays empty when nothing
			// was saved.
			selectionPaths.clear();
			if (!(restoreComponent instanceof JTree)) {
				super.restoreViewComponent(restoreComponent);
				return;
			}
			if(!hasSavedViewComponent()) {
				return;
			}
			JTree tree = (JTree) restoreComponent;
			JTree savedTree = getSavedViewComponent();
			
			TreeSelectionModel selectionModel = savedTree.getSelectionModel();
			TreeComponentParser parser = (TreeComponentParser)getComponentParser();
			
			parser.setAnalysisComponent(tree);
			
			// Only rows visible in the saved tree are walked, so nodes under collapsed parents are
			// never visited.
			int count = savedTree.getRowCount();
			for(int i = 0; i < count; i++){
				TreePath path = savedTree.getPathForRow(i);
				// Selected rows are opened along their path and, when found in the new tree, kept
				// for restoreView to select.
				if(selectionModel.isPathSelected(path)){
					expandPath(tree, parser, path);
					TreePath pathT = parser.searchTreeNode(path);
					if(pathT != null){
						selectionPaths.add(pathT);
					}
				}else if(restorAll && savedTree.isExpanded(path)){
					expandPath(tree, parser, path);
				}
			}

			return;
		}
		
		private void expandPath(JTree tree, TreeComponentParser parser, TreePath path){
			JTree savedTree = getSavedViewComponent();
			TreePath currentPath = path;
			// Collects the path's prefixes root first, e.g. R/A/B gives R, R/A, R/A/B, so each
			// parent is opened before its child is looked up.
			TreePath[] p = new TreePath[path.getPathCount()];
			for(int i = p.length -1; i >= 0; i--){
				p[i] = currentPath;
				currentPath = p[i].getParentPath();
			}
			for(int i = 0; i < p.length; i++){
				TreePath pathT = parser.searchTreeNode(p[i]);
				// Stops at the first prefix missing from the new tree, since nothing below it can
				// be found.
				if(pathT == null){
					break;
				}
				// Only levels that were expanded in the saved tree are expanded again.
				if(savedTree.isExpanded(p[i])){
					tree.expandPath(pathT);
				}
			}
		}
		
		public void setRestorAll(boolean restorAll){
			this.restorAll = restorAll;
		}
	};

}
