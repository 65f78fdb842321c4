/*
 * Table model that lists external path groups. Rows of SJmoExdPathGroupInfo come from the data
 * controller's getAvailableTableData, and every other data class is looked up by the base class.
 * The filter and range builders return null. Columns are path group ID, port type, a top-path
 * group (port ID, IP address, WWN/iSCSI target name), subsystem name and path count. The path
 * group ID is the primary column, and SJmoExdPathGroupInfo is the primary class, which is the
 * class served from the controller.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathGroupIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathNumColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathGrpPtTypeColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathPortIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathWwnItNameColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * 
 * 
 * @Title SJctrExtPathGrpsTableModel
 * @Description 外部パス優先出力画面＞テーブルモデル
 */
public class SJctrExtPathGrpsTableModel extends SJctrTableDataModel {

    /**
     * 作成ボタンキー
     */
    public static final String KEY_CREATE_EXTPATHGRP = "COM_PATH_BTN";
    
    /**
     * パスグループID
     */
    private static final String KEY_PATHGPID = "COM_COL_PATHGPID";

    /**
     * ポート種別
     */
    public static final String KEY_PTTYPE = "COM_COL_PTTYPE";
    
    /**
     * 一番上のパス
     */
    public static final String KEY_TOP_PATH = "COM_TOP_PATH";
    
    /**
     * ポート名
     */
    private static final String KEY_PTNAME = "COM_COL_PTNAME";

    /**
     * IPアドレス
     */
    public static final String KEY_EXT_IP_ADDRESS ="COM_COL_EXT_IP_ADDRESS";
    
    /**
     * ターゲット名/iSCSIターゲット名
     */
    public static final String KEY_EXT_WWN_ISCSI_TARGET_NAME ="COM_COL_EXT_WWN_ISCSI_TARGET_NAME";

    /**
     * サブシステム名
     */
    private static final String KEY_SUBSYSTEMNAME = "COM_COL_VMS";

    /**
     * パス本数
     */
    private static final String KEY_PATHNUM = "COM_COL_PATHNUM";
    
    /**
     * @Title getBasicDataList
     * @Description リクエストパラメータに紐づくデータをコネクターに返す
     * 
     * @param REQUESTパラメータ
     * @return 引数のクラスのデータリスト
     */
    public List<?> getBasicDataList(Class<?> key) 
    {
        List<?> retList=null;
        // isAssignableFrom matches when key is SJmoExdPathGroupInfo or any supertype of it. For
        // example, key SJmoExdPathGroupInfo.class and Object.class both take this branch, while an
        // unrelated class goes to super.
        if(key.isAssignableFrom(SJmoExdPathGroupInfo.class)) {
            // The data controller must be an SJctrExtPathGrpsDC, or this cast throws
            // ClassCastException.
            SJctrExtPathGrpsDC dc= (SJctrExtPathGrpsDC)getDataController();
            retList = dc.getAvailableTableData();
        }
        else {
            retList = super.getBasicDataList(key);
        }
        return retList;
        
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
     * I001|PATH_GID     		 
     * I002|PORT_TYPE        		 
     * 		    					+TOP_PATH
     * 							    ++PORT
     * 							    ++TARGET_IP_ADDRESS 
     * 							    ++WWN_ISCSI_TARGET_NAME
     * SUBSYSTEM
     * PATH_NUM
     */
    protected void initTable()
    {
        // topColumn holds the top-level columns, including the top-path group. externalColumn
        // holds the children of that group and, at the end, the path count column.
        SJctrColumn topColumn;
        SJctrColumn externalColumn;
        
        //I001
        topColumn = new SJctrExternalPathGroupIDColumnFromExdPathGroupInfo(KEY_PATHGPID);
        addColumn( topColumn );

        //I002
        topColumn = new SJctrPathGrpPtTypeColumnFromExdPathGroupInfo( KEY_PTTYPE );
        addColumn(topColumn);
        
        //優先パス(topColumn)
        topColumn = new SJctrParentColumn(KEY_TOP_PATH);
        // The parts ID is set on the top-path group itself; its IP and target name children get
        // their own parts IDs below.
        topColumn.setPartsId("EXT_PATH_HIGHEST_PRIORUTY");
        
        //toppath portid
        externalColumn = new SJctrTopPathPortIDColumnFromExdPathGroupInfo(KEY_PTNAME);
        // The three children are attached before the group is added to the table, which happens
        // once the last child is in place.
        topColumn.addColumn(externalColumn);
        
        //IPアドレス
        externalColumn = new SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo(KEY_EXT_IP_ADDRESS);
        externalColumn.setPartsId("EXT_IPADDRESS");
        topColumn.addColumn(externalColumn);
        
        //ターゲット名/iSCSIターゲット名
        externalColumn = new SJctrTopPathWwnItNameColumnFromExdPathGroupInfo( KEY_EXT_WWN_ISCSI_TARGET_NAME );
        externalColumn.setPartsId("EXT_WWN_ISCSI_TARGET_NAME");
        topColumn.addColumn(externalColumn);
        addColumn( topColumn );
        
        //サブシステム名
        topColumn = new SJctrSubSystemNameColumnFromExdPathGroupInfo(KEY_SUBSYSTEMNAME);
        addColumn(topColumn);
        
        //パス数
        externalColumn = new SJctrExternalPathNumColumnFromExdPathGroupInfo(KEY_PATHNUM);
        // externalColumn is reused here, but this path count column is added at the top level, not
        // inside the top-path group.
        externalColumn.setPartsId("NUM_OF_PATH");
        addColumn(externalColumn);
        
        // KEY_PATHGPID is the same constant used for the first column, so the primary column key
        // always matches a real column.
        setPrimaryColumn(KEY_PATHGPID);
        setPrimaryClass(SJmoExdPathGroupInfo.class);
    }
}
