/*
 * Base tree element that keeps its child elements in a map keyed by DetailType. Each group is
 * created lazily through the subclass's createChildElements when first requested, and groups are
 * torn down recursively on removal. Selecting an element fills the table panel from its table
 * model, and double-clicking a table row selects the matching child node in the tree. Listeners
 * receive ElementEvents for selection and child creation. Children that report a display
 * limitation are watched by a ChildrenRemover: when one starts creating its own children, the
 * children of its siblings are removed.
 */
package lanvivan.client.exdevice.com;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.exdevice.event.ElementEvent;
import lanvivan.client.exdevice.event.ElementListener;
import lanvivan.client.exdevice.icon.IconManager;
import lanvivan.client.exdevice.utility.Debug;

public abstract class AbstractElement extends RJcElement {

    //==================================================
    // Default DetailType 
    //==================================================
    protected static final DetailType DEFAULT_TYPE = new DetailType("default") {
        public void createChildElements(AbstractElement element) {}
    };
    
    //==================================================
    // Inner Class 
    //==================================================
    public abstract static class DetailType {
        private String name;
        protected DetailType(String name) {
            this.name = name;
        }
        public String toString() {
            return getName();
        }
        public String getName() {
            return this.name;
        }
        public abstract void createChildElements(AbstractElement element);
    }
    
    //==================================================
    // Member variable 
    //==================================================
    private static int elementCount = 0;
    /**
     * Listeners notified by fireStateChanged; code that adds, removes or clears listeners locks
     * this set itself.
     */
    private transient Set elementListeners = new HashSet();
    /**
     * One remover per element, registered on each of its display-limited children, so events from
     * any of them act on this element's childrenMap.
     */
    private ChildrenRemover childrenRemover;
	/**
	 * Added to the table when a non-leaf element is selected; it turns a double-click on a row
	 * into a tree selection.
	 */
	private MouseListener doubleClickListener;
    /**
     * Class object for java.awt.Container, loaded on first use and cached for the ancestor lookups
     * below.
     */
    private static Class containerClass;

    //==================================================
    // Constructor
    //==================================================
    public AbstractElement() {
        this(null);
    }
    
    public AbstractElement(String name) {
        this(name, null);
    }
    
    /**
     * Every constructor ends here, so each element gets its own child map, remover and
     * double-click listener. childrenMap is the inherited field holding the DetailType to List of
     * children mapping.
     */
    public AbstractElement(String name, RJcTreePanel treePanel) {
        super(name, treePanel);
        childrenMap = new HashMap();
        childrenRemover = new ChildrenRemover();
        doubleClickListener = new DoubleClickedListener(this);
    }

    //==================================================
    // Overrides 
    //==================================================
    public boolean getAllowsChildren() {
        return true;
    }
    
    /**
     * Returns the open or closed root icon depending on whether the node is expanded; every
     * element gets the same images unless a subclass overrides this.
     */
    public Icon getIcon(boolean expand) {
        String idStr = null;
        if (expand) {
            idStr = "ExternalDevice_RootOpen.gif";
        } else {
            idStr = "ExternalDevice_RootClose.gif";
        }
        return IconManager.getInstance().getIcon(idStr);
    }

    public void selectNode(RJaTreeNode node) {
        // With no table panel, nothing is drawn, but the selection event is still fired. A null
        // model clears the table; otherwise the table is rebuilt from the model.
        RJcTablePanel tabPanel = treePanel.getTablePanel();
        if (tabPanel != null) {
            RJcTableModel tabModel = getTableModel();
            Debug.println("table model. [" + tabModel + "]");
            if (tabModel == null) {
                tabPanel.reset();
            } else {
                tabPanel.createTable(tabModel);
                tabPanel.completedTable();
                if (getAllowsChildren()) {//leafElementでないば
                    tabPanel.getTable().addMouseListener(doubleClickListener);
                }
            }
        }
        fireStateChanged(new ElementEvent(this, ElementEvent.ELEMENT_SELECTED));
    }
    
