/*
 * Builds the LUN table of the LDEV properties dialog. getBasicDataList returns, unchanged, the
 * port/LUN keys that the port utility derives from the properties data's LUN path list, and each
 * key is one row. initTable adds six columns that each read a field of those keys, from port name
 * to ALUA asymmetric access state. Unlike the host table, this table sets no primary column.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLdevPropertiesLunTableModel extends SJctrTableDataModel implements SJctrLdevPropertiesDef
{
    public SJctrLdevPropertiesLunTableModel()
    {
        super(true);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getDataObject(lanvivan.sn2.controller.com.data.SJctrDataObject)
     */
    @Override
    public Object getDataObject(SJctrDataObject inputObject)
    {
        // 行が無いときはデータオブジェクトなし
        if ( getRowCount() == 0 )
        {
            return null;
        }
        return super.getDataObject(inputObject);
    }

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind) {
		// No search terms and a null range go to the base class; the rows are built in
		// getBasicDataList.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

    @Override
    public List<?> getBasicDataList( Class<?> kind )
    {
        // The model's data controller must be an SJctrLdevPropertiesDC, otherwise this cast throws
        // ClassCastException.
        SJctrLdevPropertiesDC           mDC = (SJctrLdevPropertiesDC)getDataController();
        SJctrLdevPropertiesData         mDat= mDC.getPropertiesData();

        List<SJmoLdevIndex>          alLdevIndex   = new ArrayList<>();
        // The properties data is wrapped as the only LDEV index, which limits the result to this
        // LDEV's paths. The errors the utility collects in alErr are never read.
        alLdevIndex.add( mDat );
        List<Boolean>           alErr   = new ArrayList<>();    // 利用しない
        // The host table model makes this same call, so both tables start from the same port/LUN
        // keys.
        return SJctrPortUtility.getPortLunListFromLdevDetail( alLdevIndex, mDat.getPortLunInfoList(), alErr );
    }

    @Override
    protected void initTable()
    {
        SJctrPortNameColumnFromPortLunTableKey                      colPort = null;
        SJctrPortKindNameColumnFromPortLunTableKey                  colType = null;
        SJctrHGNameColumnFromPortLunTableKey                        colHgName = null;
        SJctrIscsiTargetNameColumnFromPortLunTableKey               colIqnName  = null;
        SJctrLunIdColumnFromPortLunTableKey                         colLun  = null;
        SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey     colAlua = null;

        // テーブル組み立て
        colPort = new SJctrPortNameColumnFromPortLunTableKey( KEY_COL_PTNAME );
        // Columns are added in this sequence. Each column class reads its cell from the row's
        // port/LUN key under the key given to its constructor.
        this.addColumn(colPort);
        colType = new SJctrPortKindNameColumnFromPortLunTableKey( KEY_COL_PTTYPE );
        this.addColumn(colType);
        colHgName = new SJctrHGNameColumnFromPortLunTableKey( KEY_COL_HGNAME );
        colHgName.setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
        this.addColumn(colHgName);
        colIqnName  = new SJctrIscsiTargetNameColumnFromPortLunTableKey( KEY_COL_ISCSI_TARGET_ALIAS );
        this.addColumn(colIqnName);
        colLun  = new SJctrLunIdColumnFromPortLunTableKey( KEY_COL_LUNID );
        this.addColumn(colLun);
        colAlua = new SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey( KEY_COL_ASYMMETRIC_ACCESS );
        this.addColumn(colAlua);
    }
}
