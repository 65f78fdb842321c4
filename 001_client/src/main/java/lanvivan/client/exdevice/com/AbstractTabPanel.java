/*
 * Base tab panel offering cursor switching, a lazily created waiting dialog, an edit check,
 * display of EXDException messages, glass pane lookup, caller trace lookup and a scan of preset
 * data for errors tied to a part. The waiting dialog is built on a showWaitingDialog call only
 * once the panel sits inside a Frame, and later calls reuse that instance. Ancestor lookups load
 * their Class objects once and cache them in static fields.
 */
package lanvivan.client.exdevice.com;

import java.awt.Component;
import java.awt.Frame;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJComWaitingDialog;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.PresetData;
import lanvivan.client.exdevice.data.PresetManager;

public abstract class AbstractTabPanel extends RJcTabPanel {

    //==========================================================
    // Member variable
    //==========================================================
    private transient RJComWaitingDialog mWaitingDialog;

    //==========================================================
    // Overrides
    //==========================================================
    public void setWaitCursor() {
        RJCom.waitCursor(this);
    }

    public void setDefaultCursor() {
        RJCom.defCursor(this);
    }

    //========================================================
    // WaitingDialog related
    //========================================================
    private synchronized void createWaitingDialog() {
        if (mWaitingDialog == null) {
            Frame owner = (Frame) SwingUtilities.getAncestorOfClass(frameClass != null ? frameClass : (frameClass = loadClass("java.awt.Frame")), this);
            if (owner != null) {
                mWaitingDialog = RJComUty.getDefaultWaitingDialog(getDataCtl(), owner);
            }
        }
    }

    /**
     * Does nothing if no dialog could be created.
     */
    public void showWaitingDialog() {
        createWaitingDialog();
        if (mWaitingDialog != null) {
            mWaitingDialog.show();
        }
    }

    /**
     * The field keeps the disposed dialog, so a later showWaitingDialog shows the same instance
     * rather than building a new one.
     */
    public void disposeWaitingDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dispose();
        }
    }

    //========================================================
    // Edit mode related
    //========================================================
    public boolean isEditable() {
        boolean hasPerm = getTabID().hasWritePermission();
        boolean isEditMode = RJCom.getEditMode(getDataCtl());
        return hasPerm && isEditMode;
    }

    //========================================================
    // Exception related
    //========================================================
    protected void processEXDException(EXDException exdEx) {
        Message msg = Message.getMessage(exdEx.getPosition(), exdEx.getCode());
        putLog(AbstractTabPanel.class.getSimpleName(), msg.getMessageText());

        msg.showOKDialog(this);
        endRequest(msg.getErrorLevel());
    }

    //========================================================
    // methods for getting GlassPane
    //========================================================
    protected Component getWindowGlassPane() {
        RootPaneContainer rootContainer = (RootPaneContainer) SwingUtilities.getAncestorOfClass(rootPaneContainerClass != null ? rootPaneContainerClass : (rootPaneContainerClass = loadClass("javax.swing.RootPaneContainer")), this);
        Component glassPane = null;
        if (rootContainer != null) {
            glassPane = rootContainer.getGlassPane();
        }
        return glassPane;
    }

    //========================================================
    // methods for getting trace element
    //========================================================
    protected StackTraceElement getCallerTraceElement() {
        // index 2 is the caller of the method that called this one
        StackTraceElement caller = new Exception().getStackTrace()[2];
        return caller;
    }
    
    //========================================================
    // internal error related
    //========================================================
    protected boolean hasInternalError(PresetManager presetManager, int partId) {
    	boolean result = false;
    	if (presetManager != null) {
            Collection presetData = presetManager.getAllEntry();
            Iterator iter = presetData.iterator();
            while (iter.hasNext()) {
                PresetData data = (PresetData) iter.next();
                RJDataMsg errInfo = data.getErrInfo();
                if (errInfo != null && errInfo.getPartId() == partId) {
                	result = true;
                	break;
                }
            }
    	}
        return result;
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
    /**
     * Cached Class objects for the ancestor lookups, loaded on first use.
     */
    private static Class frameClass;
    private static Class rootPaneContainerClass;
}
