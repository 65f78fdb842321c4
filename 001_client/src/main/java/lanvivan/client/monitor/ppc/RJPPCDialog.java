package lanvivan.client.monitor.ppc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;

import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihFuncDialog;

/**
 * The dialog of PPC function.
 */
public class RJPPCDialog extends RJComModalDialog implements ActionListener, RJHihDef, RJHihFuncDialog {

    private BorderLayout thisLayout = new BorderLayout();

    private RJPPCFuncPanel ppcFuncPanel;
    private RJHihDataSupplier supplier;
    private Frame parentFrame;
    private int errorLevel;
    /**
     * Write access; the two-argument constructor grants it only when the supplier's boot mode is
     * 4.
     */
    public boolean m_bWritePermission;


    /**
     * Re-entrancy guard. While a close request is being handled, further window-close or button
     * events are logged and ignored instead of starting a second close check.
     */
    private boolean action = false;
    /**
     * constructor of RJPPCDialog.
     * @param frame frame to be the parent of Dialog.
     * @param supplier the data supplier.
     * @param func passed to the PPC function panel.
     * @param WritePermission whether writing is permitted.
     */
    public RJPPCDialog(Frame frame, RJHihDataSupplier supplier, int func, boolean WritePermission) {
        super(frame , RJcGuide.text("PPCSet/PPCSET_BASETITLE"), true);

        m_bWritePermission = WritePermission;
        this.parentFrame = frame;
        // The parent frame stays disabled while this modal dialog is open. Only setVisible(false)
        // is shown here, with no code re-enabling the parent.
        if(parentFrame != null) {parentFrame.setEnabled( false );}

        this.supplier = supplier;

        // Registering the dialog before building the function panel lets the panel reach the
        // dialog through the supplier while it is being constructed.
        supplier.setDialog(this);

        ppcFuncPanel = new RJPPCFuncPanel(supplier, func, this);
        ppcFuncPanel.setPartner(this);

        // Window events are enabled so processWindowEvent receives WINDOW_CLOSING and can run the
        // check instead of the default close.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * constructor of RJPPCDialog.
     * @param frame frame to be the parent of Dialog.
     * @param supplier the data supplier.
     */
    public RJPPCDialog(Frame frame, RJHihDataSupplier supplier) {
        super(frame , RJcGuide.text("PPCSet/PPCSET_BASETITLE"), true);
        m_bWritePermission = (supplier.getBootMode()==4)?true:false;
        this.parentFrame = frame;
        if(parentFrame != null) {parentFrame.setEnabled( false );}

        this.supplier = supplier;

        supplier.setDialog(this);

        ppcFuncPanel = new RJPPCFuncPanel(supplier, 0, this);
        ppcFuncPanel.setPartner(this);

        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initialize the GUI of PPC function dialog.
     * @exception Exception
     */
    private void jbInit() throws Exception {
        supplier.putLog("[PPC]", "[Dialog]", "RJPPCDialog.jbInit Start");
        JPanel contentPane;

        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(thisLayout);
        this.setSize(new Dimension(800, 680));
        this.setResizable(false);
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = this.getSize();
        // The 800x680 size is clamped to the screen only for centring; the dialog itself keeps its
        // full size, so on a small screen the location is 0,0.
        if(size.height > dim.height){size.height = dim.height;}
        if(size.width > dim.width){size.width = dim.width;}
        this.setLocation((dim.width - size.width) / 2, (dim.height - size.height) / 2);

        this.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent e) {
                this_componentShown(e);
            }
        });

        contentPane.add(ppcFuncPanel, BorderLayout.CENTER);

        supplier.putLog("[PPC]", "[Dialog]", "RJPPCDialog.jbInit End");
    }


    /**
     * process the WINDOW_CLOSING event generated from the button of the window.
     * @param evt event generated from the Window.
     */
    protected void processWindowEvent( WindowEvent evt ) {
        // Closing is never passed to the superclass; the dialog hides only when rmvChk allows it.
        if ( evt.getID() == java.awt.event.WindowEvent.WINDOW_CLOSING ){
            if(!action){
                try {
                    action=true;
                    this.windowClosing();
                }finally{
                    action=false;
                    supplier.putLog("[PPC]", "[Dialog]", "processWindowEvent" + evt.paramString());
                }
            }else{
                supplier.putLog("[PPC]", "[Dialog]", "processWindowEvent:cancel end" + evt.paramString());
            }
        }
        else{
          super.processWindowEvent( evt );
         }
     }


    /**
     * process the action event generated from the button of the window.
     * @param evt event generated from the button.
     */
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        if(!action){
            try {
                action=true;
                this.windowClosing();
            }finally{
                action=false;
                supplier.putLog("[PPC]", "[Dialog]", "actionPerformed" + evt.paramString());
            }
        }else{
            supplier.putLog("[PPC]", "[Dialog]", "actionPerformed:cancel end" + evt.paramString());
        }
    }

    /**
     * close this dialog, after checking the status of the set values.
     */
     public void windowClosing() {
        if( ppcFuncPanel.rmvChk() ) {
            this.windowForcedClosing(0);
            supplier.setDialog(null);
        }
    }

    final void this_componentShown(ComponentEvent e) {
        ppcFuncPanel.showPanel(true);
    }

     /**
     * close this dialog. the Error Level number is set here.
     */
    public void windowForcedClosing(int errLevel) {
        errorLevel = errLevel;
        supplier.putLog("[PPC]", "Dialog", "windowClosing ErrorLevel = " + errLevel);
        // This pops the panel pushed in show, keeping the supplier's parent stack balanced across
        // show and close.
        supplier.popParentPanel();
        this.setVisible(false);
    }

    /**
     * get the error level number.
     * @return error level.
     */
    public int getErrorLevel() {
        return errorLevel;
    }

    /**
     * set visible to TRUE, and push this PPC dialog to Stack in the DataSupplier.
     */
    public void show()
    {
        this.setEnabled(true);
        supplier.pushParentPanel(ppcFuncPanel);
        super.show();
    }
}
