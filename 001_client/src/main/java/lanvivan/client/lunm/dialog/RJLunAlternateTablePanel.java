/*
 * Fills the alternate path table from two sources. The first is LU path indexes matched against
 * port and host group details; the second is the LU mappings recorded on an LDEV element. Each
 * match becomes an RJLunPathElement, labeled with a user port name from getPortDispName and added
 * as a row of the panel's RJLunAlternateTableModel.
 */
package lanvivan.client.lunm.dialog;

import java.util.ArrayList;

import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.data.RJDataException;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.data.RJLunDataSupplier;
import lanvivan.client.lunm.data.RJLunLDEVElement;
import lanvivan.client.lunm.data.RJLunLUElement;
import lanvivan.client.lunm.data.RJLunPathElement;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

public class RJLunAlternateTablePanel extends RJcTablePanel implements RJLunConstants{

  protected RJLunDataSupplier supplier;

  public RJLunAlternateTablePanel(RJLunDataSupplier _supplier){
    // supplier must be stored before createTable runs, because the default model is built with it.
    supplier = _supplier;
    createTable(null);
  }

  public void createTable(RJaTableDataModel _model)
  {
    if(_model == null)
     _model = new RJLunAlternateTableModel(supplier, this);
    super.createTable(_model);
  }
  public void valueChanged(ListSelectionEvent e)
  {
    model.getSelectedRows();
  }
  public void completedTable()
  {
    super.completedTable();
  }

  /**
   * 代替パスデータを設定する
   */
  public void setTableData(Robj_interface_RJiLUPathIndex[] pathIndex , byte volumeType , Robj_interface_RJiLDEVInfoDetail LDEVDetail, RJLunLUElement LUDetail , RJLunLDEVElement luMapDetail)
  throws RJDataException{
    try
    {
      // The wait cursor on the shared LUN window is reset in finally, even when a data error is
      // thrown.
      RJCom.waitCursor(RJLunGdata.m_LUNInstance);

      //ポート情報取得
      ArrayList mArryPortInfoDetail = RJLunGdata.supplier.getPortInfoDetailData();
      // The shared supplier's port list is tried first; only when it is empty is this panel's
      // supplier asked.
      if(mArryPortInfoDetail.isEmpty())
      {
       	mArryPortInfoDetail = supplier.getPortInfoDetail();
      }

      RJLunAlternateTableModel model = null;

      //既存データの初期化
      if(this.model != null)
      {
        model = (RJLunAlternateTableModel)this.model;
        // Rows are cleared first, so each call replaces the table contents rather than adding to
        // them.
        model.removeAll();
      }

      //ポートＩＤのマップ化
      for(short pathCount =0;pathCount < pathIndex.length ; pathCount++){

        RJLunPathElement pathElem = null;
        //既に登録されているパスかの判定を行う。
        //已存在的Path在这里不显示。
        if( RJLunGdata.chkDelPath( pathIndex[pathCount].getSPort() , pathIndex[pathCount].getSHostGroup() , pathIndex[pathCount].getSLUN() ) )
        {
        	// A path for which chkDelPath returns true for its port, host group and LUN adds no
        	// row.
        	continue;
        }
        // Port Detail
        Robj_interface_RJiPortInfoDetail portIndex = null;
        // Each path is matched by port number against every port detail, so a path whose port is
        // absent adds no row.
        for( short portCount = 0 ; portCount < mArryPortInfoDetail.size() ; portCount++ ){
          portIndex = (Robj_interface_RJiPortInfoDetail)mArryPortInfoDetail.get( portCount );
          // Port ID
          if( pathIndex[pathCount].getSPort() == portIndex.getSPort() ){
            // Host Group Detail
            Robj_interface_RJiHostGroupInfoDetail[] hostGroupInfoDetails = RJLunGdata.supplier.getHostGroupInfoDetail(portIndex);
            // Host Group Count
            for( short hostGroupCount1 = 0 ; hostGroupCount1 < hostGroupInfoDetails.length ; hostGroupCount1++ )
            {
              Robj_interface_RJiHostGroup[] hostGroups = hostGroupInfoDetails[hostGroupCount1].getObjHostGroup();
              // Host Group Count
              for( short hostGroupCount2 = 0 ; hostGroupCount2 < hostGroups.length ; hostGroupCount2++ )
              {
                // Every host group on that port with the path's host group ID adds one row, so
                // duplicate IDs give duplicate rows.
                if( pathIndex[pathCount].getSHostGroup() == hostGroups[hostGroupCount2].getSHostgroupID())
                {
                	String dispHostGroup = getPortDispName(portIndex);
                  pathElem = new RJLunPathElement(dispHostGroup, supplier);
                  pathElem.initData( pathIndex[pathCount] , hostGroups[hostGroupCount2] , volumeType , LDEVDetail);
                  model.addRow( pathElem );
                }
              }
            }
          }
        }
      }

	  //ＬＤＥＶにマップされているＬＵのパスを追加する。
	  if( luMapDetail != null )
	  {
		  // Rows for the LUs mapped to the LDEV come after the path-index rows. A key with no
		  // entry in supplier.getLUMap is skipped.
		  ArrayList<String> arryLU = luMapDetail.getArryLUMapKey();
		  for( String pathKey : arryLU )
		  {
			RJLunLUElement lunDetail = supplier.getLUMap( pathKey );
			if( lunDetail == null )
			{
				continue;
			}
		    //ポート表示名を取得する。
		    String dispHostGroup = getPortDispName(lunDetail.getHostElement().getPortElement().getPortDetail());
		    RJLunPathElement pathElem = new RJLunPathElement(dispHostGroup, supplier);
		    pathElem.initData( lunDetail , lunDetail.getHostElement());
			//今回の接続先パスとして登録を行う
		    model.addRow( pathElem );
		  }
	  }
    }catch(RJDataException rde){
      throw rde;
    }finally{
      RJCom.defCursor(RJLunGdata.m_LUNInstance);
    }

  }
  protected String getPortDispName(Robj_interface_RJiPortInfoDetail port)
  {
    String portDispName = new String("");
    // The port detail must also implement the port index interface, or this cast throws
    // ClassCastException.
    short PORTNo = ((Robj_interface_RJiPortIndex)port).getSPort();
    // The port number and its PCB bytes give a port name, which getPortString turns into the user
    // display name using the fibre address.
    byte [] Data = supplier.getPCB( PORTNo );
    portDispName = supplier.DataChange.ChangePortName( PORTNo , Data );
    // ユーザ表示ポート名取得
	portDispName = supplier.getPortString( portDispName , port.getSPortFibreAddress() );
    return portDispName;
  }
}
