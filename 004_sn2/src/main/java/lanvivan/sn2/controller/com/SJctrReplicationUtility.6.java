package lanvivan.sn2.controller.com;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import lanvivan.serverux.dataimpl.MRCFsetSplitPair;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrReplicationUtility extends SJctrStringUtility implements
		SJctrGuidIdDefinition
{

	/**
	 * FCのｺﾋﾟｰﾀｲﾌﾟ表示文字列を取得する
	 *
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @return ｺﾋﾟｰﾀｲﾌﾟ表示文字列。nullの場合"?"、対象外の場合"-"
	 */
	public String getCopyTypeFcseString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";
		if( pairVolInfo == null )
		{
			return ret;
		}

		if(checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_FC))
		{
			// The 268435456 flag is checked before 2097152, so when both are set only the first
			// family of status bits is read.
			if( pairVolInfo.isFcStatus(268435456))
			{
				// 768 covers both 512 and 256, so it is tested first; the same ordering holds for
				// 3 before 2 and 1 in the second branch.
				if( pairVolInfo.isFcStatus(768))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
				}
				else if( pairVolInfo.isFcStatus(512))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if( pairVolInfo.isFcStatus(256))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				}
				else
				{
					// Returning here skips the suffix, so a pair with no type bits shows a bare
					// "-" and never "-" plus a state word.
					return "-";
				}

				// The 3072 test must come before 1024 and 2048 because it covers both bits;
				// reordering would show FAILED2 or FULL where both apply. The same holds for
				// 196608 ahead of 65536 and 131072 below.
				if( pairVolInfo.isFcStatus(3072))
				{
					ret += guidanceHandle.getGuidance("FULL_FAILED");
				}
				else if( pairVolInfo.isFcStatus(1024))
				{
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else if( pairVolInfo.isFcStatus(2048))
				{
					ret += guidanceHandle.getGuidance("FULL");
				}
				else
				{
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
			}
			else if( pairVolInfo.isFcStatus(2097152))
			{
				if( pairVolInfo.isFcStatus(3))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
				}
				else if( pairVolInfo.isFcStatus(2))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if( pairVolInfo.isFcStatus(1))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				}
				else
				{
					return "-";
				}

				if( pairVolInfo.isFcStatus(196608))
				{
					ret += guidanceHandle.getGuidance("FULL_FAILED");
				}
				else if( pairVolInfo.isFcStatus(65536))
				{
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else if( pairVolInfo.isFcStatus(131072))
				{
					ret += guidanceHandle.getGuidance("FULL");
				}
				else
				{
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
			}
			else
			{
				ret = "-";
			}
		}
		else
		{
			ret = "-";
		}
		return ret;
	}

	/**
	 * CTG IDの表示文字列を取得する
	 *
	 * @param ctgIndex ｺﾝｼｽﾃﾝｼｰｸﾞﾙｰﾌﾟｲﾝﾃﾞｯｸｽ
	 * @return CTG ID表示文字列。nullの場合"?"
	 */
	public String getCtgIdString(SJmoConsistencyGroupIndex ctgIndex)
	{
		String ret = "?";
		if(null != ctgIndex)
		{
			ret = getCtgIdString(ctgIndex.getICtgId());
		}
		return ret;
	}

	/**
	 * CTG IDを3桁の16進数文字列に変換する。-1の場合"-"
	 *
	 * @param ctgId CTG ID
	 * @return CTG ID表示文字列
	 */
	public String getCtgIdString(int ctgId)
	{
		String ret = "?";
		if(ctgId == -1 )
		{
			ret = "-";
		}
		else
		{
			ret = SJctrComUtility.toHexString(ctgId, 3, true);
		}
		return ret;
	}

	/**
	 * ｺﾝｼｽﾃﾝｼｰｸﾞﾙｰﾌﾟ情報の状態表示用文字列を取得
	 * @param ctgInfo ｺﾝｼｽﾃﾝｼｰｸﾞﾙｰﾌﾟ情報
	 * @return 状態表示文字列。該当なしの場合"?"
	 */
	public String getCtgStatusString(SJmoLocalReplicationConsistencyGroupInfo ctgInfo)
	{
		String rtnstr = "?";

		if(null != ctgInfo)
		{
			// The statuses are tested from the most specific value down, because isCtgStatus is
			// given overlapping values (228 includes 224, 200 includes 192, and so on); a more
			// general value earlier would hide the specific one. Status 0 is tested last.
			if(ctgInfo.isCtgStatus((short) 228))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_DSS_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 240))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_QS_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 224))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SI_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 200))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SIMF_CTG_RM");
			}
			else if(ctgInfo.isCtgStatus((short) 192))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SIMF_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 160))
			{
				rtnstr = guidanceHandle.getGuidance("CHANGING_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 128))
			{
				rtnstr = guidanceHandle.getGuidance("MAINFRAME_RESERVED_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 0))
			{
				rtnstr = guidanceHandle.getGuidance("FREE_CTG");
			}
		}

		return rtnstr;
	}

	/**
	 * ﾍﾟｱ情報のPair状態からｺﾋﾟｰ状態の表示文字列を取得する
	 *
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @param poolInfo ﾌﾟｰﾙ情報
	 * @return ｺﾋﾟｰ状態表示文字列。nullの場合"?"
	 */
	public String getCopyStatusString(
			SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolDetail poolInfo )
	{
		String ret="?";
		if( pairVolInfo != null )
		{
			short status = pairVolInfo.getSPairStatus();
			ret = getCopyStatusString( status, pairVolInfo, poolInfo );
		}
		return ret;
	}

	/**
	 * 同期率情報のPair状態からｺﾋﾟｰ状態の表示文字列を取得する
	 *
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @param syncRateInfo 同期率情報
	 * @param poolInfo ﾌﾟｰﾙ情報
	 * @return ｺﾋﾟｰ状態表示文字列。nullの場合"?"
	 */
	public String getCopyStatusString(
			SJmoLocalReplicationPairVolInfo pairVolInfo,
			SJctrViewPairSyncRateInfo syncRateInfo,
			SJmoPoolDetail poolInfo )
	{
		String ret="?";
		if( pairVolInfo != null && syncRateInfo != null )
		{
			short status = (short)syncRateInfo.getPairstatus();
			ret = getCopyStatusString( status, pairVolInfo, poolInfo );
		}
		return ret;
	}

	/**
	 * ﾍﾟｱ種別とPair状態からｺﾋﾟｰ状態の表示文字列を取得する
	 * 非同期型ﾍﾟｱでﾌﾟｰﾙ状態の最上位ﾋﾞｯﾄがONの場合はPFUL/PFUSを返す
	 *
	 * @param status Pair状態
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @param poolInfo ﾌﾟｰﾙ情報
	 * @return ｺﾋﾟｰ状態表示文字列。該当なしの場合"?"
	 */
	private String getCopyStatusString(short status, SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolDetail poolInfo )
	{
		String ret="?";
		if( pairVolInfo == null )
		{
			return ret;
		}
		long lPoolStatus = 0;
		boolean poolThreshold = false;

		// The VolPos checks are exclusive in this order; a pair matching 8 is never read with the
		// 256 table even if both bits are set.
		if( pairVolInfo.isVolPos(8) )
		{
			switch( status )
			{
				case 0://値が0の場合
					ret = guidanceHandle.getGuidance("ST_SMPL");
					break;
				case 1://値が1の場合
					ret = guidanceHandle.getGuidance("ST_SMPL_PD");
					break;
				case 16://値が16の場合
					ret = guidanceHandle.getGuidance("ST_COPY_PD");
					break;
				case 32://値が32の場合
					ret = guidanceHandle.getGuidance("ST_PAIR");
					break;
				case 48://値が48の場合
					ret = guidanceHandle.getGuidance("ST_PSUS");
					break;
				case 64://値が64の場合
					ret = guidanceHandle.getGuidance("ST_COPY_RS");
					break;
				case 72://値が72の場合
					ret = guidanceHandle.getGuidance("ST_COPY_RS_R");
					break;
				case 80://値が80の場合
					ret = guidanceHandle.getGuidance("ST_PSUE");
					break;
				case 96://値が96の場合
					ret = guidanceHandle.getGuidance("ST_COPY_SP");
					break;
				case 104://値が104の場合
					ret = guidanceHandle.getGuidance("ST_PSUS_SP");
					break;
			}
		}
		else if( pairVolInfo.isVolPos(256) )
		{
			switch( status )
			{
				case 0://値が0の場合
					ret = guidanceHandle.getGuidance("ST_SIMPLEX");
					break;
				case 1://値が1の場合
					ret = guidanceHandle.getGuidance("ST_DELETING");
					break;
				case 16://値が16の場合
					ret = guidanceHandle.getGuidance("ST_PENDING");
					break;
				case 32://値が32の場合
					ret = guidanceHandle.getGuidance("ST_DUPLEX");
					break;
				case 48://値が48の場合
					ret = guidanceHandle.getGuidance("ST_SPLIT");
					break;
				case 64://値が64の場合
					ret = guidanceHandle.getGuidance("ST_RESYNC");
					break;
				case 72://値が72の場合
					ret = guidanceHandle.getGuidance("ST_RESYNC_R");
					break;
				case 80://値が80の場合
					// For this pair family, status 80 is split further by the status option rather
					// than mapped to a single word.
					ret = getPairStatusForFiconPair(pairVolInfo);
					break;
				case 96://値が96の場合
					ret = guidanceHandle.getGuidance("ST_SP_PEND");
					break;
				case 104://値が104の場合
					ret = guidanceHandle.getGuidance("ST_V_SPLIT");
					break;
			}
		}
		else if( pairVolInfo.isVolPos(8388608) )
		{
			if( poolInfo != null )
			{
				lPoolStatus = poolInfo.getPoolStatus();
			}
			// Only bit 31 of the pool status is tested, as a long mask so the check does not
			// depend on sign extension; a null pool leaves the status at 0 and so never reports
			// PFUL or PFUS.
			if( (lPoolStatus&0x80000000L) != 0 )
			{
				// 1000 0000 0000 0000 0000 0000 0000 0000
				poolThreshold = true;
			}
			switch( status )
			{
				case 0://値が0の場合
					ret = guidanceHandle.getGuidance("ST_SMPL");
					break;
				// This pair family uses a separate status number range (513 to 592), so the 0-104
				// values of the other branches fall through to "?".
				case 513://値が513の場合
					ret = guidanceHandle.getGuidance("ST_SMPL_PD");
					break;
				case 528://値が528の場合
					ret = guidanceHandle.getGuidance("ST_COPY");
					break;
				case 544://値が544の場合
					if( poolThreshold )
					{
						ret = guidanceHandle.getGuidance("ST_PFUL");
					}
					else
					{
						ret = guidanceHandle.getGuidance("ST_PAIR");
					}
					break;
				case 560://値が560の場合
					if( poolThreshold )
					{
						ret = guidanceHandle.getGuidance("ST_PFUS");
					}
					else
					{
						ret = guidanceHandle.getGuidance("ST_PSUS");
					}
					break;
				case 584://値が584の場合
					ret = guidanceHandle.getGuidance("ST_RCPY");
					break;
				case 592://値が592の場合
					ret = guidanceHandle.getGuidance("ST_PSUE");
					break;
			}
		}
		return ret;
	}

	/**
	 * ｽﾃｰﾀｽｵﾌﾟｼｮﾝからｻｽﾍﾟﾝﾄﾞ状態の表示文字列を取得する
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @return 表示文字列。該当なしの場合"?"
	 */
	private String getPairStatusForFiconPair(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret="?";
	    if( pairVolInfo == null )
	    {
	    	return ret;
	    }
		short statusOpt = pairVolInfo.getSStatusOpt();

		if (statusOpt == 1)
		{
			ret = guidanceHandle.getGuidance("ST_SUSPEND_MIG");
		}
		else if (statusOpt == 0)
		{
			ret = guidanceHandle.getGuidance("ST_SUSPEND");
		}
	    return ret;
	}

	/**
	 * ﾍﾟｱ数の表示文字列を取得する
	 * @param numOfPair CTG情報
	 * @return ﾍﾟｱ数の文字列。nullまたはﾍﾟｱ数が-1の場合"?"
	 */
	public String getINumberOfPairsString(SJctrCTGInfo numOfPair)
	{
		String ret = "?";

		if( numOfPair != null )
		{
			if( numOfPair.getINumberOfPairs() != -1 )
			{
				ret = Integer.toString(numOfPair.getINumberOfPairs());
			}
		}
		return ret;
	}
	/**
	 * Svolモードの表示文字列を取得する
	 *
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @return Svolモード表示文字列。nullの場合"?"
	 */
	public String getSvolModeString( SJmoLocalReplicationPairVolInfo pairVolInfo )
	{
		String ret = "?";
		if( pairVolInfo == null )
		{
			return ret;
		}

		if( pairVolInfo.isVolPos(8)
				|| pairVolInfo.isVolPos(256) )
		{
			// Write history takes precedence over hide mode, which takes precedence over the
			// protect check.
			if ( pairVolInfo.getSWriteHist() == 1 )
			{
				ret = guidanceHandle.getGuidance("MODE_W");
			}
			else if( pairVolInfo.getSHideMode() == 1 )
			{
				ret = guidanceHandle.getGuidance("MODE_N");
			}
			else if ( pairVolInfo.isVolPos(256) )
			{
				short pairStatus = pairVolInfo.getSPairStatus();
				switch ( pairStatus )
				{
				case 48:
				case 96:
				case 104:
					// Protect mode is shown only in the split-like statuses 48, 96 and 104 with
					// status option 2; any other status gives "-".
					if ( pairVolInfo.getStatOpt() == 2 )
					{
						ret = guidanceHandle.getGuidance("MODE_PROTECT");
					}
					else
					{
						ret = "-";
					}
					break;
				default:
					ret = "-";
					break;
				}
			}
			else
			{
				ret = "-";
			}
		}
		else if( pairVolInfo.isVolPos(8388608) )
		{
			if ( pairVolInfo.getSWriteHist() == 1 )
			{
				ret = guidanceHandle.getGuidance("MODE_W");
			}
			else
			{
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * 非同期型ﾍﾟｱのｽﾅｯﾌﾟｼｮｯﾄ日時をGMTで文字列にする
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @return 日時文字列。非同期型以外または日時なしの場合"-"、nullの場合"?"
	 */
	public String getSnapshotDateString( SJmoLocalReplicationPairVolInfo pairVolInfo )
	{
		String ret = "?";

		if( pairVolInfo != null )
		{
			if( pairVolInfo.isVolPos(8388608) )
			{
				Date snapshotDate = pairVolInfo.getSnapShotDate();

				if( snapshotDate != null )
				{
					// The shared format is cloned before the zone is set, because SimpleDateFormat
					// is mutable and not thread-safe; setting GMT on the shared instance would
					// change every other caller's output.
					SimpleDateFormat formatter = (SimpleDateFormat)( SJctrReplicationDataMacro.REPLICATION_DATE_FORMAT.clone() );//オリジナルを破壊しないために、clone()する
					formatter.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
					ret = formatter.format(snapshotDate);
				}
				else
				{
					ret = "-";
				}
			}
			else
			{
				ret = "-";
			}
		}
		return ret;

	}

	/**
	 * ﾐﾗｰ番号の表示文字列を取得する
	 *
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @return ﾐﾗｰ番号。表示対象外の場合"-"、nullの場合"?"
	 */
	public String getMirrorUnitString( SJmoLocalReplicationPairVolInfo pairVolInfo )
	{
		String ret="?";

		if( pairVolInfo != null )
		{
			if( isEnabledSMuNumForMirrorUnitColumn(pairVolInfo) )
			{
				ret = Short.toString( pairVolInfo.getSMuNum() );
			}
			else
			{
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * 分割種別の表示文字列を取得する
	 * 該当無しの場合は"?"を戻す
	 *
	 * @param splittype 分割種別
	 * @return 文字列情報
	 */
	public String getSplitTypeString(short splittype)
	{
		String rtnstr = "?";
		switch(splittype)
		{
			case 0:
				rtnstr = guidanceHandle.getGuidance("STEADY_SPLIT");
				break;
			case 240:
				rtnstr = guidanceHandle.getGuidance("QUICK_SPLIT");
				break;
			// The split type is a short, so -1 is a distinct case value and not 65535.
			case -1:
				rtnstr = guidanceHandle.getGuidance("MIGRATION");
				break;
		}
		return rtnstr;
	}


	/**
	 * ｺﾋﾟｰ種別と再同期種別から再同期種別の表示文字列を取得する
	 * ｺﾋﾟｰ種別が0,1の場合と2,3の場合で判定する値が異なる
	 * 該当無しの場合は"?"を戻す
	 *
	 * @param resynctype 再同期種別
	 * @param copytype ｺﾋﾟｰ種別
	 * @return 文字列情報
	 */
	public String getResyncTypeString(short resynctype, short copytype)
	{
		String rtnstr = "?";
		// The resync codes depend on the copy type: 0 and 1 use -1, 0, 1, 64 and 129, while 2 and
		// 3 use only 3 and 4; any other copy type gives "?".
		if((0 == copytype)
				|| (1 == copytype))
		{
			switch(resynctype)
			{
				case -1:
					rtnstr = guidanceHandle.getGuidance("MIGRATION_PRIMARY_SECONDARY");
					break;
				case 0:
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_PR_SC");
					break;
				case 1:
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_SC_PR");
					break;
				case 129:
					rtnstr = guidanceHandle.getGuidance("QUICK_RESYNC_SC_PR");
					break;
				case 64:
					rtnstr = guidanceHandle.getGuidance("QUICK_RESYNC_PR_SC");
					break;
			}
		}

		else if((2 == copytype)
				|| (3 == copytype))
		{
			switch(resynctype)
			{
				case 3:
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_PR_SC");
					break;
				case 4:
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_SC_PR");
					break;
			}
		}
		return rtnstr;
	}

	/**
	 * ﾌﾟｰﾙ名とﾌﾟｰﾙIDを"名前(ID)"の形式で取得する
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @param poolNameInfo ﾌﾟｰﾙ名情報
	 * @return 表示文字列。いずれかがnullの場合"?"
	 */
	public String getPoolNameIdString( SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolNameInfo poolNameInfo )
	{
		String ret="?";
		if( pairVolInfo != null && poolNameInfo != null )
		{
			ret = poolNameInfo.getStrName() + "(" + pairVolInfo.getISVolPoolId() + ")";
		}
		return ret;
	}

	/**
	 * Pvol種別の表示文字列を取得する
	 *
	 * @param histInfo SI情報
	 * @return 種別。nullの場合"?"
	 */
	public String getPvolProvisioningTypeString(SJctrViewHistoriesSiInfo histInfo)
	{
		String ret="?";

		if(histInfo != null)
		{
		    short sVolKind = histInfo.getSVolKind();
			// The PVOL kind bits are 8, 0x20 and 0x80, tested in that order, so a volume with
			// several bits set shows the first match; the SVOL uses the neighbouring bits 4, 0x10
			// and 0x40.
			if((sVolKind & 8) == 8)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_MF_VOL");
			}
			else if((sVolKind & 0x20) == 32)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_VOL");
			}
			else if((sVolKind & 0x80) == 128)
			{
				ret = guidanceHandle.getGuidance("AOU-VVOL");
			}
			else
			{
				ret = guidanceHandle.getGuidance("BASIC_VOL");
			}
		}
		return ret;

	}

	/**
	 * Svol種別の表示文字列を取得する
	 *
	 * @param histInfo SI情報
	 * @return 種別。nullの場合"?"
	 */
	public String getSvolProvisioningTypeString(SJctrViewHistoriesSiInfo histInfo)
	{
		String ret="?";
		if(histInfo != null)
		{
		    short sVolKind = histInfo.getSVolKind();
			if((sVolKind & 4) == 4)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_MF_VOL");
			}
			else if((sVolKind & 0x10) == 16)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_VOL");
			}
			else if((sVolKind & 0x40) == 64)
			{
				ret = guidanceHandle.getGuidance("AOU-VVOL");
			}
			else
			{
				ret = guidanceHandle.getGuidance("BASIC_VOL");
			}
		}

		return ret;
	}

	/**
	 * ｽﾅｯﾌﾟｼｮｯﾄｾｯﾄ名の表示文字列を取得する(非同期型ﾍﾟｱのみ対象)
	 * 対象外の場合"-"、ｾｯﾄIDが負の場合空文字を返す
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @param sssinfoMgr ｽﾅｯﾌﾟｼｮｯﾄｾｯﾄ情報管理
	 * @return ｽﾅｯﾌﾟｼｮｯﾄｾｯﾄ名
	 */
	public String getSnapshotSetString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoSnapshotSetInfoMgr sssinfoMgr)
	{
		String ret = "?";
		if(null != pairVolInfo)
		{
			if(pairVolInfo.isVolPos(8388608))
			{
				if(pairVolInfo.isExSnapshotInfo(1))
				{
					// A negative set ID gives an empty string, unlike the "-" for non-applicable
					// pairs; a missing manager or unknown ID keeps "?".
					if( 0 <= pairVolInfo.getISnapshotSetId() )
					{
						if ( null != sssinfoMgr )
						{
							SJmoSnapshotSetInfo sssinfo = sssinfoMgr.getSnapshotSetInfo(pairVolInfo.getISnapshotSetId());
							if ( null != sssinfo )
							{
								ret = sssinfo.getStrSnapshotSetName();
							}
						}
					}
					else
					{
						ret = "";
					}
				}
				else
				{
					ret = "-";
				}
			}
			else
			{
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * Maps the pair status to an icon ID using the same VolPos families and status numbers as the
	 * copy status strings, so the two must change together. A null pair or unmatched status
	 * returns the default 16431.
	 */
	public static int getPairStatusIconId( SJmoLocalReplicationPairVolInfo pairInfo )
	{
		int icon = 16431;
		int status	 = -1;

		if( pairInfo == null )
		{
			return icon;
		}
		status = pairInfo.getSPairStatus();
		if( pairInfo.isVolPos(8)
				|| pairInfo.isVolPos(256) )
		{
			switch( status )
			{
				case 0:
				case 1:
					icon = 16409;
					break;
				case 16:
				case 64:
				case 72:
				case 96:
					icon = 16406;
					break;
				case 32:
					icon = 16403;
					break;
				case 48:
				case 104:
					icon = 16404;
					break;
				case 80:
					icon = 16405;
					break;
			}
		}
		else if( pairInfo.isVolPos(8388608) )
		{
			switch( status )
			{
				case 0:
				case 513:
					icon = 16409;
					break;
				case 528:
				case 584:
					icon = 16406;
					break;
				case 544:
					icon = 16403;
					break;
				case 560:
					icon = 16404;
					break;
				case 592:
					icon = 16405;
					break;
			}
		}
		return icon;
	}

	/**
	 * pairInfoListで指定された分割ﾍﾟｱのPVOL/SVOLのLDKC、CU、LDEVを持つ分割ﾍﾟｱﾃﾞｰﾀを生成し、戻す<br>
	 * ｺﾋﾟｰ種別が1の場合のみMU番号も設定する<br>
	 * @param pairInfoList 分割ﾍﾟｱのﾘｽﾄ
	 * @param copytype ｺﾋﾟｰ種別
	 * @return MRCFsetSplitPair[]
	 */

	public static MRCFsetSplitPair[] createSplitPairApplyDataForSI(
			List<SJmoLocalReplicationPairVolInfo> pairInfoList,
			int copytype
	)
	{
		//ﾍﾟｱ構成情報ﾊﾞｲﾄｱﾚｲ
		MRCFsetSplitPair[] applyParamArr = new MRCFsetSplitPair[pairInfoList.size()];
		//ﾍﾟｱ構成情報
		MRCFsetSplitPair applyParam = null;

		// The list must not be null and no entry may be null, since size and getPVolIndex are
		// called without checks; an empty list yields an empty array.
		for(int i = 0; i< pairInfoList.size(); i++)
		{
			SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
			applyParam = new MRCFsetSplitPair();//ﾍﾟｱ構成
			SJmoLdevIndex pldev = rowInfo.getPVolIndex();//PVOLIndex情報

			applyParam.setPvolLdkc(pldev.getSLdkc());//PVOLのLDKC取得
			applyParam.setPvolCu(pldev.getSCu());//PVOLのCU取得
			applyParam.setPvolLdev(pldev.getSLdev());//PVOLのLDEV取得

			// The row itself is used as the SVOL index, so the pair info type must be an
			// SJmoLdevIndex; the PVOL comes from getPVolIndex() instead.
			SJmoLdevIndex sldev = rowInfo;
			applyParam.setSvolLdkc(sldev.getSLdkc());//SVOLのLDKC取得
			applyParam.setSvolCu(sldev.getSCu());	 //SVOLのCU取得
			applyParam.setSvolLdev(sldev.getSLdev());//SVOLのLDEV取得

			//ｺﾋﾟｰ種別が1の場合のみMU値を設定
			if(1 == copytype)
			{
				applyParam.setMu(rowInfo.getSMuNum());//MU番号設定
			}
			applyParamArr[i] = applyParam;
		}

		return applyParamArr;
	}

	/**
	 * 分割ﾍﾟｱ情報ﾘｽﾄ、ｺﾋﾟｰ種別、分割種別、ｺﾋﾟｰﾍﾟｰｽから分割要求ﾃﾞｰﾀを生成する<br>
	 * ﾘｽﾄが空の場合は値を設定していないﾃﾞｰﾀを戻す<br>
	 * @param pairInfoList 分割ﾍﾟｱのﾘｽﾄ
	 * @param copytype ｺﾋﾟｰ種別
	 * @param splittype 分割種別
	 * @param copypace ｺﾋﾟｰﾍﾟｰｽ
	 * @return MRCFsetSptPairMain
	 */
	public static MRCFsetSptPairMain createSplitPairApplyDataMainForSI(
			List<SJmoLocalReplicationPairVolInfo> pairInfoList,
			short copytype,
			short splittype,
			short copypace
	)
	{
		MRCFsetSplitPair[] applyage = null;

		// Null or empty lists skip array creation, so the returned object has none of its fields
		// set and no log line is written.
		if((null != pairInfoList)
				&& (0 < pairInfoList.size()))
		{
			applyage = createSplitPairApplyDataForSI(pairInfoList,copytype);
		}

		MRCFsetSptPairMain applyParam = new MRCFsetSptPairMain();
		if(
			null != applyage &&
			0 < applyage.length)
		{
			applyParam.setKind(copytype);//ｺﾋﾟｰ種別を設定
			applyParam.setSplitPair(applyage);//(構成情報)を設定
			applyParam.setCopyPace(copypace);//ｺﾋﾟｰﾍﾟｰｽを設定
			applyParam.setSplitType(splittype);//ｽﾌﾟﾘｯﾄﾀｲﾌﾟを設定
			// The function code is fixed at 1, and the same literal is written to the log below,
			// so both must change together.
			applyParam.setSFunc((short) 1);
			// Logs the request parameters once per built request, including the pair count.
			SJctrLogUty.info("SJctrReplicationUtility",
							 "createSplitPairApplyDataMainForSI"
							 ,"Copy Type = " + copytype +", Number of Pair = " + applyage.length + ", Copy Pace = " + copypace +", Split Type = " + splittype + ", Function Code = " + 1);
		}

		return applyParam;

	}
}
