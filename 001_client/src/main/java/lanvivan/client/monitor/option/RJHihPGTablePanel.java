/*
 * Panel holding the parity-group table and keeping it in step with a CU table panel. Selecting
 * rows marks the group elements, then asks the CU panel to refresh.
 */
package lanvivan.client.monitor.option;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTablePanel;

class RJHihPGTablePanel extends RJHihTablePanel
{
  private RJHihCUTablePanel cuTablePanel;
  private boolean support = false;

  public RJHihPGTablePanel( RJHihDataSupplier supplierA )
  {
	  super( supplierA );
  }

  /**
   * Without support, a new empty model is installed; with support, the existing model is filled
   * from the CU panel's elements.
   */
  public void init()
  {
	  if ( support )
		  showTable();
	  else
	  {
		  createTable( new RJHihPGTableModel( supplier ) );
	  }
  }

  public void showTable()
  {
	((RJHihPGTableModel)model).create( cuTablePanel.getCUModel() );
  }

  /**
   * Clears the selection flag for every row in the event's index range, then sets it again for all
   * rows selected now, so rows that dropped out of the selection end up unmarked.
   */
  public void valueChanged( ListSelectionEvent e )
  {
	ListSelectionModel lsm = ( ListSelectionModel )e.getSource();
	int firstIndex = e.getFirstIndex();
	int lastIndex  = e.getLastIndex();
	for ( int intI=firstIndex; intI<=lastIndex; intI++ )
	{
	  lsm.isSelectedIndex( intI );
	  ((RJHihMoPGElement)(model.getRow( intI ).get( "ELM" ))).setSelection( false );
	}

	int[] selectedRow = model.getSelectedRows();
	for ( int intI=0; intI<selectedRow.length; intI++ )
	{
	  ((RJHihMoPGElement)model.getRow( selectedRow[ intI ] ).get( "ELM" )).setSelection( true );
	}
	cuTablePanel.refresh();
  }

  public void clearSelection()
  {
	  model.clearSelection();
  }
  
  /**
   * Turning support on rebuilds through init, which requires setCUTablePanel to have been called
   * first.
   */
  public void supportAction( boolean support )
  {
	  this.support = support;
	  init();
  }
  
  public void setCUTablePanel( RJHihCUTablePanel cuTablePanel )
  {
    this.cuTablePanel = cuTablePanel;
  }
}
