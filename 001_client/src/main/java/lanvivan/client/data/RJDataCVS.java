/*
 * Builds the client-side model of volume groups, the subsystem ID record and the LDEV ID list from
 * three server result sets, then applies edits to them. CreateData must run before the edit
 * methods, because setSubSystemID and IsSSID use the subsystem object it creates and Cancel sets
 * to null. Edits raise the change flag read by IsChange, and Cancel drops all data and resets both
 * flags.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.serversx.data.CVSgetAllVolInfoLong;
import lanvivan.serversx.data.CVSgetSSIDInfo;

public class RJDataCVS {

	/**
	 * Each RJDataVOL covers one run of adjacent input entries with the same disk group number.
	 */
	ArrayList 					m_VolList;			//RJDataVOLクラスのリスト
	RJDataSubSystem				m_RJDataSubSystem;
	ArrayList					m_LDEVIDList;		//RJDataLDEVIDクラスのリスト
	boolean						m_SetOn;
	boolean						m_DataOn;
	RJDataLPRControler			m_LPRControler = null;

	public RJDataCVS(){
		m_VolList = new ArrayList();
		m_LDEVIDList = new ArrayList();
		m_SetOn = false;
		m_DataOn = false;
	}

	/**
	 * データクラスの作成
	 */
	public void CreateData(
					 CVSgetAllVolInfoLong[]				inVolData,
					 CVSgetSSIDInfo						inSSIDData,
					 Robj_interface_CVSgetLDEVIDInfo[] 	inLDEVData,
					 RJDataLPRControler					inLPRControler){

		m_LPRControler = inLPRControler;

 		// Clearing both lists makes a repeated CreateData replace the data rather than append to
 		// it; CreateSSIDInf replaces the subsystem object.
 		m_VolList.clear();
 		m_LDEVIDList.clear();

		//ボリュームのデータクラスの作成
		CreateVolInf(inVolData);

		CreateSSIDInf(inSSIDData);

		CreateLDEVIDInf(inLDEVData);

		m_DataOn = true;
	}



	/**
	 * ボリュームのデータクラス作成
	 * @param in	CVS::getAllVolInfoLong構造体
	 */
	private void CreateVolInf(CVSgetAllVolInfoLong[] in){

		// With no entries the volume list stays empty.
		if (in.length == 0) return;

		// Splits the input into runs of adjacent entries sharing nDiskGroupNo and builds one
		// RJDataVOL per run, clearing and reusing inClass between runs. For groups 1,1,2: index 1
		// joins the first run; index 2 is last and differs, so run 1,1 is flushed and a run
		// holding only 2 is built, giving two objects.
		int nowgrp = in[0].nDiskGroupNo;
		ArrayList inClass = new ArrayList();
		RJDataVOL inVolClass;

		inClass.add(in[0]);

		if (in.length == 1){
			inVolClass = new RJDataVOL();
			inVolClass.CreateData(inClass);
			m_VolList.add(inVolClass);
		}else{
			for (int i = 1;in.length > i;i++){
				// The last element is handled apart so the final run is flushed inside the loop.
				if ( (in.length - 1) != (i)){
					if (nowgrp == in[i].nDiskGroupNo){
						inClass.add(in[i]);
					}else{
						//グループが変わったのでクラスリストに追加
						inVolClass = new RJDataVOL();
						inVolClass.CreateData(inClass);
						m_VolList.add(inVolClass);

						//データクラス作成の為クリア
						inClass.clear();
						nowgrp = in[i].nDiskGroupNo;
						inClass.add(in[i]);
					}
				}else{
					//最後の処理
					if (nowgrp == in[i].nDiskGroupNo){
						//同じ場合は最後の追加
						inClass.add(in[i]);
						//クラスリストに追加
						inVolClass = new RJDataVOL();
						inVolClass.CreateData(inClass);
						m_VolList.add(inVolClass);
					}else{
						//リストに追加
						if (inClass.size() != 0){
							inVolClass = new RJDataVOL();
							inVolClass.CreateData(inClass);
							m_VolList.add(inVolClass);
							inClass.clear();
						}
						//違う場合は別の新しいリストを作る
						inClass.add(in[i]);
						//クラスリストに追加
						inVolClass = new RJDataVOL();
						inVolClass.CreateData(inClass);
						m_VolList.add(inVolClass);
					}
				}
			}
		}

		m_DataOn = true;
	}

	/**
	 * CVS::getSSIDInfoの情報をデータクラスに格納
	 * @param in	CVS::getSSIDInfoの構造体
	 */
	private void CreateSSIDInf(CVSgetSSIDInfo in){

		m_RJDataSubSystem = new RJDataSubSystem(in);
	}

	/**
	 * CVS::getLDEVIDInfoの情報をデータクラスに格納
	 * @param in	CVS::getLDEVIDInfoの構造体
	 */
	private void CreateLDEVIDInf(Robj_interface_CVSgetLDEVIDInfo[] in){

		RJDataLDEVID devid;

		for (int i = 0;in.length > i;i++){
			// Each entry is built with its position in the input array.
			devid = new RJDataLDEVID(i,in[i]);
			m_LDEVIDList.add(devid);
		}
	}

	/**
	 * クラスタ、ＳＳＩＤ、ＬＤＥＶＩＤを決める
	 * @param cluster			int：クラスタ番号
	 * @param ssidno			int：ＳＳＩＤ番号
	 * @param ldev				int：ＬＤＥＶＩＤ
	 * @param subguid			int：GUIDのＲＡＩＤタイプ
	 */
	public void setSubSystemID(int cluster,
							   int ssidno,
							   int ldev,
							   int subguid){

		// Throws NullPointerException if CreateData has not run or Cancel has cleared the
		// subsystem.
		m_RJDataSubSystem.setSubSystemID(cluster,ssidno,ldev,subguid);

		m_SetOn = true;
	}

	/**
	 * ボリュームを追加
	 * @param volgroup			int：ボリューム・グループ番号
	 * @param volno				int：CVボリューム番号
	 * @param volsize			int：CVボリュームサイズインデックス
	 * @param voltype			int：CVボリューム種別
	 * @param volmode			int：CVボリュームモード
	 * @param volFlags			int：CVフラグ
	 * @param volcapacity		long：CV容量（Mega Byte）
	 * @param dskgupNo			int：スリップ番号
	 * @param dsklvolNo			int：ボリューム番号
	 * @param ldevname			String：ＬＤＥＶ名
	 * @param vollunn			int：LUNインデックス番号 呼び出し元ではLUN-1をセットする事
	 */
	public void AddCV(int volgroup,
					  int volno,
					  int volsize,
					  int voltype,
					  int volmode,
					  int volFlags,
					  long volcapacity,
					  int dskgupNo,
					  int dsklvolNo,
					  String ldevname,
					  int vollunn){

		// If no group has this number the CV is not added, but the change flag is still set.
		RJDataVOL volgrpclass = getVolGropClass(volgroup);
		if (volgrpclass != null){
			volgrpclass.AddCV(volno,
					          volsize,
					          voltype,
					          volmode,
					          volFlags,
					          volcapacity,
					          dskgupNo,
					          dsklvolNo,
					          ldevname,
					          vollunn);
		}

		m_SetOn = true;
	}

	/**
	 * ボリューム削除
	 * @param volgroup			int：ボリューム・グループ番号
	 * @param volno				int：削除するボリュームのＣＶリンデックス
	 * @param voluse			int：ＣＶ使用状態
	 * @param volsize			int：ＣＶボリュームサイズ
	 */
	public void DelVol(int volgroup,int volno,int voluse,int volsize){

		// Unlike AddCV, the change flag is set only when the group is found.
		RJDataVOL volgrpclass = getVolGropClass(volgroup);
		if (volgrpclass != null){
			volgrpclass.DelVol(volno,voluse,volsize);
			m_SetOn = true;
		}
	}

	/**
	 * Linear search returning the first group with this number, or null. Because runs are split by
	 * adjacency, a number that recurs non-adjacently in the input yields several groups, and only
	 * the first one is reached.
	 */
	private RJDataVOL getVolGropClass(int volgroup){

		RJDataVOL retvol = null;
		RJDataVOL sesvol;
		boolean on = true;

		for (int i = 0;on && m_VolList.size() > i;i++){
			sesvol = (RJDataVOL)m_VolList.get(i);
			if (sesvol.getGroupNo() == volgroup){
				retvol = sesvol;
				on = false;
			}
		}

		return retvol;

	}
	/**
	 * ボリュームグループクラスリストを返す
	 * @return	ArrayList
	 */
	public ArrayList getVolList(){
		return m_VolList;
	}

	/**
	 * サブシステムのデータクラスを返す
	 * @return	RJDataSubSystem
	 */
	public RJDataSubSystem getSubSystem(){
		return m_RJDataSubSystem;
	}

	/**
	 * ＬＤＥＶＩＤのＣＶ情報リストを返す
	 * @return	ArrayList
	 */
	public ArrayList getLDEVIDList(){
		return m_LDEVIDList;
	}

	public boolean IsSSID(int cluster,int ssid){
		// Delegates to the subsystem object, so it also needs CreateData first.
		return m_RJDataSubSystem.IsSSID(cluster,ssid);
	}

	public boolean IsChange(){
		return m_SetOn;
	}

	/**
	 * データクラスの削除
	 */
	public void Cancel(){
		m_VolList.clear();
		m_RJDataSubSystem = null;
		m_LDEVIDList.clear();
		m_DataOn = false;
		m_SetOn = false;
	}

	public boolean getDataOn(){
		return m_DataOn;
	}

	public void clearSetOnFlg(){
		m_SetOn = false;
	}

}
