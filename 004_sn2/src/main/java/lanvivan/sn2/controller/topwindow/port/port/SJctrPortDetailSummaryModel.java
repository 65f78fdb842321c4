/*
 * Builds the display summary for one selected storage port. makeModelDirect queues four unfiltered
 * requests: host groups, port details, LUN info and port attributes. makeDataObject reads each
 * result list back by its request class and picks the entry whose port number equals the port held
 * by the data controller. It passes the four picks, in a fixed order, to makeSummary, which turns
 * them into strings stored under the COM_ keys of the managed data object. Any pick may be null,
 * and each string helper then falls back to a default value.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Produces eleven display strings, one per KEY_ constant, all written into the object returned by
 * getManageData.
 */
public class SJctrPortDetailSummaryModel extends SJctrSimpleDataModel
{
	/** キー_WWN */
	public static final String KEY_WWN = "COM_WWN";
	/** キー_LUN数 */
	public static final String KEY_LUNS_NUM = "COM_LUNS_NUM";
	/** キー_ホストWWN数 */
	public static final String KEY_HT_NUM = "COM_HT_NUM";
	/** キー_ホストグループ数 */
	public static final String KEY_HG_NUM = "COM_HG_NUM";
	/** キー_チャネル速度 */
	public static final String KEY_CHNL_SPEED = "COM_CHNL_SPEED";
	/** キー_ポート属性 */
	public static final String KEY_PT_ATTR = "COM_PT_ATTR";
	/** キー_ポートセキュリティ */
	public static final String KEY_PT_SECU = "COM_PT_SECU";
	/** キー_ファイバーアドレス */
	public static final String KEY_FIBREADDR = "COM_FIBREADDR";
	/** キー_FCスイッチ */
	public static final String KEY_FCSWITCH = "COM_FCSWITCH";
	/** キー_接続 */
	public static final String KEY_CONNECT = "COM_CONNECT";
	/** キー_T10PIモード */
	public static final String KEY_T10PI_MODE = "COM_T10PI_MODE";

