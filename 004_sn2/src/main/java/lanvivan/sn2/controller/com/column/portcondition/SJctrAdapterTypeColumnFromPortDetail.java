/*
 * Supplies a table column that shows a port's adapter type. The port-detail model is the row
 * index, and the text comes from a matching CHA-detail model. getNeedModelData maps the port's id
 * to a cluster number and a CHA number through SJctrPortUtility. It then picks the first CHA
 * detail with both numbers equal. toDispString formats that CHA detail through the table's port
 * utility. Each failure path logs a warning and returns an empty list or "?" rather than throwing.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * アダプタタイプカラムクラス(ChaDetail&PortDetail)
 *
 */
public class SJctrAdapterTypeColumnFromPortDetail extends SJctrColumn
{

    /**
     * コンストラクタ
     *
     */
    public SJctrAdapterTypeColumnFromPortDetail( String objkey )
    {
        super( objkey );
        setPartsId( "ADAPTER_TYPE" );
    }

    /**
     * モデルKindの取得
     *
     * PortDetailより主キー。ChaDetailより表示に必要。
     *
     * @return モデルデータリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // Both kinds are requested. The port-detail kind is listed first, and the CHA-detail kind
        // supplies the data shown.
        List<Class<? extends SJmoGetKind_IF>> retList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        retList.add( SJmoGetPortDetail.class );
        retList.add( SJmoGetChaDetail.class );
        return retList;
    }

    /**
     * 表示に必要な他のモデルデータを取得する
     * <br><br>
     *
     * @param index      このカラムが表示するインデックスデータ
     * @param modelData  モデルデータ
     * @return           このカラムで使用するモデルデータリスト
     */
    @Override
    public List<?> getNeedModelData( Object index, Map<Class<?>, List<?>> modelData )
    {
        // The result holds at most one CHA detail, and an empty result signals a failure.
        List<SJmoChaDetail> retList = new ArrayList<SJmoChaDetail>();

        // This test covers a null index and an index of any other class. Either case yields an
        // empty list.
        if ( ( index == null ) || ( index instanceof SJmoPortDetail ) == false )
        {
            SJctrLogUty.warn( getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error" );
            return ( retList );
        }

        SJmoPortDetail portDetail = (SJmoPortDetail) index;
        // The port id is the only field of the port detail used for matching.
        short sPortId = portDetail.getSPort();

        // The map is keyed by kind class, and its value is cast unchecked to a list of CHA
        // details. A missing or empty entry returns an empty list.
        List<SJmoChaDetail> chaDetailList = (List<SJmoChaDetail>) modelData.get( SJmoGetChaDetail.class );
        if ( ( chaDetailList == null ) || ( chaDetailList.isEmpty() == true ) )
        {
            SJctrLogUty.warn( getClass().getSimpleName(), "getNeedModelData", "SJmoChaDetail List is null or size 0" );
            return ( retList );
        }

        // Each element is cast to SJmoChaDetail, so a list holding any other type throws a
        // ClassCastException.
        for ( Object chaDetailObj : chaDetailList )
        {
            SJmoChaDetail chaDetail = (SJmoChaDetail) chaDetailObj;

            // Both numbers depend only on sPortId, so every iteration computes the same pair.
            short sCHAClusterNumber = SJctrPortUtility.getPortToCluster( sPortId );
            short sCHANumber = SJctrPortUtility.getPortToCHANumber( sPortId );

            // A CHA detail matches only when both the cluster number and the CHA number are equal.
            if ( ( chaDetail.getSCHAClusterNumber() == sCHAClusterNumber ) &&
                 ( chaDetail.getSCHANumber() == sCHANumber ) )
            {
                retList.add( chaDetail );
                // The loop stops at the first match. For example, with three CHA details where the
                // second and third both match, the result is the second detail alone.
                break;
            }
        }
        return ( retList );
    }

    /**
     * 表示文字列の作成
     *
     * ChaDetailをPortUtilityに渡して表示文字列を作成する。
     *
     * @param dataList 表示モデルデータリスト
     * @return 表示文字列
     */
    @Override
    public String toDispString( List<?> dataList )
    {
        // "?" is the result for every failure path, including an empty list such as one that
        // getNeedModelData returned after finding no match.
        String strRtn = "?";
        if ( ( dataList == null ) || ( dataList.isEmpty() == true ) )
        {
            SJctrLogUty.warn( getClass().getSimpleName(), "toDispString", "dataList is null or size 0" );
            return ( strRtn );
        }

        Object obj = dataList.get( 0 );
        if ( obj instanceof SJmoChaDetail )
        {
            SJmoChaDetail chaDetail = (SJmoChaDetail) obj;
            // The adapter-type text is produced by the port utility reached through the owning
            // table, so getTable() must return a table at this point.
            strRtn = getTable().getComUtility().getPortUtility().toDispAdapterType( chaDetail );
        }
        else
        {
            // A first element that is not a SJmoChaDetail, such as the port detail itself, is
            // logged and shown as "?".
            SJctrLogUty.warn( getClass().getSimpleName(), "toDispString", "dataList is class error" );
            return ( strRtn );
        }

        return ( strRtn );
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
        return ( 3 );
    }
}