    /**
     * Called by the tree manager to add a node for each default-group child; getChildElements may
     * first build that group through createChildElements. Each child receives this element's tree
     * panel before it is added, so its own selection and child handling use the same panel.
     */
    public synchronized void createChildren(RJaTreeManager manager, RJaTreeNode parent) {
        // Create Child Node
        fireStateChanged(new ElementEvent(this, ElementEvent.CREATE_CHILDREN_STARTED));
        AbstractElement[] childrens = getChildElements();
        RJaTreeNode childNode = null;
        if (childrens != null && childrens.length > 0) {
            for (int i = 0; i < childrens.length; i++) {
                AbstractElement child = childrens[i];
                child.setTreePanel(treePanel);
                Debug.println("create:" + parent + "->" + child);
                childNode = manager.addObject(parent, child);
                childNode.setUserObject(child);
            }
        }
        fireStateChanged(new ElementEvent(this, ElementEvent.CREATE_CHILDREN_ENDED));
    }

    //==================================================
    // Abstract methods for Subclasses 
    //==================================================
    public RJcTableModel getTableModel() {
        return getTableModel(null);
    }
    
    /**
     * Returns the same model whatever the type; subclasses that show different details per type
     * override this.
     */
    public RJcTableModel getTableModel(DetailType type) {
        return model;
    }

    /**
     * Children returning true get their parent's ChildrenRemover as a listener when added through
     * addChildElement.
     */
    public abstract boolean hasDisplayLimitation();

    //========================================================
    // create childElements
    //========================================================
    public void createChildElements() {
        createChildElements(null);
    }

    /**
     * Subclasses build the group for the given type (null meaning the default group), normally by
     * calling addChildElement. getChildElements calls this only when the group's key is missing.
     */
    public abstract void createChildElements(DetailType type);
    //========================================================
    // remove childElements
    //========================================================
    public synchronized void removeChildElements() {
        // Iterates over a copy of the keys because removeChildElement drops a key from childrenMap
        // once its list empties. That would break an iterator over the live key set.
        Set detailTypes = childrenMap.keySet();
        Iterator iter = new HashSet(detailTypes).iterator();
        while (iter.hasNext()) {
            DetailType type = (DetailType) iter.next();
            removeChildElements(type);
        }
    }
    
    /**
     * Removes one group recursively, then rebuilds this element's tree node so the tree no longer
     * shows nodes for the removed children. The rebuild runs even if the group did not exist.
     */
    public synchronized void removeChildElements(DetailType type) {
        if (childrenMap.containsKey(type == null ? DEFAULT_TYPE : type)) {
            // A null type is looked up as DEFAULT_TYPE, because null keys are never stored in
            // the map.
            AbstractElement[] childElements = getChildElements(type);
            // The key is present here, so getChildElements returns a copy of the group without
            // creating anything, and the loop is not affected as removeChildElement shrinks the
            // live list.
            if (childElements != null) {
                for (int i = 0; i < childElements.length; i++) {
                    AbstractElement element = childElements[i];
                    removeChildElement(type, element);
                }
            }
        }

        // TreeNodeを再構築する。
        if (getAllowsChildren() && this.treeNode != null) {
            RJaTreeNode parentNode = (RJaTreeNode) treeNode.getParent();
            if (parentNode != null) {
                int idx = parentNode.getIndex(treeNode);
                if (idx != -1) {
                    treePanel.removeNode(treeNode);
                    RJaTreeNode newNode = treePanel.insertObject(parentNode, idx, this);
                    newNode.setUserObject(this);
                }
            }
        }
    }

    //========================================================
    // get child element(s)
    //========================================================
    public AbstractElement[] getChildElements() {
        return getChildElements(null);
    }