	/**
	 * getBasicDataList is keyed by request class, so each returned list is cast to the element
	 * type that request kind yields; the suppression covers these four casts.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void makeDataObject()
	{
		//ポートHG情報取得
		List<SJmoPortHostGroupInfo> portHostGroupInfoList =
			(List<SJmoPortHostGroupInfo>)getBasicDataList(SJmoGetPortHostGroupInfo.class);
		//ポート詳細取得
		List<SJmoPortDetail> portdetailList =
			(List<SJmoPortDetail>)getBasicDataList(SJmoGetPortDetail.class);
		//ポートLUN情報取得
		List<SJmoPortLunInfo> portLunInfoList =
			(List<SJmoPortLunInfo>)getBasicDataList(SJmoGetPortLunInfo.class);
		//ポート属性情報取得
		List<SJmoPortAttributeInfo> portAttributeInfoList =
			(List<SJmoPortAttributeInfo>)getBasicDataList(SJmoGetPortAttributeInfo.class);

		// The order of the adds below is a contract with makeSummary, which reads index 0 as host
		// group info, 1 as port detail, 2 as LUN info and 3 as attribute info; reordering them
		// makes its casts fail for non-null entries.
		ArrayList<Object> summryList = new ArrayList<Object>();

		// Each getter can return null, when the port is not found or the data controller is not a
		// port-select one. Null is still added so the four indices stay fixed.
		summryList.add(getPortHostGroupSummry(portHostGroupInfoList));
		summryList.add(getPortDetailSummry(portdetailList));
		summryList.add(getPortLunInfoSummry(portLunInfoList));
		summryList.add(getPortAttributeInfoSummry(portAttributeInfoList));

		makeSummary(summryList);
	}

	/**
	 * ポートHG情報サマリデータ取得
	 * @param portHostGroupInfoList
	 * @return
	 */
	public SJmoPortHostGroupInfo getPortHostGroupSummry(
			List<SJmoPortHostGroupInfo> portHostGroupInfoList)
	{
		// Stays null when the data controller is not an SJctrPortSelectDC or no entry has the
		// selected port, so every consumer must accept null.
		SJmoPortHostGroupInfo ret = null;

		SJctrDataController dc = getDataController();
		if( dc instanceof SJctrPortSelectDC )
		{
			SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
			// The selected port is taken as a primitive short and compared by value; the first
			// matching entry wins and later entries with the same port are ignored.
			short selectPort = Short.valueOf(ptSelDc.getSelectPort());
			//ポート絞り込み
			for(SJmoPortHostGroupInfo ptHgInfo :portHostGroupInfoList)
			{
				if( ptHgInfo.getSPort() == selectPort )
				{
					ret = ptHgInfo;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * ポート詳細サマリデータ取得
	 * @param portDetailList
	 * @return
	 */
	public SJmoPortDetail getPortDetailSummry(
			List<SJmoPortDetail> portDetailList)
	{
		// Same rule as the host group lookup, applied to port details: the first entry with the
		// selected port number, otherwise null.
		SJmoPortDetail ret = null;

		SJctrDataController dc = getDataController();
		if( dc instanceof SJctrPortSelectDC )
		{
			SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
			short selectPort = ptSelDc.getSelectPort();
			//ポート絞り込み
			for(SJmoPortDetail ptDetail :portDetailList)
			{
				if( ptDetail.getSPort() == selectPort )
				{
					ret = ptDetail;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * ポートLUN情報サマリデータ取得
	 * @param portLunInfoList
	 * @return
	 */
	public SJmoPortLunInfo getPortLunInfoSummry(
			List<SJmoPortLunInfo> portLunInfoList)
	{
		// Picks the LUN record of the selected port; a null result later shows as a LUN count of
		// 0.
		SJmoPortLunInfo ret = null;

		SJctrDataController dc = getDataController();
		if( dc instanceof SJctrPortSelectDC )
		{
			SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
			short selectPort = ptSelDc.getSelectPort();
			//ポート絞り込み
			for(SJmoPortLunInfo ptLunInfo :portLunInfoList)
			{
				if( ptLunInfo.getSPort() == selectPort )
				{
					ret = ptLunInfo;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * ポート属性情報サマリデータ取得
	 * @param portAttributeInfoList
	 * @return
	 */
	public SJmoPortAttributeInfo getPortAttributeInfoSummry(
			List<SJmoPortAttributeInfo> portAttributeInfoList)
	{
		// Picks the attribute record of the selected port; its port kind decides which counting
		// branch makeSummary takes.
		SJmoPortAttributeInfo ret = null;

		SJctrDataController dc = getDataController();
		if( dc instanceof SJctrPortSelectDC )
		{
			SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
			short selectPort = ptSelDc.getSelectPort();
			//ポート絞り込み
			for(SJmoPortAttributeInfo ptAttributeInfo :portAttributeInfoList)
			{
				if( ptAttributeInfo.getSPort() == selectPort )
				{
					ret = ptAttributeInfo;
					break;
				}
			}
		}
		return ret;
	}


	@Override
	protected void makeModelDirect()
	{
		//ポートHG情報取得
		SJmoGetKind_IF hgInfo_kind = new SJmoGetPortHostGroupInfo();
		// A null range and an empty search-term list request the host group data for every port;
		// narrowing to the selected port happens later in getPortHostGroupSummry.
		SJmoGetRange_IF hgInfo_range = null;
		ArrayList<SJmoSearchTerm_IF> hgInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect hgInfo_direct =
			new SJmoGetDirect(hgInfo_kind, hgInfo_range, hgInfo_filterList);
		//ラッパにセット
		directList.add(new SJctrGetDirectWrapper(hgInfo_direct));

		//ポート詳細取得
		SJmoGetKind_IF ptDetail_kind = new SJmoGetPortDetail();
		// Port details are likewise requested for all ports and wrapped into the inherited
		// directList alongside the other requests.
		SJmoGetRange_IF ptDetail_range = null;
		ArrayList<SJmoSearchTerm_IF> ptDetail_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ptDetail_direct =
			new SJmoGetDirect(ptDetail_kind, ptDetail_range, ptDetail_filterList);
		//ラッパにセット
		directList.add(new SJctrGetDirectWrapper(ptDetail_direct));

		//ポートLUN情報取得
		SJmoGetKind_IF ptLunInfo_kind = new SJmoGetPortLunInfo();
		// LUN information is requested unfiltered; getPortLunInfoSummry does the per-port
		// selection.
		SJmoGetRange_IF ptLunInfo__range = null;
		ArrayList<SJmoSearchTerm_IF> ptLunInfo__filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ptLunInfo_direct =
			new SJmoGetDirect(ptLunInfo_kind, ptLunInfo__range, ptLunInfo__filterList);
		//ラッパにセット
		directList.add(new SJctrGetDirectWrapper(ptLunInfo_direct));

		//ポート属性情報取得
		SJmoGetKind_IF ptAttribute_kind = new SJmoGetPortAttributeInfo();
		// Attribute information is requested unfiltered as well; it supplies the port kind tested
		// in makeSummary.
		SJmoGetRange_IF ptAttribute_range = null;
		ArrayList<SJmoSearchTerm_IF> ptAttribute_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ptAttribute_direct =
			new SJmoGetDirect(ptAttribute_kind, ptAttribute_range, ptAttribute_filterList);
		//ラッパにセット
		directList.add(new SJctrGetDirectWrapper(ptAttribute_direct));
	}

	/**
	 * サマリ作成
	 * @param summryList
	 */
	protected void makeSummary(List<?> summryList)
	{
		//サマリデータ取得(0:ポートHG情報,1:ポート詳細,2:ポートLUN情報,3:ポート属性情報)
		SJmoPortHostGroupInfo ptHgInfo = (SJmoPortHostGroupInfo)summryList.get(0);
		SJmoPortDetail ptDetail = (SJmoPortDetail)summryList.get(1);
		SJmoPortLunInfo ptLunInfo = (SJmoPortLunInfo)summryList.get(2);
		SJmoPortAttributeInfo ptAttributeInfo = (SJmoPortAttributeInfo)summryList.get(3);

		//WWN
		String pt_wwn = getPortWWN(ptDetail);
		// LUN数、ホストWWN数、ホストグループ数
		//ポート種別が5、6の場合はLUN数、ホストWWN数に”-”を表示する
		String lun_num;
		String ht_num;
		String hg_num;
		// Port kinds 5 and 6 skip the counters. The LUN and host WWN counts become a hyphen, and
		// the host group count is fixed at 1 for kind 5 and 0 for kind 6. A null attribute record
		// falls through to the counted branch.
		if (ptAttributeInfo != null && ptAttributeInfo.getByPortKind() == 5)
		{
			lun_num = SJctrPortUtility.STR_HYPHEN;
			ht_num = SJctrPortUtility.STR_HYPHEN;
			hg_num = SJctrComUtility.toDecString(1);
		}
		else if (ptAttributeInfo != null && ptAttributeInfo.getByPortKind() == 6)
		{
			lun_num = SJctrPortUtility.STR_HYPHEN;
			ht_num = SJctrPortUtility.STR_HYPHEN;
			hg_num = SJctrComUtility.toDecString(0);
		}
		else
		{
			// Each counter accepts a null record. getHostGroupNum returns an empty string, not 0,
			// when ptHgInfo is null or no resource group data is available.
			lun_num = getLunNum(ptLunInfo);
			ht_num = getHostNum(ptHgInfo);
			hg_num = getHostGroupNum(ptHgInfo);
		}

		// チャネル速度
		String chnl_speed = getChannelSpeed(ptDetail);
		// ポート属性
		String pt_attr = getPortAttribute(ptAttributeInfo);
		// ポートセキュリティ
		String pt_secu = getPortSecurity(ptDetail);
		// ファイバーアドレス
		String pt_fibreaddr = getFibreAddress(ptDetail);
		// FCスイッチ
		String pt_fcswitch = getFCSwitch(ptDetail);
		// 接続
		String pt_connection = getConnection(ptDetail);
		// T10PIモード
		String pt_t10pimode = getT10PiMode(ptDetail);


		//データ設定
		SJctrDataObject summaryData = getManageData();
		// Every key is set on every call, so values from an earlier summary are overwritten even
		// when a source record is missing.
		summaryData.setData(KEY_WWN, pt_wwn);
		summaryData.setData(KEY_LUNS_NUM, lun_num);
		summaryData.setData(KEY_HT_NUM, ht_num);
		summaryData.setData(KEY_HG_NUM, hg_num);
		summaryData.setData(KEY_CHNL_SPEED, chnl_speed);
		summaryData.setData(KEY_PT_ATTR, pt_attr);
		summaryData.setData(KEY_PT_SECU, pt_secu);
		summaryData.setData(KEY_FIBREADDR, pt_fibreaddr);
		summaryData.setData(KEY_FCSWITCH, pt_fcswitch);
		summaryData.setData(KEY_CONNECT, pt_connection);
		summaryData.setData(KEY_T10PI_MODE, pt_t10pimode);
	}


	/**
	 * ポートWWN取得します
	 * @param ptDetail
	 * @return
	 */
	private String getPortWWN(SJmoPortDetail ptDetail)
	{
		// The WWN is empty when no port detail matched; otherwise the port utility formats it from
		// the detail record.
		String wwn = "";
		if(ptDetail != null )
		{
			SJctrUserController uc = getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();

			wwn = portutil.toWWNDisplay(ptDetail);
		}

		return wwn;
	}


	/**
	 * LUN数文字列取得
	 * @param ptLunInfo
	 * @return LUN数文字列(最大数付き)
	 */
	private String getLunNum(SJmoPortLunInfo ptLunInfo)
	{
		StringBuffer buf = new StringBuffer();
		//数取得
		int num = 0;
		// num stays 0 when no LUN record matched, so the text still shows a count. For example, 3
		// LUNs give "3" followed by the PORT_LUN_MAX suffix.
		if(ptLunInfo != null )
		{
			num = ptLunInfo.getAlPortLun().size();

		}
		//数セット
		buf.append(SJctrComUtility.toDecString(num));

		//max
		SJctrUserController uc = getDataController().getOwner();
		SJctrComUtility util = uc.getComUtility();

		// The maximum comes from the fixed PORT_LUN_MAX constant, not from the record, so it is
		// the same for every port.
		buf.append(util.getStrMaxAllowed(SJctrPortUtility.PORT_LUN_MAX));

		return buf.toString();
	}


/**
	 * ホストWWN数取得します
	 * @param ptHgInfo
	 * @return
	 */
	private String getHostNum(SJmoPortHostGroupInfo ptHgInfo)
	{
		StringBuffer buf = new StringBuffer();

		//数取得
		int num = 0;
		if(ptHgInfo != null )
		{
			//ホストグループ情報から取得する
			ArrayList<SJmoHostGroupInfo> hgInfoList = ptHgInfo.getAlPortHostGroup();
			// Host WWNs are summed over all host groups on the port. For example, groups holding 2
			// and 3 WWNs give 5.
			for(SJmoHostGroupInfo hgInfo :hgInfoList)
			{
				num += hgInfo.getAlHostGroupWwn().size();
			}
		}
		//数セット
		buf.append(SJctrComUtility.toDecString(num));

		//max
		SJctrUserController uc = getDataController().getOwner();
		SJctrComUtility util = uc.getComUtility();

		// As with LUNs, the maximum is the fixed PORT_WWN_MAX constant.
		buf.append(util.getStrMaxAllowed(SJctrPortUtility.PORT_WWN_MAX));

		return buf.toString();
	}


	/**
	 * ホストグループ数取得します
	 * @param ptHgInfo
	 * @return
	 */
	private String getHostGroupNum(SJmoPortHostGroupInfo ptHgInfo)
	{
		StringBuffer buf = new StringBuffer();
		//数取得
		int num = 0;
		SJctrUserController uc = getDataController().getOwner();
		SJctrComUtility util = uc.getComUtility();
		// Unlike the other counters, maxNum is computed per port from resource group membership
		// rather than taken from a constant.
		int maxNum = 0;
		if(ptHgInfo != null )
		{
			//RSG詳細の取得
			SJctrDataController dc = getDataController();
			List rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);

			// With no resource group result, nothing is appended, so the host group count shows as
			// an empty string.
			if (rsgDetailList == null || rsgDetailList.isEmpty())
			{
				//RSG詳細が取得できないので処理を抜ける
				return buf.toString();
			}
			// Only the first element of the resource group result is used to build the helper that
			// answers membership checks.
			SJctrResourceGroupUtility rsgUtil =
				new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs)rsgDetailList.get(0));

			//ホストグループ情報から取得する
			boolean rsgFlg;
			// A single index object is reused for every check. Both its port and host group number
			// are set before each call, so no value carries over from the previous iteration.
			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();

			//リソースに所属しているかチェック
			ArrayList<SJmoHostGroupInfo> HostGroupList = ptHgInfo.getAlPortHostGroup();
			// num counts only defined host groups on the port that pass the resource group check.
			// For example, 4 groups of which 3 belong give 3.
			for(SJmoHostGroupInfo hgInfo :HostGroupList)
			{
				hgIndex.setSPort(hgInfo.getSPort());
				hgIndex.setSHostGroup(hgInfo.getSHostGroup());
				//RSGの所属チェック
				rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
				//所属していれば、カウントアップ
				if(rsgFlg)
				{
					num ++;
				}
			}
			// The second pass checks every host group number from 0 to PORT_HOSTGROUP_MAX - 1 on
			// this port, whether defined or not, and counts those the resource groups cover. That
			// count becomes the maximum shown.
			short sPort = ptHgInfo.getSPort();
			for(short index = 0; index < SJctrPortUtility.PORT_HOSTGROUP_MAX; index++)
			{
				hgIndex.setSPort(sPort);
				hgIndex.setSHostGroup(index);
				//RSGの所属チェック
				rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
				//所属していれば、カウントアップ
				if(rsgFlg)
				{
					maxNum ++;
				}
			}
			//数セット
			buf.append(SJctrComUtility.toDecString(num));
			//max
			buf.append(util.getStrMaxAllowed(maxNum));
		}
		return buf.toString();
	}


	/**
	 * チャネル速度取得します
	 * @param ptDetail
	 * @return
	 */
	private String getChannelSpeed(SJmoPortDetail ptDetail)
	{
		// Channel speed is empty when no port detail matched the selected port.
		String speed = "";
		if(ptDetail != null )
		{
			SJctrUserController uc = getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();

			speed = portutil.toChannelSpeedDisplay(ptDetail);
		}

		return speed;
	}


	/**
	 * ポート属性文字列取得します
	 * @param ptAttributeInfo
	 * @return
	 */
	private String getPortAttribute(SJmoPortAttributeInfo ptAttributeInfo)
	{
		// The attribute text is empty without an attribute record; otherwise the port utility
		// formats it from the whole record.
		String attr = "";
		if(ptAttributeInfo != null )
		{
			SJctrUserController uc = getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();

			attr = portutil.toPortAttributeDisplay(ptAttributeInfo);
		}

		return attr;
	}


	/**
	 * ポートセキュリティ文字列取得します
	 * @param ptDetail
	 * @return
	 */
	private String getPortSecurity(SJmoPortDetail ptDetail)
	{
		// Port security falls back to an empty string, like WWN and channel speed.
		String secu = "";
		if(ptDetail != null )
		{
			SJctrUserController uc = getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();

			secu = portutil.toPortSecuritySwitchDisplay(ptDetail);
		}

		return secu;
	}


	/**
	 * ファイバーアドレス文字列取得
	 * @param ptDetail
	 * @return
	 */
	private String getFibreAddress(SJmoPortDetail ptDetail)
	{
		// Unlike the earlier fields, a missing port detail shows "?" here, as it also does for FC
		// switch, connection and T10PI mode.
		String fibreAddr = "?";
		if(ptDetail != null )
		{
			SJctrUserController uc = getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();

			fibreAddr = portutil.toFibreAddressDisplay(ptDetail);
		}
		return fibreAddr;
	}

	/**
	 * FCスイッチ文字列取得
	 * @param ptDetail
	 * @return
	 */
	private String getFCSwitch(SJmoPortDetail ptDetail)
	{
		// The FC switch text is "?" without port detail; otherwise the port utility formats it
		// from the detail record.
		String fcSwitch = "?";
		if(ptDetail != null )
		{
			SJctrUserController uc = getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();

			fcSwitch = portutil.toFCSwitchDisplay(ptDetail);
		}

		return fcSwitch;
	}


	/**
	 * 接続文字列取得します
	 * @param ptDetail
	 * @return
	 */
	private String getConnection(SJmoPortDetail ptDetail)
	{
		// The connection text follows the same "?" fallback when the selected port has no detail
		// record.
		String connection = "?";
		if(ptDetail != null )
		{
			SJctrUserController uc = getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();

			connection = portutil.toConnectionDisplay(ptDetail);
		}

		return connection;
	}

	/**
	 * T10PIモードを取得します
	 * @param ptDetail
	 * @return T10PIモード
	 */
	private String getT10PiMode(SJmoPortDetail ptDetail)
	{
		// T10PI mode is the last value read from the port detail, with the same "?" default when
		// the record is null.
		String t10PiMode = "?";
		if(ptDetail != null )
		{
			SJctrUserController uc = getDataController().getOwner();
			SJctrComUtility util = uc.getComUtility();
			SJctrPortUtility portutil = util.getPortUtility();
			
			t10PiMode = portutil.toT10PIModeDisplay(ptDetail);
		}
		
		return t10PiMode;
	}

}
