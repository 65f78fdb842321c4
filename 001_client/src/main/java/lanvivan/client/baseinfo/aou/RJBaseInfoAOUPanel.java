/*
 * Shows the AOU pools in a split view: a combo box picks a pool, the upper table lists that pool's
 * V-VOLs, and the lower table lists pool volumes. The V-VOL table is given the pool-volume table
 * when it is built. showPanel clears the supplier cache and rebuilds the SLPR and pool combos,
 * keeping the current choices where they still exist. A pool selection goes through an
 * RJBaseInfoComboAdapter to poolComboItemSelected. chgTab empties both tables and the pool combo,
 * and the next showPanel fills them again.
 */
package lanvivan.client.baseinfo.aou;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import lanvivan.client.baseinfo.com.RJBaseInfoComboAdapter;
import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoItemSLPR;
import lanvivan.client.baseinfo.com.RJBaseInfoTabPanel;
import lanvivan.client.com.RJcBaseComboBox;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcGroupCushionPanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.common.Robj_interface_POOLInfoDetail;

/**
 * AOU画面
 * 選択したプールのV-VOLと、選択したV-VOLが属するプールのプールボリュームを表示します。
 */
public class RJBaseInfoAOUPanel extends RJBaseInfoTabPanel
{
	private RJBaseInfoAOUVVolTablePanel vvolPanel;

	private RJBaseInfoAOUPoolTablePanel poolPanel;

	private JComboBox poolCombo;

	public RJBaseInfoAOUPanel( RJBaseInfoDataSupplier supplier )
	{
		super( supplier );
		initInstance();
	}

	/**
	 * AOU画面を表示します。
	 */
	public boolean showPanel( boolean flg )
	{
		supplier.putLog( "[BaseInfo]", "[AOU]", "showPanel " );
		// The cache is cleared first, and the current selections are read before the combos are
		// rebuilt, so they can be selected again afterwards.
		supplier.clearAllCache();
		initSlprComboBox( (RJBaseInfoItemSLPR)slprCombo.getSelectedItem(), null );
		initPoolComboBox( (RJBaseInfoItemPool)poolCombo.getSelectedItem() );
		return true;
	}

	/** AOUのプールを一覧にします */
	private void initPoolComboBox( RJBaseInfoItemPool selected )
	{
		Robj_interface_POOLInfoDetail[] pools = supplier.getPoolList();
		ArrayList list = new ArrayList();
		// Index 0 holds an item with no pool, which the fallback below selects when the previous
		// choice is gone.
		list.add( new RJBaseInfoItemPool( null ) );
		for( int x = 0 ; x < pools.length ; x++ )
		{
			// Only pools of the AOU kind are listed. Pools of any other kind are skipped.
			if( pools[ x ].getByPoolKind() == RJBaseInfoDataSupplier.POOL_KIND_AOU )
			{
				list.add( new RJBaseInfoItemPool( pools[ x ] ) );
			}
		}
		RJcComboBoxModel model = new RJcComboBoxModel( list );
		// The new model starts with no selection, so the setSelectedItem call below is a real
		// change that reaches the item listener and loads the V-VOL table.
		model.setSelectedItem( null );
		poolCombo.setModel( model );
		// The match uses item equality. For example, if the previously chosen pool is no longer in
		// the AOU list, the first, empty item is selected instead.
		if( selected == null || !list.contains( selected ) )
		{
			selected = (RJBaseInfoItemPool)poolCombo.getItemAt( 0 );
		}
		poolCombo.setSelectedItem( selected );
	}

	/**
	 * The pool-volume table is cleared first because it refers to the previous V-VOL list. The
	 * V-VOL table is then reloaded for the chosen item, which may be the empty first item.
	 */
	private void poolComboItemSelected( ItemEvent e )
	{
		RJBaseInfoItemPool pool = (RJBaseInfoItemPool)poolCombo.getSelectedItem();
		supplier.putLog( "[BaseInfo]", "[AOU]", "poolComboItemSelected " + pool );
		poolPanel.reset();
		vvolPanel.showTable( pool );
	}

	public boolean chgTab()
	{
		vvolPanel.reset();
		poolPanel.reset();
		poolCombo.removeAllItems();
		return super.chgTab();
	}

	/**
	 * Only the V-VOL table is exported, after the common header. The pool-volume table is not
	 * included.
	 */
	public String collectExportData()
	{
		return getExportHeader() + vvolPanel.collectExportData();
	}

	protected JComponent createNorthComponent()
	{
		RJcMainTitlePanel p = (RJcMainTitlePanel)super.createNorthComponent();
		JPanel panel = new JPanel( new GridBagLayout() );
		panel.setPreferredSize( new Dimension( 700, 28 ) );
		panel.setOpaque( false );
		// This empty label at column 0 takes all the extra width (weight 0.1), which pushes the
		// SLPR and pool selectors to the right edge of the title row.
		panel.add( new JLabel(), new GridBagConstraints( 0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

		RJcListPanel slpr = new RJcListPanel();
		slpr.setMinLabelWidth( 0 );
		// The SLPR selector is built but never shown. slprCombo must still exist, because
		// showPanel reads its selection.
		slpr.setVisible( false );
		slprCombo = createSLPRComboBox();
		slpr.addEntry( "BasicInfo/CBOX_LBL_SLPR", slprCombo );
		slpr.completed();
		panel.add( slpr, new GridBagConstraints( 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

		RJcListPanel sel = new RJcListPanel();
		sel.setMinLabelWidth( 0 );
		poolCombo = new RJcBaseComboBox();
		poolCombo.addItemListener( new RJBaseInfoComboAdapter( supplier ) {
			public void itemStateSelected( ItemEvent e )
			{
				poolComboItemSelected( e );
			}
		} );
		poolCombo.setPreferredSize( new Dimension( 120, 24 ) );
		poolCombo.setMinimumSize( new Dimension( 120, 24 ) );
		sel.addEntry( "BasicInfo/CBOX_LBL_POOL", poolCombo );
		sel.completed();
		// Fixing the minimum at the preferred size keeps the pool combo from being squeezed when
		// the title row is narrow.
		sel.setMinimumSize( sel.getPreferredSize() );
		panel.add( sel, new GridBagConstraints( 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets( 0, 4, 0, 0 ), 0, 0 ) );
		p.addExtra( panel );
		return p;
	}

	protected JComponent createCenterComponent()
	{
		// poolPanel must be created before vvolPanel, which receives it in its constructor.
		poolPanel = new RJBaseInfoAOUPoolTablePanel( supplier );
		vvolPanel = new RJBaseInfoAOUVVolTablePanel( poolPanel, supplier );
		JSplitPane split = new JSplitPane( JSplitPane.VERTICAL_SPLIT,
						new RJcGroupCushionPanel( vvolPanel, 1 ), new RJcGroupCushionPanel( poolPanel, 1 ) );
		// A weight of 0.6 gives the V-VOL table 60 percent of any extra height.
		split.setResizeWeight( 0.6 );
		split.setBorder( null );
		split.setOpaque( false );
		return split;
	}

	public String getWindowName()
	{
		return "BasicInfo/AOU";
	}
}
