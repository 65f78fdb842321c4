/*
 * Tree panel of the path operation window. It builds a root element whose tree display depends on
 * the current view type, and it hands out table data models that elements share. A single physical
 * path model is created up front. The target port and port models are rebuilt only when the
 * element asking for them differs from the last one served.
 */
package lanvivan.client.exdevice.pathoperation;

import javax.swing.JTree;

import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.AbstractTreePanel;
import lanvivan.client.exdevice.luoperation.ExternalProductElement;

/**
 * パス操作ウィンドウのツリーパネルクラス．<br>
 * 
 * @see AbstractTreePanel
 */
public class PathTreePanel extends AbstractTreePanel {

	/**
	 * Created once in the constructor and returned to every caller of the no-argument
	 * getSharedTableDataModel, so all port elements fill the same model.
	 */
	private AbstractTableDataModel physicalPathTableDataModel;
	/**
	 * The element that fibreTargetPortTableDataModel was last built for, compared with equals to
	 * decide whether to rebuild.
	 */
	private Object targetPortModelUsedElement;
	private AbstractTableDataModel fibreTargetPortTableDataModel;

	/**
	 * The root element that portTableDataModel was last built for.
	 */
	private Object portModelUsedElement;
	private AbstractTableDataModel portTableDataModel;

	public PathTreePanel() {
		this.physicalPathTableDataModel		= new PhysicalPathTableDataModel();
		this.targetPortModelUsedElement		= null;
		this.fibreTargetPortTableDataModel	= null;
		this.portModelUsedElement		= null;
		this.portTableDataModel		= null;
	}

	/**
	 * The root is given this panel before it is installed, so elements can reach the shared
	 * models. Port view shows the root itself without handles. Subsystem view hides the root and
	 * shows handles. A null or other view type leaves the tree settings as they are.
	 */
	protected void setRootObject() {
		AbstractElement rootElement = new RootElement();
		rootElement.setTreePanel(this);
		setRootObject(rootElement);
		JTree tree = getTree();
		ViewType viewType = ViewType.getCurrentViewType();
		if (viewType != null) {
			if (viewType.isPortView()) {
				tree.setShowsRootHandles(false);
				tree.setRootVisible(true);
			} else if (viewType.isSubsystemView()) {
				tree.setShowsRootHandles(true);
				tree.setRootVisible(false);
			}
		}
	}

	public AbstractTableDataModel getSharedTableDataModel() {
		return this.physicalPathTableDataModel;
	}

	/**
	 * Example: asking twice for the same product element returns the same model, while asking for
	 * a different one builds a new model and replaces the cached one. A null element always builds
	 * a new model.
	 */
	public AbstractTableDataModel getSharedTableDataModel(ExternalProductElement element) {
		if (element == null || !element.equals(this.targetPortModelUsedElement)) {
			this.fibreTargetPortTableDataModel	= new FibreTargetPortTableDataModel(element);
			this.targetPortModelUsedElement	    = element;
		}
		return this.fibreTargetPortTableDataModel;
	}

	/**
	 * Works like the product overload, but for the port table of a root element.
	 */
	public AbstractTableDataModel getSharedTableDataModel(RootElement element) {
		if (element == null || !element.equals(this.portModelUsedElement)) {
			this.portTableDataModel	= new PortTableDataModel(element);
			this.portModelUsedElement	= element;
		}
		return this.portTableDataModel;
	}

}
