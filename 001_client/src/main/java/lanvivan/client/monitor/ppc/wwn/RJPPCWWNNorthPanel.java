/*
 * Builds a panel with a port combo box panel on top and, below it, a table panel beside three
 * caption/value counters, and keeps those counters in step with running totals. Callers set counts
 * directly with the set methods or shift them with the paired add/del methods, each of which
 * changes the total together with one of the two category counts. Each setter shows its value in
 * blue bold italic when the number differs from the one it last showed, and in black normal font
 * when it is unchanged or a reset is requested.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDefP;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;



public class RJPPCWWNNorthPanel extends RJHihPanel {
	private BorderLayout thisLayout = new BorderLayout();
	public RJPPCWWNTabPanel			m_DlgMainPanel = null;
	private RJPPCWWNComboBoxPanel	PPCPortPriorityPortComboBoxPanel = null;
	private RJPPCWWNTablePanel		tablePanel = null; 
	private RJHihPanel bottomPanel = null;
	private JButton DrawButton = null;
	private JPanel CounterPanel = null;
	private JLabel Total_Caption = null;
	private JLabel Prio_Caption = null;
	private JLabel NonPrio_Caption = null;
	private JLabel Total_Field = null;
	private JLabel Prio_Field = null;
	private JLabel NonPrio_Field = null;
  /**
   * Six rows by one column, so the three captions and their value labels stack vertically, each
   * caption directly above its value.
   */
  private static final int COUNTER_ROWS = 6;
  private static final int COUNTER_COLUMNS = 1;
	private static final String TOTAL_LABEL = RJcGuide.text("PPCSet/PPCSET_WWNCOUNTER_PANEL1");
	private static final String PRIO_LABEL = RJcGuide.text("PPCSet/PPCSET_WWNCOUNTER_PANEL2");
	private static final String NONPRIO_LABEL = RJcGuide.text("PPCSet/PPCSET_WWNCOUNTER_PANEL3");
	private static final String WWN_LABEL = RJcGuide.text("PPCSet/PPCSET_WWNCOUNTER_RATE");
	/**
	 * Last value each setter displayed; it is read before being overwritten to decide whether the
	 * new value counts as a change to highlight.
	 */
	private int m_CurrentTotalCount = 0;
	private int m_CurrentPrioCount = 0;
	private int m_CurrentNonPrioCount = 0;
	/**
	 * Running totals used as the base for the add/del methods; they are public, so a write from
	 * outside shifts the next increment without updating the labels.
	 */
	public int m_nTotalPPCWWNCount = 0;
	public int m_nTotalPrioWWNCount = 0;
	public int m_nTotalNonPrioWWNCount = 0;

  public RJPPCWWNNorthPanel(){
    this(null, null);
  }
  public RJPPCWWNNorthPanel(RJHihDataSupplier supplier, RJPPCWWNTabPanel tabPanel){
    super(supplier);
    // Assigned before jbInit because jbInit hands it to the table and combo box panels it creates.
    m_DlgMainPanel    = tabPanel;
  	try {
  		jbInit();
  	}catch (Exception e){
  		e.printStackTrace();
  	}
  }

	/**
	 * Puts the combo box panel in NORTH and a GridBag panel in CENTER: the table fills column 0
	 * across two rows and takes all extra width, while column 1 holds the counter panel anchored
	 * at the top in row 0 and the draw button anchored at the bottom in row 1.
	 */
	void jbInit() throws Exception {
		setLayout(thisLayout);
		thisLayout.setHgap(8);
		thisLayout.setVgap(4);

		setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));

		tablePanel =
				new RJPPCWWNTablePanel(supplier, m_DlgMainPanel);

		bottomPanel = new RJHihPanel();
		bottomPanel.setOpaque(false);
		bottomPanel.setLayout(
			new GridBagLayout()
		);

		PPCPortPriorityPortComboBoxPanel =
				new RJPPCWWNComboBoxPanel(supplier, m_DlgMainPanel);
		PPCPortPriorityPortComboBoxPanel.setOpaque(false);
		add(PPCPortPriorityPortComboBoxPanel,BorderLayout.NORTH);

		bottomPanel.add(tablePanel, new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(4, 0, 0, 0), 0, 0));

		// Created disabled and invisible, so the button only holds its grid cell and never reacts
		// to the user.
		DrawButton = newButton("");
		DrawButton.setEnabled(false);
		DrawButton.setVisible(false);
		DrawButton.setOpaque(false);
		
		CounterPanel = new JPanel(new GridLayout(COUNTER_ROWS, COUNTER_COLUMNS));
		Total_Caption = new JLabel(TOTAL_LABEL);
		Total_Field = new JLabel();
		Prio_Caption = new JLabel(PRIO_LABEL);
		Prio_Field = new JLabel();
		NonPrio_Caption = new JLabel(NONPRIO_LABEL);
		NonPrio_Field = new JLabel();
		Total_Caption.setFont(RJcConst.boldFont);
		Total_Field.setFont(RJcConst.normalFont);
		Prio_Caption.setFont(RJcConst.boldFont);
		Prio_Field.setFont(RJcConst.normalFont);
		NonPrio_Caption.setFont(RJcConst.boldFont);
		NonPrio_Field.setFont(RJcConst.normalFont);
		CounterPanel.add(Total_Caption);
		CounterPanel.add(Total_Field);
		CounterPanel.add(Prio_Caption);
		CounterPanel.add(Prio_Field);
		CounterPanel.add(NonPrio_Caption);
		CounterPanel.add(NonPrio_Field);

		CounterPanel.setOpaque(false);
		
		bottomPanel.add(DrawButton, new GridBagConstraints(1, 1, 1, 1, 0.0, 1.0
				,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(4, 8, 0, 0), 0, 0));
		bottomPanel.add(CounterPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0
				,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(4, 8, 0, 0), 0, 0));
		add(bottomPanel,BorderLayout.CENTER);
	}
	/**
	 * Ignores the flag and reports true.
	 */
	public boolean showPanel(boolean flag){
		return true;
	}

	public RJHihPerfComboBox GetComboBox(){
		// Null only when the combo box panel was never built, as when jbInit throws before
		// creating it.
		if(PPCPortPriorityPortComboBoxPanel != null){
			return PPCPortPriorityPortComboBoxPanel.GetComboBox();
		}
		return null;
	}

	public RJPPCWWNTablePanel GetTable(){
		return tablePanel;
	}

	/**
	 * Example: the label shows 5, then setTotalWWNCount(7, false) writes 7 followed by the rate
	 * caption in blue; a second call with 7 turns it black because m_CurrentTotalCount is already
	 * 7. Passing bReset as true forces black whatever the value.
	 */
	public void setTotalWWNCount(int nCount, boolean bReset) {
		m_nTotalPPCWWNCount = nCount;
		String szStatus = chgWWNCount(nCount);
		Total_Field.setText(szStatus);
		if(bReset)
			Total_Field.setForeground(Color.black);
		else if(m_CurrentTotalCount == nCount)
			Total_Field.setForeground(Color.black);
		else
			Total_Field.setForeground(Color.blue);
		// Must follow setForeground, since the font is chosen from the colour just set.
		_setLabelFont(Total_Field);
		m_CurrentTotalCount = nCount;
	}

	public void setPrioWWNCount(int nCount, boolean bReset) {
		m_nTotalPrioWWNCount = nCount;
		String szStatus = chgWWNCount(nCount);
		Prio_Field.setText(szStatus);
		if(bReset)
			Prio_Field.setForeground(Color.black);
		else if(m_CurrentPrioCount == nCount)
			Prio_Field.setForeground(Color.black);
		else
			Prio_Field.setForeground(Color.blue);
		_setLabelFont(Prio_Field);
		m_CurrentPrioCount = nCount;
	}

	public void setNonPrioWWNCount(int nCount, boolean bReset) {
		m_nTotalNonPrioWWNCount = nCount;
		String szStatus = chgWWNCount(nCount);
		NonPrio_Field.setText(szStatus);
		if(bReset)
			NonPrio_Field.setForeground(Color.black);
		else if(m_CurrentNonPrioCount == nCount)
			NonPrio_Field.setForeground(Color.black);
		else
			NonPrio_Field.setForeground(Color.blue);
		_setLabelFont(NonPrio_Field);
		m_CurrentNonPrioCount = nCount;
	}

	/**
	 * Example: with total 5 and priority 3, one call gives total 6 and priority 4, both in blue.
	 * Total stays equal to priority plus non-priority only if it was before; nothing here
	 * recomputes it.
	 */
	public void addTotalPrioWWNCount() {
		setTotalWWNCount(m_nTotalPPCWWNCount + 1, false);
		setPrioWWNCount(m_nTotalPrioWWNCount + 1, false);
	}

	public void addTotalNonPrioWWNCount() {
		setTotalWWNCount(m_nTotalPPCWWNCount + 1, false);
		setNonPrioWWNCount(m_nTotalNonPrioWWNCount + 1, false);
	}

	/**
	 * No lower bound is applied, so removing from a zero count displays a negative number.
	 */
	public void delTotalPrioWWNCount() {
		setTotalWWNCount(m_nTotalPPCWWNCount - 1, false);
		setPrioWWNCount(m_nTotalPrioWWNCount - 1, false);
	}

	public void delTotalNonPrioWWNCount() {
		setTotalWWNCount(m_nTotalPPCWWNCount - 1, false);
		setNonPrioWWNCount(m_nTotalNonPrioWWNCount - 1, false);
	}

	/**
	 * Same pairing as the single-step methods but by nCount; a negative nCount reverses the
	 * direction.
	 */
	public void addTotalPrioWWNCount(int nCount) {
		setTotalWWNCount(m_nTotalPPCWWNCount + nCount, false);
		setPrioWWNCount(m_nTotalPrioWWNCount + nCount, false);
	}

	public void addTotalNonPrioWWNCount(int nCount) {
		setTotalWWNCount(m_nTotalPPCWWNCount + nCount, false);
		setNonPrioWWNCount(m_nTotalNonPrioWWNCount + nCount, false);
	}

	public void delTotalPrioWWNCount(int nCount) {
		setTotalWWNCount(m_nTotalPPCWWNCount - nCount, false);
		setPrioWWNCount(m_nTotalPrioWWNCount - nCount, false);
	}

	public void delTotalNonPrioWWNCount(int nCount) {
		setTotalWWNCount(m_nTotalPPCWWNCount - nCount, false);
		setNonPrioWWNCount(m_nTotalNonPrioWWNCount - nCount, false);
	}

	/**
	 * Puts the WWN_LABEL text right after the digits with no separator, so 12 becomes "12"
	 * immediately followed by that caption.
	 */
	private String chgWWNCount(int count) {
		String strCount = new Integer(count).toString();
		return strCount.concat(WWN_LABEL);
	}

	private void _setLabelFont(JLabel label) {
		Color colorLabel = label.getForeground();
		// Colours are compared by reference; this matches because the setters pass these same
		// Color constants and getForeground returns the colour that was set. Any other colour
		// falls back to the normal font, as black does.
		if(colorLabel == Color.blue) {
			label.setFont(RJHihDefP.boldItalicFont);
		} else if(colorLabel == Color.black) {
			label.setFont(RJcConst.normalFont);
		} else {
			label.setFont(RJcConst.normalFont);
		}
	}
}
