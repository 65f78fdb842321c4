/*
 * Shows a small wait dialog during an export. Its only way out is a cancel button that, once
 * confirmed, stops the export on the owning RJRmcpComPanel. The constructor gets the guide through
 * that panel and builds the content lazily through jbInit, with labels and button placed by
 * absolute bounds on a null-layout panel. Callers display it with Show, which centres it and makes
 * it modeless, and may update the first line with setText.
 */
package lanvivan.client.horc;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;

public class RJTCExportDialog extends JDialog {

        private Panel panel = null;
        private Label label = null;
        private Label label2 = null;
        private Button button = null;

        RJRmcpComPanel m_RJComPanel;
        RJRmcpGuide RJHorcGuide;

        public RJTCExportDialog(RJRmcpComPanel RJComPanel) {
            // The dialog is modal and owned by the nearest Frame that contains the panel; Show
            // later turns modality off.
            super((Frame)
                SwingUtilities.getAncestorOfClass(Frame.class, RJComPanel),
                true);
            
            m_RJComPanel = RJComPanel;
            RJHorcGuide = m_RJComPanel.getRmcpDataCtl().getRmcpGuide();
            
            try {
                jbInit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void jbInit() {
            this.getContentPane().add(getPanel());
            this.setSize(new Dimension(300, 160));
            // Disabling window events together with DO_NOTHING_ON_CLOSE leaves the cancel button
            // as the only way to close the dialog.
            this.disableEvents(AWTEvent.WINDOW_EVENT_MASK);
            this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        }
        
        private Panel getPanel() {
            if(panel == null) {
                panel = new Panel();
                panel.setBackground(RJHorcGuide.OtherCU_BaseBgClr.getColor());
                // With a null layout, every child relies on the setBounds values set in its
                // getter.
                panel.setLayout(null);
                panel.add(getLabel(), null);
                panel.add(getLabel2(), null);
                panel.add(getButton(), null);
                
            }
            return panel;
        }

        private Label getLabel() {
            if(label == null) {
                label = new Label();
                label.setBounds(0, 24, 300, 24);
                label.setFont(RJComFont.itemFont);
                label.setText(RJHorcGuide.WaitDialogText.getGuidance());
                label.setAlignment(Label.CENTER);
            }
            return label;
        }

        private Label getLabel2() {
            if(label2 == null) {
                label2 = new Label();
                label2.setBounds(0, 50, 300, 24);
                label2.setFont(RJComFont.itemFont);
                label2.setText(RJHorcGuide.WaitDialogQuitText.getGuidance());
                label2.setAlignment(Label.CENTER);
            }
            return label2;
        }

        private Button getButton() {
            if(button == null) {
                button = new Button();
                button.setBounds(96, 94, 92, 23);
                button.setLabel(RJHorcGuide.OtherCU_cmdCancel.getGuidance());
                button.setFont(RJComFont.buttonFont);
                button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        push_cancel();
                    }
                });
            }
            return button;
        }

        public void Show(){
            // center over the owner window
            Window owner = this.getOwner();
            Dimension dim0 = owner.getSize();
            Dimension dim = getSize();
            Point pt = owner.getLocationOnScreen();
            // Offsets the owner's screen position by half the size difference: a 600x400 owner
            // moves this 300x160 dialog 150 right and 120 down.
            pt.x += (dim0.width - dim.width) / 2;
            pt.y += (dim0.height - dim.height) / 2;
            setLocation(pt);
            // Made modeless so that setVisible returns at once and the caller keeps running.
            setModal(false);
            setVisible(true);
        }

        public void push_cancel() {
            Object[] options = new Object[2];
                            
            options[0] = RJHorcGuide.cmdOK.getGuidance();
            options[1] = RJHorcGuide.cmdCancel.getGuidance();
            int ans = RJComDialog.show(this, m_RJComPanel.getMsg(6010, 9125), 
                0, options, options[1]);
            // Only the first option, the OK text, stops the export; the button is disabled before
            // ExportStop is called and the dialog is disposed.
            if(0 == ans) {
                System.out.println("RJTCExportDialog push_cancel()");
                getButton().setEnabled(false);
                m_RJComPanel.ExportStop();
                dispose();
            }
        }

        /**
         * Replaces the upper wait message; the quit hint in label2 stays as it is.
         */
        public void setText(String str){
            getLabel().setText(str);
        }
    }
