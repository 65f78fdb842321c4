/*
 * Table model for the external path confirmation step of the add-external-volumes wizard. Its rows
 * come from a confirm data object cached under "ADD_EXT_VOLS_CONFIRMDATA", not from model
 * requests; the filter and range builders both return null. setModelData passes an empty result
 * map to the base class, then takes the first cached entry and registers its port detail, target
 * port manager and iSCSI target path data through setConfirmData. getBasicDataList ignores its key
 * and returns the path info of that same first entry. Columns are priority, port, port type and an
 * external group holding the IP address and the WWN/iSCSI target name.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;

/**
 * 
 * 
 * @Title SJctrAddExtPathsConfirmTableModel
 * @Description 外部パス優先出力画面＞テーブルモデル
 */
public class SJctrAddExtPathsConfirmTableModel extends SJctrTableDataModel {

    /**
     * 作成ボタンキー
     */
    public static final String KEY_CREATE_EXTPATHGRP = "COM_PATH_BTN";
    
    /**
     * ポート名
     */
    private static final String KEY_PTNAME = "COM_COL_PTNAME";

    /**
     * ポート種別
     */
    public static final String KEY_PTTYPE = "COM_COL_PTTYPE";
    
    /**
     * 外部
     */
    public static final String KEY_EXT = "COM_COL_EXT";
    
    /**
     * 外部IPアドレス
     */
    public static final String KEY_IP_ADDRESS ="COM_COL_IP_ADDRESS";
    
    /**
     * 外部ターゲット名
     */
    public static final String KEY_WWN_ISCSI_TARGET_NAME ="COM_COL_WWN_ISCSI_TARGET_NAME";

    /**
     * 優先度
     */
    private static final String KEY_PRIORITY = "COM_COL_PRIORITY";
    
    /**
     * @Title getBasicDataList
     * @Description リクエストパラメータに紐づくデータをコネクターに返す
     * 
     * @param REQUESTパラメータ
     * @return パス情報のリスト
     */
    public List<?> getBasicDataList(Class<?> key) 
    {
        List<?> retlist=null;
        
        // The data controller must be an SJctrAddExtVolsConfirmDC, or this cast throws
        // ClassCastException.
        SJctrAddExtVolsConfirmDC dc= (SJctrAddExtVolsConfirmDC)getDataController();
        // This lookup goes straight to the data controller, while setModelData goes through
        // getProxy(). There is no null or size check here, so a missing list throws
        // NullPointerException and an empty one throws IndexOutOfBoundsException.
        List<?> list=dc.getCache("ADD_EXT_VOLS_CONFIRMDATA");

        SJctrAddExtVolsConfirmData confirmData=(SJctrAddExtVolsConfirmData)list.get(0);
        // The key argument is never consulted, so every requested class receives the same path
        // info list.
        retlist=confirmData.getPathInfo();
        return retlist;
    }
    
    /**
     * @Title createModelFilter
     * @Description モデルリクエストフィルタの生成
     *
     * @param Class<? extends SJmoGetKind_IF> kind：生成するモデルリクエストの種別を定義したクラス
     * @return List<SJmoSearchTerm_IF>：生成されたフィルターのリスト
     */
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind) {
        // Returns null for every kind, so this model builds no filter list of its own.
        return null;
    }
    
    /**
     * @Title createModelRange
     * @Description モデルリクエストレンジの生成
     *
     * @param Class<? extends SJmoGetKind_IF> kind：生成するモデルリクエストの種別を定義したクラス
     * @return SJmoGetRange_IF：生成されたレンジ
     */
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
        // Returns null for every kind, so no range is built either.
        return null;
    }
    
    /**
     * テーブルの情報をセットアップアップする。<br>
     * 
     * <P><br>
     * 							    +PRIORITY
     * 							    +PORT
     * 							    +PORT_TYPE
     * 							    +EXTERNAL
     *                  		    ++TARGET_IP_ADDRESS
     *                  		    ++WWN_ISCSI_TARGET_NAME
     */
    protected void initTable()
    {
        SJctrColumn topColumn;
        SJctrColumn ext3Column;
        
        {//優先度カラム
            // Priority is the first column. Unlike the path group table, no primary column or
            // primary class is set anywhere in this method.
            topColumn = new SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey( KEY_PRIORITY );
            addColumn( topColumn );
        }
        {//PORTカラム
        topColumn = new SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_PTNAME);
        addColumn( topColumn );
        
        //ポート種別カラム
        topColumn = new SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey( KEY_PTTYPE );
        addColumn(topColumn);
        }
        
        {//EXTERNALカラム
            ext3Column = new SJctrParentColumn(KEY_EXT);
            // The parts ID "EXTERNAL3" is set on the group column only; its two child columns keep
            // their defaults.
            ext3Column.setPartsId("EXTERNAL3");
            // The group is added to the table first, and its two child columns are attached to it
            // afterwards.
            addColumn(ext3Column);
            
            //IP address
            topColumn = new SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey( KEY_IP_ADDRESS );
            ext3Column.addColumn(topColumn);
            
            //WWN/ISCSI target name
            topColumn = new SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_WWN_ISCSI_TARGET_NAME);
            ext3Column.addColumn(topColumn);
        }
    }
    
    /**
     * @Title setModelData
     * @Description コネクターから返されたデータをカラムマネージャーに設定する
     * 
     * @param returnData コネクターから返された戻り値のハッシュマップ
     */
    protected void setModelData(Map<SJctrGetDirectWrapper,List<?>> returnData)
    {
        //リクエストキー -> テーブルデータリストのマップを作成
        Map<SJctrGetDirectWrapper,List<?>> tableDataMap = new HashMap<SJctrGetDirectWrapper,List<?>>();
        
        // The base class receives an empty map, so it gets no connector results. The column data
        // instead comes from the basic data that setConfirmData registers afterwards.
        super.setModelData(tableDataMap);

        List<?> confirmDataList = getDataController().getProxy().getCache("ADD_EXT_VOLS_CONFIRMDATA");
        // If the cache is null or empty, the method logs a message and returns, and no basic data
        // is registered for the three connector kinds.
        if(confirmDataList == null || confirmDataList.size()==0){

            getLogUty().putlog( "setModelData" , "confirmData not found" );
            return ;
        }
        // Only the first cached entry is used; any further entries are ignored.
        SJctrAddExtVolsConfirmData confirmData = (SJctrAddExtVolsConfirmData)confirmDataList.get(0);
        setConfirmData(confirmData);
        
    }
    
    /**
     * Public, so a caller can register confirm data without going through setModelData.
     * confirmData must not be null, because its getters are called directly. Each getter's result
     * is registered under the connector kind class that its columns look up.
     */
    public void setConfirmData(SJctrAddExtVolsConfirmData confirmData){
        
        setBasicData( SJmoGetPortDetail.class, confirmData.getPortDtlInfo() );
        setBasicData( SJmoGetExdTargetPortInfoMgr.class, confirmData.getTargetPortMgr() );
        setBasicData( SJmoGetPortIscsiTargetPathInfo.class, confirmData.getiSCSITargetPathInfo() );
    }
    
    
}
