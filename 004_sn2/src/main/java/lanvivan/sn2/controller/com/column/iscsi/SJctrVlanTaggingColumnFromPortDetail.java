/*
 * Supplies a table column that shows whether VLAN tagging is on for a port, as enabled or disabled
 * text. The labels start as "?" and are filled from guidance in initGuidance, which must run
 * before display to avoid the placeholder. toDispString shows a hyphen for any non-iSCSI port
 * before it reads the tagging flag.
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
 * VLANタギングのカラムクラス
 *
 */
public class SJctrVlanTaggingColumnFromPortDetail extends SJctrColumn
{
    /** 有効表示文字列 */
    protected String strEnabled = "?";

    /** 無効表示文字列 */
    protected String strDisabled = "?";

    /**
     * コンストラクタ
     *
     */
    public SJctrVlanTaggingColumnFromPortDetail( String objkey )
    {
        super( objkey );
        setPartsId( "VLAN_TAG_MODE" );
    }

    /**
     * 表示文字列用ガイダンスの初期化
     *
     */
    @Override
    public void initGuidance( SJctrComUtility util )
    {
        super.initGuidance( util );

        // These keys are the same ones used by the selective-ACK column, so both columns show
        // identical enabled and disabled wording.
        strEnabled = util.getGuidance( "ENABLED" );
        strDisabled = util.getGuidance( "DISABLED" );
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
        List<Class<? extends SJmoGetKind_IF>> retList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        retList.add( SJmoGetPortDetail.class );
        return retList;
    }

    /**
     * フィルタタイプの取得
     *
     * 指定文字列フィルタとする
     *
     * @return 指定文字列フィルタ
     */
    @Override
    public int getFilterType()
    {
        // No getNumber or getSortType override is present, so only this filter code and the
        // display text are set by this column.
        return ( 3 );
    }

    /**
     * VLANタギング表示文字列作成
     *
     * PortDetailモデルのVLANタギングフラグを見て、有効とするか無効とするか決定する。<br>
     * VLANタギングに対応しているのはiSCSIのみなので、それ以外はハイフンを返す。
     *
     * @return VLANタギングモード表示文字列（有効orハイフン&無効orハイフン）
     */
    @Override
    public String toDispString( List<?> dataList )
    {
        // dataList must be non-empty, and its first element must be a SJmoPortDetail.
        SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get( 0 );
        if ( SJctrPortUtility.isIscsiPort( portInfo ) == false )
        {
            return ( SJctrPortUtility.STR_HYPHEN );
        }

        // The flag is read only after the iSCSI test has passed.
        if ( portInfo.getBAvailableVlanTagging() == true )
        {
            return ( strEnabled );
        }
        else
        {
            return ( strDisabled );
        }
    }
}
