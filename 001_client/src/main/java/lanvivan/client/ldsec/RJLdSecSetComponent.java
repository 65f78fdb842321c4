package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataWndInf;

/**
 * Dialog panel that adds, changes and deletes host groups (kind 1) or LDEV groups (kind 2). The
 * setting panel of that kind holds the groups and the logic; this panel lays out its view and
 * buttons, titles the buttons for the kind and runs Add and Cancel.
 */
public class RJLdSecSetComponent extends RJComPanel implements RJLdSecMacro {

	/** Kind of the groups. */
	static final int KIND_HOST_GROUP = 1;
	static final int KIND_LDEV_GROUP = 2;

	RJLdSecDataCtrl DataCtrl;

	/** The setting panel of the kind. */
	RJLdSecSetHostGrp setPanel;

	public RJLdSecSetComponent(RJLdSecDataCtrl dataCtrl, String szGrp, int kind) {
		super(dataCtrl.data);
		DataCtrl = dataCtrl;
		RJLdSecString st = dataCtrl.st;
		if (kind == KIND_LDEV_GROUP) {
			setPanel = new RJLdSecSetLdevGrp(dataCtrl, szGrp);
			initButton(setPanel.m_AddBtn, st.DSEC_DFLG_BTN_ADD);
			initButton(setPanel.m_ChgBtn, st.DSEC_DFLG_BTN_CHG);
			initButton(setPanel.m_OkBtn, st.DSEC_DFLG_BTN_OK);
			initButton(setPanel.m_CancelBtn, st.DSEC_DFLG_BTN_CANCEL);
		} else {
			setPanel = new RJLdSecSetHostGrp(dataCtrl, szGrp);
			initButton(setPanel.m_AddBtn, st.DSEC_DFHG_BTN_ADD);
			initButton(setPanel.m_ChgBtn, st.DSEC_DFHG_BTN_CHG);
			initButton(setPanel.m_OkBtn, st.DSEC_DFHG_BTN_OK);
			initButton(setPanel.m_CancelBtn, st.DSEC_DFHG_BTN_CANCEL);
		}
		setPanel.m_AddBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setPanel.m_AddBtn_actionPerformed(e);
			}
		});
		setPanel.m_CancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				putLog("[DSEC]", "[SetComponent]", "m_CancelBtn_actionPerformed: cancel end", 0);
				DataCtrl.comCtrl.endDialog();
			}
		});

		// Add and Change work on the input field, OK and Cancel end the dialog
		JPanel editBtnPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		editBtnPnl.setOpaque(false);
		editBtnPnl.add(setPanel.m_AddBtn);
		editBtnPnl.add(setPanel.m_ChgBtn);
		setPanel.m_EditPnl.add(editBtnPnl, BorderLayout.SOUTH);
		setPanel.m_EditPnl.setPreferredSize(new Dimension(420, 88));
		JPanel btnPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		btnPnl.setOpaque(false);
		btnPnl.add(setPanel.m_OkBtn);
		btnPnl.add(setPanel.m_CancelBtn);
		setPanel.BasePnl.add(btnPnl, BorderLayout.SOUTH);
		setPanel.BasePnl.setPreferredSize(new Dimension(420, 440));
		setPanel.setLayout(new BorderLayout());
		setPanel.add(setPanel.BasePnl, BorderLayout.CENTER);

		setLayout(new BorderLayout());
		setOpaque(false);
		add(setPanel, BorderLayout.CENTER);
	}

	private void initButton(JButton btn, RJDataWndInf text) {
		btn.setFont(RJComFont.buttonFont);
		btn.setPreferredSize(new Dimension(90, 24));
		btn.setMargin(new Insets(2, 4, 2, 4));
		btn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
		btn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		btn.setText(text.getGuidance());
		btn.setToolTipText(text.getGuidance());
	}
}
