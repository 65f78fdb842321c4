/*
 * Supplies a table column for a port's TCP port number, using only port-detail data. getNumber
 * gives the sort value and toDispString gives the text. Each applies the same iSCSI test, so a
 * non-iSCSI row gets -1 from one and a hyphen from the other. The column overrides getSortType but
 * returns a separate filter code.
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
 * TCPポート番号PortDetailからのカラムクラス
 *
 */
public class SJctrTCPPortNumColumnFromPortDetail extends SJctrColumn
{

    /**
     * コンストラクタ
     *
     */
    public SJctrTCPPortNumColumnFromPortDetail( String objkey )
    {
        super( objkey );
        // The parts id is fixed here and is not derived from objkey.
        setPartsId( "TCP_PORT_NUM" );
    }

    /**
     * モデルKindの取得
     *
     * PortDetailモデルより取得
     *
     * @return モデルデータリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // The list is rebuilt on every call with a single element, the port-detail kind.
        List<Class<? extends SJmoGetKind_IF>> retList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        retList.add( SJmoGetPortDetail.class );
        return retList;
    }

    /**
     * フィルタタイプの取得
     *
     * しない（空白）カラムとする
     *
     * @return 空白フィルタ
     */
    @Override
    public int getFilterType()
    {
        return ( 0 );
    }

    /**
     * ソートタイプの取得
     *
     * ソートはTCPポート番号順に
     *
     * @return TCPポート番号ソート
     */
    @Override
    public int getSortType()
    {
        return ( 1 );
    }

    /**
     * TCPポート番号ソート用ID取得
     *
     * PortDetailを取得し、iSCSI以外ならー1を、<br>
     * iSCSIの場合はTCPポート番号を返す
     *
     * @param dat オブジェクト要素
     * @return TCPポート番号or-1
     */
    @Override
    protected long getNumber( Map<String, Object> dat )
    {
        // The row's key object must be a SJmoPortDetail, because the cast is unchecked.
        SJmoPortDetail ptDetail = (SJmoPortDetail) getPrimaryKeyObject( dat );
        if ( SJctrPortUtility.isIscsiPort( ptDetail ) == true )
        {
            // For an iSCSI port the port number is returned as a long. Any other port type yields
            // -1, so non-iSCSI rows share one sort value.
            return ( ptDetail.getITcpPortNumber() );
        }
        else
        {
            return ( -1 );
        }
    }

    /**
     * 表示文字列取得
     *
     * iSCSIの場合TCPポート番号を、それ以外はハイフンを返す
     *
     * @return 表示文字列
     */
    @Override
    public String toDispString( List<?> dataList )
    {
        // dataList must contain at least one element, and its first element must be a
        // SJmoPortDetail, or get or the cast fails.
        SJmoPortDetail portDetail = (SJmoPortDetail) dataList.get( 0 );
        if ( SJctrPortUtility.isIscsiPort( portDetail ) == false )
        {
            return ( SJctrPortUtility.STR_HYPHEN );
        }
        else
        {
            return ( String.valueOf( portDetail.getITcpPortNumber() ) );
        }
    }
}
