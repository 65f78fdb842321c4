/*
 * Swing panel for turning monitoring on or off and picking a gathering interval in minutes, with
 * layout built once by jbInit. init reads the saved option through the inherited supplier, shows
 * it, and keeps it as a baseline. isChange and isChangeOntoOn compare the current controls against
 * that baseline, and showInfomation uses them to decide which confirmation dialog to show. The
 * owning option panel and CU selection panel are set through setParentPanel and setCUPanel, and
 * the radio-button handlers and the crossing check call into them.
 */
package lanvivan.client.monitor.option;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihMonitoringOptionInfo;
import lanvivan.client.monitor.com.RJHihMonitoringShort;
import lanvivan.client.monitor.com.RJHihPanel;

public class RJHihMonitoringSwitchPanel extends RJHihPanel
	implements RJHihDef
{
  private BorderLayout thisLayout = new BorderLayout();
  private Border thisBorder;
  private RJcHeaderPanel headerPanel = new RJcHeaderPanel();
  private JPanel centerPanel = new JPanel();
  private GridBagLayout centerLayout = new GridBagLayout();
  private Border centerBorder;
  private JLabel dmyLeftLabel = new JLabel();
  private JPanel switchPanel = new JPanel();
  private GridBagLayout switchLayout = new GridBagLayout();
  private JLabel statusLabel = new JLabel();
  private JRadioButton onRadioButton = new JRadioButton();
  private JRadioButton offRadioButton = new JRadioButton();
  private ButtonGroup group = new ButtonGroup();
  private JLabel intervalLabel = new JLabel();
  /**
   * Two combo models share the one combo box and setComboMode swaps between them; each keeps its
   * own selection, so a swap can change the shown interval. The static item arrays are set up when
   * the class loads, before these instance initializers run, even though they appear further down.
   */
  private DefaultComboBoxModel model64
  			    = new DefaultComboBoxModel( items );
  private DefaultComboBoxModel model512
  			    = new DefaultComboBoxModel( items128 );
  private JComboBox intervalComboBox
  			    = new JComboBox( model64 );
  private JLabel minLabel = new JLabel();
  private JLabel dmyRightLabel = new JLabel();
  /**
   * mSwitch and interval hold the baseline that init loads and that isChange and isChangeOntoOn
   * compare the current controls against.
   */
  private boolean mSwitch = false;
  private int interval = 1;
  private final static Object[] items = {new Integer(1),new Integer(2),new Integer(3),new Integer(4),new Integer(5),
        							     new Integer(6),new Integer(7),new Integer(8),new Integer(9),new Integer(10),
										 new Integer(11),new Integer(12),new Integer(13),new Integer(14),new Integer(15)};
  private final static Object[] items128 = {new Integer(5),new Integer(10),new Integer(15)};
  private RJHihMonitoringOptionPanel parentPanel;
  private RJHihMonitoringSelectCUPanel selectCUPanel;
  /**
   * Lowest target CU count that setComboMode treats as the large range (65 to 510), where only the
   * coarser intervals are offered.
   */
  public static final int MON_CU_SEGMENT = 65;

  /**
   * Passes a null supplier and skips jbInit, so no components are added or laid out.
   */
  public RJHihMonitoringSwitchPanel()
  {
	  super( null );
  }

  public RJHihMonitoringSwitchPanel( RJHihDataSupplier supplier )
  {
	  super( supplier );
      try
      {
    	  jbInit();
      }
      catch(Exception e)
      {
    	  e.printStackTrace();
      }
  }

  /**
   * Lays out a header on top and a centre panel below; inside the centre, blank labels with
   * weights 0.3 and 0.5 pad the left and right of the row of controls.
   */
  private void jbInit() throws Exception
  {
    thisBorder = BorderFactory.createEmptyBorder(0,0,8,0);
    centerBorder = BorderFactory.createEmptyBorder(0,0,8,0);
    this.setLayout(thisLayout);
    this.setBorder(thisBorder);
    this.setOpaque(false);
    this.setPreferredSize(new Dimension(10, 120));
    thisLayout.setHgap(4);
    thisLayout.setVgap(4);
    headerPanel.setHeader( "MonitoringOption/MonitoringSwitchTitle" );
    centerPanel.setLayout(centerLayout);
    centerPanel.setBackground( RJcGuide.color(  "MonitoringOption/MonitoringSwitchPanelBgClr" ) );
    centerPanel.setBorder(centerBorder);
    switchPanel.setLayout(switchLayout);
    switchPanel.setOpaque(false);
    statusLabel.setFont(RJcConst.normalFont);
    statusLabel.setPreferredSize(new Dimension(85, 25));
    statusLabel.setText( RJcGuide.text(  "MonitoringOption/CurrentStatusLbl" )  );
    statusLabel.setForeground( RJcGuide.color(  "MonitoringOption/CurrentStatusLbl" ) );
    // Adding both buttons to one ButtonGroup makes them exclusive, so isSwitch can read the state
    // from the on button alone.
    onRadioButton.setSelected(true);
    group.add( onRadioButton );
    group.add( offRadioButton );
    onRadioButton.setFont(RJcConst.normalFont);
    onRadioButton.setOpaque(false);
    onRadioButton.setText( RJcGuide.text(  "MonitoringOption/EnableRadioBtn" )  );
    onRadioButton.setForeground( RJcGuide.color(  "MonitoringOption/EnableRadioBtn" ) );
    onRadioButton.addActionListener( new ActionListener()
    {
    	public void actionPerformed( ActionEvent e )
    	{
    		setEnabledByRadioButton( true );
    	}
    } );
    offRadioButton.setFont(RJcConst.normalFont);
    offRadioButton.setOpaque(false);
    offRadioButton.setText( RJcGuide.text(  "MonitoringOption/DisableRadioBtn" )  );
    offRadioButton.setForeground( RJcGuide.color(  "MonitoringOption/DisableRadioBtn" ) );
    offRadioButton.addActionListener( new ActionListener()
    {
    	public void actionPerformed( ActionEvent e )
    	{
    		setEnabledByRadioButton( false );
    	}
    } );
    intervalLabel.setFont(RJcConst.normalFont);
    intervalLabel.setText( RJcGuide.text(  "MonitoringOption/GatheringIntervalLbl" )  );
    intervalLabel.setForeground( RJcGuide.color(  "MonitoringOption/GatheringIntervalLbl" ) );
    intervalLabel.setPreferredSize(new Dimension(110, 15));
    intervalLabel.setMinimumSize(new Dimension(110, 15));
    intervalComboBox.setFont(RJcConst.normalFont);
    intervalComboBox.setPreferredSize(new Dimension(80, 21));
    intervalComboBox.setMinimumSize(new Dimension(80, 21));
    minLabel.setHorizontalAlignment(SwingConstants.CENTER);
    minLabel.setPreferredSize(new Dimension(80, 15));
    minLabel.setMinimumSize(new Dimension(80, 15));
    minLabel.setFont(RJcConst.normalFont);
    minLabel.setText( RJcGuide.text(  "MonitoringOption/IntervalMinuteLbl" )  );
    minLabel.setForeground( RJcGuide.color(  "MonitoringOption/IntervalMinuteLbl" ) );
    this.add(headerPanel, BorderLayout.NORTH);
    this.add(centerPanel, BorderLayout.CENTER);
    centerPanel.add(dmyLeftLabel, new GridBagConstraints(
    								0, 0, 1, 1, 0.3, 1.0,
    								GridBagConstraints.CENTER,
    								GridBagConstraints.BOTH,
    								new Insets(0, 0, 0, 0), 0, 0));
    centerPanel.add(switchPanel, new GridBagConstraints(
    								1, 0, 1, 1, 1.0, 1.0,
    								GridBagConstraints.CENTER,
    								GridBagConstraints.BOTH,
    								new Insets(0, 0, 0, 0), 0, 0));
    switchPanel.add(statusLabel, new GridBagConstraints(
    								0, 0, 1, 1, 0.0, 0.0,
    								GridBagConstraints.CENTER,
    								GridBagConstraints.NONE,
    								new Insets(0, 0, 0, 0), 0, 0));
    switchPanel.add(onRadioButton, new GridBagConstraints(
    								1, 0, 1, 1, 0.0, 0.0,
    								GridBagConstraints.CENTER,
    								GridBagConstraints.HORIZONTAL,
    								new Insets(0, 0, 0, 0), 0, 0));
    switchPanel.add(offRadioButton, new GridBagConstraints(
    								2, 0, 1, 1, 0.0, 0.0,
    								GridBagConstraints.CENTER,
    								GridBagConstraints.HORIZONTAL,
    								new Insets(0, 0, 0, 0), 0, 0));
    switchPanel.add(intervalLabel, new GridBagConstraints(
    								3, 0, 1, 1, 0.0, 0.0,
    								GridBagConstraints.CENTER,
    								GridBagConstraints.NONE,
    								new Insets(0, 0, 0, 0), 0, 0));
    switchPanel.add(intervalComboBox, new GridBagConstraints(
    								4, 0, 1, 1, 0.0, 0.0,
    								GridBagConstraints.CENTER,
    								GridBagConstraints.NONE,
    								new Insets(0, 0, 0, 0), 0, 0));
    // minLabel is the only cell in switchPanel with horizontal weight, so extra width goes to it
    // and the other controls stay packed together.
    switchPanel.add(minLabel, new GridBagConstraints(
    								5, 0, 1, 1, 0.1, 0.0,
    								GridBagConstraints.WEST,
    								GridBagConstraints.NONE,
    								new Insets(0, 0, 0, 0), 0, 0));
    centerPanel.add(dmyRightLabel, new GridBagConstraints(
    								2, 0, 1, 1, 0.5, 1.0,
    								GridBagConstraints.CENTER,
    								GridBagConstraints.BOTH,
    								new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Example: switch off with a short-monitoring interval of 5 gives a baseline of 5; switch on
   * with an option interval of 10 gives 10, since the option value is applied last.
   */
  public void init( boolean reset )
  {
	  mSwitch = false;
	  interval = 1;
	  // With no saved option the baseline stays off with a 1-minute interval.
	  RJHihMonitoringOptionInfo moni = supplier.getMonitoringOption();
	  if ( moni != null )
	  {
		  mSwitch = moni.getMonitoringSwitch();
		  RJHihMonitoringShort mons = supplier.getMonitoringShort();
		  if ( mons != null )
		  {
			  if ( mons.getIntervalTime() > 0 )
				  interval = mons.getIntervalTime();
		  }
		  if ( mSwitch )
			  interval = moni.getIntervalTime();
	  }
	  onRadioButton.setSelected( mSwitch );
	  offRadioButton.setSelected( !mSwitch );
	  // A non-editable JComboBox leaves its selection unchanged when the value is not in the
	  // current model, e.g. 3 while the 5/10/15 model is active.
	  intervalComboBox.setSelectedItem( new Integer( interval ) );
	  onRadioButton.setEnabled( reset );
	  offRadioButton.setEnabled( reset );
	  // The interval is editable only when editing is allowed and monitoring is currently on.
	  intervalComboBox.setEnabled( ( reset & mSwitch ) );
  }

  /**
   * Reports a change when the on/off state or the chosen interval differs from the baseline stored
   * by init.
   */
  public boolean isChange()
  {
	  boolean change = false;
	  int intv = ( ( Integer ) intervalComboBox.getSelectedItem() ).intValue();
	  if ( ( onRadioButton.isSelected() != mSwitch  )||
		   ( intv != interval ) )
	  {
		  change = true;
	  }
	  return change;
  }
  
  /**
   * True only when monitoring was on and stays on and the CU target count crosses the 65 threshold
   * in either direction; e.g. 64 before and 70 now gives true. selectCUPanel must already be set
   * through setCUPanel.
   */
  public boolean isChangeOntoOn()
  {
	  boolean changeOntoOn = false;
	  if ( onRadioButton.isSelected() && mSwitch )
	  {
		  int newCnt = selectCUPanel.getTargetCount();
		  int oldCnt = selectCUPanel.getTargetInitCount();
		  if ( ( newCnt < MON_CU_SEGMENT )&&
			   ( oldCnt >= MON_CU_SEGMENT ) )
			  return true;
		  else
			  if ( ( newCnt >= MON_CU_SEGMENT )&&
				   ( oldCnt < MON_CU_SEGMENT ) )
				  return true;
	  }
	  return changeOntoOn;
  }
  
  /**
   * Called by both radio buttons; parentPanel must already be set through setParentPanel.
   */
  public void setEnabledByRadioButton( boolean onOff )
  {
	  intervalComboBox.setEnabled( onOff );
	  parentPanel.setComboMode(  );
  }

  public boolean isSwitch()
  {
	  return onRadioButton.isSelected();
  }
  public int getInterval()
  {
	  return ( ( Integer ) intervalComboBox.getSelectedItem() ).intValue();
  }

  /**
   * Returns true unless the user picks anything other than the first option (OK). With no change
   * at all, no dialog is shown and the result is true.
   */
  public boolean showInfomation()
  {
	  boolean status = true;
	  Object[] options = { RJComUty.CAPTION_MSG_OK,
								   RJComUty.CAPTION_MSG_CANCEL };
	  // A threshold crossing takes priority over a plain change and always uses the same message
	  // id as switching on.
	  if( isChangeOntoOn() )
	  {
		  RJDataMsg dmsg = supplier.getMessage( 511059030 );
		  if( 0 != supplier.showMessage( supplier.getParentPanel(),
	  			  						dmsg,
	    									0, options, options[ 0 ] ) )
	  	  {
	  		  status = false;
	  	  }
	  }
	  else
		  if( isChange() )
		  {
			  // The message id depends on whether the new state is on or off.
			  RJDataMsg dmsg = supplier.getMessage( onRadioButton.isSelected()? 511059030:511059031 );	  
			  if( 0 != supplier.showMessage( supplier.getParentPanel(),
					  						dmsg,
					  						0, options, options[ 0 ] ) )
			  {
				  status = false;
			  }
			  // Only the plain-change path writes this log line.
			  supplier.putLog( "[MonSwitch]", "[ShowMsg]", "status = " + status + ", sw = " + onRadioButton.isSelected() + ", interval = "+ ( ( Integer ) intervalComboBox.getSelectedItem() ).intValue() );
		  }
	  return status;
  }

  public void setParentPanel( RJHihMonitoringOptionPanel panel )
  {
	  parentPanel = panel;
  }
  
  // Up to 64 CUs: 1-15 minute intervals; 65 to 510 CUs: 5, 10 or 15 minutes only
  public void setComboMode( int cnt )
  {
	  // Counts below 0 or above 510 leave the current model in place.
	  if ( ( cnt >= 0 )&&
		   ( cnt <= 64 ) )
		  intervalComboBox.setModel( model64 );
	  if ( ( cnt > 64 )&&
		   ( cnt <= 510 ) )
		  intervalComboBox.setModel( model512 );
  }
  
  public void setCUPanel( RJHihMonitoringSelectCUPanel cup )
  {
	  selectCUPanel = cup;
  }
}
