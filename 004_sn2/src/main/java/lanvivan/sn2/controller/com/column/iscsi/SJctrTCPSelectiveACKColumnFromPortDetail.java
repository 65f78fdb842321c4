/*
 * Supplies a table column that shows whether TCP selective ACK is enabled on a port, as text. The
 * enabled and disabled labels start as "?" and are replaced by guidance strings in initGuidance.
 * toDispString therefore shows "?" for iSCSI ports until that call has been made. Non-iSCSI ports
 * always show a hyphen.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * TCPセレクティブACK(有効 or 無効)PortDetailからのカラムクラス
 *
 */
public class SJctrTCPSelectiveACKColumnFromPortDetail extends SJctrColumn
{
    /** 有効表示文字列 */
    protected String strEnabled = "?";

    /** 無効表示文字列 */
    protected String strDisabled = "?";

    /**
     * コンストラクタ
     *
     */
    public SJctrTCPSelectiveACKColumnFromPortDetail( String objkey )
    {
        super( objkey );
        setPartsId( "SEL_ACK" );
    }


    /**
     * 表示文字列用ガイダンスの初期化
     *
     */
    @Override
    public void initGuidance( SJctrComUtility util )
    {
        // The superclass initialisation runs first, then this column's own labels are loaded from
        // the same utility.
        super.initGuidance( util );

        // Both labels are looked up by fixed keys. Until this runs, iSCSI rows display the "?"
        // placeholder.
        strEnabled = util.getGuidance( "ENABLED" );
        strDisabled = util.getGuidance( "DISABLED" );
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
        // The list is newly built per call and names only the port-detail kind.
        List<Class<? extends SJmoGetKind_IF>> retList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        retList.add( SJmoGetPortDetail.class );
        return retList;
    }

    /**
     * フィルタタイプの取得
     *
     * 指定文字でフィルタ
     *
     * @return 指定文字列フィルタ
     */
    @Override
    public int getFilterType()
    {
        // No getNumber or getSortType override exists here, so only this filter code and the
        // display text are specific to this column.
        return ( 3 );
    }

    /**
     * 表示文字列の作成
     *
     * iSCSIは有効or無効を、それ以外はハイフンを返す
     *
     * @param dataList 表示対象モデルデータ
     * @return TCPセレクティブACKの表示文字列
     */
    @Override
    public String toDispString( List<?> dataList )
    {
        // Element 0 must be a SJmoPortDetail, and an empty list throws.
        SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get( 0 );
        if ( SJctrPortUtility.isIscsiPort( portInfo ) == false )
        {
            return ( SJctrPortUtility.STR_HYPHEN );
        }

        // The iSCSI test comes first, so the selective-ACK flag is never consulted for other port
        // types.
        if ( portInfo.getBAvailableSelectiveACK() == true )
        {
            return ( strEnabled );
        }
        else
        {
            return ( strDisabled );
        }
    }
}
