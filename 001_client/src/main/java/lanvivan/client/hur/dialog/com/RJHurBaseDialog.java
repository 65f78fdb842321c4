/*
 * Base for modal dialogs owned by the Frame that contains the child panel. Subclasses supply the
 * title and content panel, which is wrapped in a 4 px frame drawn in the border colour. show()
 * centres the dialog on its owner, or on the screen when there is no owner. Closing hides the
 * dialog and reports the preset flag, data list and close-button flag back to the child panel.
 * closeBtnEnable gates both the window close box and dispose.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;

public abstract class RJHurBaseDialog extends RJComModalDialog implements RJHurMacro {

	private static final String CLASSNAME = "RJHurBaseDialog";

	protected RJHurDataControl m_hurDC = null;
	protected RJHurAbsChildPanel m_pnlChild = null;
	protected RJHurBaseDialogPanel m_pnlBase = null;
	private JPanel m_pnlGround = null;
	private boolean m_bClosedBtn = false;

	protected boolean m_bPreset = false;
	protected ArrayList m_lstData = null;

	/**
	 * When false, the window close box is ignored and dispose() does nothing.
	 */
	public boolean closeBtnEnable = true;

	public RJHurBaseDialog(final RJHurAbsChildPanel pnlChild, final RJHurDataControl dc) {
		// The Frame class object is cached in frameClass on first use. If pnlChild has no Frame
		// ancestor the owner is null, and getDialogLocation then centres on the screen.
		super((Frame) SwingUtilities.getAncestorOfClass(frameClass == null ? (frameClass = classForName("java.awt.Frame")) : frameClass, pnlChild), true);

		try {
			m_pnlChild = pnlChild;
			m_hurDC = dc;
			// initInstance calls the abstract getDialogTitle and getBasePanel from this
			// constructor, before any subclass fields or constructor body are set. Overrides must
			// not depend on subclass state.
			initInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initInstance() throws Exception {
		setTitle(getDialogTitle());
		// Window events must be enabled so processWindowEvent receives WINDOW_CLOSING.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		m_pnlBase = getBasePanel();
		m_pnlGround = new JPanel(new BorderLayout());
		m_pnlGround.setBackground(getBorderColor());
		// The 4 px empty border lets the border colour show around the base panel.
		m_pnlGround.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		m_pnlGround.add(m_pnlBase);
		getContentPane().add(m_pnlGround);
	}

	protected Color getBorderColor() {
		return RJHurGuide.color("Dialog_BDRClr");
	}

	protected abstract String getDialogTitle();

	protected abstract RJHurBaseDialogPanel getBasePanel();

	/**
	 * The location is computed from the current size, so pack() must run before show() for correct
	 * centring.
	 */
	public void show() {
		setLocation(getDialogLocation());
		super.show();
	}

	/**
	 * Hides and notifies the child panel but does not dispose the dialog.
	 */
	public void windowClose() {
		this.setVisible(false);
		closeDialog();
	}

	protected void closeDialog() {
		m_pnlChild.dialogClose(m_bPreset, m_lstData, m_bClosedBtn);
	}

	public void dispose() {
		if (closeBtnEnable) {
			getContentPane().removeAll();
			super.dispose();
		}
	}

	protected void dialogInit() {
		super.dialogInit();
		setResizable(false);
	}

	/**
	 * Owner at (100,50) sized 800x600 with a 400x300 dialog gives ax = 100 + 400/2 = 300 and ay =
	 * 50 + 300/2 = 200. The owner must be showing, or getLocationOnScreen throws.
	 */
	private Point getDialogLocation() {
		Point point = null;

		Window owner = getOwner();
		if (owner != null) {
			Point parent = owner.getLocationOnScreen();
			Dimension dimPparent = owner.getSize();
			Dimension dimGrid = this.getSize();
			int ax = parent.x + (dimPparent.width - dimGrid.width) / 2;
			int ay = parent.y + (dimPparent.height - dimGrid.height) / 2;
			parent.x = ax;
			parent.y = ay;
			point = new Point(parent);
		} else {
			Toolkit tk = Toolkit.getDefaultToolkit();
			Dimension dimScreen = tk.getScreenSize();
			Dimension dimGrid = getSize();
			// The dialog size is clamped to the screen so the screen-centred point is never
			// negative.
			if (dimGrid.height > dimScreen.height) {
				dimGrid.height = dimScreen.height;
			}
			if (dimGrid.width > dimScreen.width) {
				dimGrid.width = dimScreen.width;
			}
			point = new Point((dimScreen.width - dimGrid.width) / 2, (dimScreen.height - dimGrid.height) / 2);
		}
		return point;
	}

	public void setPresetFlg(boolean bFlg) {
		m_bPreset = bFlg;
	}

	public void setClosedBtn(boolean bFlg) {
		m_bClosedBtn = bFlg;
	}

	public void setData(ArrayList lstData) {
		m_lstData = lstData;
	}

	public RJDataMsg getMessageInf(final int iResId) {
		return RJCom.getMsg(m_hurDC.getCommonDC(), m_hurDC.getClientPart(), iResId);
	}

	public Object[] getMessageOptOK() {
		Object[] options = new Object[1];
		options[0] = RJHurGuide.text("OK");
		return options;
	}
	
	public Icon getIcon(String obj) {
		return RJCom.createImgIcon(m_hurDC.getCommonDC(), obj);
	}
	
	/**
	 * WINDOW_CLOSING is consumed here and never passed on, so the default close operation does not
	 * run. Closing by the window box always reports m_bClosedBtn as false.
	 */
	protected void processWindowEvent(WindowEvent e) {

		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			if (closeBtnEnable) {
				m_bClosedBtn = false;
				windowClose();
			}
		} else {
			super.processWindowEvent(e);
		}
	}
	
	public boolean isInstalled() {
		return m_hurDC.isInstalled();
	}

	public int whichPP() {
		return m_hurDC.getPPKind();
	}

	public RJHurAbsChildPanel getOriginChildPanel() {
		return m_pnlChild;
	}
	
	public void HURComputlog(String strImportance, String strMsg) {
		m_pnlChild.HURputlog(true, strImportance, strMsg);
		System.out.println("[HUR] " + strImportance + " " + strMsg);
	}

	public RJHurDataControl getHurDC() {
		return m_hurDC;
	}
	
	
	static Class frameClass;
	
	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError so it can be called in the super()
	 * argument without a checked exception.
	 */
	static Class classForName(String cls)
    {
        try
        {
            return Class.forName(cls);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
	
}
