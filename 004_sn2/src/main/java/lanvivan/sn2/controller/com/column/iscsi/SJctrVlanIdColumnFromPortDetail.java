/*
 * Supplies a table column for a port's VLAN ID, using port-detail data. getNumber feeds sorting
 * and toDispString feeds display. Both apply the same two-level test: the port must be iSCSI and
 * VLAN tagging must be enabled. Otherwise getNumber gives -1 and toDispString gives a hyphen, so
 * the sort value and the text always agree about which rows have an ID.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * VLAN IDのカラムクラス
 *
 * VLANタギングが無効のとき又はiSCSI以外は-1、<br>
 * それ以外はVLAN IDが返される
 *
 */
public class SJctrVlanIdColumnFromPortDetail extends SJctrColumn
{

    /**
     * コンストラクタ
     *
     */
    public SJctrVlanIdColumnFromPortDetail( String objkey )
    {
        super( objkey );
        // The parts id is a fixed literal shared by all instances.
        setPartsId( "VLAN_NAME" );
    }

    /**
     * モデルKindの取得
     *
     * PortDetailモデルから取得
     *
     * @return PortDetailモデルリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // The list is freshly built on each call and holds the port-detail kind alone.
        List<Class<? extends SJmoGetKind_IF>> retList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        retList.add( SJmoGetPortDetail.class );
        return retList;
    }

    /**
     * フィルタタイプの取得
     *
     * しないとする
     *
     * @return しないフィルタ
     */
    @Override
    public int getFilterType()
    {
        return ( 0 );
    }

    /**
     * ソートタイプの取得
     *
     * ソートは数値でする
     *
     * @return 数値ソート
     */
    @Override
    public int getSortType()
    {
        return ( 1 );
    }

    /**
     * VLAN ID数値取得
     *
     * PortDetailモデルから数値に変換しやすいように取得する。<br>
     * VLANタギングが有効かつiSCSIポートの場合のみVLAN IDが<br>
     * 返され、それ以外の場合は-1が返される。
     *
     * @return VLAN IDもしくは-1
     */
    @Override
    protected long getNumber( Map<String, Object> dat )
    {
        // The unchecked cast requires the row's key object to be a SJmoPortDetail.
        SJmoPortDetail portInfo = (SJmoPortDetail) getPrimaryKeyObject( dat );
        if ( SJctrPortUtility.isIscsiPort( portInfo ) == true )
        {
            // The tagging flag is read only for iSCSI ports. For example, an iSCSI port with
            // tagging disabled returns -1 even if it holds a stored VLAN ID.
            if ( portInfo.getBAvailableVlanTagging() )
            {
                // The VLAN ID is widened to long for sorting.
                return ( portInfo.getIVlanId() );
            }
            else
            {
                return ( -1 );
            }
        }
        else
        {
            return ( -1 );
        }
    }

    /**
     * VLAN ID表示文字列作成
     *
     * PortDetailモデルから表示する文字列を作成する。<br>
     * VLANタギングが有効かつiSCSIポートの場合のみVLAN IDが<br>
     * 返され、それ以外の場合はハイフンが返される。
     *
     * @return VLAN ID又は、ハイフン
     */
    @Override
    public String toDispString( List<?> dataList )
    {
        SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get( 0 );

        // The tests follow the same order as in getNumber. A change to one method needs the
        // matching change in the other to keep sort and display consistent.
        if ( SJctrPortUtility.isIscsiPort( portInfo ) == true )
        {
            if ( portInfo.getBAvailableVlanTagging() )
            {
                // The text is produced by String.valueOf on the stored ID. When tagging is off,
                // the stored ID is not shown.
                return ( String.valueOf( portInfo.getIVlanId() ) );
            }
            else
            {
                return ( SJctrPortUtility.STR_HYPHEN );
            }
        }
        else
        {
            return ( SJctrPortUtility.STR_HYPHEN );
        }
    }
}