    /**
     * Looks up the group under childrenMap's lock and, if its key is absent, first creates it
     * through createChildElements with the original, possibly null, type. It returns a copy as an
     * array. If creation adds nothing, the result is empty and the next call tries to create the
     * group again.
     */
    public AbstractElement[] getChildElements(DetailType type) {
        List resultList;
        synchronized (childrenMap) {
            DetailType tmpType;
            if (type == null) {
                tmpType = DEFAULT_TYPE;
            } else {
                tmpType = type;
            }
            if (!childrenMap.containsKey(tmpType)) {
                createChildElements(type);
            }
            List tList = (List) childrenMap.get(tmpType);
            if (tList != null) {
                resultList = new ArrayList(tList);
            } else {
                resultList = new ArrayList();
            }
        }
        return (AbstractElement[]) resultList.toArray(new AbstractElement[0]);
    }

    /**
     * Appends the element to the group for type, creating the group's list on first use. Example:
     * adding two children with a null type puts both in the DEFAULT_TYPE list and raises
     * elementCount by two.
     */
    public void addChildElement(DetailType type, AbstractElement element) {
        synchronized (childrenMap) {
            // Display-limited children report to this element's remover, which reacts when one of
            // them starts creating its own children.
            if (element.hasDisplayLimitation() == true) {
                element.addElementListener(getChildrenRemover());
            }
            List childrens = null;
            DetailType tmpType = null;
            if (type == null) {
                tmpType = DEFAULT_TYPE;
            } else {
                tmpType = type;
            }
            if (childrenMap.containsKey(tmpType)) {
                childrens = (List) childrenMap.get(tmpType);
            } else {
                childrens = new ArrayList();
                childrenMap.put(tmpType, childrens);
            }
            childrens.add(element);
            elementCount++;
            Debug.println("element count:" + elementCount);
        }
    }

    /**
     * Tears down a child in order: stop listening to it, remove its own children recursively,
     * clear its listeners, drop its tree node, then take it out of the group. An emptied group
     * loses its key, so the next getChildElements call rebuilds it. Example: removing the only
     * default child leaves no DEFAULT_TYPE key and elementCount one lower.
     */
    public void removeChildElement(DetailType type, AbstractElement element) {
        synchronized (childrenMap) {
            if (element.hasDisplayLimitation() == true) {
                element.removeElementListener(getChildrenRemover());
            }
            element.removeChildElements();
            element.removeFromParentElement();
            if (element.treeNode != null) {
                Debug.println("remove:" + this.treeNode + "->" + element.treeNode);
                // Removal goes through this element's tree node manager, so this element needs a
                // tree node whenever the child has one.
                this.treeNode.getManager().removeNode(element.treeNode);
            }
            DetailType tmpType = null;
            if (type == null) {
                tmpType = DEFAULT_TYPE;
            } else {
                tmpType = type;
            }
            if (childrenMap.containsKey(tmpType)) {
                List childrens = (List) childrenMap.get(tmpType);
                childrens.remove(element);
                if (childrens.isEmpty()) {
                    childrenMap.remove(tmpType);
                }
                elementCount--;
            }
            Debug.println("element count:" + elementCount);
        }
    }

