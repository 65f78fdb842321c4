/*
 * Supplies a table column that shows a port's TCP maximum window size, read from one port-detail
 * model per row. getNumber supplies the value used for sorting and filtering, and toDispString
 * supplies the displayed text. Both check SJctrPortUtility.isIscsiPort, so a non-iSCSI row gets -1
 * from getNumber and a hyphen from toDispString, and the two stay consistent.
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
 * TCP最大ウィンドウサイズPortDetailからのカラムクラス
 *
 */
public class SJctrTCPMaxWindowSizeColumnFromPortDetail extends SJctrColumn
{

    /**
     * コンストラクタ
     *
     */
    public SJctrTCPMaxWindowSizeColumnFromPortDetail( String objkey )
    {
        super( objkey );
        // The parts id is a fixed literal, so every instance shares it whatever objkey is passed
        // to the superclass.
        setPartsId( "MAX_WINDOW_SIZE_KB" );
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
        // A fresh list is built on each call and holds exactly one kind, so a caller that modifies
        // it affects no later call.
        List<Class<? extends SJmoGetKind_IF>> retList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        retList.add( SJmoGetPortDetail.class );
        return retList;
    }

    /**
     * フィルタタイプの取得
     *
     * 数値でフィルタ
     *
     * @return フィルタタイプ
     */
    @Override
    public int getFilterType()
    {
        return ( 2 );
    }

    /**
     * ソートタイプの取得
     *
     * 数値でソート
     *
     * @return ソートタイプ
     */
    @Override
    public int getSortType()
    {
        return ( 1 );
    }

    /**
     * TCP最大ウィンドウサイズのソート・フィルタ用数値取得
     *
     * PortDetailのTCP最大ウィンドウサイズを返す<br>
     * iSCSIポート以外はー1
     *
     * @param dat
     * @return TCP最大ウィンドウサイズorー1
     */
    @Override
    protected long getNumber( Map<String, Object> dat )
    {
        // The key object is cast without a check, so the row map must resolve to a SJmoPortDetail
        // or a ClassCastException is thrown.
        SJmoPortDetail portInfo = (SJmoPortDetail) getPrimaryKeyObject( dat );
        if ( SJctrPortUtility.isIscsiPort( portInfo ) == true )
        {
            // The window size is widened to long. For a non-iSCSI port, -1 is returned instead,
            // paired with the hyphen that toDispString shows for the same row.
            return ( portInfo.getITcpWindowSize() );
        }
        else
        {
            return ( -1 );
        }
    }

    /**
     * TCP最大ウィンドウサイズの表示文字列作成
     *
     * PortDetailからポート種別を取得し、iSCSIならTCP最大ウィンドウサイズを、そうでないなら<br>
     * ハイフンを返す
     *
     * @param dataList 表示モデルデータリスト
     * @return TCP最大ウィンドウサイズの表示文字列
     */
    @Override
    public String toDispString( List<?> dataList )
    {
        // Only element 0 is read. dataList must be non-empty and start with a SJmoPortDetail, or
        // get or the cast throws.
        SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get( 0 );
        if ( SJctrPortUtility.isIscsiPort( portInfo ) == false )
        {
            return ( SJctrPortUtility.STR_HYPHEN );
        }
        else
        {
            return ( String.valueOf( portInfo.getITcpWindowSize() ) );
        }
    }
}
