/*
 * Builds the side panel that stacks the port tree, an add-WWN button and the WWN tree, and copies
 * a selected port-tree WWN into the WWN tree when the button is pressed. Both tree panels are
 * built from the same supplier, owning tab panel and table, so the tab panel is needed before
 * layout runs. showPanel refreshes the two trees in an order picked by the table mode and then
 * chains keyboard focus from the port tree to the button to the WWN tree. The button handler works
 * through the tab panel's getters, not this panel's fields, to reach the trees and the button.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;
import lanvivan.client.monitor.ppc.wwn.porttree.RJPPCwPortPortElement;
import lanvivan.client.monitor.ppc.wwn.porttree.RJPPCwPortTreePanel;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgTreePanel;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgWwnElement;

public class RJPPCWWNTreeBasePanel extends RJHihPanel {

	/**
	 * Owning tab panel; it supplies the shared table at construction and the trees and button used
	 * by the button handler.
	 */
	public RJPPCWWNTabPanel m_DlgMainPanel = null;

	// /////////////////////////////////////////////////
	// Component
	// /////////////////////////////////////////////////

	private RJPPCwPpcgTreePanel ppcgTreePanel;

	private RJPPCwPortTreePanel portTreePanel;

	public JButton m_DDButton = null;

	public RJPPCWWNTreeBasePanel() {
		this(null, null);
	}

	public RJPPCWWNTreeBasePanel(RJHihDataSupplier data,
			RJPPCWWNTabPanel dlgMainPanel) {
		super(data);
		m_DlgMainPanel = dlgMainPanel;
		// Exceptions from jbInit are printed, not rethrown, so construction finishes even if
		// layout stops partway.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Component 초기화
	void jbInit() throws Exception {
		this.setLayout(new BorderLayout());
		// Empty border of 4 top, 8 left, 8 bottom and 4 right pixels around the whole panel.
		setBorder(BorderFactory.createEmptyBorder(4, 8, 8, 4));
		setPreferredSize(new Dimension(230, 350));
		setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));

		JPanel panel = new JPanel(new BorderLayout());
		panel.setOpaque(false);

		m_DDButton = new JButton();
		m_DDButton.setText(RJcGuide.text("PPCSet/PPCSET_ADDWWN_BUTTON_TEXT"));
		m_DDButton.setFont(RJcConst.boldFont);
		m_DDButton.setToolTipText(RJcGuide
				.text("PPCSet/PPCSET_ADDWWN_BUTTON_Tip"));
		m_DDButton.setBounds(new Rectangle(100, 271, 120, 15));
		m_DDButton.setForeground(RJcGuide
				.color("PPCSet/PPCSET_ADDWWN_BUTTON_TEXT"));
		m_DDButton.setBackground(RJcGuide.color("COMMON/ButtonBgClr"));
		// Starts disabled; the button handler later sets it to the negation of the copy result.
		m_DDButton.setEnabled(false);
		m_DDButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DDButton_actionPerformed(e);
			}
		});

		// Both tree panels get the same table object, so it reflects whichever tree last drives
		// it.
		ppcgTreePanel = new RJPPCwPpcgTreePanel(supplier, m_DlgMainPanel,
				m_DlgMainPanel.GetTable());

		portTreePanel = new RJPPCwPortTreePanel(supplier, m_DlgMainPanel,
				m_DlgMainPanel.GetTable());

		GridBagLayout gridbag = new GridBagLayout();

		panel.setLayout(gridbag);
		GridBagConstraints cons = new GridBagConstraints();
		// One cons object is reused for all three components; GridBagLayout keeps its own copy at
		// each setConstraints call, so later edits do not change earlier components.
		cons.fill = GridBagConstraints.BOTH;

		cons.insets = new Insets(0, 0, 0, 0);
		cons.gridx = 0;
		cons.gridy = 0;
		cons.gridwidth = 1;
		cons.gridheight = 5;
		cons.weightx = 1.0;
		cons.weighty = 1.0;

		gridbag.setConstraints(portTreePanel, cons);
		panel.add(portTreePanel);

		// Button takes row 5 between the trees, with weighty 0 so it keeps its preferred height
		// and 40-pixel side insets so it is narrower than the trees.
		cons.insets = new Insets(2, 40, 2, 40);
		cons.gridx = 0;
		cons.gridy = 5;
		cons.gridwidth = 1;
		cons.gridheight = 1;
		cons.weighty = 0.00;

		gridbag.setConstraints(m_DDButton, cons);
		panel.add(m_DDButton);

		// WWN tree fills rows 6 to 10 with the same weights as the port tree, so extra height is
		// split evenly between the two trees.
		cons.insets = new Insets(0, 0, 0, 0);
		cons.gridx = 0;
		cons.gridy = 6;
		cons.gridwidth = 1;
		cons.gridheight = 5;
		cons.weightx = 1.0;
		cons.weighty = 1.0;

		gridbag.setConstraints(ppcgTreePanel, cons);
		panel.add(ppcgTreePanel);

		this.add(panel);
	}

	public boolean showPanel(boolean applyFlg) {

		// With table mode 2 the port tree is shown first and the WWN tree last; any other mode
		// reverses the order.
		if (m_DlgMainPanel.GetTable().getTableModeByTree() == 2) {
			portTreePanel.showPanel(applyFlg);
			ppcgTreePanel.showPanel(applyFlg);
		} else {
			ppcgTreePanel.showPanel(applyFlg);
			portTreePanel.showPanel(applyFlg);
		}

		// Focus order runs port tree, then button, then WWN tree.
		RJHihDataSupplier.setNextFocus(portTreePanel, m_DDButton);
		RJHihDataSupplier.setNextFocus(m_DDButton, ppcgTreePanel);

		return true;
	}

	/**
	 * Only the port tree's apply result is returned; the WWN tree is not asked.
	 */
	public boolean SetApplyData() {
		return portTreePanel.SetApplyData();
	}

	public RJHihPerfComboBox GetAllThreComboBox() {

		// Returns null when the panel was built without a tab panel.
		if (m_DlgMainPanel != null)
			return m_DlgMainPanel.GetAllThreComboBox();

		return null;
	}

	public RJPPCwPpcgTreePanel getWWNTree() {
		return ppcgTreePanel;
	}

	public RJPPCwPortTreePanel getPortTree() {
		return portTreePanel;
	}

	public JButton getAddWWNButton() {
		return m_DDButton;
	}

	public void DDButton_actionPerformed(ActionEvent e) {

		// Port Tree의 Selection Node 알아내기.
		TreePath PortTreePath = this.m_DlgMainPanel.getPortTree().getTree()
				.getSelectionPath();

		// Nothing happens unless a node is selected in both the port tree and the WWN tree.
		if (PortTreePath != null) {
			RJaTreeNode PortTreeNode = (RJaTreeNode) PortTreePath
					.getLastPathComponent();
			if (PortTreePath == null) {
				return;
			}
		} else
			return;

		// WWN Tree의 Selection Node 알아내기.
		TreePath WWNTreePath = this.m_DlgMainPanel.getWWNTree().getTree()
				.getSelectionPath();

		if (WWNTreePath != null) {
			RJaTreeNode WWNTreeNode = (RJaTreeNode) WWNTreePath
					.getLastPathComponent();
			if (WWNTreePath == null) {
				return;
			}
		} else
			return;

		// Takes the grandparent of the selected port-tree node, for example port element, then
		// group, then WWN, and casts its user object to a port element.
		RJPPCwPortPortElement pos = (RJPPCwPortPortElement) ((RJaTreeNode) PortTreePath
				.getParentPath().getParentPath().getLastPathComponent())
				.getUserObject();

		// The source port element is stored on the port tree before DnDButton_Proc runs.
		m_DlgMainPanel.getPortTree().m_DragItemPortElement = pos;

		// 해당 서버 정보결정.
		Object wpe = ((RJPPCwPpcgWwnElement) ((RJaTreeNode) PortTreePath
				.getLastPathComponent()).getUserObject()).clone();

		// 실질적인 버튼의 처리를 한다.
		boolean returnFlag = m_DlgMainPanel.getWWNTree().DnDButton_Proc(
				WWNTreePath, wpe);

		// 멤버의 정리 부분
		if (returnFlag) {
			// 멤버가 추가가 되었으면 동기화를 시킨다.
			m_DlgMainPanel.getPortTree().getTree().setSelectionPath(null);
		}

		// 버튼의 상태 처리
		m_DlgMainPanel.getAddWWNButton().setEnabled(!returnFlag);

		// Runs whether or not the copy succeeded; on success the port-tree selection was cleared
		// and the button disabled, on failure the button stays enabled.
		m_DlgMainPanel.getWWNTree().selectNode();

	}

	/**
	 * Clears the selection in both trees without changing their contents.
	 */
	public void refresh() {
		ppcgTreePanel.clearSelectedPath();
		portTreePanel.clearSelectedPath();
	}

}