    //========================================================
    // Listener related
    //========================================================
    public void addElementListener(ElementListener listener) {
        // The contains check runs under the lock; HashSet ignores duplicates anyway.
        synchronized (elementListeners) {
            if (elementListeners.contains(listener)) {
                return;
            }
            elementListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void removeElementListener(ElementListener listener) {
        synchronized (elementListeners) {
            if (elementListeners.contains(listener)) {
                elementListeners.remove(listener);
            }
        }
    }

    protected ElementListener getChildrenRemover() {
        return childrenRemover;
    }
    
    protected MouseListener getDoubleClickListener() {
    	return doubleClickListener;
    }
    
    //========================================================
    // methods for Frame related
    //========================================================
    protected JFrame getPopupMenuOwnerFrame(ActionEvent actEvt) {
        JFrame frame = null;
        if (actEvt != null) {
            Object src = actEvt.getSource();
            if (src instanceof Component) {
                Component comp = (Component) src;
                frame = getOwnerFrame(comp);
            }
        }
        return frame;
    }
    
    /**
     * Climbs one Container at a time. A JPopupMenu is not inside the frame's hierarchy, so the
     * search continues from the component that opened it. Returns null when the chain ends without
     * a JFrame.
     */
    protected JFrame getOwnerFrame(Component comp) {
        JFrame frame = null;
        if (comp != null) {
            Container container = SwingUtilities.getAncestorOfClass(containerClass != null ? containerClass : (containerClass = loadClass("java.awt.Container")), comp);
            if (container instanceof JFrame) {
                frame = (JFrame) container;
            } else if (container instanceof JPopupMenu) {
                JPopupMenu popup = (JPopupMenu) container;
                Component invoker = popup.getInvoker();
                frame = getOwnerFrame(invoker);
            } else if (container != null) {
                frame = getOwnerFrame(container);
            }
        }
        return frame;
    }
    
    /**
     * Walks from the event source up through parent containers, jumping from a popup menu to its
     * invoker, and sets the wait cursor on the first AbstractTabPanel or DialogContentsPanel
     * found. The loop also ends when ancestors run out, since a null source is not a Component.
     */
    protected void setWaitCursorToOwner(ActionEvent e) {
        if (e != null) {
            Object src = e.getSource();
            while (true) {
                if (src instanceof AbstractTabPanel) {
                    AbstractTabPanel tabPanel = (AbstractTabPanel) src;
                    tabPanel.setWaitCursor();
                    break;
                } else if (src instanceof DialogContentsPanel) {
                    DialogContentsPanel panel = (DialogContentsPanel) src;
                    panel.setWaitCursor();
                    break;
                } else if (src instanceof JPopupMenu) {
                    JPopupMenu popup = (JPopupMenu) src;
                    src = popup.getInvoker();
                    continue;
                } else if (src instanceof Component) {
                    Component comp = (Component) src;
                    comp = SwingUtilities.getAncestorOfClass(containerClass != null ? containerClass : (containerClass = loadClass("java.awt.Container")), comp);
                    src = comp;
                } else {
                    break;
                }
            }
        }
    }
    
    /**
     * Same walk as setWaitCursorToOwner, but restores the default cursor, so both calls for one
     * event reach the same panel.
     */
    protected void setDefaultCursorToOwner(ActionEvent e) {
        if (e != null) {
            Object src = e.getSource();
            while (true) {
                if (src instanceof AbstractTabPanel) {
                    AbstractTabPanel tabPanel = (AbstractTabPanel) src;
                    tabPanel.setDefaultCursor();
                    break;
                } else if (src instanceof DialogContentsPanel) {
                    DialogContentsPanel panel = (DialogContentsPanel) src;
                    panel.setDefaultCursor();
                    break;
                } else if (src instanceof JPopupMenu) {
                    JPopupMenu popup = (JPopupMenu) src;
                    src = popup.getInvoker();
                    continue;
                } else if (src instanceof Component) {
                    Component comp = (Component) src;
                    comp = SwingUtilities.getAncestorOfClass(containerClass != null ? containerClass : (containerClass = loadClass("java.awt.Container")), comp);
                    src = comp;
                } else {
                    break;
                }
            }
        }
    }

    //========================================================
    // etc
    //========================================================
    protected void removeFromParentElement() {
        synchronized (elementListeners) {
            elementListeners.clear();
        }
    }

    protected void fireStateChanged(ElementEvent.EventType eventType) {
        fireStateChanged(new ElementEvent(this, eventType));
    }
    
    /**
     * Notifies a snapshot of the listeners taken under the lock. The calls are made outside the
     * lock, so a listener may add or remove listeners without disturbing the iteration.
     */
    protected void fireStateChanged(ElementEvent event) {
        Debug.println(event);
        if (!elementListeners.isEmpty()) {
            Set eventSet = null;
            synchronized (elementListeners) {
                eventSet = new HashSet(elementListeners);
            }
            for (Iterator iter = eventSet.iterator(); iter.hasNext();) {
                ElementListener listener = (ElementListener) iter.next();
                listener.stateChanged(event);
            }
        }
    }

    public static int getElementCount() {
        return elementCount;
    }

    public static void clearElementCount() {
        elementCount = 0;
    }
    
    //==========================================================
    // protected static methods.
    //==========================================================
    protected static boolean isEditable(int funcId, int subid) {
        boolean hasPerm = RJcTabID.hasWritePermission(funcId, subid);
        boolean isEditMode = RJCom.getEditMode(RJDataControl.getDataControl());
        return hasPerm && isEditMode;
    }

    //==========================================================
    // static methods.
    //==========================================================
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    //========================================================
    // Inner Class
    //========================================================
    private final class ChildrenRemover implements ElementListener {
        
        /**
         * Acts only on CREATE_CHILDELEMENT_STARTED. Every other child in every group of this
         * element then has its own children removed, while the child that sent the event keeps its
         * children.
         */
        public void stateChanged(ElementEvent event) {
            // Locks the outer element's childrenMap, the same monitor used by the child list writers.
            synchronized(childrenMap) {
            	if (event.getEventType().equals(ElementEvent.CREATE_CHILDELEMENT_STARTED)) {
                	AbstractElement element = (AbstractElement) event.getSourceElement();
                	Collection valueSet = childrenMap.values();
                	for (Iterator iter = valueSet.iterator(); iter.hasNext();) {
                	    List childrens = (List) iter.next();
                	    // Removing a child's children changes only that child's own map, not the
                	    // lists being iterated here.
                	    for (Iterator jter = childrens.iterator(); jter.hasNext();) {
                	        AbstractElement child = (AbstractElement) jter.next();
                	        if (!element.equals(child)) {
                	            child.removeChildElements();
                	        }
                	    }
                	}
            	}
            }
        }
    }

    private static final class DoubleClickedListener extends MouseAdapter {
    	
    	private final AbstractElement owner;
    	
    	private DoubleClickedListener(AbstractElement owner) {
    		this.owner = owner;
    	}
    	
    	/**
    	 * Acts on even click counts that are not popup triggers. A count of 2 gives 2 % 2 = 0 and
    	 * selects; a count of 3 does not. The row's ELM entry holds the element shown in that row.
    	 */
    	public void mouseClicked(MouseEvent e) {
    		int count = e.getClickCount();
        	boolean isPopup = e.isPopupTrigger();
        	if (!isPopup && count % 2 == 0 && owner.model != null) {
        		//このテーブルモデルから選択する
        		int selIndex = owner.model.getSelectedRow();
        		if (selIndex != -1) {
        			lanvivan.client.com.abs.RJaDataModelEntry selectedRowData = owner.model.getRow(selIndex);
					RJcElement selectedElement = (RJcElement) selectedRowData.get("ELM");
					if (selectedElement != null) {
						setSelectionElement(selectedElement);
					}
        		}
        	}
    	}
    	
    	/**
    	 * Finds the element among the children of the currently selected tree node. If found, it
    	 * expands the selected node so the child is visible, then selects the child's path.
    	 * Nothing happens when no node is selected or the element is not among its children.
    	 */
    	public void setSelectionElement(RJcElement element) {
            if (element != null) {
                JTree tree = owner.treePanel.getTree();
                TreePath selPath = tree.getSelectionPath();
                if (selPath != null) {
                    RJaTreeNode selNode = (RJaTreeNode) selPath.getLastPathComponent();
                    int idx = owner.treePanel.indexOf(selNode, element);
                    if (idx != -1) {
                        RJaTreeNode targetNode = (RJaTreeNode) selNode.getChildAt(idx);
                        TreeNode[] targetPath = targetNode.getPath();
                        TreePath nodePath = new TreePath(targetPath);
                        tree.expandPath(selPath);
                        tree.setSelectionPath(nodePath);
                    }
                }
            }
        }
    }
}
