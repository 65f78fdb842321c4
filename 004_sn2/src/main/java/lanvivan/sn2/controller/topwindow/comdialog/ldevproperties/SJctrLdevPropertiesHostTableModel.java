/*
 * Builds the host table of the LDEV properties dialog. getBasicDataList turns the properties
 * data's LUN paths into port/LUN keys. For each key it finds the port in the FC host group list
 * or, failing that, in the iSCSI target list. Every WWN or iSCSI name on the matching host group
 * or target becomes one row key, gathered in a set so repeats collapse. initTable then defines
 * three columns that read those keys, with the WWN column as primary.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLdevPropertiesHostTableModel extends SJctrTableDataModel implements SJctrLdevPropertiesDef
{

    public SJctrLdevPropertiesHostTableModel()
    {
        super(true);
    }

    public static final int      NUM_PORT_HOSTGROUP = 256;

    /**
     * These three fields hide the interface constants of the same names. initTable resolves to
     * these copies, so editing only the interface value would not change this table.
     */
    static public final String   KEY_COL_PTTYPE   = "COM_COL_PTTYPE";
    static public final String   KEY_COL_HTWWN    = "COM_COL_HTWWN";
    static public final String   KEY_COL_HTNAME   = "COM_COL_HTNAME";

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
		// An empty filter list and, below, a null range are handed to the base class. The rows
		// themselves are assembled in getBasicDataList.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

    @Override
    public List<?> getBasicDataList( Class<?> kind )
    {
        Set<SJctrPortHostGroupWwnTableKey>  setRet  = new HashSet<>();
        // The cast requires this model's data controller to be an SJctrLdevPropertiesDC; any other
        // controller throws ClassCastException here.
        SJctrLdevPropertiesDC           mDC = (SJctrLdevPropertiesDC)getDataController();
        SJctrLdevPropertiesData         mDat= mDC.getPropertiesData();

        List<SJmoLdevIndex>          alLdevIndex   = new ArrayList<>();
        // The properties data is passed as the single LDEV index, so the utility returns only this
        // LDEV's port/LUN keys. The error list it fills is never read.
        alLdevIndex.add( mDat );
        List<Boolean>           alErr   = new ArrayList<>();    // 利用しない
        List                    alPortHg= mDat.getPortHostGroupInfoList();
        List                    alPortIt    = mDat.getPortIscsiTargetInfoList();
        List<SJctrPortLunTableKey>   alLun   = SJctrPortUtility.getPortLunListFromLdevDetail( alLdevIndex, mDat.getPortLunInfoList(), alErr );
        // One probe index is reused for every LUN, and only its port is set before each search.
        SJmoPortIndex                mIndex  = new SJmoPortIndex();

        for( SJctrPortLunTableKey cKey  : alLun )
        {
            SJmoPortLunDetail   lun = cKey.getPortLunDetail();
            int             cIndex;
            mIndex.setSPort( lun.getSPort() );

            // binarySearch needs alPortHg sorted in the natural order its elements use when
            // compared with the probe. On an unsorted list a port that is present can be missed. A
            // non-negative result is the index of the match.
            cIndex  = Collections.binarySearch( alPortHg, mIndex );
            // ポートIndexが見つかったときはFC
            if ( cIndex >= 0 )
            {
                SJmoPortHostGroupInfo  pHg = (SJmoPortHostGroupInfo)alPortHg.get(cIndex);

                for( SJmoHostGroupInfo  hg : pHg.getAlPortHostGroup() )
                {
                    // Only the host group whose number equals the LUN's host group number
                    // contributes, and each of its WWNs adds one key. For example, host group 3
                    // with two WWNs gives two rows. A second LUN on the same port and host group
                    // builds the same two keys, which the set keeps once if the key's equals
                    // treats them as equal.
                    if ( hg.getSHostGroup() == lun.getSHostGroup() )
                    {
                        for( SJmoWwn wwn : hg.getAlHostGroupWwn() )
                        {
                            SJctrPortHostGroupWwnTableKey t = new SJctrPortHostGroupWwnTableKey( pHg, hg, wwn );
                            setRet.add( t );
                        }
                    }
                }
                // Skipping ahead stops a port found in the FC list from also being searched in the
                // iSCSI list.
                continue;
            }

            cIndex  = Collections.binarySearch( alPortIt, mIndex );
            // ポートIndexが見つかったときはiSCSI
            if ( cIndex >= 0 )
            {
                SJmoPortIscsiTargetInfo  pIt   = (SJmoPortIscsiTargetInfo)alPortIt.get(cIndex);

                for( SJmoIscsiTargetInfo  it : pIt.getAlPortIscsiTarget() )
                {
                    // For iSCSI, the LUN's host group number is matched against the target number.
                    // Each iSCSI name of that target becomes a key of the same type as the FC
                    // rows.
                    if ( it.getSIscsiTarget() == lun.getSHostGroup() )
                    {
                        for( SJmoIscsiName iscsiName : it.getAlIscsiName() )
                        {
                            SJctrPortHostGroupWwnTableKey t = new SJctrPortHostGroupWwnTableKey( pIt, it, iscsiName );
                            setRet.add( t );
                        }
                    }
                }
            }
        }
        // The list follows HashSet iteration order, so rows are not in LUN or port order.
        return  new ArrayList<>(setRet);
    }

    @Override
    protected void initTable()
    {
        SJctrPortKindNameColumnFromPortHostGroupTableKey    colType = null;
        SJctrHostWwnColumnFromPortHostGroupWwnTableKey      colWwn  = null;
        SJctrHostNameColumnFromPortHostGroupWwnTableKey     colName = null;

        // テーブル組み立て
        colType = new SJctrPortKindNameColumnFromPortHostGroupTableKey( KEY_COL_PTTYPE );
        this.addColumn(colType);
        colWwn  = new SJctrHostWwnColumnFromPortHostGroupWwnTableKey( KEY_COL_HTWWN );
        colWwn.setPartsId("HBA_WWN_ISCSI_NAME");
        this.addColumn(colWwn);
        colName = new SJctrHostNameColumnFromPortHostGroupWwnTableKey( KEY_COL_HTNAME );
        this.addColumn(colName);
        // setPrimaryColumn names the column by key, so the key must match the one given to the WWN
        // column's constructor above.
        this.setPrimaryColumn( KEY_COL_HTWWN );
    }

}
