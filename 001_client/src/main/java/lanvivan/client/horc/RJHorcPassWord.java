/*
 * Builds a small fixed-layout Swing panel, shown inside the modal dialog passed to the
 * constructor, that asks for a password before switching the guide to mode 1. The constructor
 * stores the guide, the data control, the dialog and the caller's setParam array; jbInit then lays
 * out the field, two buttons and a title bar in guide colours. OK compares the entry with a fixed
 * string and, on a match, reports success through setParam[0] and closes the dialog. Cancel only
 * closes it and leaves setParam untouched.
 */
package lanvivan.client.horc;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;

/**
 * デバッグモード切替用のパスワード入力パネルを提供する。
 */
public class RJHorcPassWord extends RJRmcpComPanel {
    JPasswordField Pass = new JPasswordField(7);
    JButton btn_OK = new JButton();
    JButton btn_Cancel = new JButton();
    RJComModalDialog dlg;
    /**
     * Caller-owned output array; only element 0 is written, set to 1 on a correct password, so it
     * needs at least one element.
     */
    int[] setParam; // dlg parameter(out)
    RJDataControl data; // RJDataControl
    RJRmcpGuide RJHorcGuide;

    JPanel tOne = new JPanel();
    JLabel topTitle = new JLabel();

    public RJHorcPassWord(RJRmcpDataControl rmcpdata, int[] setParam,
            RJComModalDialog dlg) {
        this.data = rmcpdata.getDataControl();
        this.RJHorcGuide = rmcpdata.getRmcpGuide();
        this.dlg = dlg;
        this.setParam = setParam;
        this.data = rmcpdata.getDataControl();

        // An Exception from jbInit is printed and swallowed, so construction does not fail even if
        // the layout stops partway.
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        Pass.setBounds(new Rectangle(21, 44, 156, 24));
        // Null layout: every component is placed by its own setBounds rectangle inside the 200x117
        // preferred size.
        this.setLayout(null);
        this.setPreferredSize(new Dimension(200, 117));
        this.setBackground(RJHorcGuide.OTHERS_IDENTPanelBgClr.getColor());
        btn_OK.setFont(RJComFont.buttonFont);
        btn_OK.setBackground(RJHorcGuide.OTHERS_BtnBgClr.getColor());
        btn_OK.setForeground(RJHorcGuide.OTHERS_BtnForeClr.getColor());
        btn_OK.setText("OK");
        btn_OK.setBounds(new Rectangle(21, 75, 79, 27));
        btn_OK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btn_OK_actionPerformed(e);
            }
        });
        btn_Cancel.setFont(RJComFont.buttonFont);
        btn_Cancel.setBackground(RJHorcGuide.OTHERS_BtnBgClr.getColor());
        btn_Cancel.setForeground(RJHorcGuide.OTHERS_BtnForeClr.getColor());
        btn_Cancel.setText("Cancel");
        btn_Cancel.setBounds(new Rectangle(100, 75, 79, 27));
        btn_Cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btn_Cancel_actionPerformed(e);
            }

        });
        tOne.setBounds(new Rectangle(4, 4, 12, 24));
        tOne.setBackground(RJHorcGuide.TOCLR.getColor());
        topTitle.setBounds(new Rectangle(24, 4, 172, 24));
        topTitle.setFont(RJComFont.dlgTitleFont);
        topTitle.setForeground(RJHorcGuide.OTHERS_TopTitleForeClr.getColor());
        topTitle.setText("PassWord");

        this.add(Pass, null);
        this.add(btn_OK, null);
        this.add(btn_Cancel, null);
        this.add(tOne, null);
        this.add(topTitle, null);
    }

    void btn_OK_actionPerformed(ActionEvent e) {
        // getPassword returns a char array, which is turned into a String and compared exactly;
        // compareTo returning 0 means equal.
        if (0 == String.valueOf(Pass.getPassword()).compareTo("RAID-DEBUG")) {
            // Mode and output flag are set before dispose, so the caller sees them once the modal
            // dialog returns.
            RJHorcGuide.setMode(1);
            setParam[0] = 1;
            dlg.dispose();
        }
        else {
            // On a wrong entry the field is cleared and refocused, and the dialog stays open for
            // another try.
            Pass.setText("");
            Pass.requestFocus();
        }
    }

    void btn_Cancel_actionPerformed(ActionEvent e) {
        // setParam[0] keeps whatever value the caller put there, which lets the caller tell Cancel
        // from success.
        dlg.dispose();
    }
}
