package lanvivan.client.cvs;

import java.util.ArrayList;

import lanvivan.client.com.RJcFuncPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.pool.RJPoolDataSupplier;

/**//*************************************************************************
 * RJVolManagePanel inherits from RJcFuncPanel.
 *************************************************************************/
public class RJVolManagePanel extends RJcFuncPanel {
	boolean m_bDisposePanel = false;

	private ArrayList argInfoList = new ArrayList(4);

	/**//*********************************************************************
	 * Initialise the Panel for making the volume.
	 *************************************************************************/
	public RJVolManagePanel() {
		super();

		// Create objects for constructor arguments of child panel.
		createArgInfo();

		// Initialize this class.
		initInstance();

		return;
	}

	/*********************************************************************
	 * Create objects for constructor arguments of child panel.
	 * (Objects for argument of constructor of child panel is called at getArgInfo().)
	 *********************************************************************/
	private void createArgInfo() {
		try {
			// Looking up the class object by name supplies the constructor parameter type; a
			// missing class is logged and leaves the list empty.
			Class dataClass = Class.forName("lanvivan.client.pool.RJPoolDataSupplier");
			RJPoolDataSupplier data = new RJPoolDataSupplier(RJDataControl.getDataControl());
			// The supplier records this panel as its parent before being handed to the child.
			data.pushParentPanel(this);

			RJcFuncPanel.ArgInfo info;
			info = new RJcFuncPanel.ArgInfo("lanvivan.client.pool.RJPoolPoolPanel");
			// The constructor signature and arguments must line up in count and order for the
			// reflective call.
			info.setInfo(new Class[] {dataClass}, new Object[] {data});
			argInfoList.add(info);
		} catch (ClassNotFoundException cnfe) {
			putLog("[MainPanel]", "[ChildInfo]", cnfe.toString());
		}

		return;
	}

	/**//************************************************************
	 * Put and return the object for the argument to execute a method belonging to the class of ID.
	 * When not necessary for the argument, return the ArgInfo made by the blank constructor.
	 *************************************************************************/
	protected ArgInfo getArgInfo(String idName) {
		// Search the list for an entry with the same ID name.
		RJcFuncPanel.ArgInfo info = new RJcFuncPanel.ArgInfo(idName);
		// Matching relies on ArgInfo equality by ID name; without a match the blank ArgInfo is
		// returned, meaning a no-argument constructor.
		int index = argInfoList.indexOf(info);
		if (index >= 0) {
			info = (RJcFuncPanel.ArgInfo) argInfoList.get(index);
		}
		return info;
	}

	/**//*********************************************************************
	 *  Marks this panel as disposed.
	 *************************************************************************/
	public void disposePanel() {
		System.out.println("disposePanel()");
		// This only sets a flag; callers poll it with getDisposeStatus and reset it with
		// clearDisposeStatus.
		m_bDisposePanel = true;
	}

	public boolean getDisposeStatus() {
		return m_bDisposePanel;
	}

	public void clearDisposeStatus() {
		m_bDisposePanel = false;
	}
}
